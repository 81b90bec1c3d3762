package app.booster.core;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;
import com.app.booster.app.BoostApplication;

/**
 * 好评弹窗
 */
public class RateDialog {
    private static final String EMPTY = "";
    private static RateDialog instance;
    private static Context appContext;

    public static void bindStars(RateDialog dialog, View view, AlertDialog alertDialog) {
        dialog.setupStarClicks(view, alertDialog);
    }

    public static void rateFromDialog(RateDialog dialog) {
        dialog.openAppStore();
    }

    public static RateDialog getInstance() {
        if (instance == null) {
            instance = new RateDialog();
        }
        return instance;
    }

    private RateDialog() {
        appContext = BoostApplication.getInstance();
    }

    private void openAppStore() {
        AppSettings.setRated(true);

        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String packageName = StringDecoder.decode("") + BoostApplication.getInstance().getPackageName();
        intent.setData(Uri.parse(packageName));
        appContext.getApplicationContext().startActivity(intent);

        AppPrefs3.getInstance().setLastRateTime(System.currentTimeMillis());
    }

    private void setupStarClicks(View view, final AlertDialog alertDialog) {
        try {
            final ImageView starOne = (ImageView) view.findViewById(R.id.star_one);
            final ImageView starTwo = (ImageView) view.findViewById(R.id.star_two);
            final ImageView starThree = (ImageView) view.findViewById(R.id.star_three);
            final ImageView starFour = (ImageView) view.findViewById(R.id.star_four);
            final ImageView starFive = (ImageView) view.findViewById(R.id.star_five);

            starOne.setEnabled(true);
            starTwo.setEnabled(true);
            starThree.setEnabled(true);
            starFour.setEnabled(true);
            starFive.setEnabled(true);

            starOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppPrefs3.getInstance().setLastRateTime(System.currentTimeMillis());
                    starOne.setImageResource(R.drawable.ic_star_solid);
                    starTwo.setImageResource(R.drawable.ic_star_border);
                    starThree.setImageResource(R.drawable.ic_star_border);
                    starFour.setImageResource(R.drawable.ic_star_border);
                    starFive.setImageResource(R.drawable.ic_star_border);
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            });

            starTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppPrefs3.getInstance().setLastRateTime(System.currentTimeMillis());
                    starThree.setImageResource(R.drawable.ic_star_border);
                    starFour.setImageResource(R.drawable.ic_star_border);
                    starFive.setImageResource(R.drawable.ic_star_border);

                    starOne.setImageResource(R.drawable.ic_star_solid);

                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            starTwo.setImageResource(R.drawable.ic_star_solid);
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                    }, 100);
                }
            });

            starThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    starFour.setImageResource(R.drawable.ic_star_border);
                    starFive.setImageResource(R.drawable.ic_star_border);

                    starOne.setImageResource(R.drawable.ic_star_solid);

                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            starTwo.setImageResource(R.drawable.ic_star_solid);
                        }
                    }, 100);

                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            starThree.setImageResource(R.drawable.ic_star_solid);
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            rateFromDialog(RateDialog.this);
                        }
                    }, 200);
                }
            });

            starFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    starFive.setImageResource(R.drawable.ic_star_border);

                    starOne.setImageResource(R.drawable.ic_star_solid);

                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            starTwo.setImageResource(R.drawable.ic_star_solid);
                        }
                    }, 100);

                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            starThree.setImageResource(R.drawable.ic_star_solid);
                        }
                    }, 200);

                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            starFour.setImageResource(R.drawable.ic_star_solid);
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            rateFromDialog(RateDialog.this);
                        }
                    }, 300);
                }
            });

            starFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    starOne.setImageResource(R.drawable.ic_star_solid);

                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            starTwo.setImageResource(R.drawable.ic_star_solid);
                        }
                    }, 100);

                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            starThree.setImageResource(R.drawable.ic_star_solid);
                        }
                    }, 200);

                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            starFour.setImageResource(R.drawable.ic_star_solid);
                        }
                    }, 300);

                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            starFive.setImageResource(R.drawable.ic_star_solid);
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            rateFromDialog(RateDialog.this);
                        }
                    }, 400);
                }
            });

            starOne.setImageResource(R.drawable.ic_star_solid);
            starTwo.setImageResource(R.drawable.ic_star_solid);
            starThree.setImageResource(R.drawable.ic_star_solid);
            starFour.setImageResource(R.drawable.ic_star_solid);
            starFive.setImageResource(R.drawable.ic_star_solid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animateStar(ImageView star) {
        Animation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(400);
        animation.setFillAfter(true);
        animation.setStartOffset(0L);
        star.startAnimation(animation);
    }

    public boolean canShowRateDialog() {
        if (AppSettings.isRated()) {
            return false;
        }

        if (!PackageUtils3.isPackageInstalled(BoostApplication.getInstance(), StringDecoder.decode(""))) {
            return false;
        }

        if (!NetworkUtils.isNetworkConnected(BoostApplication.getInstance())) {
            return false;
        }

        if (!AppSettings.isRateEnabled()) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long lastRateTime = AppSettings.getLastNotifyTime();
        int intervalHours = AppSettings.getRateIntervalHours();

        if (lastRateTime > 0) {
            long elapsedMs = currentTime - lastRateTime;
            long intervalMs = intervalHours * 3600000L;
            if (elapsedMs < intervalMs) {
                return false;
            }
        }

        int showCount = AppSettings.getLaunchCount();
        int maxCount = AppSettings.getRateMaxCount();
        return showCount < maxCount;
    }

    public void showRateDialog(Activity activity) {
        if (!canShowRateDialog()) {
            return;
        }

        if (DialogGuard.isBlocked(activity)) {
            return;
        }

        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        final View view = LayoutInflater.from(appContext).inflate(R.layout.rate_dialog_layout, null, false);
        final LottieAnimationView animation = (LottieAnimationView) view.findViewById(R.id.rate_animation);

        animation.playAnimation();

        animation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setVisibility(View.GONE);
                ((LinearLayout) view.findViewById(R.id.star_layout)).setVisibility(View.VISIBLE);
                bindStars(RateDialog.this, view, dialog);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        dialog.show();

        int showCount = AppSettings.getLaunchCount();
        AppSettings.setLaunchCount(showCount + 1);
        AppSettings.setLastNotifyTime(System.currentTimeMillis());

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.dpToPx(appContext, 312);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
    }
}
