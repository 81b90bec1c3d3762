package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.app.booster.R;
import com.app.booster.ad.AutoRefreshAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/** View binding for the shared result page (fragment_result_page): header, clock, recommendation card, news tabs and ads. */
public final class ResultPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AutoRefreshAdView bannerAdContainer;

  @NonNull
  public final TextView clockDateText;

  @NonNull
  public final LinearLayout clockHeaderLayout;

  @NonNull
  public final TextView clockTimeText;

  @NonNull
  public final TextView clockWeekdayText;

  @NonNull
  public final ImageView closeLockMenu;

  @NonNull
  public final RelativeLayout collapsedTitleBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View headerSpace;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final LinearLayout permissionTipLayout;

  @NonNull
  public final TextView permissionTipText;

  @NonNull
  public final LinearLayout recommendCard;

  @NonNull
  public final View recommendCardSpace;

  @NonNull
  public final RelativeLayout resultHeaderLayout;

  @NonNull
  public final LinearLayout resultInfoLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View titleBarShadow;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ResultPageBinding.TitleBarBinding titleBar;

  private ResultPageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton, @NonNull AutoRefreshAdView bannerAdContainer, @NonNull TextView clockDateText, @NonNull LinearLayout clockHeaderLayout, @NonNull TextView clockTimeText, @NonNull TextView clockWeekdayText, @NonNull ImageView closeLockMenu, @NonNull RelativeLayout collapsedTitleBar, @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull LinearLayout contentLayout, @NonNull View headerSpace, @NonNull ImageView menuButton, @NonNull TextView messageView, @NonNull FrameLayout nativeAdContainer, @NonNull LinearLayout permissionTipLayout, @NonNull TextView permissionTipText, @NonNull LinearLayout recommendCard, @NonNull View recommendCardSpace, @NonNull RelativeLayout resultHeaderLayout, @NonNull LinearLayout resultInfoLayout, @NonNull View statusBarView, @NonNull TabLayout tabLayout, @NonNull View titleBarShadow, @NonNull ViewPager viewPager, @NonNull ResultPageBinding.TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.bannerAdContainer = bannerAdContainer;
    this.clockDateText = clockDateText;
    this.clockHeaderLayout = clockHeaderLayout;
    this.clockTimeText = clockTimeText;
    this.clockWeekdayText = clockWeekdayText;
    this.closeLockMenu = closeLockMenu;
    this.collapsedTitleBar = collapsedTitleBar;
    this.collapsingLayout = collapsingLayout;
    this.contentLayout = contentLayout;
    this.headerSpace = headerSpace;
    this.menuButton = menuButton;
    this.messageView = messageView;
    this.nativeAdContainer = nativeAdContainer;
    this.permissionTipLayout = permissionTipLayout;
    this.permissionTipText = permissionTipText;
    this.recommendCard = recommendCard;
    this.recommendCardSpace = recommendCardSpace;
    this.resultHeaderLayout = resultHeaderLayout;
    this.resultInfoLayout = resultInfoLayout;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.titleBarShadow = titleBarShadow;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.banner_ad_container;
      AutoRefreshAdView bannerAdContainer = (AutoRefreshAdView) rootView.findViewById(id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.clock_date_text;
      TextView clockDateText = (TextView) rootView.findViewById(id);
      if (clockDateText == null) {
        break missingId;
      }

      id = R.id.clock_header_layout;
      LinearLayout clockHeaderLayout = (LinearLayout) rootView.findViewById(id);
      if (clockHeaderLayout == null) {
        break missingId;
      }

      id = R.id.clock_time_text;
      TextView clockTimeText = (TextView) rootView.findViewById(id);
      if (clockTimeText == null) {
        break missingId;
      }

      id = R.id.clock_weekday_text;
      TextView clockWeekdayText = (TextView) rootView.findViewById(id);
      if (clockWeekdayText == null) {
        break missingId;
      }

      id = R.id.close_lock_menu;
      ImageView closeLockMenu = (ImageView) rootView.findViewById(id);
      if (closeLockMenu == null) {
        break missingId;
      }

      id = R.id.collapsed_title_bar;
      RelativeLayout collapsedTitleBar = (RelativeLayout) rootView.findViewById(id);
      if (collapsedTitleBar == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_space;
      View headerSpace = (View) rootView.findViewById(id);
      if (headerSpace == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = (ImageView) rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = (TextView) rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = (FrameLayout) rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.permission_tip_layout;
      LinearLayout permissionTipLayout = (LinearLayout) rootView.findViewById(id);
      if (permissionTipLayout == null) {
        break missingId;
      }

      id = R.id.permission_tip_text;
      TextView permissionTipText = (TextView) rootView.findViewById(id);
      if (permissionTipText == null) {
        break missingId;
      }

      id = R.id.recommend_card;
      LinearLayout recommendCard = (LinearLayout) rootView.findViewById(id);
      if (recommendCard == null) {
        break missingId;
      }

      id = R.id.recommend_card_space;
      View recommendCardSpace = (View) rootView.findViewById(id);
      if (recommendCardSpace == null) {
        break missingId;
      }

      id = R.id.result_header_layout;
      RelativeLayout resultHeaderLayout = (RelativeLayout) rootView.findViewById(id);
      if (resultHeaderLayout == null) {
        break missingId;
      }

      id = R.id.result_info_layout;
      LinearLayout resultInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (resultInfoLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = (View) rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_shadow;
      View titleBarShadow = (View) rootView.findViewById(id);
      if (titleBarShadow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      ResultPageBinding.TitleBarBinding titleBar = ResultPageBinding.TitleBarBinding.bind(titleBarView);

      return new ResultPageBinding((CoordinatorLayout) rootView, appBarLayout, backButton, bannerAdContainer, clockDateText, clockHeaderLayout, clockTimeText, clockWeekdayText, closeLockMenu, collapsedTitleBar, collapsingLayout, contentLayout, headerSpace, menuButton, messageView, nativeAdContainer, permissionTipLayout, permissionTipText, recommendCard, recommendCardSpace, resultHeaderLayout, resultInfoLayout, statusBarView, tabLayout, titleBarShadow, viewPager, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The page's collapsed title bar (include result_page_title_bar). */
  public static final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout titleBarBackground;

    @NonNull
    public final TextView titleText;

    private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton, @NonNull RelativeLayout titleBarBackground, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.titleBarBackground = titleBarBackground;
      this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.close_button;
        ImageView closeButton = (ImageView) rootView.findViewById(id);
        if (closeButton == null) {
          break missingId;
        }

        id = R.id.title_bar_background;
        RelativeLayout titleBarBackground = (RelativeLayout) rootView.findViewById(id);
        if (titleBarBackground == null) {
          break missingId;
        }

        id = R.id.title_text;
        TextView titleText = (TextView) rootView.findViewById(id);
        if (titleText == null) {
          break missingId;
        }

        return new TitleBarBinding((RelativeLayout) rootView, closeButton, titleBarBackground, titleText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
