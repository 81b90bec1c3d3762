package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.booster.R;

public class ViewUtils {

    public static void bindClick(View view, View target) {
        bindOrderedClick(view, target, null, true);
    }

    public static void bindOrderedClick(View view, View target, View.OnClickListener onClickListener, boolean bindOnClickFirst) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bindOnClickFirst) {
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                    if (target != null) {
                        target.performClick();
                    }
                } else {
                    if (target != null) {
                        target.performClick();
                    }
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            }
        });
    }

    public static View createDividerView(Context context) {
        View divider = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                2
        );
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundResource(R.drawable.list_items_devider);
        return divider;
    }

    public static TitleBar createTitleBarWithIcon(Activity activity, int titleTextResId, int iconResId, OnBackListener onBack) {
        return TitleBar.create(activity, titleTextResId)
                .setTitleRes(iconResId)
                .setBackButton(R.drawable.titlebar_icon_back, onBack);
    }

    public static TitleBar createTitleBarWithText(Activity activity, int titleTextResId, int backgroundResId, String text, OnBackListener onBack) {
        return TitleBar.create(activity, titleTextResId)
                .setTitleText(text)
                .setBackButton(backgroundResId, onBack);
    }
}
