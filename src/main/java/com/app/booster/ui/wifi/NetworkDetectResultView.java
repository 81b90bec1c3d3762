/*
 * Inflates the network-result ad layout straight into this frame and resolves each child view
 * once, in the constructor, into public final fields, so code filling an ad sets its text, images
 * and media without further id lookups.
 */
package com.app.booster.ui.wifi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.booster.R;

/**
 * Self-rendered ad card of the network scan result screen (layout_network_result_ad): the parts an ad fills.
 */
public class NetworkDetectResultView extends FrameLayout {
    public final ImageView adLogo;
    public final ViewGroup mediaLayout;
    public final TextView desc;
    public final ImageView icon;
    public final ViewFlipper images;
    public final TextView interaction;
    public final TextView title;
    public final ViewGroup videoContainer;

    public NetworkDetectResultView(Context context) {
        super(context);
        // Attaching to this frame lets the findViewById calls below search the just-inflated
        // children; a field is null if the layout lacks its id.
        LayoutInflater.from(context).inflate(R.layout.layout_network_result_ad, this, true);
        adLogo = findViewById(R.id.ad_logo);
        mediaLayout = findViewById(R.id.ad_media_layout);
        desc = findViewById(R.id.desc);
        icon = findViewById(R.id.icon);
        images = findViewById(R.id.images);
        interaction = findViewById(R.id.interaction);
        title = findViewById(R.id.title);
        videoContainer = findViewById(R.id.video_container);
    }
}
