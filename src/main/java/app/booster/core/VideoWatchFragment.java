package app.booster.core;

import com.milavia.mango.video.home.VideoFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoWatchFragment extends VideoFragment {
    private long startTime;

    public static VideoWatchFragment newInstance() {
        return new VideoWatchFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // 计算观看视频时长
            long watchTime = (System.currentTimeMillis() - startTime) / 1000L; //s

            JSONObject eventProp = new JSONObject();
            eventProp.put(StringDecoder.decode(""), watchTime);
            Analytics.getInstance(getActivity().getApplicationContext())
                    .sendEvent(StringDecoder.decode(""), eventProp);
        } catch (JSONException ex) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();

        // 仅在指定的宿主Activity中上报
        if (getActivity().getClass().getSimpleName().equals(StringDecoder.decode(""))) {
            Analytics.getInstance(getActivity().getApplicationContext())
                    .recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
