package app.booster.core;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.TrackSelection;

/**
 * Provides estimates of the currently available bandwidth.
 */
public interface BandwidthMeter {

  /**
   * Listener of bandwidth samples.
   */
  interface EventListener {

    /**
     * Called by {@link BandwidthMeter} to report a bandwidth sample.
     *
     * @param elapsedMs The time taken to transfer {@code bytes}, in milliseconds.
     * @param bytes     The number of bytes transferred.
     * @param bitrate   The estimated bitrate in bits/sec.
     */
    void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
  }

  /**
   * Returns the estimated bitrate in bits/sec.
   */
  long getBitrateEstimate();

  /**
   * Returns the track selection used by this meter, or null.
   */
  @Nullable
  TrackSelection getTrackSelection();

  /**
   * Adds an {@link app.booster.core.BandwidthMeter.EventListener} to the {@link BandwidthMeter}.
   *
   * @param eventHandler The handler associated with the listener.
   * @param eventListener The listener to be added.
   */
  void addEventListener(Handler eventHandler, app.booster.core.BandwidthMeter.EventListener eventListener);

  /**
   * Removes an {@link app.booster.core.BandwidthMeter.EventListener} from the {@link BandwidthMeter}.
   *
   * @param eventListener The listener to be removed.
   */
  void removeEventListener(app.booster.core.BandwidthMeter.EventListener eventListener);

}
