package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.booster.R;

public final class NetworkBoosterPushBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final TextView optimizeButton;
    public final TextView contentText;
    public final ImageView iconView;
    public final TextView titleText;

    private NetworkBoosterPushBinding(RelativeLayout rootView, TextView optimizeButton, TextView contentText,
                                      ImageView iconView, TextView titleText) {
        this.rootView = rootView;
        this.optimizeButton = optimizeButton;
        this.contentText = contentText;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() { return rootView; }

    public static NetworkBoosterPushBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

    public static NetworkBoosterPushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.network_booster_push_noti, parent, false);
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    public static NetworkBoosterPushBinding bind(View view) {
        int id = R.id.bt_optimize;
        TextView optimizeButton = view.findViewById(id);
        if (optimizeButton != null) {
            id = R.id.landing_page_notification_content;
            TextView contentText = view.findViewById(id);
            if (contentText != null) {
                id = R.id.landing_page_notification_icon;
                ImageView iconView = view.findViewById(id);
                if (iconView != null) {
                    id = R.id.landing_page_notification_title;
                    TextView titleText = view.findViewById(id);
                    if (titleText != null) {
                        return new NetworkBoosterPushBinding((RelativeLayout) view, optimizeButton, contentText, iconView, titleText);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") + name);
    }
}
