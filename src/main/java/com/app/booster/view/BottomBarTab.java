package com.app.booster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.app.booster.R;

import app.booster.core.PulseAnimator2;

public class BottomBarTab extends ConstraintLayout {

	private PulseAnimator2 pulse;
    private String text;
    private boolean dotVisible;
    private int textColor;
    private int selectedTextColor;
    private Drawable icon;
    private Drawable selectedIcon;
    private Context context;
    private TextView labelView;
    private ImageView iconView;
    private View dotView;
    private int position = -1;

    public BottomBarTab(Context context) {
        this(context, null);
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        readAttributes(context, attrs);
        inflateViews(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBarTab);
        if (a != null) {
            dotVisible = a.getBoolean(0, false);
            text = a.getString(5);
            textColor = a.getColor(1, Color.WHITE);
            selectedTextColor = a.getColor(2, Color.BLACK);
            icon = a.getDrawable(3);
            selectedIcon = a.getDrawable(4);
            a.recycle();
        }
    }

    private void inflateViews(Context context) {
        final View view = ViewGroup.inflate(context, R.layout.layout_bottom_bar_tab, this);
        iconView = view.findViewById(R.id.iv_tab_icon);
        labelView = view.findViewById(R.id.tv_tab_text);
        dotView = view.findViewById(R.id.v_tab_dot);

        labelView.setText(text);
        labelView.setTextColor(textColor);
        iconView.setImageDrawable(icon);
        dotView.setVisibility(dotVisible ? View.VISIBLE : View.GONE);
        
        
    }

    /**
     * Inflate a new BottomBarTab based on the resourceIds passed in
     */
    public static BottomBarTab create(Context context, @StringRes int text, @ColorRes int color, @ColorRes int selectedColor,
            int icon, int selectedIcon) {
        return createWithText(context, context.getString(text), color, selectedColor, icon, selectedIcon);
    }
    
    /**
     * Inflate a new BottomBarTab based on the resourceIds passed in, with custom text
     */
    public static BottomBarTab createWithText(Context context, String text, @ColorRes int color, @ColorRes int selectedColor,
            int icon, int selectedIcon) {
        BottomBarTab instance = new BottomBarTab(context);
        instance.bind(icon, selectedIcon, text, color, selectedColor);
        return instance;
    }

    private void bind(int icon, int selectedIcon, String text, @ColorRes int color, @ColorRes int selectedColor) {
        this.icon = ContextCompat.getDrawable(getContext(), icon);
        this.selectedIcon = ContextCompat.getDrawable(getContext(), selectedIcon);
        this.text = text;
        this.textColor = ContextCompat.getColor(context, color);
        this.selectedTextColor = ContextCompat.getColor(context, selectedColor);
        labelView.setText(this.text);
        labelView.setTextColor(textColor);
        iconView.setImageDrawable(this.icon);
        dotView.setVisibility(dotVisible ? View.VISIBLE : View.GONE);
        
    }

	public void stopPulse() {
		if (pulse != null)
			pulse.stopAnimation();
	}

	public int getPosition() {
		return this.position;
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		if (selected) {
			iconView.setImageDrawable(selectedIcon);
			labelView.setTextColor(selectedTextColor);
			if (pulse == null)
				pulse = new PulseAnimator2();
			pulse.startPulse(iconView);
		} else {
			if (pulse != null) {
				pulse.finishAnimation();
			}
			iconView.setImageDrawable(icon);
			labelView.setTextColor(textColor);
		}
	}

	public void setPosition(int index) {
		position = index;
		if (position == 0) {
			setSelected(true);
		}
	}

	public void setDotVisible(boolean visible) {
		this.dotVisible = visible;
		dotView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
