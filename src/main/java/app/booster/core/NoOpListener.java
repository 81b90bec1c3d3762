package app.booster.core;

public class NoOpListener implements CompatAnimator.AnimatorListener {
	@Override
	public void onAnimationStart(CompatAnimator animator) {

	}

	@Override
	public void onAnimationEnd(CompatAnimator animator) {

	}

	@Override
	public void onAnimationCancel(CompatAnimator animator) {

	}

	@Override
	public void onAnimationRepeat(CompatAnimator animator) {

	}
}
