package app.booster.core;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public int priority;
    private boolean enabled;
    private final String name;

    public ImageItem(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ImageItem(String name, boolean enabled, int priority) {
        this.name = name;
        this.enabled = enabled;
        this.priority = priority;
    }
}
