package app.booster.core;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The launchable apps with a switch each: a checked app is on the notification whitelist, and
 * {@link com.app.booster.service.NotificationMonitor} leaves its notifications alone.
 */
public class NotificationWhiteListActivity extends BaseActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new NotificationAppAdapter(this, true));
        setContentView(list);
    }
}
