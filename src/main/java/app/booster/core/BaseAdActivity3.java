package app.booster.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the scene result fragments (low battery, storage growing fast): the page plays its content (an
 * animation), then the base puts up the result (title, text and action button from the page's hooks) under the
 * page's views and shows the scene's native ad in the page's ad slot. The action opens the app's booster; closing
 * leaves the scene. A page whose content is off (state 0) shows the result at once.
 */
public abstract class BaseAdActivity3 extends Fragment {
    /** Argument keys: whether the page cleans right away, and its text; they meet the bundle.put*(decode(""))
     * of StorageGrowthFastFragment.newInstance and LowBatteryFragment2.newInstance. */
    public static final String ARG_FLAG = StringDecoder.decode("");
    public static final String ARG_TEXT = StringDecoder.decode("");
    /** How long the page's content plays before the result comes. */
    public static final long CONTENT_MS = 3000L;

    /** Whether the page runs its "clean now" variant. */
    public boolean cleanNow;
    /** Whether the page plays its content before the result. */
    public boolean showContent = true;
    /** The page's state: 0 without content, 1 while the content plays, 2 with the result up. */
    public int contentState = 1;
    /** The same state as the low battery page sets it. */
    public int pageState = 1;
    /** The page's text, and its key in the scene reports. */
    public String description;
    public String pageKey;
    /** Whether the page's ad has loaded and shown. */
    public boolean adLoaded;

    private View resultView;

    /** The page's ad slot, or null for a page without one. */
    public abstract FrameLayout getAdContainer();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            cleanNow = arguments.getBoolean(ARG_FLAG);
            description = arguments.getString(ARG_TEXT);
        }
        pageKey = description;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page binds its views and sets its state after this; the base goes on once they are in place.
        view.post(() -> {
            if (getView() == null) {
                return;
            }
            loadAd();
            if (contentState == 0 || pageState == 0 || shouldHideContent()) {
                showResult();
            } else {
                view.postDelayed(this::showResult, CONTENT_MS);
            }
        });
    }

    /** Whether the result is already up, so the content must not play again. */
    public boolean shouldHideContent() {
        return contentState == 2;
    }

    void loadAd() {
        FrameLayout container = getAdContainer();
        if (container != null) {
            AdManager.getInstance(requireContext()).getAdController().showNativeAd(requireActivity(), container,
                    getAdPlacement(), getPageKey(), null, new AdManager.AdEventListener() {
                        @Override
                        public void onAdLoadFailed(int errorCode, String message) {
                        }

                        @Override
                        public void onAdShown() {
                            adLoaded = true;
                        }

                        @Override
                        public void onAdShowFailed(int errorCode, String message) {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClose() {
                        }

                        @Override
                        public void onRewarded() {
                        }

                        @Override
                        public void onVisibilityChanged(boolean visible) {
                        }
                    });
        }
    }

    private void showResult() {
        View root = getView();
        if (!(root instanceof ViewGroup) || resultView != null) {
            return;
        }
        contentState = 2;
        pageState = 2;
        hideContent();
        LinearLayout result = new LinearLayout(requireContext());
        result.setOrientation(LinearLayout.VERTICAL);
        result.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(requireContext());
        title.setText(getSavedBatteryText());
        result.addView(title);
        TextView text = new TextView(requireContext());
        text.setText(getClosedAppText());
        result.addView(text);
        TextView action = new TextView(requireContext());
        action.setText(getUnlockButtonText());
        action.setOnClickListener(v -> onPrimaryClick());
        result.addView(action);
        TextView close = new TextView(requireContext());
        close.setText(android.R.string.cancel);
        close.setOnClickListener(v -> onCloseClicked());
        result.addView(close);
        ((ViewGroup) root).addView(result, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        resultView = result;
    }

    /** Opens the app's booster from the scene and leaves the scene. */
    public void performPrimaryAction() {
        AdManager.getInstance(requireContext()).getAdController().applyPolicy(AccelerateType.ACCELERATE_ACC, true);
        leave();
    }

    public void proceed() {
        performPrimaryAction();
    }

    private void leave() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** The result's action was tapped. */
    public void onPrimaryClick() {
        onContinue();
    }

    public void onContinue() {
        proceed();
    }

    /** The result's close was tapped: the scene ends. */
    public void onCloseClicked() {
        leave();
    }

    /** Hides the page's content part when the result comes up; pages without one keep this. */
    public void hideContent() {
    }

    /** The result's title. */
    public String getSavedBatteryText() {
        return getResultTitle();
    }

    public String getResultTitle() {
        return getDescription();
    }

    /** The result's text. */
    public String getClosedAppText() {
        return getReleaseText();
    }

    public String getReleaseText() {
        return getDescription();
    }

    /** The result's action text. */
    public String getUnlockButtonText() {
        return getActionText();
    }

    public String getActionText() {
        return getString(android.R.string.ok);
    }

    /** The page's text. */
    public String getDescription() {
        return getPageKey();
    }

    public String getPageKey() {
        return pageKey;
    }

    /** The scene's native ad id of the page. */
    public String getAdPlacement() {
        return getAppPackage();
    }

    public String getAppPackage() {
        return AdManager.getInstance(requireContext()).getAdInfo().placement;
    }

    /** The random figure the page shows (closed apps, found size). */
    public String getRandomCount() {
        return getSizeText();
    }

    public String getSizeText() {
        return String.valueOf((int) (Math.random() * 17 + 3));
    }
}
