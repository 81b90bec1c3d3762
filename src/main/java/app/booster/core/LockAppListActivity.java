package app.booster.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.booster.ui.activity.JGSLockSetActivity;
import com.app.booster.ui.activity.JGSLockSettingActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

/**
 * App lock intro, shown while no PIN is set: the apps to pick for locking, and the button that goes on to set the PIN
 * with the picked apps.
 */
public class LockAppListActivity extends AppCompatActivity {

    private LockSplashBinding binding;
    private AppLockListActivity.LockAppAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockSplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new AppLockListActivity.LockAppAdapter(this, false);
        binding.whiteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.whiteRecyclerView.setAdapter(adapter);
        adapter.setItems(AppLockListActivity.loadLockableApps(this));
        binding.lockSettingIcon.setOnClickListener(v -> startActivity(new Intent(this, JGSLockSettingActivity.class)));
        binding.lockOpenButton.setOnClickListener(v -> openPinSetup());
    }

    private void openPinSetup() {
        List<String> picked = new ArrayList<>();
        for (AppItem2 item : adapter.getItems()) {
            if (item.isLocked()) {
                picked.add(item.getPackageName());
            }
        }
        Intent intent = new Intent(this, JGSLockSetActivity.class);
        intent.putExtra(LockForeground.EXTRA_PACKAGES, picked.toArray(new String[0]));
        startActivity(intent);
        finish();
    }

    /** Orders two apps by their names as the user's language sorts them. */
    public static int compareByNameSorted(AppItem a, AppItem b) {
        return Collator.getInstance().compare(a.getLabel(), b.getLabel());
    }
}
