/*
 * Inflates the hot-news ad layout into this frame and resolves each child view once, in the
 * constructor, into public final fields that ad code fills directly.
 */
package com.app.booster.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.booster.R;

/** Self-rendered ad card under the news tabs of the result page (layout_hot_news_result_ad): the parts an ad fills. */
public class HotNewsResultNativeAdView extends FrameLayout {
    public final ImageView adLogo;
    public final ViewGroup mediaLayout;
    public final TextView desc;
    public final ImageView icon;
    public final TextView interaction;
    public final TextView title;

    public HotNewsResultNativeAdView(Context context) {
        super(context);
        // Attaching to this frame lets the findViewById calls below find the inflated children; a
        // field is null if the layout lacks its id.
        LayoutInflater.from(context).inflate(R.layout.layout_hot_news_result_ad, this, true);
        adLogo = findViewById(R.id.ad_logo);
        mediaLayout = findViewById(R.id.ad_media_layout);
        desc = findViewById(R.id.desc);
        icon = findViewById(R.id.icon);
        interaction = findViewById(R.id.interaction);
        title = findViewById(R.id.title);
    }
}
