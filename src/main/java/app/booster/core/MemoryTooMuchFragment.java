package app.booster.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.xyz.dom.R;

/**
 * 内存占用过大弹窗 Fragment
 */
public class MemoryTooMuchFragment extends Fragment {

    public static final String ARG_CONTENT = StringDecoder.decode("");

    private String content;
    private boolean autoClose;
    private LottieAnimationView lottieView;
    private TextView contentText;

    private void initViews(View view) {
        lottieView = view.findViewById(R.id.lav_anim);
        contentText = view.findViewById(R.id.tv_content);

        // 初始显示清理中的文案
        contentText.setText(R.string.memory_too_much_dialog_content_cleaning);
        startAnimation();
    }

    public static MemoryTooMuchFragment newInstance(String content, boolean autoClose) {
        MemoryTooMuchFragment fragment = new MemoryTooMuchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        args.putBoolean(StringDecoder.decode(""), autoClose);
        fragment.setArguments(args);
        return fragment;
    }



    private void startAnimation() {
        // 配置 Lottie 动画并设置循环
        lottieView.setAnimation(StringDecoder.decode(""));
        lottieView.setImageAssetsFolder(StringDecoder.decode(""));
        lottieView.setRepeatCount(-1);

        // 动画结束后显示最终结果
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getContext() == null) return;
                updateContent(MemoryTooMuchFragment.this, getContent(MemoryTooMuchFragment.this));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (getContext() == null) return;
                updateContent(MemoryTooMuchFragment.this, getContent(MemoryTooMuchFragment.this));
            }
        });

        // 开始动画
        lottieView.playAnimation();
    }

    public static String getContent(MemoryTooMuchFragment fragment) {
        return fragment.content;
    }

    public static void updateContent(MemoryTooMuchFragment fragment, String content) {
        fragment.showHighlightedText(content);
    }

    private void showHighlightedText(String content) {
        // 获取完整的文本
        String fullText = getString(R.string.memory_too_much_dialog_content, content);
        
        // 找到 content 在完整文本中的位置
        int contentStart = fullText.indexOf(content);
        int contentEnd = contentStart + content.length();

        // 创建 SpannableString
        SpannableString spannableString = new SpannableString(fullText);
        
        // 设置颜色为绿色 #5EAF33
        int greenColor = ContextCompat.getColor(getContext(), R.color.color_5EAF33);
        spannableString.setSpan(
                new ForegroundColorSpan(greenColor),
                contentStart,
                contentEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        contentText.setText(spannableString);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getString(ARG_CONTENT);
            autoClose = getArguments().getBoolean(StringDecoder.decode(""));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_memory_too_much, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }
}
