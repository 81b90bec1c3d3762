package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xyz.dom.R;
import com.xyz.dom.ui.ab.SceneStyleARenderReportButton;

public final class NativeAdStyleCBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView adLogo;

    @NonNull
    public final CardView adMediaLayout;

    @NonNull
    public final ViewFlipper imagesFlipper;

    @NonNull
    public final SceneStyleARenderReportButton interactionButton;

    @NonNull
    public final TextView descView;

    @NonNull
    public final FrameLayout videoContainer;

    private NativeAdStyleCBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView adLogo,
            @NonNull CardView adMediaLayout,
            @NonNull ViewFlipper imagesFlipper,
            @NonNull SceneStyleARenderReportButton interactionButton,
            @NonNull TextView descView,
            @NonNull FrameLayout videoContainer
    ) {
        this.rootView = rootView;
        this.adLogo = adLogo;
        this.adMediaLayout = adMediaLayout;
        this.imagesFlipper = imagesFlipper;
        this.interactionButton = interactionButton;
        this.descView = descView;
        this.videoContainer = videoContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdStyleCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdStyleCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.app.booster.R.layout.style_c_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdStyleCBinding bind(@NonNull View rootView) {
        int viewId = R.id.ad_logo;
        AppCompatImageView adLogo = (AppCompatImageView) rootView.findViewById(R.id.ad_logo);
        if (adLogo != null) {
            viewId = R.id.ad_media_layout;
            CardView adMediaLayout = (CardView) rootView.findViewById(R.id.ad_media_layout);
            if (adMediaLayout != null) {
                viewId = R.id.images;
                ViewFlipper imagesFlipper = (ViewFlipper) rootView.findViewById(R.id.images);
                if (imagesFlipper != null) {
                    viewId = R.id.interaction;
                    SceneStyleARenderReportButton interactionButton = (SceneStyleARenderReportButton) rootView.findViewById(R.id.interaction);
                    if (interactionButton != null) {
                        viewId = com.app.booster.R.id.tv_desc;
                        TextView descView = (TextView) rootView.findViewById(com.app.booster.R.id.tv_desc);
                        if (descView != null) {
                            viewId = R.id.video_container;
                            FrameLayout videoContainer = (FrameLayout) rootView.findViewById(R.id.video_container);
                            if (videoContainer != null) {
                                return new NativeAdStyleCBinding(
                                        (ConstraintLayout) rootView,
                                        adLogo,
                                        adMediaLayout,
                                        imagesFlipper,
                                        interactionButton,
                                        descView,
                                        videoContainer
                                );
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
