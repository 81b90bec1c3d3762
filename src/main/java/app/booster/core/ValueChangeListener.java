package app.booster.core;

public interface ValueChangeListener {
  void onValueChanged(int position, ValueItem value);
}
