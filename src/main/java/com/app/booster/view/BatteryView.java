package com.app.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.app.booster.R;

import app.booster.core.DebugConfig;
import app.booster.core.ScreenUtils;
import app.booster.core.StringDecoder;

public class BatteryView extends View {

	private static final String LOG_TAG = BatteryView.class.getSimpleName();
	
	private Paint paint;
	private float level;//当前电量比例（0~1）
	private Context context;

	public BatteryView(Context context) {
		super(context);
		this.context = context;
		initPaint();
	}

	public BatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getResources().getColor(R.color.colorWhite));
	}

	public void setLevel(float level) {
		this.level = level / 100.0f;
		invalidate();
		if(DebugConfig.DEBUG) Log.d(LOG_TAG, StringDecoder.decode("") + this.level + StringDecoder.decode("") + level);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(0, getHeight() - ScreenUtils.dpToPx(context, 85) * level, getWidth(), getHeight(),
				paint);
	}

	public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initPaint();
	}
}
