package app.booster.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;

/**
 * PIN number pad adapter.
 * Numeric buttons followed by a single delete button.
 */
public class NumberPadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_NUMBER = 0;
    private static final int VIEW_TYPE_DELETE = 1;

    private final Context context;
    private int[] digits;
    private int deleteMode;
    private CardStyle style;
    private NumberListener numberListener;
    private DeleteListener deleteListener;

    public interface DeleteListener {
        void onDeleteClick();
        void onDeleteLongClick();
    }

    public interface NumberListener {
        void onNumberClick(int digit);
    }

    public NumberPadAdapter(Context context) {
        this.context = context;
        // Standard PIN pad: 1-9, then 0 after a blank slot
        int[] base = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0};
        digits = insertBlank(base);
    }

    private int[] insertBlank(int[] source) {
        int[] result = new int[source.length + 1];
        for (int i = 0; i < source.length; i++) {
            if (i < 9) {
                result[i] = source[i];
            } else {
                result[i] = -1;
                result[i + 1] = source[i];
            }
        }
        return result;
    }

    @Override
    public int getItemViewType(int pos) {
        return (pos == getItemCount() - 1) ? VIEW_TYPE_DELETE : VIEW_TYPE_NUMBER;
    }

    // ==================== GETTERS ====================

    public CardStyle getStyle() { return style; }

    public int[] getDigits() { return digits; }

    public DeleteListener getDeleteListener() { return deleteListener; }

    public NumberListener getNumberListener() { return numberListener; }

    public int getDeleteMode() { return deleteMode; }

    // ==================== SETTERS ====================

    public void setStyle(CardStyle style) {
        this.style = style;
    }

    public void setDigits(int[] digits) {
        this.digits = insertBlank(digits);
        notifyDataSetChanged();
    }

    public void setDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setNumberListener(NumberListener listener) {
        this.numberListener = listener;
    }

    public void setDeleteMode(int mode) {
        this.deleteMode = mode;
    }

    @Override
    public int getItemCount() {
        // 10 digits, 1 blank slot and 1 delete button
        return 12;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == VIEW_TYPE_NUMBER) {
            bindNumber((NumberHolder) holder, position);
        } else if (viewType == VIEW_TYPE_DELETE) {
            updateDeleteButton((DeleteHolder) holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_NUMBER) {
            View v = inflater.inflate(R.layout.layout_number_item, parent, false);
            return new NumberHolder(v);
        }

        View v = inflater.inflate(R.layout.layout_delete_item, parent, false);
        return new DeleteHolder(v);
    }

    // ==================== VIEW HOLDERS ====================

    public class NumberHolder extends RecyclerView.ViewHolder {
        public Button button;

        public NumberHolder(@NonNull View itemView) {
            super(itemView);

            button = itemView.findViewById(R.id.button);
            button.setOnClickListener(v -> onNumberClick(v));
        }

        private void onNumberClick(View v) {
            if (numberListener != null) {
                int number = (int) v.getTag();
                numberListener.onNumberClick(number);
            }
        }
    }

    private void bindNumber(NumberHolder view, int pos) {
        if (view == null) {
            return;
        }

        if (pos == 9) {
            view.button.setVisibility(View.GONE);
        } else {
            view.button.setText(String.valueOf(digits[pos]));
            view.button.setVisibility(View.VISIBLE);
            view.button.setTag(digits[pos]);
        }

        if (style != null) {
            int color = style.getIconWidth();
            view.button.setTextColor(color);

            int imgRes = style.getIconRes();
            if (imgRes != 0) {
                view.button.setBackgroundResource(imgRes);
            }

            float btnSize = style.getIconHeight();
            view.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);

            int size = style.getTitleColor();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            view.button.setLayoutParams(params);
        }
    }

    public class DeleteHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;

        public DeleteHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.button);
            icon = itemView.findViewById(R.id.buttonImage);

            if (style.isEnabled() && deleteMode > 0) {
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onDeleteClick();
                        }
                    }
                });
                container.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onDeleteLongClick();
                        }
                        return true;
                    }
                });
            }
        }
    }

    private void updateDeleteButton(DeleteHolder view) {
        if (view == null) {
            return;
        }

        if (style.isEnabled() && deleteMode > 0) {
            view.icon.setVisibility(View.VISIBLE);

            Drawable buttonImg = style.getIconDrawable();
            if (buttonImg != null) {
                view.icon.setImageDrawable(buttonImg);
            }

            int imgRes = style.getIconRes();
            if (imgRes != 0) {
                view.container.setBackgroundResource(imgRes);
            }

            int color = style.getIconWidth();
            ImageViewCompat.setImageTintList(view.icon, ColorStateList.valueOf(color));

            int btnSize = style.getSubtitleColor();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnSize, btnSize);
            view.icon.setLayoutParams(params);
        } else {
            view.icon.setVisibility(View.GONE);
        }
    }
}
