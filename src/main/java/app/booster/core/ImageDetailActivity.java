package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSImageRecoveryActivity;
import com.shoveller.wxclean.view.SmoothCheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ImageDetailActivity extends SingleInstanceActivity {

    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    private boolean showBars;
    private RecyclerView selectRecycler;
    private ThumbnailAdapter selectedAdapter;
    private List<ImageItem> selectedList;
    private List<ImageItem> imageList;
    private SmoothCheckBox checkBox;
    private ImageView infoImage;
    private ImageView backButton;
    private TextView selectText;
    public TextView positionText;
    private TextView sizeText;
    private TextView pictureActionButton;
    private LinearLayout bottomLayout;
    private RelativeLayout titleLayout;

    private SharedPreferences preferences;
    private final BroadcastReceiver receiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (TextUtils.equals(intent.getAction(), StringDecoder.decode(""))) {
                        if (isFinishing()) {
                            return;
                        }
                        int position = intent.getIntExtra(StringDecoder.decode(""), -1);

                        if (position != -1) {
                            imageList.get(position).setEnabled(false);
                            if (position == viewPager.getCurrentItem()) {
                                checkBox.setChecked(false);
                            }
                            updateSelectCount();
                            updateSelection(position);
                        }
                    }

                }
            };

    private String extraTag;
    private String filePath;
    private String action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_image);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(com.xyz.dom.R.color.color_333333));
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        action = getIntent().getStringExtra(StringDecoder.decode(""));
        showBars = getIntent().getBooleanExtra(StringDecoder.decode(""), true);
        initViews();
        setListeners();
    }

    private void initViews() {
        int pagerPosition = 0;
        Intent intent = getIntent();

        if (intent != null) {
            filePath = intent.getStringExtra(StringDecoder.decode(""));
            if (StringDecoder.decode("").equals(action)) {
                imageList = new ArrayList<>();
                ArrayList<ImageItem2> images = new ArrayList<>(PictureBackupActivity.scannedImages);
                for (int i = 0; i < images.size(); i++) {
                    ImageItem2 imageItem = images.get(i);
                    imageList.add(new ImageItem(imageItem.getPath(), imageItem.isEnabled(), i));
                }
            } else {
                imageList = (List<ImageItem>) intent.getSerializableExtra(StringDecoder.decode(""));
            }
            if (imageList == null) {
                imageList = new ArrayList<>();
            }
            pagerPosition = intent.getIntExtra(StringDecoder.decode(""), 0);
            if (intent.hasExtra(StringDecoder.decode(""))) {
                extraTag = intent.getStringExtra(StringDecoder.decode(""));
            }
        }

        infoImage = (ImageView) findViewById(R.id.image_info);
        selectRecycler = (RecyclerView) findViewById(R.id.select_recycler);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_detail_title);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        checkBox = (SmoothCheckBox) findViewById(R.id.check);
        selectText = (TextView) findViewById(R.id.select);
        sizeText = (TextView) findViewById(R.id.size);
        pictureActionButton = (TextView) findViewById(R.id.picture_action_btn);
        positionText = (TextView) findViewById(R.id.picture_position);
        backButton = (ImageView) findViewById(R.id.iv_back);

        infoImage.setOnClickListener(v -> onInfoClick(v));

        pagerAdapter = new ImagePagerAdapter(this, imageList);
        pagerAdapter.setListener((view, x, y) -> onImageTap(view, x, y));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(pagerPosition);

        if (imageList.get(pagerPosition).isEnabled()) {
            checkBox.setChecked(true);
        }

        positionText.setText(viewPager.getCurrentItem() + 1 + StringDecoder.decode("") + imageList.size());
        updateSelectCount();
        if (!showBars) {
            positionText.setVisibility(View.GONE);
            if (imageList != null && imageList.size() > 0) {
                sizeText.setVisibility(View.VISIBLE);
                File file = new File(imageList.get(pagerPosition).getName());
                sizeText.setText(FileUtils2.formatFileSize(file.length()));
            }
            bottomLayout.setVisibility(View.GONE);
        }

        selectedList = new ArrayList<>();
        selectedAdapter = new ThumbnailAdapter(selectedList, imageList.get(pagerPosition).getName());
        selectedAdapter.setOnItemClickListener((position, listPosition) -> onSelectedItemChange(position, listPosition));
        selectRecycler.addItemDecoration(new SpaceDecoration());
        selectRecycler.setAdapter(selectedAdapter);
        List<ImageItem> images = imageList.stream().filter(ImageItem::isEnabled).collect(Collectors.toList());
        if (!images.isEmpty()) {
            selectRecycler.setVisibility(View.VISIBLE);
            selectedList.addAll(images);
            selectedAdapter.notifyDataSetChanged();
        } else {
            selectRecycler.setVisibility(View.GONE);
        }
        scrollToCurrentItem();

        if (TextUtils.equals(action, StringDecoder.decode(""))) {
            pictureActionButton.setText(getResources().getString(R.string.image_recovery));
        } else {
            pictureActionButton.setVisibility(View.GONE);
            pictureActionButton.setText(getResources().getString(R.string.image_delete));
        }
        pictureActionButton.setOnClickListener(v -> onRecoverClick(v));
        pictureActionButton.setEnabled(!selectedList.isEmpty());

        selectText.setOnClickListener(v -> onSelectClick(v));

        registerActionReceiver(
                this,
                receiver,
                StringDecoder.decode(""));
    }

    private void setListeners() {
        viewPager.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        positionText.setText(viewPager.getCurrentItem() + 1 + StringDecoder.decode("") + imageList.size());
                        checkBox.setChecked(imageList.get(position).isEnabled());
                        if (!showBars) {
                            sizeText.setText(FileUtils2.formatFileSize(new File(imageList.get(position).getName()).length()));
                        }
                        selectedAdapter.setCurrentName(imageList.get(viewPager.getCurrentItem()).getName());
                        selectedAdapter.notifyDataSetChanged();
                        scrollToCurrentItem();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {}

                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {}
                });
        backButton.setOnClickListener(v -> onBackClick(v));
        checkBox.setOnCheckedChangeListener((c, isChecked) -> onCheckChanged(c, isChecked));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCheckChanged(SmoothCheckBox c, boolean isChecked) {
        int position = viewPager.getCurrentItem();
        imageList.get(position).setEnabled(isChecked);
        updateSelectCount();
        // Only user-initiated changes update the selection and notify listeners
        if (checkBox.isPressed()) {
            if (StringDecoder.decode("").equals(action) && selectedList.size() >= 9 && isChecked) {
                checkBox.setChecked(false);
                ToastHelper.show(getString(R.string.iamge_recovery_out_toast));
            } else {
                updateSelection(position);
                sendSelectionBroadcast(position);
            }
        }
    }

    private void onInfoClick(View v) {
        showInfoDialog();
    }

    private void onImageTap(final ImageView view, final float x, final float y) {
        toggleBars();
    }

    private void sendSelectionBroadcast(int position) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (extraTag != null) {
            intent.putExtra(StringDecoder.decode(""), extraTag);
        }
        intent.putExtra(StringDecoder.decode(""), imageList.get(position));
        sendBroadcast(intent);
    }

    private void onSelectedItemChange(int position, int listPosition) {
        viewPager.setCurrentItem(position, false);
    }

    private void onRecoverClick(View v) {
        if (TextUtils.equals(action, StringDecoder.decode(""))) {
            Intent intent = new Intent(this, JGSImageRecoveryActivity.class);
            intent.putExtra(StringDecoder.decode(""), filePath);
            intent.putExtra(StringDecoder.decode(""), 101);
            startActivity(intent);
        }
    }

    private void onSelectClick(View v) {
        // Marks the check box as pressed so the change is treated as a user action
        checkBox.setPressed(true);
        checkBox.toggle(true);
        checkBox.setPressed(false);
    }

    private void showInfoDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_image_info, null);
        TextView fileName = (TextView) dialogView.findViewById(R.id.file_name);
        TextView fileLastModify = (TextView) dialogView.findViewById(R.id.file_last_modify);
        TextView fileDimension = (TextView) dialogView.findViewById(R.id.file_dimension);
        TextView fileSize = (TextView) dialogView.findViewById(R.id.file_size);
        TextView filePath = (TextView) dialogView.findViewById(R.id.file_path);

        ImageItem imageItem = imageList.get(viewPager.getCurrentItem());
        File file = new File(imageItem.getName());
        fileName.setText(file.getName());
        fileLastModify.setText(DateFormatter.format(file.lastModified(), StringDecoder.decode("")));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        fileDimension.setText(
                getResources()
                        .getString(
                                R.string.image_dimension,
                                String.valueOf(options.outWidth),
                                String.valueOf(options.outHeight)));

        fileSize.setText(SizeFormatter2.formatSize(file.length()));
        filePath.setText(file.getPath());

        new AlertDialogBuilder(this)
                .setTitle(getResources().getString(R.string.image_info))
                .setView(dialogView)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private void updateSelectCount() {
        int count = 0;
        if (imageList != null && imageList.size() > 0) {
            for (ImageItem imageItem : imageList) {
                if (imageItem.isEnabled()) {
                    count++;
                }
            }
        }
        if (StringDecoder.decode("").equals(action)) {
            selectText.setText(getString(R.string.image_recovery_selected, String.valueOf(count)));
            return;
        }
        selectText.setText(getString(R.string.picture_selected, String.valueOf(count)));
    }

    private void updateSelection(int position) {
        if (imageList != null && imageList.size() > position) {
            ImageItem current = imageList.get(position);
            if (current.isEnabled()) {
                selectedList.add(current);
                Collections.sort(selectedList, ItemComparator2.INSTANCE);
                if (selectedList.size() == 1) {
                    selectedAdapter.notifyDataSetChanged();
                } else {
                    int position2 = selectedList.indexOf(current);
                    selectedAdapter.notifyItemInserted(position2);
                    scrollToCurrentItem();
                }
            } else {
                int position2 = selectedList.indexOf(current);
                if (position2 == -1) {
                    return;
                }
                selectedList.remove(current);
                if (selectedList.isEmpty()) {
                    selectedAdapter.notifyDataSetChanged();
                } else {
                    selectedAdapter.notifyItemRemoved(position2);
                }
            }

            if (!selectedList.isEmpty()) {
                selectRecycler.setVisibility(View.VISIBLE);
            } else {
                selectRecycler.setVisibility(View.GONE);
            }
            pictureActionButton.setEnabled(!selectedList.isEmpty());
        }
    }

    private void scrollToCurrentItem() {
        Optional<ImageItem> optional = selectedList.stream().filter(item -> isCurrentItem(item)).findFirst();
        if (optional.isPresent()) {
            ImageItem item = optional.get();
            int position = selectedList.indexOf(item);
            LinearLayoutManager layoutManager = (LinearLayoutManager) selectRecycler.getLayoutManager();
            int start = layoutManager.findFirstCompletelyVisibleItemPosition();
            int end = layoutManager.findLastCompletelyVisibleItemPosition();
            if (position < start || position > end) {
                selectRecycler.scrollToPosition(position);
            }
        }
    }

    private boolean isCurrentItem(ImageItem item) {
        return item.priority == viewPager.getCurrentItem();
    }

    public static int compareByPriority(ImageItem first, ImageItem second) {
        return first.priority - second.priority;
    }

    public void toggleBars() {
        if (showBars) {
            if (titleLayout.getVisibility() == View.GONE) {
                Window window = getWindow();
                window.setStatusBarColor(getResources().getColor(com.xyz.dom.R.color.color_333333));
                titleLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                Window window = getWindow();
                window.setStatusBarColor(getResources().getColor(R.color.common_black));
                titleLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            titleLayout.setVisibility(titleLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }
    }

    public static void registerActionReceiver(Context ctx, BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        ctx.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    public static void unregisterActionReceiver(Context ctx, BroadcastReceiver receiver) {
        ctx.unregisterReceiver(receiver);
    }
}
