package app.booster.core;

public final class EmptyEventHandler {
    public static void onEvent(AdViewModel.CpuAdCallback event) {
        // intentionally empty
    }
}
