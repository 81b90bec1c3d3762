/*
 * Builds each Huawei native ad style as a view tree in code, with no layout files, wrapped in a
 * NativeView ready to show. Each public method stacks TextViews, plain ImageViews and sometimes a
 * tagged media container into a LinearLayout body, filling the texts from the ad once at build
 * time. It then passes that body to bind. bind wraps the body in a NativeView, registers the
 * tagged container as the ad's media view if there is one, and attaches the ad. Only the tagged
 * container is registered; any other ImageView is added empty.
 */
package com.milavia.ad.sdk.channel.model.hw;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

/**
 * Builds the express views of the Huawei native ad kinds: a title and description with one large image, one small
 * image, three images, only an image, or an app download button.
 */
public final class HwNativeViewFactory {
    /**
     * Marks the container made by media so that bind can find it again with findViewWithTag; both
     * sides must use this one value.
     */
    private static final String MEDIA_TAG = "hw_media";

    /**
     * Holds static builders only, so it is never instantiated.
     */
    private HwNativeViewFactory() {
    }

    public static NativeView createImageOnlyAdView(NativeAd nativeAd, Context context) {
        LinearLayout body = vertical(context);
        // A height of 9/16 of the screen width gives a 16:9 area; for example, a screen 1080 px
        // wide gives 607 px after truncation.
        body.addView(media(context, 9f / 16f));
        return bind(context, nativeAd, body);
    }

    public static NativeView createMediumAdView(NativeAd nativeAd, Context context) {
        LinearLayout body = vertical(context);
        body.addView(text(context, nativeAd.getTitle()));
        body.addView(media(context, 9f / 16f));
        body.addView(text(context, nativeAd.getDescription()));
        return bind(context, nativeAd, body);
    }

    /**
     * Icon-style row: a square on the left, and a title/description column that takes the rest of
     * the width through zero width plus weight 1. The square ImageView has no tag, so bind
     * registers no media view for this style.
     */
    public static NativeView createSmallImageAdView(NativeAd nativeAd, Context context) {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        // For example, 72 dp at density 3.0 gives 216 px.
        int size = dp(context, 72);
        ImageView image = new ImageView(context);
        body.addView(image, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = vertical(context);
        texts.addView(text(context, nativeAd.getTitle()));
        texts.addView(text(context, nativeAd.getDescription()));
        body.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return bind(context, nativeAd, body);
    }

    public static NativeView createThreeImagesAdView(NativeAd nativeAd, Context context) {
        LinearLayout body = vertical(context);
        body.addView(text(context, nativeAd.getTitle()));
        LinearLayout images = new LinearLayout(context);
        images.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width with weight 1 on each cell splits the row into three equal cells, each 72 dp
        // high; they carry no tag, so no media view is bound.
        for (int i = 0; i < 3; i++) {
            images.addView(new ImageView(context),
                    new LinearLayout.LayoutParams(0, dp(context, 72), 1f));
        }
        body.addView(images);
        body.addView(text(context, nativeAd.getDescription()));
        return bind(context, nativeAd, body);
    }

    public static NativeView createAppDownloadButtonAdView(NativeAd nativeAd, Context context) {
        LinearLayout body = vertical(context);
        body.addView(text(context, nativeAd.getTitle()));
        body.addView(media(context, 9f / 16f));
        body.addView(text(context, nativeAd.getDescription()));
        Button download = new Button(context);
        // The button shows the platform's OK string and gets no click handler here.
        download.setText(android.R.string.ok);
        body.addView(download);
        return bind(context, nativeAd, body);
    }

    /**
     * Searches the body, not the NativeView, for the tagged container. The instanceof check lets
     * bodies without one skip setMediaView. The ad is attached last, after the media view is set.
     */
    private static NativeView bind(Context context, NativeAd nativeAd, View body) {
        NativeView nativeView = new NativeView(context);
        // The body fills the width and takes the height of its content.
        nativeView.addView(body, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        View media = body.findViewWithTag(MEDIA_TAG);
        if (media instanceof RelativeLayout) {
            nativeView.setMediaView((RelativeLayout) media);
        }
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * Sizes the area from the screen's pixel width, not the parent's: full width and width × ratio
     * high, truncated. For example, 720 px at 9/16 gives 405 px. The ImageView inside fills the
     * whole area.
     */
    private static RelativeLayout media(Context context, float ratio) {
        RelativeLayout media = new RelativeLayout(context);
        media.setTag(MEDIA_TAG);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        media.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (width * ratio)));
        media.addView(new ImageView(context), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return media;
    }

    private static LinearLayout vertical(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        return view;
    }

    /**
     * Multiplies by the display density and truncates; for example, 72 dp at density 2.75 gives
     * 198 px.
     */
    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
