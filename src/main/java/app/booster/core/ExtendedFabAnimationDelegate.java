package app.booster.core;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.AnimatorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.animation.MotionSpec;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public interface ExtendedFabAnimationDelegate {

	void show();
	void hide();
	
	void addAnimationListener(@NonNull Animator.AnimatorListener animatorListener);
	
	void removeAnimationListener(@NonNull Animator.AnimatorListener animatorListener);

	/** Returns the current {@link MotionSpec} on this fab. */
	@Nullable
	MotionSpec getCurrentMotionSpec();

	/** Sets the {@link MotionSpec} for this fab. */
	void setMotionSpec(@Nullable MotionSpec spec);

	/** Returns the {@link MotionSpec} for this fab. */
	MotionSpec getMotionSpec();

	void setOnChangedListener(@Nullable ExtendedFloatingActionButton.OnChangedCallback changedListener);

	@AnimatorRes
	int getAnimatorResId();

	AnimatorSet getAnimatorSet();

	List<Animator.AnimatorListener> getListeners();

	void cancelAnimation();
	
	boolean isShowing();

	void onAnimationStart(Animator animation);
}
