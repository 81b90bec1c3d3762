package app.booster.core;

public class CleanTaskFactory {
    public static final int TYPE_CACHE = 1;
    public static final int TYPE_JUNK = 2;
    public static final int TYPE_SYSTEM = 3;
    public static final int TYPE_PROCESS = 4;

    private static CleanTaskFactory instance;

    public static CleanTaskFactory getInstance() {
        ensureInstance();
        return instance;
    }

    private static void ensureInstance() {
        if(instance == null) {
            instance = new CleanTaskFactory();
        }
    }

    public Card createCleanTask() {
        int mode = CleanModeSettings.getInstance().getMode();
        if (mode == 1) {
            return new InfoCardImpl();
        }
        if (mode != TYPE_SYSTEM) {
            return new SpeedUnitConverter();
        }
        return new ProcessCleanTask();
    }

    public Card createTask(int appType) {
        if(appType == 1) {
            return new InfoCardImpl();
        }
        if(appType == 2) {
            return new SpeedUnitConverter();
        }
        if(appType == TYPE_SYSTEM) {
            return new ProcessCleanTask();
        }
        if(appType == TYPE_PROCESS) {
            return new ProcessCleanTask();
        }
        return null;
    }
}
