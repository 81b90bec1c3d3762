// Stand-in for the Mango short-video content SDK (com.milavia.mango.video), which no registry serves.
package com.milavia.mango.video.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The SDK's short-video feed page. The stand-in's feed is a column of plain placeholder video titles.
 */
public class VideoFragment extends Fragment {
    /** How many placeholder videos the feed shows. */
    public static final int FEED_SIZE = 5;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout feed = new LinearLayout(inflater.getContext());
        feed.setOrientation(LinearLayout.VERTICAL);
        for (int i = 1; i <= FEED_SIZE; i++) {
            TextView video = new TextView(inflater.getContext());
            video.setText("Video " + i);
            feed.addView(video);
        }
        return feed;
    }
}
