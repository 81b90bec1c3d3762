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
 * Result page of the uninstall-residue clean: the removed app and the space freed, with the scene's native ad
 * (only when the page is shown before the full-screen ad, i.e. not in fragment-first mode).
 */
public class PackageDelFragment extends Fragment {
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_SIZE = "size_text";
    private static final String KEY_FRAGMENT_FIRST = "fragment_first";

    private String appName;
    private String sizeText;
    private boolean fragmentFirst;

    public static PackageDelFragment newInstance(String appName, String sizeText, boolean fragmentFirst) {
        PackageDelFragment fragment = new PackageDelFragment();
        Bundle args = new Bundle();
        args.putString(KEY_APP_NAME, appName);
        args.putString(KEY_SIZE, sizeText);
        args.putBoolean(KEY_FRAGMENT_FIRST, fragmentFirst);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            appName = arguments.getString(KEY_APP_NAME);
            sizeText = arguments.getString(KEY_SIZE);
            fragmentFirst = arguments.getBoolean(KEY_FRAGMENT_FIRST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_package_del, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back_view).setOnClickListener(v -> requireActivity().finish());
        ((TextView) view.findViewById(R.id.package_del_title_view)).setText(getString(R.string.clean_rubbish_dialog_title, appName));
        ((TextView) view.findViewById(R.id.package_del_subtitle_view)).setText(getString(R.string.release_some_space, sizeText));
        if (!fragmentFirst) {
            ViewGroup adLayout = view.findViewById(R.id.ad_layout);
            AdManager.getInstance(view.getContext().getApplicationContext()).getAdLoader()
                    .showAd(requireActivity(), adLayout, AdManager.getInstance(requireContext()).getAdInfo().nativeAd,
                            StringDecoder.decode("")); // the residue scene's name, as CleanRubbishActivity.getAdScene gives it
        }
    }
}
