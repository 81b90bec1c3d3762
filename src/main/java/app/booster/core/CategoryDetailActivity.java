package app.booster.core;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shoveller.wxclean.R;
import com.shoveller.wxclean.bean.PhotoBean;
import com.shoveller.wxclean.bean.TimeListBean;
import com.shoveller.wxclean.view.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen of one WeChat clean category (extra 0 emoji, 1 other pictures, 2 moments): its pictures by day, to check and delete;
 * tells the clean screen the category's new sizes through a {@link CleanEvent}.
 */
public class CategoryDetailActivity extends AppCompatActivity implements SizeCallback {
    public static final String EXTRA_CATEGORY = StringDecoder.decode(""); // written by WxCleanActivity.onClick

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<Object> rows = new ArrayList<>();
    private int category;
    private ArrayList<TimeListBean> dayGroups;
    private PhotoAdapter adapter;
    private Button deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getIntent().getIntExtra(EXTRA_CATEGORY, 0);
        dayGroups = CleanDataManager.getInstance().getCategoryList(category);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.WXClean_defalut_title_clean_wx);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setPadding(dp(16), dp(12), dp(16), dp(12));
        title.setOnClickListener(v -> onBackPressed());
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhotoAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        deleteButton = new Button(this);
        deleteButton.setOnClickListener(v -> deleteChecked());
        root.addView(deleteButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        refreshRows();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void refreshRows() {
        rows.clear();
        for (TimeListBean day : dayGroups) {
            rows.add(day);
            rows.addAll(day.getPhotoList());
        }
        adapter.notifyDataSetChanged();
        PhotoCleanUtil.sumSelectedSizes(disposables, category, dayGroups, this);
    }

    private void deleteChecked() {
        deleteButton.setEnabled(false);
        PhotoCleanUtil.deleteSelectedPhotos(disposables, dayGroups, noCleanFileSize -> refreshRows());
    }

    @Override
    public void onSizeCounted(int index, Pair<Long, Long> checkedAndTotal) {
        long checked = checkedAndTotal.first;
        deleteButton.setText(getString(R.string.app_clean_dialog_delete) + " " + PhotoCleanUtil.formatByteSize(checked));
        deleteButton.setEnabled(checked > 0);
        // the clean screen numbers its categories 1 emoji, 2 other pictures, 3 moments
        EventBus.getDefault().post(new CleanEvent(index + 1, checked, checkedAndTotal.second));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private boolean isDayChecked(TimeListBean day) {
        for (PhotoBean photo : day.getPhotoList()) {
            if (!photo.isChecked()) {
                return false;
            }
        }
        return true;
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RowHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            Object row = rows.get(position);
            holder.check.setOnCheckedChangeListener(null);
            if (row instanceof TimeListBean) {
                TimeListBean day = (TimeListBean) row;
                holder.text.setText(DateUtils.formatDateTime(CategoryDetailActivity.this, day.getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
                holder.check.setChecked(isDayChecked(day));
                holder.check.setOnCheckedChangeListener((button, isChecked) -> {
                    for (PhotoBean photo : day.getPhotoList()) {
                        photo.setChecked(isChecked);
                    }
                    notifyDataSetChanged();
                    PhotoCleanUtil.sumSelectedSizes(disposables, category, dayGroups, CategoryDetailActivity.this);
                });
            } else {
                PhotoBean photo = (PhotoBean) row;
                holder.text.setText(photo.getName() + "  " + PhotoCleanUtil.formatByteSize(photo.getSize()));
                holder.check.setChecked(photo.isChecked());
                holder.check.setOnCheckedChangeListener((button, isChecked) -> {
                    photo.setChecked(isChecked);
                    notifyDataSetChanged();
                    PhotoCleanUtil.sumSelectedSizes(disposables, category, dayGroups, CategoryDetailActivity.this);
                });
            }
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final SmoothCheckBox check;

        RowHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(6), dp(16), dp(6));
            text = new TextView(parent.getContext());
            text.setPadding(dp(12), 0, dp(12), 0);
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            check = new SmoothCheckBox(parent.getContext());
            row.addView(check, new LinearLayout.LayoutParams(dp(24), dp(24)));
        }
    }
}
