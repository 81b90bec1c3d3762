package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;
import com.app.booster.module.locker.pinview.IndicatorDots;
import com.app.booster.module.locker.pinview.PinLockView;

public final class PinSetBinding implements ViewBinding {
    @NonNull
    public final IndicatorDots indicatorDots;
    @NonNull
    public final PinLockView pinLockView;
    @NonNull
    public final TextView pinTip;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView topTitle;

    private PinSetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull IndicatorDots indicatorDots, @NonNull PinLockView pinLockView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.indicatorDots = indicatorDots;
        this.pinLockView = pinLockView;
        this.pinTip = textView;
        this.topTitle = textView2;
    }

    @NonNull
    public static PinSetBinding bind(@NonNull View view) {
        int i = R.id.indicator_dots;
        IndicatorDots indicatorDots = (IndicatorDots) view.findViewById(R.id.indicator_dots);
        if (indicatorDots != null) {
            i = R.id.pin_lock_view;
            PinLockView pinLockView = (PinLockView) view.findViewById(R.id.pin_lock_view);
            if (pinLockView != null) {
                i = R.id.pin_tip;
                TextView textView = (TextView) view.findViewById(R.id.pin_tip);
                if (textView != null) {
                    i = R.id.top_title;
                    TextView textView2 = (TextView) view.findViewById(R.id.top_title);
                    if (textView2 != null) {
                        return new PinSetBinding((ConstraintLayout) view, indicatorDots, pinLockView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("") + view.getResources().getResourceName(i));
    }

    @NonNull
    public static PinSetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PinSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pin_set, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
