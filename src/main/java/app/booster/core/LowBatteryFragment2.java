package app.booster.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xyz.dom.R;

import org.jetbrains.annotations.NotNull;

public class LowBatteryFragment2 extends BaseAdActivity3 {

    private String closedAppCount;
    private static Context appContext;

    public static LowBatteryFragment2 newInstance(boolean saveScene, Context context, String title, String message, String extra) {
        appContext = context;
        LowBatteryFragment2 fragment = new LowBatteryFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(""), saveScene);
        bundle.putString(StringDecoder.decode(""), title);
        bundle.putString(StringDecoder.decode(""), message);
        bundle.putString(StringDecoder.decode(""), extra);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getRandomCount() {
        if (closedAppCount == null) {
            // random number of closed apps in [3, 20)
            int closedAppNum = (int) ((Math.random() * (20 - 3) + 3));
            closedAppCount = "" + closedAppNum;
        }
        return closedAppCount;
    }

    @Override
    public void onPrimaryClick() {
        performPrimaryAction();
    }

    @Override
    public void onCloseClicked() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_low_battery, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageState = 0;
        getRandomCount();
    }

    @Override
    public String getClosedAppText() {
        return getString(R.string.closed_app_num, closedAppCount);
    }

    @Override
    public String getUnlockButtonText() {
        return getString(R.string.unlock_boot_app_btn_text_battery);
    }

    @Override
    public String getSavedBatteryText() {
        return getString(R.string.save_battery_opend);
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getAdPlacement() {
        return AdManager.getInstance(appContext).getAdInfo().placement;
    }

    @Override
    public FrameLayout getAdContainer() {
        return null;
    }
}
