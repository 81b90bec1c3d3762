package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;
import com.app.booster.view.CustomTextView;

public final class FixAntivirusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView antivirusAnimation;

    @NonNull
    public final CustomTextView percentText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LottieAnimationView endAnimation;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageView progressImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView contentText;

    private FixAntivirusBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView progressImage, @NonNull LottieAnimationView antivirusAnimation,
            @NonNull LottieAnimationView endAnimation, @NonNull LinearLayout contentContainer,
            @NonNull ProgressBar progressBar, @NonNull TextView contentText,
            @NonNull CustomTextView percentText) {
        this.rootView = rootView;
        this.container = container;
        this.progressImage = progressImage;
        this.antivirusAnimation = antivirusAnimation;
        this.endAnimation = endAnimation;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.contentText = contentText;
        this.percentText = percentText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FixAntivirusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FixAntivirusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fix_antivirus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FixAntivirusBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the resource name can be reported.
        int id;
        missingId: {
            FrameLayout container = (FrameLayout) rootView;
            id = R.id.iv_progress;
            ImageView progressImage = (ImageView) rootView.findViewById(id);
            if (progressImage == null) {
                break missingId;
            }
            id = R.id.lad_fix_antivirus;
            LottieAnimationView antivirusAnimation = (LottieAnimationView) rootView.findViewById(id);
            if (antivirusAnimation == null) {
                break missingId;
            }
            id = R.id.lad_fix_end;
            LottieAnimationView endAnimation = (LottieAnimationView) rootView.findViewById(id);
            if (endAnimation == null) {
                break missingId;
            }
            id = R.id.ll_fix_contanier;
            LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.progressbar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.tv_percent;
            CustomTextView percentText = (CustomTextView) rootView.findViewById(id);
            if (percentText == null) {
                break missingId;
            }

            return new FixAntivirusBinding((FrameLayout) rootView, container, progressImage,
                    antivirusAnimation, endAnimation, contentContainer, progressBar, contentText,
                    percentText);
        }
        String missingResourceName = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingResourceName);
    }
}
