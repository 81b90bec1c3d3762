package app.booster.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.booster.R;

public class AutoPermissionDialog extends Dialog implements View.OnClickListener
{

    public ImageView closeView;
    public TextView repairView;
    public TextView skipView;
    public AutoPermissionListener listener;

    public void setListener(AutoPermissionListener listener) {
        this.listener = listener;
    }

    public AutoPermissionDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:

                cancel();
                break;

            case R.id.tx_has_repair://维修

                cancel();
                if (this.listener != null) {
                    this.listener.onRepair();
                }
                break;

            case R.id.tx_not_repair:

                cancel();
                //暂不修复
                if (this.listener != null) {
                    this.listener.onSkip();
                }
                break;

            default:
                cancel();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auto_permission);
        closeView = findViewById(R.id.iv_close);
        repairView = findViewById(R.id.tx_has_repair);
        skipView = findViewById(R.id.tx_not_repair);
        closeView.setOnClickListener(this);
        repairView.setOnClickListener(this);
        skipView.setOnClickListener(this);
    }

    public interface AutoPermissionListener
    {
        /**
         * 修复权限
         */
        void onRepair();

        /**
         * 暂不修复权限
         */
        void onSkip();
    }
}
