package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;
import com.app.booster.ad.AutoRefreshAdView;
import com.app.booster.view.FontTextView;

public final class DxEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoRefreshAdView similarAdView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView tips;

  private DxEmptyViewBinding(@NonNull View rootView, @NonNull AutoRefreshAdView similarAdView,
      @NonNull ImageView image, @NonNull FontTextView tips) {
    this.rootView = rootView;
    this.similarAdView = similarAdView;
    this.image = image;
    this.tips = tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DxEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    inflater.inflate(R.layout.dx_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DxEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ad_view_similar;
      AutoRefreshAdView similarAdView = rootView.findViewById(id);
      if (similarAdView == null) {
        break missingId;
      }

      id = com.xyz.dom.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tips;
      FontTextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new DxEmptyViewBinding((View) rootView, similarAdView, image, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
