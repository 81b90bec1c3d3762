package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;

public final class FeedbackDialogBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final EditText etConnect;

	@NonNull
	public final EditText etFeedback;

	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final LinearLayout llContent;

	@NonNull
	public final LinearLayout feedbackRoot;

	@NonNull
	public final TextView submitText;

	private FeedbackDialogBinding(
			@NonNull LinearLayout rootLayout,
			@NonNull EditText etConnect,
			@NonNull EditText etFeedback,
			@NonNull ImageView ivClose,
			@NonNull LinearLayout llContent,
			@NonNull LinearLayout feedbackRoot,
			@NonNull TextView submitText) {
		this.rootLayout = rootLayout;
		this.etConnect = etConnect;
		this.etFeedback = etFeedback;
		this.ivClose = ivClose;
		this.llContent = llContent;
		this.feedbackRoot = feedbackRoot;
		this.submitText = submitText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FeedbackDialogBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_feed_back, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FeedbackDialogBinding bind(@NonNull View rootView) {
		
		int id;
		missingId:
		{
			id = R.id.et_connect;
			EditText etConnect = rootView.findViewById(id);
			if (etConnect == null) {
				break missingId;
			}

			id = R.id.et_feedback;
			EditText etFeedback = rootView.findViewById(id);
			if (etFeedback == null) {
				break missingId;
			}

			id = R.id.iv_close;
			ImageView ivClose = rootView.findViewById(id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.ll_content;
			LinearLayout llContent = rootView.findViewById(id);
			if (llContent == null) {
				break missingId;
			}

			LinearLayout rootLayout = (LinearLayout) rootView;

			id = R.id.tx_submit;
			TextView submitText = rootView.findViewById(id);
			if (submitText == null) {
				break missingId;
			}

			return new FeedbackDialogBinding(
							rootLayout,
							etConnect,
							etFeedback,
							ivClose,
							llContent,
							rootLayout,
							submitText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("")
				.concat(missingId));
	}
}
