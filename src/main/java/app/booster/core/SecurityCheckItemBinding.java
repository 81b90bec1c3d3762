package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.ui.wifi.DuProgressBar;
import com.xyz.dom.R;

public final class SecurityCheckItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final DuProgressBar progressBar;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView unitView;

    private SecurityCheckItemBinding(@NonNull FrameLayout rootView, @NonNull TextView descriptionView, @NonNull DuProgressBar progressBar, @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull TextView unitView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.nameView = nameView;
        this.unitView = unitView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecurityCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecurityCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.app.booster.R.layout.security_check_modules_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecurityCheckItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.desc;
            TextView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }

            id = com.app.booster.R.id.dupbar;
            DuProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = com.app.booster.R.id.name;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = com.app.booster.R.id.unit;
            TextView unitView = rootView.findViewById(id);
            if (unitView == null) {
                break missingId;
            }

            return new SecurityCheckItemBinding((FrameLayout) rootView, descriptionView, progressBar,
                    iconView, nameView, unitView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
