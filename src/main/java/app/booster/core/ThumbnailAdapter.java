/*
 * Binds the list of image items to thumbnail rows in a horizontal RecyclerView. Each row decodes
 * its picture at 56 dp worth of pixels and is drawn fully opaque only when its name equals
 * currentName; every other row is drawn at half opacity. A tap passes the item's priority field
 * and the holder's current adapter position to the listener, if one is set. setCurrentName only
 * stores the name, so the caller must rebind the rows for the fading to follow.
 */
package app.booster.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Strip of the selected pictures under the image detail pager; the picture on screen is drawn opaque, the rest faded.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.Holder> {
    private static final int THUMB_DP = 56;
    private static final float FADED = 0.5f;

    /** Told of a tap: the picture's place in the pager and its place in the strip. */
    public interface OnItemClickListener {
        void onItemClick(int position, int listPosition);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSelectImageBinding binding;

        Holder(ItemSelectImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final List<ImageItem> items;
    private String currentName;
    private OnItemClickListener onItemClickListener;

    public ThumbnailAdapter(List<ImageItem> items, String currentName) {
        this.items = items;
        this.currentName = currentName;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The detail screen scrolls the strip through a LinearLayoutManager
        if (recyclerView.getLayoutManager() == null) {
            // A horizontal manager is added only when the RecyclerView has none, so a manager
            // already set in the layout or in code is kept.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSelectImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageItem item = items.get(position);
        // Converts 56 dp to pixels for the decoder. For example, at density 2.75 this gives (int)
        // 154.0 = 154 px.
        int size = (int) (THUMB_DP * holder.itemView.getResources().getDisplayMetrics().density);
        holder.binding.image.setImageBitmap(ImagePagerAdapter.decode(item.getName(), size));
        holder.binding.image.setAlpha(item.getName().equals(currentName) ? 1f : FADED);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The strip position is read at tap time rather than captured at bind time, so it
                // follows later moves. RecyclerView gives NO_POSITION (-1) for a holder that is
                // being removed.
                onItemClickListener.onItemClick(item.priority, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
