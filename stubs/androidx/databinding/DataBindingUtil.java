// Stand-in for androidx.databinding.DataBindingUtil (served only from Google's repository): the app sets no
// default binding component, so it is null, as in the real runtime.
package androidx.databinding;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static Object getDefaultComponent() {
        return null;
    }
}
