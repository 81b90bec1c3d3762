package app.booster.core;

import android.content.Context;

import io.reactivex.functions.Action;

public class DialogConfig {

	private CharSequence message;
	private String title;
	private String positiveText;
	private String negativeText;
	private Action positiveAction;
	private Action negativeAction;
	private Context context;

	public void runNegativeAction() {
		try {
			negativeAction.run();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void runPositiveAction() {
		try {
			positiveAction.run();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getNegativeText() {
		return negativeText;
	}


	public String getPositiveText() {
		return positiveText;
	}

	public Context getContext() {
		return context;
	}

	public CharSequence getMessage() {
		return message;
	}

	public String getTitle() {
		return title;
	}

	public void setNegativeText(String s) {
		negativeText = s;
	}

	public void setNegativeAction(Action negativeAction) {
		this.negativeAction = negativeAction;
	}

	public void setPositiveText(String positiveText) {
		this.positiveText = positiveText;
	}

	public void setPositiveAction(Action positiveAction) {
		this.positiveAction = positiveAction;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setMessage(CharSequence message) {
		this.message = message;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
