package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LockerAnswerSetBinding implements ViewBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final MaterialButton bottomButton;

    @NonNull
    public final TextInputEditText answerEditText;

    @NonNull
    public final TextInputLayout answerLayout;

    @NonNull
    public final AutoCompleteTextView filledDropdown;

    @NonNull
    public final RelativeLayout headerBarRoot;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout questionLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView topTip;

    private LockerAnswerSetBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull MaterialButton materialButton, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull RelativeLayout relativeLayout, @NonNull TextInputLayout textInputLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.backButton = imageView;
        this.bottomButton = materialButton;
        this.answerEditText = textInputEditText;
        this.answerLayout = textInputLayout;
        this.filledDropdown = autoCompleteTextView;
        this.headerBarRoot = relativeLayout;
        this.questionLayout = textInputLayout2;
        this.titleText = textView;
        this.topTip = textView2;
    }

    @NonNull
    public static LockerAnswerSetBinding bind(@NonNull View view) {
        int i = R.id.back_btn;
        ImageView imageView = (ImageView) view.findViewById(R.id.back_btn);
        if (imageView != null) {
            i = R.id.bottom_button;
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.bottom_button);
            if (materialButton != null) {
                i = R.id.et_answer;
                TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(R.id.et_answer);
                if (textInputEditText != null) {
                    i = R.id.et_layout;
                    TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.et_layout);
                    if (textInputLayout != null) {
                        i = R.id.filled_exposed_dropdown;
                        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.filled_exposed_dropdown);
                        if (autoCompleteTextView != null) {
                            i = R.id.header_bar_root;
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.header_bar_root);
                            if (relativeLayout != null) {
                                i = R.id.question_layout;
                                TextInputLayout textInputLayout2 = (TextInputLayout) view.findViewById(R.id.question_layout);
                                if (textInputLayout2 != null) {
                                    i = R.id.title_text;
                                    TextView textView = (TextView) view.findViewById(R.id.title_text);
                                    if (textView != null) {
                                        i = R.id.top_tip;
                                        TextView textView2 = (TextView) view.findViewById(R.id.top_tip);
                                        if (textView2 != null) {
                                            return new LockerAnswerSetBinding((LinearLayout) view, imageView, materialButton, textInputEditText, textInputLayout, autoCompleteTextView, relativeLayout, textInputLayout2, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LockerAnswerSetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static LockerAnswerSetBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_locker_answer_set, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
