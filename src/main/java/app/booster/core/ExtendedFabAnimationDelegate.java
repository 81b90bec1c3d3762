package app.booster.core;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.AnimatorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public interface ExtendedFabAnimationDelegate {

	void show();
	void hide();
	
	void addAnimationListener(@NonNull Animator.AnimatorListener animatorListener);
	
	void removeAnimationListener(@NonNull Animator.AnimatorListener animatorListener);

	/** Returns the current {@link AnimatorHolder} on this fab. */
	@Nullable
	AnimatorHolder getCurrentMotionSpec();

	/** Sets the {@link AnimatorHolder} for this fab. */
	void setMotionSpec(@Nullable AnimatorHolder spec);

	/** Returns the {@link AnimatorHolder} for this fab. */
	AnimatorHolder getMotionSpec();

	void setOnChangedListener(@Nullable ExtendedFloatingActionButton.j changedListener);

	@AnimatorRes
	int getAnimatorResId();

	AnimatorSet getAnimatorSet();

	List<Animator.AnimatorListener> getListeners();

	void cancelAnimation();
	
	boolean isShowing();

	void onAnimationStart(Animator animation);
}
