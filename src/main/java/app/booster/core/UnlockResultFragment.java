package app.booster.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xyz.dom.R;

/**
 * Result page of the unlock boost pop-up: the done title, text and tip of the chosen boost, with the scene's
 * full-screen ad (ad position) and its native ad (ad unit) under the result.
 */
public class UnlockResultFragment extends Fragment {
    private static final String KEY_AD_POSITION = "ad_position";
    private static final String KEY_AD_UNIT_ID = "ad_unit_id";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TIP = "tip";
    private static final String KEY_AD_TAG = "ad_tag";
    private static final String KEY_SCENE = "scene";

    private String adPosition;
    private String adUnitId;
    private String content;
    private String title;
    private String tip;
    private String adTag;
    private String scene;

    public static UnlockResultFragment newInstance(String adPosition, String adUnitId, String content, String title,
                                                   String tip, String adTag, String scene) {
        UnlockResultFragment fragment = new UnlockResultFragment();
        Bundle args = new Bundle();
        args.putString(KEY_AD_POSITION, adPosition);
        args.putString(KEY_AD_UNIT_ID, adUnitId);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TIP, tip);
        args.putString(KEY_AD_TAG, adTag);
        args.putString(KEY_SCENE, scene);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            adPosition = arguments.getString(KEY_AD_POSITION);
            adUnitId = arguments.getString(KEY_AD_UNIT_ID);
            content = arguments.getString(KEY_CONTENT);
            title = arguments.getString(KEY_TITLE);
            tip = arguments.getString(KEY_TIP);
            adTag = arguments.getString(KEY_AD_TAG);
            scene = arguments.getString(KEY_SCENE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unlock_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back_view).setOnClickListener(v -> requireActivity().finish());
        ((TextView) view.findViewById(R.id.unlock_result_title_view)).setText(title);
        ((TextView) view.findViewById(R.id.unlock_result_content_view)).setText(content);
        ((TextView) view.findViewById(R.id.unlock_result_tip_view)).setText(tip);

        ViewGroup adLayout = view.findViewById(R.id.ad_layout);
        AdManager.AdController controller = AdManager.getInstance(view.getContext().getApplicationContext()).getAdLoader();
        controller.showAd(requireActivity(), adPosition, null, false, null, null, scene + adTag);
        controller.showAd(requireActivity(), adLayout, adUnitId, scene);
    }
}
