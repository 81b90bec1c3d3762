package app.booster.core;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.billy.android.swipe.R;
import com.billy.android.swipe.SmartSwipeWrapper;

import java.util.ArrayList;

public class SwipeBackHelper {
    private static ActivityResolver resolver;
    public static final ArrayList<Activity> activityStack = new ArrayList<>();
    private static SwipeLifecycleCallbacks lifecycleCallbacks;

    public interface ActivityFilter {
        boolean shouldSwipe(Activity activity);
    }

    public interface ActivityResolver {
        Activity resolvePreviousActivity(Activity activity);
    }

    public interface SwipeConfigFactory {
        SwipeItem createSwipeConfig(Activity activity);
    }

    public static class SwipeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private SwipeConfigFactory config;
        private ActivityFilter filter;

        public SwipeLifecycleCallbacks(SwipeConfigFactory config, ActivityFilter filter) {
            this.config = config;
            this.filter = filter;
        }

        public static SwipeConfigFactory setConfig(SwipeLifecycleCallbacks swipeLifecycleCallbacks, SwipeConfigFactory config) {
            swipeLifecycleCallbacks.config = config;
            return config;
        }

        public static ActivityFilter setFilter(SwipeLifecycleCallbacks swipeLifecycleCallbacks, ActivityFilter filter) {
            swipeLifecycleCallbacks.filter = filter;
            return filter;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            SwipeBackHelper.activityStack.add(activity);
            SwipeConfigFactory swipeConfigFactory = this.config;
            if (swipeConfigFactory != null) {
                ActivityFilter activityFilter = this.filter;
                if (activityFilter == null || activityFilter.shouldSwipe(activity)) {
                    DimenUtils.wrap(activity).addConsumer(swipeConfigFactory.createSwipeConfig(activity));
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            SwipeBackHelper.activityStack.remove(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    public static void registerSwipeBack(Application application, SwipeConfigFactory factory) {
        registerSwipeBackWithConfig(application, factory, (ActivityFilter) null);
    }

    public static void registerSwipeBackWithConfig(final Application application, final SwipeConfigFactory factory, final ActivityFilter filter) {
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new SwipeLifecycleCallbacks(factory, filter);
        } else {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            SwipeLifecycleCallbacks.setConfig(lifecycleCallbacks, factory);
            SwipeLifecycleCallbacks.setFilter(lifecycleCallbacks, filter);
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static void registerSwipeBackWithFilter(final Application application, final ActivityFilter filter) {
        registerSwipeBackWithEdge(application, filter, DimenUtils.dp2px(20, application));
    }

    public static void registerSwipeBackWithEdge(final Application application, final ActivityFilter filter, final int edgeSize) {
        registerSwipeBackCustom(application, filter, edgeSize, DimenUtils.dp2px(200, application), DimenUtils.dp2px(30, application), Color.BLACK, Color.WHITE, 1);
    }

    public static void registerSwipeBackCustom(final Application application, final ActivityFilter filter, final int edgeSize, final int arrowWidth, final int arrowSize, final int fillColor, final int strokeColor, final int direction) {
        registerSwipeBackWithConfig(application, new SwipeConfigFactory() {
            @Override
            public SwipeItem createSwipeConfig(final Activity activity) {
                return new SwipeArrowDrawer().setFillColor(fillColor).setStrokeColor(strokeColor).setArrowWidth(arrowWidth).setArrowSize(arrowSize).addListener(new SwipeListener() {
                    @Override
                    public void onSwipeProgress(SmartSwipeWrapper wrapper, SwipeItem swipeItem, int direction, float distance, float threshold, float smallestThreshold) {
                        if (distance >= 1.0f) {
                            activity.finish();
                        }
                    }
                }).setEdgeSize(edgeSize).enableDirection(direction);
            }
        }, filter);
    }

    public static void registerHorizontalSwipeBack(final Application application, final ActivityFilter filter) {
        registerHorizontalSwipeBackCustom(application, filter, 1, DimenUtils.dp2px(20, application), Integer.MIN_VALUE, true);
    }

    public static void registerHorizontalSwipeBackCustom(final Application application, final ActivityFilter filter, final int direction, final int edgeSize, final int minSwipe, final boolean onTrackEnabled) {
        registerSwipeBackWithConfig(application, new SwipeConfigFactory() {
            @Override
            public SwipeItem createSwipeConfig(final Activity activity) {
                return new SwipeBackController(activity).setTrackEnabled(onTrackEnabled).setMinSwipe(minSwipe).enableDirection(direction).setEdgeSize(edgeSize).addListener(new SwipeListener() {
                    @Override
                    public void onSwipeCompleted(SmartSwipeWrapper wrapper, SwipeItem swipeItem, int direction) {
                        activity.finish();
                        activity.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
                    }
                });
            }
        }, filter);
    }

    public static void registerVerticalSwipeBack(final Application application, final ActivityFilter filter) {
        registerVerticalSwipeBackCustom(application, filter, SwipeItem.DIRECTION_TOP, DimenUtils.dp2px(20, application), Integer.MIN_VALUE, true);
    }

    public static void registerVerticalSwipeBackCustom(final Application application, final ActivityFilter filter, final int direction, final int edgeSize, final int minSwipe, final boolean onTrackEnabled) {
        registerSwipeBackWithConfig(application, new SwipeConfigFactory() {
            @Override
            public SwipeItem createSwipeConfig(final Activity activity) {
                return new SwipeBackController(activity).setTrackEnabled(onTrackEnabled).setMinSwipe(minSwipe).enableDirection(direction).setEdgeSize(edgeSize).addListener(new SwipeListener() {
                    @Override
                    public void onSwipeCompleted(SmartSwipeWrapper wrapper, SwipeItem swipeItem, int direction) {
                        activity.finish();
                        activity.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
                    }
                });
            }
        }, filter);
    }

    public static void registerScrimSwipeBack(final Application application, final ActivityFilter filter) {
        registerScrimSwipeBackWithAlpha(application, filter, 0.5f);
    }

    public static void registerScrimSwipeBackWithAlpha(final Application application, final ActivityFilter filter, final float alpha) {
        registerScrimSwipeBackCustom(application, filter, DimenUtils.dp2px(20, application), 0, Integer.MIN_VALUE, DimenUtils.dp2px(10, application), alpha, 1);
    }

    public static void registerScrimSwipeBackCustom(final Application application, final ActivityFilter filter, final int edgeSize, final int minSwipe, final int maxSwipe, final int swipeSize, final float alpha, final int direction) {
        if (Build.VERSION.SDK_INT < 21) {
            registerFallbackSwipeBackCustom(application, filter, edgeSize, 0, direction);
        } else {
            registerSwipeBackWithConfig(application, new SwipeConfigFactory() {
                @Override
                public SwipeItem createSwipeConfig(final Activity activity) {
                    return new ScrimSwipeConfig(activity).setAlpha(alpha).setMinSwipeSize(minSwipe).setMaxSwipeSize(maxSwipe).setSwipeSize(swipeSize).setEdgeSize(edgeSize).enableDirection(direction).addListener(new SwipeListener() {
                        @Override
                        public void onSwipeCompleted(SmartSwipeWrapper wrapper, SwipeItem swipeItem, int direction) {
                            if (activity != null) {
                                activity.finish();
                                activity.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
                            }
                        }
                    });
                }
            }, filter);
        }
    }

    public static void registerFallbackSwipeBack(final Application application, final ActivityFilter filter) {
        registerFallbackSwipeBackCustom(application, filter, DimenUtils.dp2px(20, application), 0, 1);
    }

    public static void registerFallbackSwipeBackCustom(final Application application, final ActivityFilter filter, final int edgeSize, final int minSwipe, final int direction) {
        registerSwipeBackWithConfig(application, new SwipeConfigFactory() {
            @Override
            public SwipeItem createSwipeConfig(final Activity activity) {
                return new FallbackSwipeConfig().setMinSwipeDistance(minSwipe).setEdgeSize(edgeSize).enableDirection(direction).addListener(new SwipeListener() {
                    @Override
                    public void onSwipeCompleted(SmartSwipeWrapper wrapper, SwipeItem swipeItem, int direction) {
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
            }
        }, filter);
    }

    public static Activity getPreviousActivity(Activity activity) {
        if (resolver != null) {
            return resolver.resolvePreviousActivity(activity);
        }
        if (activity != null) {
            int index = activityStack.indexOf(activity);
            if (index > 0) {
                return activityStack.get(index - 1);
            }
        }
        return null;
    }

    public static void setActivityResolver(ActivityResolver activityResolver) {
        resolver = activityResolver;
    }
}
