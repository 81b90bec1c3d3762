package app.booster.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.booster.R;

public class ChargeGuideDialog {

    private static final String TAG = "bq";
    private static ChargeGuideDialog instance;
    private Context context;

    private ChargeGuideDialog(Context context) {
        this.context = context;
    }

    public static ChargeGuideDialog getInstance(Context context) {
        if (instance == null) {
            instance = new ChargeGuideDialog(context);
        }
        instance.context = context;
        return instance;
    }

    public void showChargeGuide() {
        AppPrefs3.getInstance().setChargeGuideTime(System.currentTimeMillis());

        final Dialog dialog = new Dialog(context, R.style.BottomDialog);

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.charge_guide_lock_screen_dialog_layout, null);

        ImageView closeButton = (ImageView) contentView.findViewById(R.id.smart_charge_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView chargeButton = (TextView) contentView.findViewById(R.id.smart_charge_button);
        chargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ScreenUtils.dpToPx(context, 412);
        contentView.setLayoutParams(layoutParams);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        dialog.show();
    }
}
