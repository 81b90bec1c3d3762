package com.app.booster.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.app.booster.R;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;
import app.booster.core.StringDecoder;
import app.booster.core.RoundedCornersTransformation;

public class NativeCPUView extends RelativeLayout {

    public Context mContext;
    public View mRootView;
    public TextView mTopTextView;
    public ImageView mLeftImage, mMidImage, mRightImage, mVideoPlay;
    public TextView mBottomFirstText, mBottomSecondText;
    public ImageView mExtraImage;
    public LinearLayout mBigAndThreeImage;
    public RelativeLayout mBottomLayout;
    public ImageView mBigImage;
    public ImageView mVideoPlayOld;
    public View mVLine;
    public RelativeLayout mRlNew;
    public TextView mBottomFirstTextNew;
    public TextView mBottomSecondTextNew;
    public ImageView mImageBigPic;
    public TextView mTopTextNew;
    public ConstraintLayout mLayoutAllImage;
    public TextView mVideoTime;
    public CardView mCvCountView;

    public String author;
    public String title;
    public String timeOrPlayCount;
    public String contentType;
    public String mainImageUrl;
    public String secondImageUrl;
    public String thirdImageUrl;
    public int duration;
    public IBasicCPUData cpuData;


    private static final long SECONDS_PER_YEAR = 365 * 24 * 60 * 60;  //年
    private static final long SECONDS_PER_MONTH = 30 * 24 * 60 * 60;  //月
    private static final long SECONDS_PER_DAY = 24 * 60 * 60;         //天
    private static final long SECONDS_PER_HOUR = 60 * 60;             //小时
    private static final long SECONDS_PER_MINUTE = 60;               //分钟

    // formats a date string as the time elapsed since then
    private String formatTime(String timeStr) {
        String result = timeStr;
        try {
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
            Date time = format.parse(timeStr);
            if (time != null) {
                long timeMillis = time.getTime();
                long currentTimeMillis = System.currentTimeMillis();

                if (currentTimeMillis < timeMillis) {
                    return timeStr;
                }
                long delta = (currentTimeMillis - timeMillis) / 1000L;
                if (delta < SECONDS_PER_MINUTE) {
                    result = StringDecoder.decode("");
                } else {
                    if (delta < SECONDS_PER_HOUR) {
                        result = (int) (delta / SECONDS_PER_MINUTE) + StringDecoder.decode("");
                    } else if (delta < SECONDS_PER_DAY) {
                        result = (int) (delta / SECONDS_PER_HOUR) + StringDecoder.decode("");
                    } else if (delta < SECONDS_PER_MONTH) {
                        result = (int) (delta / SECONDS_PER_DAY) + StringDecoder.decode("");
                    } else if (delta < SECONDS_PER_YEAR) {
                        result = (int) (delta / SECONDS_PER_MONTH) + StringDecoder.decode("");
                    } else {
                        result = (int) (delta / SECONDS_PER_YEAR) + StringDecoder.decode("");
                    }
                }
            }
        } catch (Throwable t) {

        }
        return result;
    }

    private String formatCount(int count) {
        StringBuilder strCount = new StringBuilder(StringDecoder.decode(""));
        if (count < 0) {
            strCount.append(0);
        } else if (count < 10000) {
            strCount.append(count);
        } else {
            strCount.append(count / 10000);
            int sub = count % 10000;
            if (sub > 0) {
                strCount.append(StringDecoder.decode(""));
                strCount.append(sub / 1000);
            }
            strCount.append(StringDecoder.decode(""));
        }
        return strCount.toString();
    }

