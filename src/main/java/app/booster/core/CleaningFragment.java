package app.booster.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.xyz.dom.R;

public class CleaningFragment extends Fragment {
  public static final String ARG_CONTENT = StringDecoder.decode("");
  private LottieAnimationView animationView;
  private TextView contentText;

  private String content;
  private boolean enabled;

  private void playAnimation() {
    animationView.setAnimation(StringDecoder.decode(""));
    animationView.setImageAssetsFolder(StringDecoder.decode(""));
    animationView.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (getView() != null) {
          applyHighlight(CleaningFragment.this, R.string.clean_rubbish_content,
              getContent(CleaningFragment.this), R.color.color_5EAF33);
        }
      }
    });

    animationView.setRepeatCount(0);
    animationView.playAnimation();
  }

  private void bindViews(View rootView) {
    animationView = (LottieAnimationView) rootView.findViewById(R.id.lav_anim);
    contentText = (TextView) rootView.findViewById(R.id.tv_content);
    setHighlightedText(R.string.clean_rubbish_content_cleaning, content, R.color.color_EB3223);
    playAnimation();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      content = args.getString(ARG_CONTENT);
      enabled = args.getBoolean(StringDecoder.decode(""));
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_unlock, container, false);
    bindViews(view);
    return view;
  }

  public static CleaningFragment newInstance(String content, boolean enabled) {
    CleaningFragment fragment = new CleaningFragment();
    Bundle args = new Bundle();
    args.putString(ARG_CONTENT, content);
    args.putBoolean(StringDecoder.decode(""), enabled);
    fragment.setArguments(args);
    return fragment;
  }

  private void setHighlightedText(@StringRes int resourceId, String text, @ColorRes int highlightColorId) {
    String fullText = getString(resourceId, text);
    int start = fullText.indexOf(text);
    int end = start + text.length();
    SpannableString spannable = new SpannableString(fullText);
    int color = ContextCompat.getColor(contentText.getContext(), highlightColorId);
    spannable.setSpan(new ForegroundColorSpan(color), start, end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    contentText.setText(spannable);
  }

  public static void applyHighlight(CleaningFragment fragment, int textResId, String text, int colorResId) {
    fragment.setHighlightedText(textResId, text, colorResId);
  }

  public static String getContent(CleaningFragment fragment) {
    return fragment.content;
  }
}
