package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;

public final class NewsNotificationBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconNews;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final TextView titleText;

  private NewsNotificationBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView iconNews,
      @NonNull ImageView imageNews, @NonNull LinearLayout header, @NonNull TextView contentText,
      @NonNull TextView newsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconNews = iconNews;
    this.imageNews = imageNews;
    this.header = header;
    this.contentText = contentText;
    this.newsText = newsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsNotificationBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_news;
      ImageView iconNews = rootView.findViewById(id);
      if (iconNews == null) {
        break missingId;
      }

      id = R.id.img_news;
      ImageView imageNews = rootView.findViewById(id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.ly_header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView newsText = rootView.findViewById(id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new NewsNotificationBinding2((RelativeLayout) rootView, iconNews, imageNews, header,
          contentText, newsText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static NewsNotificationBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsNotificationBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_notification_miui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
