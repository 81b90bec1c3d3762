// Stand-in for androidx.databinding.ViewDataBinding (the data-binding runtime is served only from Google's
// repository, not Maven Central). Without generated binder classes, binding a layout yields no binding
// object, as the real runtime does for a layout it has no binder for.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        inflater.inflate(layoutId, parent, attachToParent);
        return null;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return null;
    }
}
