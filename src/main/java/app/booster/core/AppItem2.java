package app.booster.core;

public class AppItem2 {
    private String packageName;
    private String label;
    private boolean locked;
    private int position;

    public AppItem2(String packageName, String label, boolean locked, int position) {
        this.packageName = packageName;
        this.label = label;
        this.locked = locked;
        this.position = position;
    }

    // Getters
    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isLocked() {
        return locked;
    }

    // Setters
    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
