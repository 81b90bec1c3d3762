package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;
import com.app.booster.view.CustomTextView;

public final class ScanAntivirusBinding implements ViewBinding {
    @NonNull
    public final ImageView antivirusIcon;
    @NonNull
    public final LottieAnimationView antivirusScanAnimation;
    @NonNull
    public final RecyclerView antivirusList;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final HeaderBarBinding expandableActionBar;
    @NonNull
    public final ImageView networkIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView privacyIcon;
    @NonNull
    public final CustomTextView progressText;
    @NonNull
    private final LinearLayout rootView;

    private ScanAntivirusBinding(@NonNull LinearLayout linearLayout, @NonNull HeaderBarBinding expandableActionBarBinding, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull CustomTextView customTextView) {
        this.rootView = linearLayout;
        this.expandableActionBar = expandableActionBarBinding;
        this.antivirusIcon = imageView;
        this.networkIcon = imageView2;
        this.privacyIcon = imageView3;
        this.antivirusScanAnimation = lottieAnimationView;
        this.contentLayout = linearLayout2;
        this.nameText = textView;
        this.antivirusList = recyclerView;
        this.progressText = customTextView;
    }

    @NonNull
    public static ScanAntivirusBinding bind(@NonNull View view) {
        int i = R.id.expandable_action_bar;
        View findViewById = view.findViewById(R.id.expandable_action_bar);
        if (findViewById != null) {
            HeaderBarBinding bind = HeaderBarBinding.bind(findViewById);
            i = R.id.iv_antivirus;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_antivirus);
            if (imageView != null) {
                i = R.id.iv_network;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_network);
                if (imageView2 != null) {
                    i = R.id.iv_privacy;
                    ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_privacy);
                    if (imageView3 != null) {
                        i = R.id.lad_antivirus_scan;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.lad_antivirus_scan);
                        if (lottieAnimationView != null) {
                            LinearLayout linearLayout = (LinearLayout) view;
                            i = R.id.name;
                            TextView textView = (TextView) view.findViewById(R.id.name);
                            if (textView != null) {
                                i = R.id.rv_antivirus;
                                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_antivirus);
                                if (recyclerView != null) {
                                    i = R.id.tv_progress;
                                    CustomTextView customTextView = (CustomTextView) view.findViewById(R.id.tv_progress);
                                    if (customTextView != null) {
                                        return new ScanAntivirusBinding(linearLayout, bind, imageView, imageView2, imageView3, lottieAnimationView, linearLayout, textView, recyclerView, customTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("") + view.getResources().getResourceName(i));
    }

    @NonNull
    public static ScanAntivirusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ScanAntivirusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_scan_antivirus, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
