package app.booster.core;

import android.graphics.drawable.Drawable;

public class SortableItem {
	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isSystem() {
		return system;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setSystem(boolean system) {
		this.system = system;
	}

	private String title;
	private Drawable icon;
	private String packageName;
	private boolean selected, enabled, system;
}
