package app.booster.core;

public class CleanModeSetter {
    private static final String MODE_ON_A = StringDecoder.decode("");
    private static final String MODE_ON_B = StringDecoder.decode("");
    private static final String MODE_OFF = StringDecoder.decode("");

    public static void applyMode(String mode) {
        if (MODE_ON_A.equals(mode)) {
            SystemUtil.strictEnabled = true;
            SystemUtil.verboseEnabled = true;
            SystemUtil.traceEnabled = SystemUtil.strictEnabled;
            return;
        }
        if (MODE_ON_B.equals(mode)) {
            SystemUtil.strictEnabled = true;
            SystemUtil.verboseEnabled = true;
            SystemUtil.traceEnabled = SystemUtil.strictEnabled;
            return;
        }
        if (MODE_OFF.equals(mode)) {
            SystemUtil.strictEnabled = false;
            SystemUtil.verboseEnabled = false;
            SystemUtil.traceEnabled = SystemUtil.strictEnabled;
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }
}
