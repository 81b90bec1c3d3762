package app.booster.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ViewGroupOverlayWrapper extends ViewGroupOverlayBase implements OverlayHost{

  public ViewGroupOverlayWrapper(Context context, ViewGroup host, View requestingView) {
    super(context, host, requestingView);
  }

  public static ViewGroupOverlayWrapper getOverlay(ViewGroup host) {
    return (ViewGroupOverlayWrapper) ViewGroupOverlayBase.obtain(host);
  }

  @Override
  public void add(@NonNull View view) {
    overlayGroup.addOverlayView(view);
  }

  @Override
  public void remove(@NonNull View view) {
    overlayGroup.removeOverlayView(view);
  }
}
