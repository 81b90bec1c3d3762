package app.booster.core;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xyz.dom.R;

/**
 * Wi-Fi booster dialog fragment.
 * Displays connected Wi-Fi name, detect button and close button.
 */
public class WifiDialogFragment extends BaseAdFragment {

    private final String logTag2 = getClass().getSimpleName();
    private static final long DETECT_DURATION_MS = 3000;
    private static final long TICK_INTERVAL_MS = 1000;

    private ImageView closeIcon;
    private TextView wifiNameText;
    private TextView detectText;
    private FrameLayout adContainer;
    private WifiInfo wifiInfo;
    private final String unknownSsid = StringDecoder.decode("");

    private final CountDownTimer countDownTimer = new CountDownTimer(DETECT_DURATION_MS, TICK_INTERVAL_MS) {
        public String label;

        @Override
        public void onFinish() {
            AdReporter.reportDefault(adPosition + StringDecoder.decode(""));
            AppLog.info(logTag2, StringDecoder.decode("") + adPosition);
            runPendingCallback();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            label = getString(R.string.wifi_acceleration, (millisUntilFinished / 1000) + 1);
            detectText.setText(label);
        }
    };

    public static WifiDialogFragment newInstance() {
        return new WifiDialogFragment();
    }

    private void bindViews(View view) {
        SettingsManager.getInstance().refresh();

        closeIcon = view.findViewById(R.id.iv_dialog_close);
        wifiNameText = view.findViewById(R.id.wifi_name);
        detectText = view.findViewById(R.id.tv_wifi_detect);
        adContainer = view.findViewById(R.id.ad_container);

        closeIcon.setOnClickListener(v -> onCloseClicked(v));
        detectText.setOnClickListener(detectView -> onDetectClicked(detectView));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!AdManager.getInstance(requireActivity()).isAdAvailable()) {
                Bitmap icon = BitmapFactory.decodeResource(getResources(), android.R.drawable.sym_def_app_icon);
                requireActivity().setTaskDescription(new ActivityManager.TaskDescription(null, icon));
            }
        }

        refreshWifiName();
        countDownTimer.start();
    }

    private void refreshWifiName() {
        WifiManager wifiManager = (WifiManager) requireContext()
                .getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        if ((ssid == null) || (ssid.length() <= 2)) {
            return;
        }
        if (ssid.startsWith(StringDecoder.decode("")) && ssid.endsWith(StringDecoder.decode(""))) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        wifiNameText.setText(ssid);
        if (ssid.equals(unknownSsid)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Below Android 9, read the SSID from the Wi-Fi network info instead.
                ConnectivityManager cm = (ConnectivityManager)
                        requireContext().getApplicationContext().getSystemService(StringDecoder.decode(""));
                NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                ssid = networkInfo.getExtraInfo();
            }
            if (!TextUtils.isEmpty(ssid) && !unknownSsid.equals(ssid)) {
                if (ssid.startsWith(StringDecoder.decode("")) && ssid.endsWith(StringDecoder.decode(""))) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                wifiNameText.setText(ssid);
            } else {
                wifiNameText.setText(getString(R.string.wifi_connect));
            }
        }
    }

    private void onCloseClicked(View clickView) {
        AppLog.info(logTag2, StringDecoder.decode("") + adPosition);
        runPendingCallback();
    }

    private void onDetectClicked(View detectView) {
        AppLog.info(logTag2, StringDecoder.decode("") + adPosition);
        runPendingCallback();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int adMode = SettingsManager.getInstance().getAdStyle();
        AdManager adManager = AdManager.getInstance(requireActivity());
        if (adMode != 1) {
            showNativeAd(adManager.getAdInfo().wifiNativeAd, adContainer, adPosition);
        } else {
            showBannerAd(adManager.getAdInfo().wifiBannerAd, adContainer, adPosition);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adPosition = StringDecoder.decode("");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wifi_dialog, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countDownTimer.cancel();
    }

    @Override
    public void runPendingCallback() {
        countDownTimer.cancel();
        super.runPendingCallback();
    }
}
