package app.booster.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of the scene animation dialogs (cleaning, speed-up): a card with an animation, a title and subtitle over it,
 * a line of text under it and an ad slot, which the page drives; the ads come from BaseAdActivity.
 */
public class BaseSceneDialogActivity extends BaseAdActivity {
    /** Intent extra: the id of the scene slot that opened the dialog. */
    public static final String EXTRA_SCENE_ID = "scene_id";

    public LinearLayout rootLayout;
    public LottieAnimationView animationView;
    public TextView titleText;
    public TextView subtitleText;
    public TextView footerText;
    /** The id of the scene slot that opened the dialog. */
    public String sceneId;
    /** The dialog's name in the scene records. */
    public String tag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        sceneId = intent != null ? intent.getStringExtra(EXTRA_SCENE_ID) : null;
        if (sceneId == null) {
            sceneId = scene;
        }
        tag = getClass().getSimpleName();

        int padding = ScreenUtils.dpToPx(this, 16);
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        rootLayout.setPadding(padding, padding, padding, padding);

        FrameLayout animationFrame = new FrameLayout(this);
        animationView = new LottieAnimationView(this);
        int size = ScreenUtils.dpToPx(this, 160);
        animationFrame.addView(animationView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        LinearLayout titles = new LinearLayout(this);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.setGravity(Gravity.CENTER);
        titleText = new TextView(this);
        subtitleText = new TextView(this);
        titles.addView(titleText);
        titles.addView(subtitleText);
        animationFrame.addView(titles, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rootLayout.addView(animationFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        footerText = new TextView(this);
        footerText.setGravity(Gravity.CENTER);
        rootLayout.addView(footerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        adContainer = new FrameLayout(this);
        rootLayout.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(rootLayout);
    }
}
