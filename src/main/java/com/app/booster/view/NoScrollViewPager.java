package com.app.booster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.booster.core.Logger;
import app.booster.core.StringDecoder;

public class NoScrollViewPager extends ViewPager {
    private static final String TAG = StringDecoder.decode("");
    private boolean scrollable = true;

    public NoScrollViewPager(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.log(TAG, StringDecoder.decode("") + scrollable);
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.log(TAG, StringDecoder.decode("") + scrollable);
        if (!scrollable) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
