package app.booster.core;

/** Splits a progress budget over the steps of a scan. */
public class ProgressCalculator {

    /** Share of the budget reached after {@code done} of {@code total} steps. */
    public static int shareOf(int budget, int done, int total) {
        if (total <= 0) {
            return budget;
        }
        if (done >= total) {
            return budget;
        }
        return (int) ((long) budget * done / total);
    }
}
