package app.booster.core;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.xyz.dom.R;

import java.util.Iterator;
import java.util.List;

/**
 * 清理弹窗Dialog
 */
public class CleanDialogActivity extends BaseAdActivity implements View.OnClickListener {
    public static final String EXTRA_SOURCE = StringDecoder.decode("");
    public static final String EXTRA_FROM = StringDecoder.decode("");

  public ViewGroup rootView;
  public ImageView closeButton;
  public RelativeLayout scanningLayout;
  public ImageView appIconView;
  public FrameLayout fragmentContainer;
  public LottieAnimationView animationView;
    public TextView trashNumText;
  public TextView trashUnitText;
  public TextView trashAnimDescText;
  public String sourceId;
  public TextView packTitleText;
  public TextView packMemoryText;
  public TextView deepCleanButton;
  public TextView gotoShortVideoText;
  public LinearLayout packAddReplaceLayout;
  public LinearLayout contentLayout;
  public View trashDataView;

    private boolean reported = false;

  private static final String SCENE_KEY = StringDecoder.decode("");

    @Override
  public boolean isAdEnabled() {
        return false;
    }

    private void launchShortVideo() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.addCategory(StringDecoder.decode(""));
        intent.setPackage(getPackageName());
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
        Iterator<ResolveInfo> iterator = resInfo.iterator();

        ResolveInfo resolveInfo = iterator.next();
        if (resolveInfo == null) {
            return;
        }

    ActivityInfo launchableActivity = resolveInfo.activityInfo;
		    String packageName = launchableActivity.packageName;
            String className = launchableActivity.name;
        ComponentName launchableComponent = new ComponentName(packageName, className);
        Intent shortRealIntent = new Intent();
        shortRealIntent.setAction(getPackageName() + StringDecoder.decode(""));
        shortRealIntent.setComponent(launchableComponent);
        startActivity(shortRealIntent);
    }

    @Override
  public void onContentReady() {
        if (adShown) {
            return;
        }
    // Matches the source against the known keys; the result is not used.
    String key;
    switch (sourceId.hashCode()) {
      case -439292040:
        key = "";
        break;
      case 26280945:
        key = "";
        break;
      case 909268114:
        key = "";
        break;
      case 2064:
        key = "";
        break;
      case 2065:
        key = "";
        break;
      case 2095:
        key = "";
        break;
      case 2096:
        key = "";
        break;
      default:
                return;
        }
    sourceId.equals(StringDecoder.decode(key));
    }

    public void showScanningLayout() {
        packAddReplaceLayout.setVisibility(View.GONE);
        scanningLayout.setVisibility(View.VISIBLE);
    }

    public void setupWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            this.setShowWhenLocked(true);
        }
    }

    @Override
public void onScreenOff() {
    }

    @Override
  public void onBackPressed() {
        super.onBackPressed();
        onContentReady();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            AdReporter.reportKeyOnly(sourceId);
            onBackPressed();
        } else if (v.getId() == R.id.tv_goto_shortvideo) {
            finish();
            launchShortVideo();
      AdReporter.reportSingle(sourceId);
    } else if (v.getId() == R.id.tx_right_now_deep_clean) {
            AdManager.getInstance(getApplication()).getAdController()
          .applyPolicy(AccelerateType.ACCELERATE_ACC, true);
            finish();
        }
    }

    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.scenecn_activity_dialog);

    rootView = (ViewGroup) this.findViewById(R.id.root_view);
    closeButton = (ImageView) this.findViewById(R.id.close_btn);
    trashNumText = (TextView) this.findViewById(R.id.trash_num);
    trashUnitText = (TextView) this.findViewById(R.id.trash_unit);
    animationView = (LottieAnimationView) this.findViewById(R.id.animation_view);
    trashDataView = this.findViewById(R.id.trash_data);

    trashAnimDescText = (TextView) this.findViewById(R.id.trash_anim_desc);
    adContainer = (FrameLayout) this.findViewById(R.id.ad_container);
    gotoShortVideoText = (TextView) this.findViewById(R.id.tv_goto_shortvideo);
    contentLayout = (LinearLayout) this.findViewById(R.id.ll_content);

    scanningLayout = (RelativeLayout) this.findViewById(R.id.scanning_trash_layout);
        packAddReplaceLayout = (LinearLayout) this.findViewById(R.id.ll_pack_add_replace);
        appIconView = (ImageView) this.findViewById(R.id.iv_app_icon);
        packTitleText = (TextView) this.findViewById(R.id.tx_pack_title);
        packMemoryText = (TextView) this.findViewById(R.id.tx_pack_memory);
        deepCleanButton = (TextView) this.findViewById(R.id.tx_right_now_deep_clean);
    fragmentContainer = (FrameLayout) this.findViewById(R.id.fl_fragment);
    gotoShortVideoText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        deepCleanButton.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if (layoutParams != null) {
      layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) * 0.85);
            rootView.setLayoutParams(layoutParams);
        }
        Typeface typeFace = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        trashNumText.setTypeface(typeFace);
      Intent intent = getIntent();
      if (intent == null) {
            finish();
        }
        sourceId = intent.getStringExtra(EXTRA_SOURCE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !AdManager.getInstance(this)
          .isAdAvailable()) {
            this.setTaskDescription(new ActivityManager.TaskDescription(null, BitmapFactory
          .decodeResource(getResources(), android.R.drawable.sym_def_app_icon)));
        }
        AdReporter.reportRaw(sourceId);
    }

    @Override
  public void onDestroy() {
    AdManager.AdController controller = AdManager.getInstance(this).getAdController();
        if (controller != null) {
            controller.removeAd(adUnitId);
      if (adShown) {
                controller.removeAd(flowAdId);
            }
        }
        super.onDestroy();
    }

    @Override
  public void onResume() {
        super.onResume();
        if (!reported) {
            AdReporter.reportDefault(sourceId);
            reported = true;
        }
    }
}
