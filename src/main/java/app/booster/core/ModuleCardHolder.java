package app.booster.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.wifi.DuProgressBar;

public class ModuleCardHolder {
    private ImageView icon;
    private DuProgressBar progress;
    private TextView desc;
    private TextView unit;

    private ImageView icon3;
    private DuProgressBar progress3;
    private ImageView uploadIcon;
    private DuProgressBar uploadProgress;
    private TextView desc3;
    private TextView unit3;

    private TextView name3;

    public ModuleCardHolder(View parent) {
        View moduleWifi4 = parent.findViewById(R.id.security);
        icon3 = moduleWifi4.findViewById(com.xyz.dom.R.id.icon);
        icon3.setImageResource(R.drawable.module_security_safe);
        progress3 = moduleWifi4.findViewById(R.id.dupbar);
        name3 = moduleWifi4.findViewById(R.id.name);
        name3.setText(R.string.module_security_safe);
        View moduleWifi = parent.findViewById(R.id.download);
        icon = moduleWifi.findViewById(com.xyz.dom.R.id.icon);
        icon.setImageResource(R.drawable.module_download);
        progress = moduleWifi.findViewById(R.id.dupbar);
        desc = moduleWifi.findViewById(com.xyz.dom.R.id.desc);
        unit = moduleWifi.findViewById(R.id.unit);
        ((TextView) moduleWifi.findViewById(R.id.name)).setText(R.string.module_download);


        View moduleWifi3 = parent.findViewById(R.id.upload);
        uploadIcon = moduleWifi3.findViewById(com.xyz.dom.R.id.icon);
        uploadIcon.setImageResource(R.drawable.module_upload);
        uploadProgress = moduleWifi3.findViewById(R.id.dupbar);
        desc3 = moduleWifi3.findViewById(com.xyz.dom.R.id.desc);
        unit3 = moduleWifi3.findViewById(R.id.unit);

        ((TextView) moduleWifi3.findViewById(R.id.name)).setText(R.string.module_upload);
    }

    public void startDownloadProgress() {
        progress.setVisibility(View.VISIBLE);
        progress.start(4000);
    }

    public void startSecurityProgress(long time) {
        progress3.setVisibility(View.VISIBLE);
        progress3.start(time);
    }

    public void startUploadProgress() {
        uploadProgress.setVisibility(View.VISIBLE);
        uploadProgress.start(4000);
    }

    public void setDownloadResult(String desc0, String unit0) {
        icon.setVisibility(View.GONE);
        desc.setText(desc0);
        desc.setVisibility(View.VISIBLE);
        unit.setText(unit0);
        unit.setVisibility(View.VISIBLE);
        progress.complete();
        progress.setVisibility(View.VISIBLE);
    }

    public void setSecurityState(ScanResult scanResult) {
        switch (scanResult) {
            case Safe:
                icon3.setImageResource(R.drawable.module_security_safe);
                name3.setText(R.string.module_security_safe);
                break;
            case Unencrypted:
                icon3.setImageResource(R.drawable.module_security_risk);
                name3.setText(R.string.module_security_risk);
                break;
            case Unavailable:
                icon3.setImageResource(R.drawable.module_security_no_network);
                name3.setText(R.string.module_security_unavailable);
                break;
            default:
                break;
        }
        progress3.complete();
        progress3.setVisibility(View.VISIBLE);
    }


    public void setUploadResult(String desc0, String unit0) {
        uploadIcon.setVisibility(View.GONE);
        desc3.setText(desc0);
        desc3.setVisibility(View.VISIBLE);
        unit3.setText(unit0);
        unit3.setVisibility(View.VISIBLE);
        uploadProgress.complete();
        uploadProgress.setVisibility(View.VISIBLE);
    }

}
