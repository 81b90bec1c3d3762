package app.booster.core;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the scene dialog fragments with an ad (package added, Wi-Fi, clean rubbish): shows a banner or native ad
 * of the scene in the dialog's slot, and ends the dialog with runPendingCallback(), which closes the hosting scene
 * screen.
 */
public class BaseAdFragment extends Fragment {
    public final String logTag = getClass().getSimpleName();
    /** The scene position the dialog reports its ads and events under. */
    public String adPosition;

    /** The dialog is done (closed, confirmed or timed out): its scene screen closes. */
    public void runPendingCallback() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void showBannerAd(String adId, ViewGroup container, String scene) {
        AdManager.getInstance(requireActivity()).getAdController()
                .showAd(requireActivity(), adId, container, false, null, null, scene);
    }

    public void showNativeAd(String adId, ViewGroup container, String scene) {
        AdManager.getInstance(requireActivity()).getAdController()
                .showNativeAd(requireActivity(), container, adId, scene, null, null);
    }
}
