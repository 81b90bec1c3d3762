package app.booster.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.booster.R;
import com.app.booster.ad.AutoRefreshAdView;
import com.app.booster.ui.activity.JGSNotificationManagerActivity;

public class MoreToolsFragment extends BaseFragment3 implements View.OnClickListener {
    private AutoRefreshAdView adView;

    public static MoreToolsFragment newInstance() {
        return new MoreToolsFragment();
    }

    /** The tools tab has nothing of its own to close, so back goes on to the main screen. */
    public boolean onBackPressed() {
        return false;
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.notification_clean_btn) {
            startActivity(new Intent(getActivity(), JGSNotificationManagerActivity.class));
        }
    }

    @Override
    public String getTitle() {
        return StringDecoder.decode("");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.activity_more_tools, viewGroup, false);
        View view2 = view.findViewById(R.id.view);
        view2.setBackgroundColor(BitmapUtils2.dimColor(getResources().getColor(R.color.color_FF4278F8)));
        adView = view.findViewById(R.id.ad_view);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.notification_clean_btn);
        relativeLayout.setOnClickListener(this);
        String str = StringDecoder.decode("");
        String str2 = StringDecoder.decode("");
        AdLoader.getInstance().loadAdNoCallback(getActivity(), str, adView, str2, true);
        return view;
    }

    @Override
    public void onDestroyView() {
        AdLoader.getInstance();
        String str = StringDecoder.decode("");
        AdLoader.destroyAd2(str);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        adView.pause();
    }


    @Override
    public void onResume() {
        super.onResume();
        String str = StringDecoder.decode("");
        String str2 = StringDecoder.decode("");
        AdLoader.getInstance().loadAdNoCallback(getActivity(), str, adView, str2, false);
    }
}
