package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;
import com.xyz.dom.widget.RippleTextView;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandablaListView;

  @NonNull
  public final RelativeLayout junkFound;

  @NonNull
  public final RippleTextView mainCleanButton;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RelativeLayout noTrashContent;

  @NonNull
  public final ImageView noTrashImg;

  @NonNull
  public final RelativeLayout rlMainContentHead;

  @NonNull
  public final TextView trashSize;

  private MainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandablaListView, @NonNull RelativeLayout junkFound,
      @NonNull RippleTextView mainCleanButton, @NonNull RelativeLayout mainContent,
      @NonNull RelativeLayout noTrashContent, @NonNull ImageView noTrashImg,
      @NonNull RelativeLayout rlMainContentHead, @NonNull TextView trashSize) {
    this.rootView = rootView;
    this.expandablaListView = expandablaListView;
    this.junkFound = junkFound;
    this.mainCleanButton = mainCleanButton;
    this.mainContent = mainContent;
    this.noTrashContent = noTrashContent;
    this.noTrashImg = noTrashImg;
    this.rlMainContentHead = rlMainContentHead;
    this.trashSize = trashSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.expandablaListView;
      ExpandableListView expandablaListView = rootView.findViewById(id);
      if (expandablaListView == null) {
        break missingId;
      }

      id = R.id.junk_found;
      RelativeLayout junkFound = rootView.findViewById(id);
      if (junkFound == null) {
        break missingId;
      }

      id = R.id.main_clean_button;
      RippleTextView mainCleanButton = rootView.findViewById(id);
      if (mainCleanButton == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.no_trash_content;
      RelativeLayout noTrashContent = rootView.findViewById(id);
      if (noTrashContent == null) {
        break missingId;
      }

      id = R.id.no_trash_img;
      ImageView noTrashImg = rootView.findViewById(id);
      if (noTrashImg == null) {
        break missingId;
      }

      id = R.id.rl_main_content_head;
      RelativeLayout rlMainContentHead = rootView.findViewById(id);
      if (rlMainContentHead == null) {
        break missingId;
      }

      id = R.id.trash_size;
      TextView trashSize = rootView.findViewById(id);
      if (trashSize == null) {
        break missingId;
      }

      return new MainLayoutBinding((RelativeLayout) rootView, expandablaListView, junkFound,
          mainCleanButton, mainContent, noTrashContent, noTrashImg, rlMainContentHead, trashSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
