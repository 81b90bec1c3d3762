package com.app.booster.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.booster.R;

import java.util.List;

import app.booster.core.AppEntry;
import app.booster.core.StringDecoder;
import app.booster.core.ThreadManager;

import tyrantgit.explosionfield.ExplosionField;

public class AppIconListView extends LinearLayout {

	private static final String TAG = StringDecoder.decode("");
	
	private Context context;
	private List<AppEntry> items;
	private GridView gridView;
	private IconAdapter adapter;
	private int iconSize;
	private long animDuration = 300;
	private ExplosionField explosionField;
	private OnAnimationDoneListener listener;

	public interface OnAnimationDoneListener {
		void onDone();
	}

	public AppIconListView(Context context) {
		super(context);
		initView();
	}

	public AppIconListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		context = getContext();
		inflate(getContext(), R.layout.appicon_layout, this);
	}

	public void setListener(OnAnimationDoneListener l) {
		listener = l;
	}

	public long getLayoutAnimDuration() {
		return gridView.getLayoutAnimation().getAnimation().getDuration();
	}

	public void setLayoutAnimDuration(long duration) {
		gridView.getLayoutAnimation().getAnimation().setDuration(duration);
	}

	public void setItems(List<AppEntry> items) {
		this.items = items;
		adapter = new IconAdapter(this.items);
		gridView.setAdapter(adapter);
		explosionField = ExplosionField.attach2Window((Activity) context);
	}

	public void setAnimDuration(long duration) {
		animDuration = duration;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ThreadManager.cancelMessages(TAG);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		gridView = findViewById(R.id.appicon_grid);
		iconSize = getResources().getDimensionPixelOffset(R.dimen.runapp_iconshow_size);
		gridView.setLayoutAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				ThreadManager.postMainAtTime(() -> startExplosion(), StringDecoder.decode(""), animDuration);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			private void startExplosion() {
				explosionField.explode(AppIconListView.this, () -> notifyCompletion());
			}
			
			private void notifyCompletion() {
				if (listener != null) {
					listener.onDone();
				}
			}
		});
	}

	public class IconAdapter extends BaseAdapter {

		private List<AppEntry> items;

		public IconAdapter(List<AppEntry> items) {
			this.items = items;
		}

		public void clearItems() {
			items.clear();
			super.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewgrop) {
			ImageView iv = null;
			if (view == null) {
				iv = new ImageView(context);
				AbsListView.LayoutParams lp = new AbsListView.LayoutParams(iconSize, iconSize);
				iv.setLayoutParams(lp);
			} else {
				iv = (ImageView) view;
			}
			iv.setImageDrawable(items.get(i).icon);
			return iv;
		}
	}
}
