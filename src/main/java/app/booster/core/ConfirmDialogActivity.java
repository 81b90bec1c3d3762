package app.booster.core;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xyz.dom.R;

/**
 * Base of the scene confirm dialogs (clean rubbish): a dialog with a title, a text and a confirm button, after
 * which the page's result fragment comes up in the dialog, and leaving the result shows the scene's interstitial
 * before the screen closes. The page gives the texts, the fragment and whether an ad may show.
 */
public abstract class ConfirmDialogActivity extends BaseAdActivity {
    private static final long SIZE_MAX_BYTES = 51200;
    private static final long SIZE_MIN_BYTES = 50;

    public LinearLayout contentLayout;
    public ImageView dialogCloseIcon;
    public TextView dialogTitle;
    public TextView dialogContent;
    public TextView confirmButton;
    /** Holds the result fragment. */
    public LinearLayout dialogLayout;
    /** Whether the result fragment is on screen. */
    public boolean isFragment;
    /** Whether the dialog waits to move on to the result or the ad; back does nothing then. */
    public boolean isTransitioning;
    /** How long the result waits before the next step comes up. */
    public long autoCloseDelayMs = 1000L;
    /** The scene id the dialog reports under. */
    public String sceneId;

    private TextView fragmentTitle;
    private FrameLayout fragmentContainer;

    /** The scene name of the dialog's ads and reports. */
    public abstract String getAdScene();

    /** The title over the result fragment. */
    public abstract String getFragmentTitle();

    /** The result fragment. */
    public abstract Fragment createFragment();

    /** The confirm button's text. */
    public abstract String getPrimaryText();

    /** The dialog's main figure (such as the size found). */
    public abstract String getDialogTitle();

    public abstract boolean canShowAd();

    /** Whether the user is spared ads. */
    public abstract boolean isPremium();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sceneId = getAdScene();

        int padding = ScreenUtils.dpToPx(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        dialogCloseIcon = new ImageView(this);
        dialogCloseIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        contentLayout.addView(dialogCloseIcon, closeParams);
        dialogTitle = new TextView(this);
        contentLayout.addView(dialogTitle);
        dialogContent = new TextView(this);
        contentLayout.addView(dialogContent);
        confirmButton = new TextView(this);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setText(getPrimaryText());
        contentLayout.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(contentLayout);

        dialogLayout = new LinearLayout(this);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        fragmentTitle = new TextView(this);
        dialogLayout.addView(fragmentTitle);
        fragmentContainer = new FrameLayout(this);
        fragmentContainer.setId(View.generateViewId());
        dialogLayout.addView(fragmentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(dialogLayout);

        FrameLayout adSlot = new FrameLayout(this);
        adSlot.setId(R.id.ad_container);
        root.addView(adSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** A random size of found junk, as the dialog's figure. */
    public String getSizeText() {
        return MemoryUtils.randomSizeString(SIZE_MAX_BYTES, SIZE_MIN_BYTES);
    }

    /** Puts the result fragment into the dialog. */
    public void requestShowFragment() {
        isTransitioning = false;
        if (isFinishing() || isDestroyed()) {
            return;
        }
        contentLayout.setVisibility(View.GONE);
        dialogLayout.setVisibility(View.VISIBLE);
        fragmentTitle.setText(getFragmentTitle());
        getSupportFragmentManager().beginTransaction()
                .replace(fragmentContainer.getId(), createFragment())
                .commitAllowingStateLoss();
        isFragment = true;
    }

    public void requestShowFragmentDelayed(long delayMillis) {
        isTransitioning = true;
        TaskScheduler.schedule(this::requestShowFragment, delayMillis);
    }

    /** Shows the scene's interstitial, if ads may show, and closes the screen after it. */
    public void requestShowAd() {
        isTransitioning = false;
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (!canShowAd() || isPremium()) {
            finish();
            return;
        }
        isTransitioning = true;
        adUnitId = AdManager.getInstance(this).getAdInfo().interstitialAdId;
        AdManager.getInstance(this).getAdController().showAd(this, adUnitId, null, false,
                new AdManager.AdStateListener() {
                    @Override
                    public void onShow() {
                        adShown = true;
                    }

                    @Override
                    public void onAdClose() {
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        finish();
                    }
                }, null, getAdScene());
    }

    public void requestShowAdDelayed(long delayMillis) {
        isTransitioning = true;
        TaskScheduler.schedule(this::requestShowAd, delayMillis);
    }
}
