package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;
import com.app.booster.view.FontTextView;

public final class SimilarImageCardBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final ImageView iconItem0;

	@NonNull
	public final ImageView iconItem1;

	@NonNull
	public final ImageView iconItem2;

	@NonNull
	public final ImageView iconItem3;

	@NonNull
	public final FontTextView cardSubtitle;

	@NonNull
	public final FontTextView bottomButton;

	@NonNull
	public final FontTextView cardTitle;

	@NonNull
	public final LinearLayout cardContent;

	private SimilarImageCardBinding(
			@NonNull LinearLayout rootLayout,
			@NonNull ImageView iconItem0,
			@NonNull ImageView iconItem1,
			@NonNull ImageView iconItem2,
			@NonNull ImageView iconItem3,
			@NonNull FontTextView cardSubtitle,
			@NonNull FontTextView bottomButton,
			@NonNull FontTextView cardTitle,
			@NonNull LinearLayout cardContent) {
		this.rootLayout = rootLayout;
		this.iconItem0 = iconItem0;
		this.iconItem1 = iconItem1;
		this.iconItem2 = iconItem2;
		this.iconItem3 = iconItem3;
		this.cardSubtitle = cardSubtitle;
		this.bottomButton = bottomButton;
		this.cardTitle = cardTitle;
		this.cardContent = cardContent;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static SimilarImageCardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SimilarImageCardBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.similar_image_card_content, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SimilarImageCardBinding bind(@NonNull View rootView) {
		
		int id;
		missingId:
		{
			id = R.id.card_icons_item_0;
			ImageView iconItem0 = rootView.findViewById(id);
			if (iconItem0 == null) {
				break missingId;
			}

			id = R.id.card_icons_item_1;
			ImageView iconItem1 = rootView.findViewById(id);
			if (iconItem1 == null) {
				break missingId;
			}

			id = R.id.card_icons_item_2;
			ImageView iconItem2 = rootView.findViewById(id);
			if (iconItem2 == null) {
				break missingId;
			}

			id = R.id.card_icons_item_3;
			ImageView iconItem3 = rootView.findViewById(id);
			if (iconItem3 == null) {
				break missingId;
			}

			id = R.id.card_title_sub;
			FontTextView cardSubtitle = rootView.findViewById(id);
			if (cardSubtitle == null) {
				break missingId;
			}

			id = R.id.game_card_bottom_button;
			FontTextView bottomButton = rootView.findViewById(id);
			if (bottomButton == null) {
				break missingId;
			}

			id = R.id.game_card_title;
			FontTextView cardTitle = rootView.findViewById(id);
			if (cardTitle == null) {
				break missingId;
			}

			LinearLayout cardContent = (LinearLayout) rootView;

			return new SimilarImageCardBinding(
							(LinearLayout) rootView,
							iconItem0,
							iconItem1,
							iconItem2,
							iconItem3,
							cardSubtitle,
							bottomButton,
							cardTitle,
							cardContent);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("")
				.concat(missingId));
	}
}
