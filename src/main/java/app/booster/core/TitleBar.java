package app.booster.core;

import android.app.Activity;

/** A screen's title bar built into the container with the given id: a title and a back button with its icon. */
public class TitleBar {
    private final BulletinView bar;

    private TitleBar(BulletinView bar) {
        this.bar = bar;
    }

    public static TitleBar create(Activity activity, int containerId) {
        return new TitleBar(BulletinView.attach(activity, containerId));
    }

    public TitleBar setTitleRes(int titleRes) {
        bar.setTitleRes(titleRes);
        return this;
    }

    public TitleBar setTitleText(String title) {
        bar.setTitleText(title);
        return this;
    }

    public TitleBar setBackButton(int iconRes, OnBackListener listener) {
        bar.backButton.setImageResource(iconRes);
        bar.setBackListener(listener);
        return this;
    }
}