    private void initViews(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(""));
        mRootView = inflater.inflate(R.layout.news_item_layout, this, true);
        mTopTextView = mRootView.findViewById(R.id.top_text_view);
        mLeftImage = mRootView.findViewById(R.id.image_left);
        mMidImage = mRootView.findViewById(R.id.image_mid);
        mRightImage = mRootView.findViewById(R.id.image_right);
        mVideoPlay = mRootView.findViewById(R.id.video_play);
        mBottomFirstText = mRootView.findViewById(R.id.bottom_first_text);
        mBottomSecondText = mRootView.findViewById(R.id.bottom_second_text);
        mBigAndThreeImage = mRootView.findViewById(R.id.ll_three_image);
        mBottomLayout = mRootView.findViewById(R.id.rl_bottom);
        mBigImage = mRootView.findViewById(R.id.image_big);
        mVideoPlayOld = mRootView.findViewById(R.id.video_play_old);
        mVLine = mRootView.findViewById(R.id.v_line);
        mRlNew = mRootView.findViewById(R.id.rl_new);
        mLayoutAllImage = mRootView.findViewById(R.id.rl_big_image);
        mBottomFirstTextNew = mRootView.findViewById(R.id.bottom_first_text_new);
        mBottomSecondTextNew = mRootView.findViewById(R.id.bottom_second_text_new);
        mImageBigPic = mRootView.findViewById(R.id.image_big_pic);
        mTopTextNew = mRootView.findViewById(R.id.top_text_view_new);
        mVideoTime = mRootView.findViewById(R.id.tx_video_count);
        mCvCountView = mRootView.findViewById(R.id.cv_count);
    }

    public NativeCPUView(Context context) {
        this(context, null);
    }

    public NativeCPUView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeCPUView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void parseImageUrls(IBasicCPUData cpuData) {
        List<String> imgUrls = cpuData.getImageUrls();
        List<String> imgTinyUrls = cpuData.getSmallImageUrls();
        if (imgTinyUrls != null && imgTinyUrls.size() > 2) {
            mainImageUrl = imgTinyUrls.get(0);
            secondImageUrl = imgTinyUrls.get(1);
            thirdImageUrl = imgTinyUrls.get(2);
        } else if (imgUrls != null && imgUrls.size() > 0) {
            mainImageUrl = imgUrls.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else {
            mainImageUrl = cpuData.getThumbUrl();
            secondImageUrl = "";
            thirdImageUrl = "";
        }
    }

    public void setViewContent(View view, AQuery loader, String content, final int type) {
        if (TextUtils.isEmpty(content)) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setImageResource(R.drawable.image_placeholder);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(VISIBLE);
            if (type == 1) {
                loader.id(view).text(content);
            } else if (type == 2) {
                if (view instanceof ImageView) {
                    //考虑到页面销毁后无法加载图片，此处加isdestory方法判断
                    if (!(mContext instanceof Activity) || !((Activity) mContext).isDestroyed()) {
                        Glide.with(view).load(content)
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransformation(12))).into((ImageView) view);
                    }
                } else {
                    loader.id(view).image(content, false, true, 0, 0, new BitmapAjaxCallback() {
                        @Override
                        public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                            if (iv.getVisibility() == View.VISIBLE) {
                                iv.setImageBitmap(bm);
                            }
                        }
                    });
                }
            }
        }
    }

    public void renderContent(AQuery loader) {
        if (loader != null) {
            StringDecoder.decode("").equalsIgnoreCase(contentType);
            boolean isPlayable = StringDecoder.decode("").equalsIgnoreCase(contentType);
            setViewContent(mTopTextView, loader, title, 1);
            mVLine.setVisibility(GONE);
            if (!TextUtils.isEmpty(secondImageUrl) && !TextUtils.isEmpty(thirdImageUrl)) {
                //三图模式
                setViewContent(mLeftImage, loader, mainImageUrl, 2);
                setViewContent(mMidImage, loader, secondImageUrl, 2);
                setViewContent(mRightImage, loader, thirdImageUrl, 2);
                mBigImage.setVisibility(GONE);
                mRlNew.setVisibility(GONE);
            } else {
                //大图模式
                setViewContent(mBigImage, loader, mainImageUrl, 2);
                mLeftImage.setVisibility(GONE);
                mMidImage.setVisibility(GONE);
                mRightImage.setVisibility(GONE);
            }
            mVideoPlayOld.setVisibility(isPlayable ? VISIBLE : GONE);
            setViewContent(mBottomFirstText, loader, author, 1);
            setViewContent(mBottomSecondText, loader, timeOrPlayCount, 1);
        }
    }

    public void handleClick() {
        if (cpuData != null) {
            cpuData.handleClick(this);
        }

    }

    public void setData(IBasicCPUData cpuData, AQuery loader) {
        if (cpuData != null) {
            this.cpuData = cpuData;
            contentType = cpuData.getType();

            this.title = cpuData.getTitle();
            parseImageUrls(cpuData);

            if (StringDecoder.decode("").equalsIgnoreCase(contentType)) {
                this.author = cpuData.getBrandName();
                if (TextUtils.isEmpty(this.author)) {
                    this.author = StringDecoder.decode("");
                }
                this.timeOrPlayCount = StringDecoder.decode("");
            } else if (StringDecoder.decode("").equalsIgnoreCase(contentType)) {
                this.author = cpuData.getAuthor();
                this.timeOrPlayCount = formatTime(cpuData.getUpdateTime());
            } else if (StringDecoder.decode("").equalsIgnoreCase(contentType)) {
                this.author = cpuData.getAuthor();
                this.timeOrPlayCount = formatTime(cpuData.getUpdateTime());
            } else if (StringDecoder.decode("").equalsIgnoreCase(contentType)) {
                this.duration = cpuData.getDuration();
                this.author = cpuData.getAuthor();
                this.timeOrPlayCount = formatCount(cpuData.getPlayCounts());
            }
            renderContent(loader);
        }
    }
}
