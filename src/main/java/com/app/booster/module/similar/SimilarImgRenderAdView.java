/*
 * Inflates the ad card layout into itself and exposes its parts as public fields, so ad rendering
 * code can fill in the title, text, icon, images, button and video directly. Each field is looked
 * up once here; an id missing from the layout leaves its field null.
 */
package com.app.booster.module.similar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.booster.R;
import com.google.android.material.button.MaterialButton;

/**
 * Self-rendered ad card shown on the similar-image screen when nothing was found (similar_img_render_ad_view).
 */
public class SimilarImgRenderAdView extends LinearLayout {
    public final ViewGroup header;
    public final ImageView adLogo;
    public final ViewGroup mediaLayout;
    public final ViewFlipper images;
    public final ImageView icon;
    public final MaterialButton button;
    public final TextView desc;
    public final TextView title;
    public final ViewGroup videoContainer;

    public SimilarImgRenderAdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Attaching to this makes the layout's root a child of this vertical LinearLayout, so the
        // lookups below search inside it.
        LayoutInflater.from(context).inflate(R.layout.similar_img_render_ad_view, this, true);
        header = findViewById(R.id.ad_header);
        adLogo = findViewById(R.id.ad_logo);
        mediaLayout = findViewById(R.id.ad_media_layout);
        images = findViewById(R.id.images);
        icon = findViewById(R.id.iv_icon);
        button = findViewById(R.id.mb_button);
        desc = findViewById(R.id.tv_desc);
        title = findViewById(R.id.tv_title);
        videoContainer = findViewById(R.id.video_container);
    }
}
