package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.xyz.dom.R;

public final class ToolsBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final RelativeLayout actionBar;
    public final RelativeLayout junkCleanBtn;
    public final ImageView memBoostIcon;
    public final RelativeLayout notificationCleanBtn;
    public final ImageView notificationIcon;

    private ToolsBinding(RelativeLayout rootView, RelativeLayout actionBar, RelativeLayout junkCleanBtn,
                        ImageView memBoostIcon, RelativeLayout notificationCleanBtn, ImageView notificationIcon) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.junkCleanBtn = junkCleanBtn;
        this.memBoostIcon = memBoostIcon;
        this.notificationCleanBtn = notificationCleanBtn;
        this.notificationIcon = notificationIcon;
    }

    @Override
    public RelativeLayout getRoot() { return rootView; }

    public static ToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(com.app.booster.R.layout.fragment_tools, parent, false);
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    public static ToolsBinding bind(View view) {
        int id = R.id.action_bar;
        RelativeLayout actionBar = view.findViewById(id);
        if (actionBar != null) {
            id = com.app.booster.R.id.junk_clean_btn;
            RelativeLayout junkCleanBtn = view.findViewById(id);
            if (junkCleanBtn != null) {
                id = com.app.booster.R.id.mem_boost_icon;
                ImageView memBoostIcon = view.findViewById(id);
                if (memBoostIcon != null) {
                    id = com.app.booster.R.id.notification_clean_btn;
                    RelativeLayout notificationCleanBtn = view.findViewById(id);
                    if (notificationCleanBtn != null) {
                        id = com.app.booster.R.id.notification_icon;
                        ImageView notificationIcon = view.findViewById(id);
                        if (notificationIcon != null) {
                            return new ToolsBinding((RelativeLayout) view, actionBar, junkCleanBtn, memBoostIcon, notificationCleanBtn, notificationIcon);
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") + name);
    }
}
