package app.booster.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A keyframed animation: its keyframes, led by the first one, and the value it reads from them.
 *
 * @param <K> the keyframe value type
 * @param <A> the value type the animation gives out
 */
public abstract class KeyframeAnimation<K, A> {
    protected final List<Keyframe<K>> keyframes;
    protected final Keyframe<K> leadingKeyframe;

    public KeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
        this.leadingKeyframe = keyframes.isEmpty() ? null : keyframes.get(0);
    }

    /** The value the animation reads from its keyframes. */
    public abstract Value<K, A> createValue();
}
