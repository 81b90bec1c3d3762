package app.booster.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xyz.dom.R;

import java.lang.ref.WeakReference;

/**
 * 广告结果页面
 */
public class OpenResultFragment extends Fragment {

    private static final String KEY_PLACEMENT_ID =StringDecoder.decode("");
    private static final String KEY_TITLE =StringDecoder.decode("");
    private static final String KEY_SUBTITLE =StringDecoder.decode("");
    private static final String KEY_SCENE = StringDecoder.decode("");
    private static final String KEY_AD_TAG = StringDecoder.decode("");

    private static final int SINGLE_MESSAGE_CLOSE = 1;

    private String placementId;
    private String adUnitId;
    private String sizeText;
    private String scene;
    private String adTag;

    private final ResultHandler handler = new ResultHandler(this);
    private ViewGroup adLayout;
    private ViewGroup resultView;
    private ViewGroup openAdLayout;
    private TextView titleView;
    private TextView subtitleView;

    public static OpenResultFragment newInstance(String placementId, String title, String subtitle, String adTag, String scene) {
        OpenResultFragment fragment = new OpenResultFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PLACEMENT_ID, placementId);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_SUBTITLE, subtitle);
        args.putString(KEY_SCENE, scene);
        args.putString(KEY_AD_TAG, adTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requireActivity().findViewById(R.id.root_view).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.open_result_background));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            placementId = arguments.getString(KEY_PLACEMENT_ID);
            adUnitId = arguments.getString(KEY_TITLE);
            sizeText = arguments.getString(KEY_SUBTITLE);
            scene = arguments.getString(KEY_SCENE);
            adTag = arguments.getString(KEY_AD_TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_open_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View backView = view.findViewById(R.id.back_view);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        adLayout = view.findViewById(R.id.ad_layout);
        resultView = view.findViewById(R.id.result_view);
        openAdLayout = view.findViewById(R.id.open_ad_layout);

        titleView = view.findViewById(R.id.open_result_title_view);
        subtitleView = view.findViewById(R.id.open_result_subtitle_view);
        subtitleView.setText(getString(R.string.release_some_space, sizeText));

        AdManager.getInstance(view.getContext().getApplicationContext()).getAdLoader()
                .showOpenAd(requireActivity(), placementId, openAdLayout, false,
                        scene + StringDecoder.decode("") + StringDecoder.decode(""),
                        new OpenAdListener(this, placementId),
                        scene);
    }

    public void showResult() {
        ViewGroup parentView = (ViewGroup) openAdLayout.getParent();
        if (parentView != null) {
            parentView.removeView(openAdLayout);
        }

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            int uiVisibility = decorView.getSystemUiVisibility();
            uiVisibility &= ~(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            decorView.setSystemUiVisibility(uiVisibility);

            resultView.setVisibility(View.VISIBLE);

            if (getContext() != null) {
                AdManager.getInstance(getContext().getApplicationContext()).getAdLoader()
                        .showAd(activity, adLayout, adUnitId, adTag);
            }
        }
    }

    private void onAdShown(String placementId) {
    }

    private void handleAdClosed(String placementId) {
        // 1 shows the result page, 0 closes the page, other modes ask the ad manager
        int displayMode = SettingsManager.sceneAdConfigs.get(scene).displayMode;
        if (displayMode == 1) {
            if (TextUtils.equals(placementId, this.placementId)) {
                handler.sendEmptyMessage(SINGLE_MESSAGE_CLOSE);
            }
        } else if (displayMode == 0) {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            if (getContext() == null || AdManager.getInstance(getContext().getApplicationContext()).shouldFinishAfterAd()) {
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                if (TextUtils.equals(placementId, this.placementId)) {
                    handler.sendEmptyMessage(SINGLE_MESSAGE_CLOSE);
                }
            }
        }
    }

    public static class ResultHandler extends Handler {

        private final WeakReference<OpenResultFragment> fragmentRef;

        public ResultHandler(OpenResultFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            OpenResultFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case SINGLE_MESSAGE_CLOSE:
                    if (fragment.isAdded()) {
                        fragment.showResult();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static class OpenAdListener implements AdManager.AdStateListener {

        private final WeakReference<OpenResultFragment> activityRef;
        private final String placementId;

        public OpenAdListener(OpenResultFragment fragment, String placementId) {
            this.activityRef = new WeakReference<>(fragment);
            this.placementId = placementId;
        }

        @Override
        public void onAdLoaded() {
            AdCallbacks.onAdLoaded(this);
        }

        @Override
        public void onAdClose() {
            Logger3.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + placementId);
            OpenResultFragment fragment = activityRef.get();
            if (fragment != null) {
                forwardAdClosed(fragment, placementId);
            }
        }

        @Override
        public void onError(String msg) {
            Logger3.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + msg + StringDecoder.decode("") + placementId);
            OpenResultFragment fragment = activityRef.get();
            if (fragment != null) {
                forwardAdClosed(fragment, placementId);
                String fragmentFrom = getScene(fragment);
                if (StringDecoder.decode("").equals(fragmentFrom)) {
                    AdReporter.reportWithCount(StringDecoder.decode(""), placementId, StringDecoder.decode(""), 1);
                }
            }
        }

        @Override
        public void onShow() {
            OpenResultFragment fragment = activityRef.get();
            if (fragment != null) {
                forwardAdShown(fragment, placementId);
                if (getScene(fragment) != null) {
                    String scene = getScene(fragment);
                    if (StringDecoder.decode("").equals(scene)) {
                        SettingsManager.getInstance().onFirstSceneAdShown();
                    } else if (StringDecoder.decode("").equals(scene)) {
                        SettingsManager.getInstance().onSecondSceneAdShown();
                    } else if (StringDecoder.decode("").equals(scene)) {
                        SettingsManager.getInstance().onThirdSceneAdShown();
                    } else if (StringDecoder.decode("").equals(scene)) {
                        SettingsManager.getInstance().onFourthSceneAdShown();
                        AdReporter.reportWithTarget(StringDecoder.decode(""), placementId, StringDecoder.decode(""));
                    }
                }
            }
        }

        @Override
        public void onAdClicked() {
            AdCallbacks.onAdClicked(this);
        }
    }

    public static void forwardAdShown(OpenResultFragment fragment, String placementId) {
        fragment.onAdShown(placementId);
    }

    public static void forwardAdClosed(OpenResultFragment fragment, String placementId) {
        fragment.handleAdClosed(placementId);
    }

    public static String getScene(OpenResultFragment fragment) {
        return fragment.scene;
    }

}
