package app.booster.core;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public class OptionPopup extends PopupWindow implements View.OnClickListener {

    public OptionPopup(Activity context, String title, boolean triggerModelChange) {
        super(context);
    }

    @Override
    public void onClick(View v) {
    }
}
