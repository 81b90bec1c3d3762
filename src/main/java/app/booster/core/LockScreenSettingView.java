package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.booster.R;

public class LockScreenSettingView {

    private ImageView backButton;

    private ImageView switchButton;

    private Context context;

    private Resources resources;

    public LockScreenSettingView(Context context)  {
        this.context = context;
    }

    public static void refreshSwitch(LockScreenSettingView lockScreenSettingView) {
        lockScreenSettingView.updateSwitchIcon();
    }

    private void updateSwitchIcon() {
        this.switchButton.setImageDrawable(
            AppPrefs4.isMediumRisk() ? 
                this.resources.getDrawable(R.drawable.lock_screen_setting_switch_open) : 
                this.resources.getDrawable(R.drawable.lock_screen_setting_switch_close));
    }

    public View createView(final Activity activity) {
        final View root = LayoutInflater.from(this.context).inflate(R.layout.lock_screen_setting_view, null, false);
        this.backButton = root.findViewById(R.id.setting_back);
        this.switchButton = root.findViewById(R.id.setting_switch);
        this.resources = this.context.getResources();
        updateSwitchIcon();

        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((ViewGroup)root.getParent()).removeView(root);
            }
        });

        this.switchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppPrefs4.markMigrated();
                AppPrefs4.setTutorialShown(!AppPrefs4.isMediumRisk());
                refreshSwitch(LockScreenSettingView.this);
            }
        });
        return root;
    }
}
