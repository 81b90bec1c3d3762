package app.booster.core;

public interface AppEventListener {

	public abstract void onEvent(int eventType, String tag);

	public abstract void onReset();
	
	public abstract void onPackage(String eventExtra);

}
