package app.booster.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.booster.R;
import com.app.booster.ad.AutoRefreshAdView;
import com.app.booster.app.BoostApplication;
import com.app.booster.module.similar.SimilarImgRenderAdView;
import com.app.booster.ui.similar_image.DXEmptyView;
import com.app.booster.ui.similar_image.DXLoadingInside;
import com.app.booster.view.FLProgressBar;
import com.fl.ad.FLAdLoader;
import com.google.android.material.button.MaterialButton;
import com.shoveller.wxclean.view.SmoothCheckBox;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimilarImageActivity extends SingleInstanceActivity {
    public static final String EXTRA_SOURCE = StringDecoder.decode("");

    public static final String SOURCE_DEFAULT = StringDecoder.decode("");
    public static final String EXTRA_ACTION = StringDecoder.decode("");
    public static final int DEFAULT_THRESHOLD = 100;
    private static final int REQUEST_SETTINGS = 103;
    private static final int REQUEST_PERMISSION = 20003;
    private static final int MSG_DELETE_DONE = 963;

    public static boolean alive = false;
    private static boolean scanning = false;

    private int count = 0;
    private long sizeBytes = 0;
    private String source;
    private int sourceType = 0;

    private DXLoadingInside loadingView;
    private MaterialButton bottomButton;
    private SimilarImageAdapter adapter;
    private TextView imageCountText;
    private CompoundButton autoFilterSwitch;
    private AlertDialog cancelDialog;
    private DeleteThread deleteThread;
    private DXEmptyView emptyView;
    private List<GalleryItem> selectedItems;
    private SimilarPhotoScanner scanner;
    private long startTime;
    private FLProgressBar progressBar;
    private final ArrayList<ImageGroup> groups = new ArrayList<>();

    private final Handler resultHandler = new ResultHandler(this);

    public static class ResultHandler extends Handler {
        private WeakReference<SimilarImageActivity> activityRef;

        public ResultHandler(SimilarImageActivity activity) { this.activityRef = new WeakReference<>(activity); }

        @Override
        public void handleMessage(Message message) {
            SimilarImageActivity activity = activityRef.get();
            if (activity == null) return;
            if (message.what == MSG_DELETE_DONE) {
                getAdapter(activity).notifyDataSetChanged();
                activity.refreshUi();
            }
        }
    }

    public class DeleteThread extends Thread {
        public List<GalleryItem> items;

        public DeleteThread(List<GalleryItem> items) { this.items = items; }

        // Removes each item from the media store and deletes its file if it still exists,
        // then reports the total size of the removed items.
        @Override
        public void run() {
            long size = 0;
            for (int i = 0; i < items.size(); i++) {
                GalleryItem item = items.get(i);
                File file = new File(item.getLabel());
                if (file.exists()) {
                    SimilarImageActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            StringDecoder.decode("") + item.getSlot(),
                            null
                    );
                    file.delete();
                } else {
                    SimilarImageActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            StringDecoder.decode("") + item.getSlot(),
                            null
                    );
                }
                size += item.getOffset();
            }
            getResultHandler(SimilarImageActivity.this).obtainMessage(MSG_DELETE_DONE, Long.valueOf(size)).sendToTarget();
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ImageItem item = (ImageItem) intent.getSerializableExtra(StringDecoder.decode(""));
            if (getGroups(SimilarImageActivity.this).isEmpty()) {
                return;
            }
            for (ImageGroup group : (ArrayList<ImageGroup>) getGroups(SimilarImageActivity.this)) {
                if (group.getKey().equals(intent.getStringExtra(StringDecoder.decode("")))) {
                    for (GalleryItem galleryItem: group.getItems()) {
                        if (item.getName().equals(galleryItem.getLabel())) {
                            galleryItem.setChecked(item.isEnabled());
                        }
                    }
                }
            }
            getAdapter(SimilarImageActivity.this).notifyDataSetChanged();
            callUpdateDeleteButton(SimilarImageActivity.this);
        }
    };

    private void readIntent() {
        source = getIntent().getStringExtra(EXTRA_SOURCE);
        sourceType = getIntent().getIntExtra(StringDecoder.decode(""), -1);
        if (!TextUtils.isEmpty(source) && !source.equals(SOURCE_DEFAULT)) {}
    }

    private final SimilarPhotoScanner.ScanListener scanListener = new SimilarPhotoScanner.ScanListener() {
        @Override
        public void onGroupFound(ImageGroup group) {
            getGroups(SimilarImageActivity.this).add(0, group);
            if (getGroups(SimilarImageActivity.this).size() <= 0) {
                getBottomButton(SimilarImageActivity.this).setVisibility(View.GONE);
            } else {
                getImageCountText(SimilarImageActivity.this).setText(Html.fromHtml(String.format(
                        getString(R.string.similar_pic_all_num),
                        getImageCount(SimilarImageActivity.this)
                )));
                getAdapter(SimilarImageActivity.this).notifyDataSetChanged();
            }
        }

        @Override
        public void onProgress(int current, int max, String message) {
            getLoadingView(SimilarImageActivity.this).setVisibility(View.GONE);
            getProgressBar(SimilarImageActivity.this).setProgress(current);
        }

        @Override
        public void onCount(int count) {
            getLoadingView(SimilarImageActivity.this).setVisibility(View.GONE);
            getProgressBar(SimilarImageActivity.this).setMax(count);
        }

        @Override
        public void onStart() {
            scanning = true;
            setStartTime(SimilarImageActivity.this, SystemClock.elapsedRealtime());
            getLoadingView(SimilarImageActivity.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            scanning = false;
            getProgressBar(SimilarImageActivity.this).setVisibility(View.GONE);
            getLoadingView(SimilarImageActivity.this).setVisibility(View.GONE);
            refreshUi();
            if (getCancelDialog(SimilarImageActivity.this) != null && getCancelDialog(SimilarImageActivity.this).isShowing()) {
                getCancelDialog(SimilarImageActivity.this).dismiss();
            }
            getLoadingView(SimilarImageActivity.this).setVisibility(View.GONE);
            getAutoFilterSwitch(SimilarImageActivity.this).setVisibility(View.VISIBLE);
        }
    };

    private AlertDialog buildCancelDialog() {
        if (cancelDialog == null) {
            DialogConfig config = new DialogConfig();
            config.setContext(this);
            config.setTitle(getResources().getString(R.string.cancel_scanning));
            config.setMessage(getResources().getString(R.string.confirm_dialog_msg));
            config.setPositiveText(getResources().getString(R.string.app_clean_dialog_cancel));
            config.setNegativeText(getResources().getString(R.string.common_cancel));
            config.setPositiveAction(null);
            config.setNegativeAction(() -> onCancelScan());
            cancelDialog = DialogFactory.showCancelDialog(config);
            cancelDialog.setCancelable(false);
        }
        return cancelDialog;
    }

    private void onCancelScan() {
        scanner.removeListener(scanListener);
        finish();
    }

    private void deleteSelected(List<GalleryItem> items) {
        if (items != null && groups != null) {
            Iterator<ImageGroup> groupIterator = groups.iterator();
            while (groupIterator.hasNext()) {
                ImageGroup group = groupIterator.next();

                for (GalleryItem item : items) {
                    group.getItems().remove(item);
                }

                // A group with fewer than two images no longer has anything similar to show
                if (group.getItems().size() < 2) {
                    groupIterator.remove();
                }
            }
        }
        deleteThread = new DeleteThread(items);
        deleteThread.start();
    }

    private void deleteChecked() {
        if (selectedItems != null) {
            deleteSelected(selectedItems);
        }
    }

    private int countImages() {
        if (groups == null || groups.size() == 0) {
            return 0;
        }
        int count = 0;
        for (ImageGroup group : groups) {
            if (group.getItems() != null) {
                count += group.getItems().size();
            }
        }
        return count;
    }

    private void checkPermissions() {
        PermissionHelper permissionHelper = PermissionHelper.getInstance(this);
        String firstPermission = StringDecoder.decode("");
        String secondPermission = StringDecoder.decode("");

        List<String> permissions = new ArrayList<>();
        if (!permissionHelper.hasPermission(this, firstPermission))  permissions.add(firstPermission);
        if (!permissionHelper.hasPermission(this, secondPermission)) permissions.add(secondPermission);

        if (permissions.isEmpty()) {
            startScan();
            return;
        }

        // Once the request was permanently denied, only the settings screen can grant it
        if (AppPrefs3.getInstance().isStoragePermissionNeverAsk()) {
            showPermissionDialog(R.string.access_storage_title, getString(R.string.access_storage_go_setting_message), R.string.to_setting, this::onGoSettings, R.string.no_and_cancel, this::onCancelExit);
        } else {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    private void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(getResources().getColor(R.color.similar_pic_title_bar_color));

        RelativeLayout titleLayout = findViewById(R.id.boost_result_title);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.similar_pic_title_bar_color));
        titleLayout.findViewById(R.id.back_btn).setOnClickListener(view -> onBackClick(view));
        ((TextView)titleLayout.findViewById(R.id.title_text)).setText(R.string.similar_pictures);

        loadingView = findViewById(R.id.loading);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setProgressColors(new int[]{ 96, 130, 230 });
        progressBar.setProgress(0);
        loadingView.setMessage(R.string.common_loading);
        ListView listView = (ListView) findViewById(R.id.similar_list);
        adapter = new SimilarImageAdapter(this, groups, new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                SimilarImageActivity.callUpdateDeleteButton(SimilarImageActivity.this);
            }
        });
        bottomButton = findViewById(R.id.bottom_button);
        emptyView = findViewById(R.id.emptyView);
        emptyView.setMessage(R.string.not_found_similar_image);
        imageCountText = findViewById(R.id.image_count);
        autoFilterSwitch = findViewById(R.id.auto_filt_switch);
        autoFilterSwitch.setChecked(true);
        autoFilterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                if (isOn) {
                    SimilarImageActivity.callSelectAll(SimilarImageActivity.this);
                } else {
                    SimilarImageActivity.callDeselectAll(SimilarImageActivity.this);
                }
                SimilarImageActivity.callUpdateDeleteButton(SimilarImageActivity.this);
            }
        });
        listView.setAdapter(adapter);
        bottomButton.setEnabled(false);
        bottomButton.setOnClickListener(view -> onDeleteClick(view));
    }

    public List<GalleryItem> getSelectedItems() {
        ArrayList<GalleryItem> items = new ArrayList<>();
        for (ImageGroup group : groups) {
            for (GalleryItem item : group.getItems()) {
                if (item.isChecked()) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        if (request == REQUEST_SETTINGS) {
            if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) {
                finish();
            } else {
                startScan();
            }
            return;
        }
        super.onActivityResult(request, result, intent);
    }

    private void onGoSettings(DialogInterface dialog, int which) {
        startActivityForResult(PackageUtils3.createAppDetailsIntent(getPackageName()), REQUEST_SETTINGS);
    }

    private void onCancelExit(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (scanning) {
            buildCancelDialog().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_imagefilter);
        readIntent();
        scanner = new SimilarPhotoScanner();
        initViews();
        PermissionHelper permissionHelper = PermissionHelper.getInstance(this);
        if (permissionHelper.hasPermission(this, StringDecoder.decode("")) && permissionHelper.hasPermission(this, StringDecoder.decode(""))) {
            startScan();
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    callCheckPermissions(SimilarImageActivity.this);
                }
            }, 200);
        }

        ImageDetailActivity.registerActionReceiver(this, receiver, StringDecoder.decode(""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageDetailActivity.unregisterActionReceiver(this, receiver);
        scanner.removeListener(scanListener);
        scanning = false;
        alive = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                startScan();
                return;
            }
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecoder.decode(""))) {
                AppPrefs3.getInstance().setStoragePermissionNeverAsk(true);
            }
            finish();
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance(BoostApplication.getInstance()).recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void doDelete() {
        try {
            JSONObject perf = new JSONObject();
            count = selectedItems.size();
            sizeBytes = 0;
            for (GalleryItem item : selectedItems) {
                sizeBytes += item.getOffset();
            }
            perf.put(StringDecoder.decode(""), autoFilterSwitch.isChecked());
            perf.put(StringDecoder.decode(""), count);
            perf.put(StringDecoder.decode(""), sizeBytes / 1024);
            Analytics.getInstance(BoostApplication.getInstance()).sendEvent(StringDecoder.decode(""), perf);
        } catch (JSONException e) {
            LogReporter.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        deleteChecked();
        if (autoFilterSwitch.isChecked()) {
            autoFilterSwitch.setChecked(false);
        }
    }

    private void startScan() {
        scanner = new SimilarPhotoScanner();
        scanner.addListener(scanListener);
        scanner.startScan();
    }

    public void refreshUi() {
        final boolean isEmpty = groups.isEmpty();
        if (isEmpty) {
            autoFilterSwitch.setChecked(false);
            autoFilterSwitch.setEnabled(false);
            loadAd();
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        imageCountText.setText(Html.fromHtml(String.format(getString(R.string.similar_pic_all_num), countImages())));
        if (isEmpty) {
            bottomButton.setVisibility(View.GONE);
            imageCountText.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            bottomButton.setVisibility(View.VISIBLE);
            imageCountText.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        updateDeleteButton();
    }

    private void selectAll() {
        if (groups != null && groups.size() > 0) {
            for (ImageGroup group : groups) {
                for (GalleryItem item : group.getItems()) {
                    item.setChecked(!item.isVisible());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void deselectAll() {
        if (groups != null && groups.size() > 0) {
            for (ImageGroup group : groups) {
                for (GalleryItem item : group.getItems()) {
                    item.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void onDeleteClick(View view) {
        selectedItems = getSelectedItems();
        showDeleteConfirm();
        EventTracker2.getInstance().track(StringDecoder.decode(""));
        Analytics.getInstance(BoostApplication.getInstance()).recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void loadAd() {
        if (!BoostApplication.shouldShowAd()) {
            return;
        }
        AdConfigManager.RiskSettings config = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.NO_RISK);
        if (config == null || !config.isEnabled()) {
            return;
        }
        AutoRefreshAdView adView = findViewById(R.id.ad_view_similar);
        if (config.mode == 0) {
            AdLoader.getInstance().loadAdNoCallback(this, StringDecoder.decode(""), adView, StringDecoder.decode(""), false);
        } else {
            loadAdInto(this, adView, "", StringDecoder.decode(""));
        }
    }

    private void loadAdInto(Activity activity, ViewGroup containerView, String slot, String source) {
        if (containerView == null) {
            return;
        }
        FLAdLoader adLoader = new FLAdLoader.Builder(activity)
                .setExpressHeight(ScreenUtils.getExpressHeight())
                .setSlotId(slot)
                .setSource(source)
                .build();
        adLoader.setCallback(new AdLoadListener() {
            @Override
            public void onAdError2(AdData error) {
                super.onAdError2(error);
            }

            @Override
            public void onAdShowError(AdData error) { super.onAdShowError(error); }
        });
        adLoader.loadAdInView(activity, containerView,
                () -> new AdRenderer(new SimilarImgRenderAdView(activity)),
                AdConfigManager.getRiskSettings(AdConfig.RiskLevel.NO_RISK)
        );
    }

    private void showDeleteConfirm() {
        DialogConfig config = new DialogConfig();
        config.setContext(this);
        config.setTitle(getResources().getString(R.string.app_clean_dialog_title_confirm));
        config.setMessage(Html.fromHtml(getString(R.string.duplicate_image_delete_confirm, selectedItems.size())));
        config.setPositiveText(getResources().getString(R.string.app_clean_dialog_delete));
        config.setNegativeText(getResources().getString(R.string.cancel));
        config.setPositiveAction(() -> doDelete());
        config.setNegativeAction(null);
        DialogFactory.showCancelDialog(config).show();
    }

    private void showPermissionDialog(@StringRes int title, String message, @StringRes int positive, DialogInterface.OnClickListener positiveClick, @StringRes int negative, DialogInterface.OnClickListener negativeClick) {
        new AlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveClick)
                .setNegativeButton(negative, negativeClick)
                .show();
    }

    private void updateDeleteButton() {
        long selectedSize = 0L;
        if (groups != null && groups.size() > 0) {
            for (ImageGroup group : groups) {
                for (GalleryItem item : group.getItems()) {
                    if (item.isChecked()) {
                        selectedSize += item.getOffset();
                    }
                }
            }
        }
        if (selectedSize > 0) {
            bottomButton.setEnabled(true);
        } else {
            bottomButton.setEnabled(false);
        }
    }

    public static SimilarImageAdapter getAdapter(SimilarImageActivity activity) { return activity.adapter; }

    public static ArrayList getGroups(SimilarImageActivity activity) { return activity.groups; }

    public static AlertDialog getCancelDialog(SimilarImageActivity activity) { return activity.cancelDialog; }

    public static CompoundButton getAutoFilterSwitch(SimilarImageActivity activity) { return activity.autoFilterSwitch; }

    public static MaterialButton getBottomButton(SimilarImageActivity activity) { return activity.bottomButton; }

    public static int getImageCount(SimilarImageActivity activity) { return activity.countImages(); }

    public static TextView getImageCountText(SimilarImageActivity activity) { return activity.imageCountText; }

    public static Handler getResultHandler(SimilarImageActivity activity) { return activity.resultHandler; }

    public static void callUpdateDeleteButton(SimilarImageActivity activity) { activity.updateDeleteButton(); }

    public static void callCheckPermissions(SimilarImageActivity activity) { activity.checkPermissions(); }

    public static void callSelectAll(SimilarImageActivity activity) { activity.selectAll(); }

    public static void callDeselectAll(SimilarImageActivity activity) { activity.deselectAll(); }

    public static long setStartTime(SimilarImageActivity activity, final long value) { return activity.startTime = value; }

    public static DXLoadingInside getLoadingView(SimilarImageActivity activity) { return activity.loadingView; }

    public static FLProgressBar getProgressBar(SimilarImageActivity activity) { return activity.progressBar; }

    public static boolean setScanning(final boolean value) { return scanning = value; }
}
