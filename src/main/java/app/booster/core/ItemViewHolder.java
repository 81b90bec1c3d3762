package app.booster.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.booster.R;

import java.util.HashMap;
import java.util.Map;

public class ItemViewHolder {
    private Map<Integer, ItemRow> items;
    private String[] labels;

    public static class ItemRow {
        public ProgressBar progressBar;
        public View root;
        public ImageView iconView;
        public TextView titleView;

        public ItemRow(View view) {
            this.root = view;
            this.titleView = (TextView) view.findViewById(R.id.name);
            this.progressBar = (ProgressBar) view.findViewById(R.id.pbar);
            this.iconView = (ImageView) view.findViewById(com.xyz.dom.R.id.icon);
        }
    }

    public ItemViewHolder(View view) {
        this.items = new HashMap();
        this.items.put(Integer.valueOf(0), new ItemRow(view.findViewById(R.id.item0)));
        this.items.put(Integer.valueOf(1), new ItemRow(view.findViewById(R.id.item1)));
        this.items.put(Integer.valueOf(2), new ItemRow(view.findViewById(R.id.item2)));
        this.items.put(Integer.valueOf(3), new ItemRow(view.findViewById(R.id.item3)));
        this.items.put(Integer.valueOf(4), new ItemRow(view.findViewById(R.id.item4)));
        this.items.put(Integer.valueOf(5), new ItemRow(view.findViewById(R.id.item5)));
        this.items.put(Integer.valueOf(6), new ItemRow(view.findViewById(R.id.item6)));
        this.items.put(Integer.valueOf(7), new ItemRow(view.findViewById(R.id.item7)));
        this.labels = ScanEngineFactory.loadLabels(view.getContext());
    }

    public void showItem(int j) {
        ItemRow itemsRow = this.items.get(Integer.valueOf(j));
        itemsRow.titleView.setText(this.labels[j]);
        itemsRow.progressBar.setVisibility(View.VISIBLE);
        itemsRow.root.setVisibility(View.VISIBLE);
    }

    public void showSelected(int j, boolean selected) {
        ItemRow itemsRow = this.items.get(Integer.valueOf(j));
        itemsRow.progressBar.setVisibility(View.GONE);
        itemsRow.iconView.setSelected(selected);
        itemsRow.iconView.setVisibility(View.VISIBLE);
    }
}
