package app.booster.core;

/**
 * Contract for a listed item: description, size, timestamp, selectability and a settable checked
 * state.
 */
public interface Entry extends Describable {
  boolean isSelectable();
  String getDescription();
  boolean isChecked();
  long getSize();
  long getTimestamp();
  void setChecked(boolean value);
}
