package app.booster.core;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;
import com.app.booster.service.NotificationMonitor;
import com.app.booster.ui.activity.JGSNotificationWhiteListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The notifications that {@link NotificationMonitor} took out of the status bar, newest first: a tap opens one,
 * the clean button drops the checked ones, and the whitelist button opens the apps that are never cleaned.
 */
public class NotificationCleanActivity extends BaseActivity2 {
    private final List<Item> items = new ArrayList<>();
    private ItemAdapter adapter;

    private final BroadcastReceiver postedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    /** One hidden notification, by its key in {@link NotificationHelper}. */
    public static class Item {
        public final String key;
        public final StatusBarNotification notification;
        public boolean checked = true;

        public Item(String key, StatusBarNotification notification) {
            this.key = key;
            this.notification = notification;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotificationCleanBinding binding = ActivityNotificationCleanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.titlebar_icon_back);
        back.setOnClickListener(v -> finish());
        bar.addView(back, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button whiteList = new Button(this);
        whiteList.setText(R.string.notification_white_list);
        whiteList.setOnClickListener(v -> startActivity(new Intent(this, JGSNotificationWhiteListActivity.class)));
        bar.addView(whiteList);
        content.addView(bar);

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter();
        list.setAdapter(adapter);
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button clean = new Button(this);
        clean.setText(R.string.notification_clean_all);
        clean.setOnClickListener(v -> cleanChecked());
        content.addView(clean, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.getRoot().addView(content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        IntentFilter filter = new IntentFilter(NotificationMonitor.NOTIFICATION_POSTED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(postedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(postedReceiver, filter);
        }
        reload();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(postedReceiver);
        super.onDestroy();
    }

    private void reload() {
        items.clear();
        for (Map.Entry<String, StatusBarNotification> entry : NotificationHelper.getNotifications().entrySet()) {
            items.add(new Item(entry.getKey(), entry.getValue()));
        }
        Collections.sort(items, (a, b) -> Long.compare(b.notification.getPostTime(), a.notification.getPostTime()));
        adapter.notifyDataSetChanged();
    }

    private void cleanChecked() {
        for (Item item : items) {
            if (item.checked) {
                NotificationHelper.removeNotification(item.key);
            }
        }
        if (NotificationHelper.getNotifications().isEmpty()) {
            AppPrefs3.setCleanedNotifications(new HashSet<>());
        }
        reload();
    }

    private void open(Item item) {
        PendingIntent intent = item.notification.getNotification().contentIntent;
        NotificationHelper.removeNotification(item.key);
        if (intent != null) {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException e) {
                CrashReporter2.getInstance().report(e);
            }
        }
        reload();
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(HiddenNotificationItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            Item item = items.get(position);
            StatusBarNotification sbn = item.notification;
            Bundle extras = sbn.getNotification().extras;
            PackageManager pm = getPackageManager();
            try {
                holder.binding.appIcon.setImageDrawable(pm.getApplicationIcon(sbn.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                holder.binding.appIcon.setImageDrawable(pm.getDefaultActivityIcon());
            }
            holder.binding.notificationTitle.setText(extras.getCharSequence(NotificationCompat.EXTRA_TITLE));
            holder.binding.notificationMessage.setText(extras.getCharSequence(NotificationCompat.EXTRA_TEXT));
            holder.binding.postTime.setText(DateUtils.getRelativeTimeSpanString(sbn.getPostTime()));
            holder.binding.switchCheckBox.setOnCheckedChangeListener(null);
            holder.binding.switchCheckBox.setChecked(item.checked);
            holder.binding.switchCheckBox.setOnCheckedChangeListener((button, checked) -> item.checked = checked);
            holder.binding.contentLayout.setOnClickListener(v -> open(item));
            holder.binding.bottomBorder.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        final HiddenNotificationItemBinding binding;

        ItemHolder(HiddenNotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
