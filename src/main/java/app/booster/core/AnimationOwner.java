package app.booster.core;

import android.util.Property;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A layout that clips one child to a growing or shrinking circle: the parent of a circular-reveal target.
 */
public interface AnimationOwner {

    /** The clip radius of the owner, animated by the fallback reveal. */
    Property<AnimationOwner, Float> RADIUS_PROPERTY = new Property<AnimationOwner, Float>(Float.class, "revealRadius") {
        @Override
        public Float get(AnimationOwner owner) {
            return owner.getRevealRadius();
        }

        @Override
        public void set(AnimationOwner owner, Float value) {
            owner.setRevealRadius(value);
        }
    };

    /** Starts clipping to the circle of the request. */
    void addRequest(RevealRequest request);

    /** The current reveal request, or null. */
    RevealRequest getRequest();

    void setRevealRadius(float radius);

    float getRevealRadius();

    void onRevealStart();

    void onRevealEnd();

    /** Where the circle is and how it grows, and which child it clips. */
    class RevealRequest {
        public final int centerX;
        public final int centerY;
        public final float startRadius;
        public final float endRadius;
        public final WeakReference<View> target;

        public RevealRequest(int centerX, int centerY, float startRadius, float endRadius, WeakReference<View> target) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            this.target = target;
        }

        public View getTarget() {
            return target.get();
        }
    }

    /** Tells the owner when the fallback reveal starts and ends. */
    class LegacyListener implements TaskRunner2.TaskListener {
        public final WeakReference<AnimationOwner> owner;

        public LegacyListener(AnimationOwner owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onAnimationStart(TaskRunner2 animation) {
            AnimationOwner target = owner.get();
            if (target != null) {
                target.onRevealStart();
            }
        }

        @Override
        public void onAnimationEnd(TaskRunner2 animation) {
            AnimationOwner target = owner.get();
            if (target != null) {
                target.onRevealEnd();
            }
        }

        @Override
        public void onAnimationCancel(TaskRunner2 animation) {
            onAnimationEnd(animation);
        }

        @Override
        public void onAnimationRepeat(TaskRunner2 animation) {
        }
    }

    /** Like {@link LegacyListener}, and draws the target in a software layer while it runs. */
    class Api14Listener extends LegacyListener {
        private final int featuredLayerType;
        private int originalLayerType = View.LAYER_TYPE_NONE;

        public Api14Listener(AnimationOwner owner) {
            this(owner, View.LAYER_TYPE_SOFTWARE);
        }

        Api14Listener(AnimationOwner owner, int featuredLayerType) {
            super(owner);
            this.featuredLayerType = featuredLayerType;
        }

        private View target() {
            AnimationOwner revealOwner = owner.get();
            RevealRequest request = revealOwner != null ? revealOwner.getRequest() : null;
            return request != null ? request.getTarget() : null;
        }

        @Override
        public void onAnimationStart(TaskRunner2 animation) {
            View view = target();
            if (view != null) {
                originalLayerType = view.getLayerType();
                view.setLayerType(featuredLayerType, null);
            }
            super.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(TaskRunner2 animation) {
            View view = target();
            if (view != null) {
                view.setLayerType(originalLayerType, null);
            }
            super.onAnimationEnd(animation);
        }
    }

    /** Like {@link Api14Listener}, with a hardware layer. */
    class Api18Listener extends Api14Listener {
        public Api18Listener(AnimationOwner owner) {
            super(owner, View.LAYER_TYPE_HARDWARE);
        }
    }
}
