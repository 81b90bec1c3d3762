package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;
import com.google.android.material.button.MaterialButton;

public final class SimilarImgAdBinding implements ViewBinding {

    @NonNull

    private final View rootView;

    @NonNull

    public final ConstraintLayout header;

    @NonNull

    public final AppCompatImageView adLogo;

    @NonNull

    public final FrameLayout mediaLayout;

    @NonNull

    public final ViewFlipper images;

    @NonNull

    public final AppCompatImageView icon;

    @NonNull

    public final MaterialButton button;

    @NonNull

    public final Space space;

    @NonNull

    public final AppCompatTextView desc;

    @NonNull

    public final AppCompatTextView title;

    @NonNull

    public final FrameLayout videoContainer;

    private SimilarImgAdBinding(

            @NonNull View rootView,

            @NonNull ConstraintLayout header,

            @NonNull AppCompatImageView adLogo,

            @NonNull FrameLayout mediaLayout,

            @NonNull ViewFlipper images,

            @NonNull AppCompatImageView icon,

            @NonNull MaterialButton button,

            @NonNull Space space,

            @NonNull AppCompatTextView desc,

            @NonNull AppCompatTextView title,

            @NonNull FrameLayout videoContainer

    ) {

        this.rootView = rootView;

        this.header = header;

        this.adLogo = adLogo;

        this.mediaLayout = mediaLayout;

        this.images = images;

        this.icon = icon;

        this.button = button;

        this.space = space;

        this.desc = desc;

        this.title = title;

        this.videoContainer = videoContainer;

    }

    @Override

    @NonNull

    public View getRoot() {

        return rootView;

    }

    @NonNull

    public static SimilarImgAdBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        if (parent == null) {

            throw new NullPointerException(StringDecoder.decode(""));

        }

        inflater.inflate(R.layout.similar_img_render_ad_view, parent);

        return bind(parent);

    }

    @NonNull

    public static SimilarImgAdBinding bind(@NonNull View rootView) {

        // The body of this method is generated in a way you would not otherwise write.

        // This is done to optimize the compiled bytecode for size and performance.

        int id;

        missingId:{

            id = R.id.ad_header;

            ConstraintLayout header = rootView.findViewById(id);

            if (header == null) {

                break missingId;

            }

            id = com.xyz.dom.R.id.ad_logo;

            AppCompatImageView adLogo = rootView.findViewById(id);

            if (adLogo == null) {

                break missingId;

            }

            id = com.xyz.dom.R.id.ad_media_layout;

            FrameLayout mediaLayout = rootView.findViewById(id);

            if (mediaLayout == null) {

                break missingId;

            }

            id = com.xyz.dom.R.id.images;

            ViewFlipper images = rootView.findViewById(id);

            if (images == null) {

                break missingId;

            }

            id = com.xyz.dom.R.id.iv_icon;

            AppCompatImageView icon = rootView.findViewById(id);

            if (icon == null) {

                break missingId;

            }

            id = R.id.mb_button;

            MaterialButton button = rootView.findViewById(id);

            if (button == null) {

                break missingId;

            }

            id = R.id.space;

            Space space = rootView.findViewById(id);

            if (space == null) {

                break missingId;

            }

            id = R.id.tv_desc;

            AppCompatTextView desc = rootView.findViewById(id);

            if (desc == null) {

                break missingId;

            }

            id = R.id.tv_title;

            AppCompatTextView title = rootView.findViewById(id);

            if (title == null) {

                break missingId;

            }

            id = com.xyz.dom.R.id.video_container;

            FrameLayout videoContainer = rootView.findViewById(id);

            if (videoContainer == null) {

                break missingId;

            }

            return new SimilarImgAdBinding(rootView, header, adLogo, mediaLayout, images, icon, button, space, desc, title, videoContainer);

        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException(StringDecoder.decode("").concat(missingId));

    }

}
