package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSDetailSimilarImageActivity;
import com.app.booster.ui.activity.JGSImageRecoveryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Picture recovery scan: finds pictures that the gallery does not show (kept in hidden folders such as thumbnail
 * caches), lists them in a grid to pick from (at most MAX_SELECTED), and hands the pick to the recovery screen.
 */
public class PictureBackupActivity extends SingleInstanceActivity {
    /** The pictures of the last scan, shared with the detail and recovery screens. */
    public static final List<ImageItem2> scannedImages = Collections.synchronizedList(new ArrayList<>());

    public static final String ACTION_RECOVERY = StringDecoder.decode(""); // ImageDetailActivity.initViews compares the action with its own
    public static final String EXTRA_ACTION = StringDecoder.decode(""); // read by ImageDetailActivity.onCreate
    public static final String EXTRA_POSITION = StringDecoder.decode(""); // read by ImageDetailActivity.initViews
    public static final String EXTRA_ITEM = StringDecoder.decode(""); // written by ImageDetailActivity.sendSelectionBroadcast
    public static final int MAX_SELECTED = 9;

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".webp"};
    private static final long MIN_SIZE = 10 * 1024;
    private static final int MAX_DEPTH = 6;
    private static final int COLUMNS = 4;

    private ActivityPictureBackupBinding binding;
    private final PictureAdapter adapter = new PictureAdapter();
    private volatile boolean destroyed;

    private final BroadcastReceiver selectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ImageItem changed = (ImageItem) intent.getSerializableExtra(EXTRA_ITEM);
            if (changed == null) {
                return;
            }
            for (ImageItem2 item : scannedImages) {
                if (item.getPath().equals(changed.getName())) {
                    item.setEnabled(changed.isEnabled());
                }
            }
            refreshSelection();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPictureBackupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View title = binding.titleBinding.getRoot();
        title.findViewById(R.id.back_btn).setOnClickListener(v -> finish());

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        binding.recyclerView.setAdapter(adapter);
        binding.selectAllCheckBox.setOnClickListener(v -> selectAll(binding.selectAllCheckBox.isChecked()));
        binding.backUpButton.setOnClickListener(v -> startRecovery());
        binding.reScanText.setOnClickListener(v -> startScan());
        ImageDetailActivity.registerActionReceiver(this, selectionReceiver, ACTION_RECOVERY);
        startScan();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        ImageDetailActivity.unregisterActionReceiver(this, selectionReceiver);
        super.onDestroy();
    }

    private void startScan() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(0);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        final File root = Environment.getExternalStorageDirectory();
        ThreadManager.executeBackground(() -> {
            File[] children = root.listFiles();
            final List<ImageItem2> found = new ArrayList<>();
            int count = children == null ? 0 : children.length;
            runOnUiThread(() -> binding.progressBar.setMax(count));
            for (int i = 0; i < count && !destroyed; i++) {
                collect(children[i], children[i].getName().startsWith("."), 0, found);
                final int done = i + 1;
                runOnUiThread(() -> binding.progressBar.setProgress(done));
            }
            Collections.sort(found, (a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
            runOnUiThread(() -> showResult(found));
        });
    }

    // Pictures count when some folder on their path is hidden: the gallery does not list those
    private void collect(File file, boolean hidden, int depth, List<ImageItem2> found) {
        if (file.isDirectory()) {
            File[] children = depth < MAX_DEPTH ? file.listFiles() : null;
            if (children != null) {
                for (File child : children) {
                    collect(child, hidden || child.getName().startsWith("."), depth + 1, found);
                }
            }
        } else if (hidden && isImage(file) && file.length() >= MIN_SIZE) {
            found.add(new ImageItem2(file.getAbsolutePath(), file.length()));
        }
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private void showResult(List<ImageItem2> found) {
        if (destroyed) {
            return;
        }
        scannedImages.clear();
        scannedImages.addAll(found);
        binding.progressBar.setVisibility(View.GONE);
        boolean empty = found.isEmpty();
        binding.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.topTipText.setText(getString(R.string.picture_selected, String.valueOf(found.size())));
        adapter.notifyDataSetChanged();
        refreshSelection();
    }

    private int selectedCount() {
        int count = 0;
        for (ImageItem2 item : scannedImages) {
            if (item.isEnabled()) {
                count++;
            }
        }
        return count;
    }

    private void selectAll(boolean select) {
        int count = 0;
        for (ImageItem2 item : scannedImages) {
            item.setEnabled(select && count < MAX_SELECTED);
            if (item.isEnabled()) {
                count++;
            }
        }
        adapter.notifyDataSetChanged();
        refreshSelection();
    }

    private void refreshSelection() {
        int selected = selectedCount();
        binding.selectAllCheckBox.setState(selected == 0 ? Boolean.FALSE
                : selected == Math.min(scannedImages.size(), MAX_SELECTED) ? Boolean.TRUE : null);
        binding.backUpButton.setEnabled(selected > 0);
        adapter.notifyDataSetChanged();
    }

    private void openDetail(int position) {
        Intent intent = new Intent(this, JGSDetailSimilarImageActivity.class);
        intent.putExtra(EXTRA_ACTION, ACTION_RECOVERY);
        intent.putExtra(EXTRA_POSITION, position);
        startActivity(intent);
    }

    private void startRecovery() {
        startActivity(new Intent(this, JGSImageRecoveryActivity.class));
    }

    private class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final PicBackUpItemBinding item;

            Holder(PicBackUpItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(PicBackUpItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ImageItem2 image = scannedImages.get(position);
            int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            holder.item.image.setImageBitmap(ImagePagerAdapter.decode(image.getPath(), size));
            holder.item.image.setOnClickListener(v -> openDetail(holder.getAdapterPosition()));
            holder.item.checkbox.setOnCheckedChangeListener(null);
            holder.item.checkbox.setChecked(image.isEnabled());
            holder.item.checkbox.setOnCheckedChangeListener((box, isChecked) -> {
                if (isChecked && selectedCount() >= MAX_SELECTED) {
                    box.setChecked(false);
                    ToastHelper.show(getString(R.string.iamge_recovery_out_toast));
                    return;
                }
                image.setEnabled(isChecked);
                refreshSelection();
            });
        }

        @Override
        public int getItemCount() {
            return scannedImages.size();
        }
    }
}
