package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.booster.R;
import com.app.booster.view.FontTextView;
import com.shoveller.wxclean.view.SmoothCheckBox;

public final class ItemPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SmoothCheckBox isselected;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final FontTextView title;

    private ItemPageBinding(@NonNull RelativeLayout rootView, @NonNull SmoothCheckBox isselected,
                            @NonNull LinearLayout layout, @NonNull ImageView logo,
                            @NonNull ViewPager pager, @NonNull FontTextView title) {
        this.rootView = rootView;
        this.isselected = isselected;
        this.layout = layout;
        this.logo = logo;
        this.pager = pager;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_view_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.isselected;
            SmoothCheckBox isselected = rootView.findViewById(id);
            if (isselected == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = com.xyz.dom.R.id.title;
            FontTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ItemPageBinding((RelativeLayout) rootView, isselected, layout, logo, pager,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
