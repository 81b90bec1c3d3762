package app.booster.core;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.booster.ui.activity.JGSDetailSimilarImageActivity;
import com.shoveller.wxclean.view.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the similar-image groups: one row a group, its date over a grid of thumbnails that each carry a check box;
 * a tap on a thumbnail opens the group in the image detail pager.
 */
public class SimilarImageAdapter extends BaseAdapter {
    private static final int COLUMNS = 4;
    private static final int CHECK_DP = 24;
    private static final int PADDING_DP = 4;

    private final Context context;
    private final List<ImageGroup> groups;
    private final SmoothCheckBox.OnCheckedChangeListener checkListener;
    private final float density;

    public SimilarImageAdapter(Context context, List<ImageGroup> groups, SmoothCheckBox.OnCheckedChangeListener checkListener) {
        this.context = context;
        this.groups = groups;
        this.checkListener = checkListener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public ImageGroup getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGroup group = getItem(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(PADDING_DP);
        row.setPadding(padding, padding, padding, padding);

        TextView header = new TextView(context);
        header.setText(DateFormat.getDateFormat(context).format(group.getItems().get(0).getDateTaken()));
        row.addView(header);

        int cellSize = (parent.getWidth() > 0 ? parent.getWidth() - 2 * padding : dp(80) * COLUMNS) / COLUMNS;
        LinearLayout line = null;
        List<GalleryItem> items = group.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (i % COLUMNS == 0) {
                line = new LinearLayout(context);
                row.addView(line);
            }
            line.addView(createCell(group, i, cellSize), new LinearLayout.LayoutParams(cellSize, cellSize));
        }
        return row;
    }

    private View createCell(ImageGroup group, int index, int cellSize) {
        final GalleryItem item = group.getItems().get(index);
        FrameLayout cell = new FrameLayout(context);
        int padding = dp(PADDING_DP) / 2;
        cell.setPadding(padding, padding, padding, padding);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(item.getThumbnail());
        image.setOnClickListener(v -> openDetail(group, index));
        cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));

        SmoothCheckBox checkBox = new SmoothCheckBox(context);
        checkBox.setChecked(item.isChecked());
        checkBox.setOnCheckedChangeListener((box, isChecked) -> {
            item.setChecked(isChecked);
            checkListener.onCheckedChanged(box, isChecked);
        });
        cell.addView(checkBox, new FrameLayout.LayoutParams(dp(CHECK_DP), dp(CHECK_DP), Gravity.TOP | Gravity.END));
        return cell;
    }

    // The pager gets the group's photos with their check state, the tapped one first on screen
    private void openDetail(ImageGroup group, int index) {
        ArrayList<ImageItem> images = new ArrayList<>();
        List<GalleryItem> items = group.getItems();
        for (int i = 0; i < items.size(); i++) {
            images.add(new ImageItem(items.get(i).getLabel(), items.get(i).isChecked(), i));
        }
        Intent intent = new Intent(context, JGSDetailSimilarImageActivity.class);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode("")); // key: ImageDetailActivity.onCreate; action: SimilarImageActivity.onCreate
        intent.putExtra(StringDecoder.decode(""), group.getKey()); // ImageDetailActivity.initViews, back to SimilarImageActivity.receiver
        intent.putExtra(StringDecoder.decode(""), index); // read by ImageDetailActivity.initViews
        intent.putExtra(StringDecoder.decode(""), images); // read by ImageDetailActivity.initViews
        context.startActivity(intent);
    }

    private int dp(int value) {
        return (int) (value * density);
    }
}
