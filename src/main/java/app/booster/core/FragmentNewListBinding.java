package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;

/**
 * View binding of fragment_new_list (the news list page): the pull-to-refresh list, the loading animation,
 * the empty-data view and the "updated" hint, with the page's view model.
 */
public final class FragmentNewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentItem refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @Nullable
  private AdViewModel viewModel;

  private FragmentNewListBinding(@NonNull RelativeLayout rootView, @NonNull ContentItem refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout contentLayout,
      @NonNull LottieAnimationView lottieView, @NonNull LinearLayout rootLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.lottieView = lottieView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public void setViewModel(@Nullable AdViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @NonNull
  public static FragmentNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewListBinding bind(@NonNull View rootView) {
    ContentItem refreshLayout = rootView.findViewById(R.id.refreshLayout);
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    RelativeLayout contentLayout = rootView.findViewById(R.id.contentLayout);
    LottieAnimationView lottieView = rootView.findViewById(R.id.lottieView);
    LinearLayout rootLayout = rootView.findViewById(R.id.emptyDataIvViewNewsListFragment);
    TextView titleText = rootView.findViewById(R.id.titleText);
    if (refreshLayout == null || recyclerView == null || contentLayout == null || lottieView == null
        || rootLayout == null || titleText == null) {
      throw new NullPointerException("Missing required view of the news list");
    }
    return new FragmentNewListBinding((RelativeLayout) rootView, refreshLayout, recyclerView, contentLayout,
        lottieView, rootLayout, titleText);
  }
}
