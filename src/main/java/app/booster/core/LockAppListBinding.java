package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;

public final class LockAppListBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView backBtn;

	@NonNull
	public final ConstraintLayout searchLayout;

	@NonNull
	public final ConstraintLayout securityQuestionLayout;

	@NonNull
	public final RelativeLayout headerBarRoot;

	@NonNull
	public final ImageView headerImage;

	@NonNull
	public final ImageView searchIcon;

	@NonNull
	public final ImageView rightBtn;

	@NonNull
	public final RecyclerView resultList;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	private LockAppListBinding(
			@NonNull ConstraintLayout rootLayout,
			@NonNull ImageView backBtn,
			@NonNull ConstraintLayout searchLayout,
			@NonNull ConstraintLayout securityQuestionLayout,
			@NonNull RelativeLayout headerBarRoot,
			@NonNull ImageView headerImage,
			@NonNull ImageView searchIcon,
			@NonNull ImageView rightBtn,
			@NonNull RecyclerView resultList,
			@NonNull TextView subtitleText,
			@NonNull TextView titleText) {
		this.rootLayout = rootLayout;
		this.backBtn = backBtn;
		this.searchLayout = searchLayout;
		this.securityQuestionLayout = securityQuestionLayout;
		this.headerBarRoot = headerBarRoot;
		this.headerImage = headerImage;
		this.searchIcon = searchIcon;
		this.rightBtn = rightBtn;
		this.resultList = resultList;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static LockAppListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LockAppListBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_lock_app_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LockAppListBinding bind(@NonNull View rootView) {
		
		int id;
		missingId:
		{
			id = R.id.back_btn;
			ImageView backBtn = rootView.findViewById(id);
			if (backBtn == null) {
				break missingId;
			}

			id = R.id.cl_search;
			ConstraintLayout searchLayout = rootView.findViewById(id);
			if (searchLayout == null) {
				break missingId;
			}

			id = R.id.cl_set_security_question;
			ConstraintLayout securityQuestionLayout = rootView.findViewById(id);
			if (securityQuestionLayout == null) {
				break missingId;
			}

			id = R.id.header_bar_root;
			RelativeLayout headerBarRoot = rootView.findViewById(id);
			if (headerBarRoot == null) {
				break missingId;
			}

			id = R.id.imageView3;
			ImageView headerImage = rootView.findViewById(id);
			if (headerImage == null) {
				break missingId;
			}

			id = R.id.iv_search;
			ImageView searchIcon = rootView.findViewById(id);
			if (searchIcon == null) {
				break missingId;
			}

			id = R.id.right_btn;
			ImageView rightBtn = rootView.findViewById(id);
			if (rightBtn == null) {
				break missingId;
			}

			id = R.id.rv_list;
			RecyclerView resultList = rootView.findViewById(id);
			if (resultList == null) {
				break missingId;
			}

			id = R.id.textView7;
			TextView subtitleText = rootView.findViewById(id);
			if (subtitleText == null) {
				break missingId;
			}

			id = R.id.title_text;
			TextView titleText = rootView.findViewById(id);
			if (titleText == null) {
				break missingId;
			}

			return new LockAppListBinding(
							(ConstraintLayout) rootView,
							backBtn,
							searchLayout,
							securityQuestionLayout,
							headerBarRoot,
							headerImage,
							searchIcon,
							rightBtn,
							resultList,
							subtitleText,
							titleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("")
				.concat(missingId));
	}
}
