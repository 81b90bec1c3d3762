package com.app.booster.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.androidquery.AQuery;

import app.booster.core.StringDecoder;
import app.booster.core.DateFormatter;

public class NewsNativeCpuView extends NativeCPUView {
    public static final String TAG = StringDecoder.decode("");

    public NewsNativeCpuView(Context context) {
        super(context);
    }

    public NewsNativeCpuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsNativeCpuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void renderContent(AQuery loader) {
        if (loader != null) {
            StringDecoder.decode("").equalsIgnoreCase(contentType);
            boolean isPlayable = StringDecoder.decode("").equalsIgnoreCase(contentType);
            setViewContent(mTopTextView, loader, title, 1);
            mVideoPlay.setVisibility(isPlayable ? VISIBLE : GONE);
            setViewContent(mBottomFirstText, loader, author, 1);
            setViewContent(mBottomSecondText, loader, timeOrPlayCount, 1);
            if (!TextUtils.isEmpty(secondImageUrl) && !TextUtils.isEmpty(thirdImageUrl)) {
                //三图模式
                setViewContent(mLeftImage, loader, mainImageUrl, 2);
                setViewContent(mMidImage, loader, secondImageUrl, 2);
                setViewContent(mRightImage, loader, thirdImageUrl, 2);
                mBigImage.setVisibility(GONE);
                mRlNew.setVisibility(GONE);
            } else {
                //大图模式
                mVideoPlayOld.setVisibility(View.GONE);
                mBigImage.setVisibility(View.GONE);
                mTopTextView.setVisibility(View.GONE);
                mRlNew.setVisibility(View.VISIBLE);
                setViewContent(mTopTextNew, loader, title, 1);
                setViewContent(mBottomFirstTextNew, loader, author, 1);
                setViewContent(mBottomSecondTextNew, loader, timeOrPlayCount, 1);
                mBottomLayout.setVisibility(View.GONE);
                mBottomFirstText.setVisibility(View.GONE);
                mBottomSecondText.setVisibility(View.GONE);
                mBigAndThreeImage.setVisibility(View.GONE);
                mLeftImage.setVisibility(GONE);
                mMidImage.setVisibility(GONE);
                mRightImage.setVisibility(GONE);
                if (isPlayable) {
                    setViewContent(mImageBigPic, loader, mainImageUrl, 2);
                    mCvCountView.setVisibility(View.VISIBLE);
                    mVideoTime.setText(DateFormatter.formatDuration(duration));
                } else {
                    mCvCountView.setVisibility(View.GONE);
                    setViewContent(mImageBigPic, loader, mainImageUrl, 2);
                }
            }
        }
    }
}
