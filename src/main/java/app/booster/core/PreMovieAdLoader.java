package app.booster.core;

import android.content.Context;
import android.view.ViewGroup;

public class PreMovieAdLoader {
  private PreMovieAdImpl ad;

  public static final String TAG = "PreMovieAd";

  public PreMovieAdLoader(Context context, String placementId, String watermark, Listener2 callback) {
    ad = new PreMovieAdImpl(context, placementId, watermark, callback);
  }

  public void show(ViewGroup container) {
    if (ad != null) {
      ad.show(container);
    }
  }

  public void destroy() {
    if (ad != null) {
      ad.destroy();
    }
  }

  public void setSoundEnabled(boolean enabled) {
    if (ad != null) {
      ad.setSoundEnabled(enabled);
    }
  }

  public void setAutoPlay(boolean autoPlay) {
    if (ad != null) {
      ad.setAutoPlay(autoPlay);
    }
  }

  public interface Listener2 {
    void onAdLoaded(AdResult result);

    void onADError(int code);

    void onAdExposed();

    void onVideoClicked();

    void onVideoCompleted();
  }
}
