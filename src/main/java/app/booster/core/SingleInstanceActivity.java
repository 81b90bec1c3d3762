package app.booster.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.booster.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class SingleInstanceActivity extends BaseActivity2{

	public final static String EXTRA_FINISH_PREVIOUS=StringDecoder.decode("");
	public final static String EXTRA_FORWARDED=StringDecoder.decode("");

	private static HashMap<String, WeakReference<SingleInstanceActivity>> instances=new HashMap<String, WeakReference<SingleInstanceActivity>>();

	private final String className=this.getClass().getName();

	public boolean fromRedirect=false;

	private SingleInstanceActivity findInstance(String className){
		WeakReference<SingleInstanceActivity> ref=instances.get(className);
		return (ref == null ? null : ref.get());
	}

	public final void applyFadeTransition(){
		super.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	public void startActivityMarked(final Intent intent, final int requestCode){
		intent.putExtra(EXTRA_FORWARDED, true);
		this.startActivityForResult(intent, requestCode);
		applyFadeTransition();
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		fromRedirect=intent.getBooleanExtra(EXTRA_FINISH_PREVIOUS, false);
		Activity instance=findInstance(className);
		if(instance != null){
			instance.finish();
		}
		instances.put(className, new WeakReference<SingleInstanceActivity>(this));
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		SingleInstanceActivity instance=findInstance(className);
		if(instance == this){
			instances.remove(className);
		}
	}

}
