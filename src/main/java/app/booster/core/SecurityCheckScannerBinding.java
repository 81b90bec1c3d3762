package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;

public final class SecurityCheckScannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView scannerAnimation;

    private SecurityCheckScannerBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView scannerAnimation) {
        this.rootView = rootView;
        this.scannerAnimation = scannerAnimation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecurityCheckScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecurityCheckScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.security_check_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecurityCheckScannerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the resource name can be reported.
        int id;
        missingId: {
            id = R.id.lav_detect;
            LottieAnimationView scannerAnimation = (LottieAnimationView) rootView.findViewById(id);
            if (scannerAnimation == null) {
                break missingId;
            }

            return new SecurityCheckScannerBinding((FrameLayout) rootView, scannerAnimation);
        }
        String missingResourceName = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingResourceName);
    }
}
