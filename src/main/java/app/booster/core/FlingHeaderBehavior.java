package app.booster.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

/**
 * 可 Fling 的 Behavior
 *
 * @param <V> 被偏移的 View 类型
 */
public abstract class FlingHeaderBehavior<V extends View> extends OffsetBehavior<V> {
  /**
   * 没有活跃的触摸点
   */
  private static final int INVALID_POINTER_ID = -1;
  /**
   * ViewConfiguration#getScaledTouchSlop()
   */
  private int touchSlop = -1;
  /**
   * OverScroller 是一个用于线性平滑滚动的专用类
   */
  public OverScroller scroller;
  /**
   * Fling 任务
   */
  @Nullable
  private Runnable flingRunnable;
  /**
   * 是否正在拖拽中
   */
  private boolean isBeingDragged;
  /**
   * 触摸点 Id
   */
  private int activePointerId = INVALID_POINTER_ID;
  /**
   * 记录触摸点上次的位置
   */
  private int lastTouchY;
  /**
   * 记录速率跟踪器，用于快速滑动
   */
  @Nullable
  private VelocityTracker velocityTracker;

  public FlingHeaderBehavior() {
  }

  public FlingHeaderBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * 初始化速率追踪器
   */
  private void initVelocityTracker() {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
  }

  /**
   * 执行快速滑动
   *
   * @param coordinatorLayout coordinatorLayout
   * @param layout            layout
   * @param minOffset         最小的偏移量
   * @param maxOffset         最大的偏移量
   * @param velocityY         竖直方向上的速率点
   * @return 是否执行了 fling 操作
   */
  public final boolean fling(CoordinatorLayout coordinatorLayout,
                             @NonNull V layout,
                             int minOffset,
                             int maxOffset,
                             float velocityY) {
    if (flingRunnable != null) {
      layout.removeCallbacks(flingRunnable);
      flingRunnable = null;
    }

    if (scroller == null) {
      scroller = new OverScroller(layout.getContext());
    }
    scroller.fling(0, getOffset(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);
    if (scroller.computeScrollOffset()) {
      flingRunnable = new FlingRunnable(coordinatorLayout, layout);
      ViewCompat.postOnAnimation(layout, flingRunnable);
      return true;
    }

    onFlingEnd(coordinatorLayout, layout);
    return false;
  }

  /**
   * fling 结束回调
   *
   * @param parent parent
   * @param child  child
   */
  public void onFlingEnd(CoordinatorLayout parent, V child) {
  }

  /**
   * fling 任务
   */
  public class FlingRunnable implements Runnable {
    private final View child;
    private final CoordinatorLayout parent;

    public FlingRunnable(CoordinatorLayout parent, V child) {
      this.parent = parent;
      this.child = child;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
      if (child != null && scroller != null) {
        if (scroller.computeScrollOffset()) {
          scrollToOffset(parent, (V) child, scroller.getCurrY());
          ViewCompat.postOnAnimation(child, this);
        } else {
          onFlingEnd(parent, (V) child);
        }
      }
    }
  }

  /**
   * 获取最小的偏移范围
   *
   * @param view view
   * @return 默认返回对应 view 高度的负值
   */
  public int getMinOffset(@NonNull V view) {
    return -view.getHeight();
  }

  /**
   * 获取最大的偏移范围
   *
   * @param view view
   * @return 默认返回对应 view 的高度
   */
  public int getMaxOffset(@NonNull V view) {
    return view.getHeight();
  }

  /**
   * 获取当前的 Offset
   *
   * @return 当前的偏移量
   */
  public int getCurrentOffset() {
    return getOffset();
  }

  /**
   * 判断当前 View 是否可被拖拽
   *
   * @param view view
   * @return 默认 false
   */
  public boolean canDragView(V view) {
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child,
                                       @NonNull MotionEvent ev) {
    // 获取 touchSlop
    if (touchSlop < 0) {
      touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
    }
    // 如果是滑动和拖拽事件
    if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
      // 如果触摸点 Id 没有赋值，则直接返回 false
      final int activePointerId = this.activePointerId;
      if (activePointerId == INVALID_POINTER_ID) {
        return false;
      }

      final int pointerIndex = ev.findPointerIndex(activePointerId);
      if (pointerIndex == -1) {
        return false;
      }

      final int y = (int) ev.getY(pointerIndex);
      final int yDiff = Math.abs(y - lastTouchY);
      if (yDiff > touchSlop) {
        lastTouchY = y;
        return true;
      }
    }

    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      activePointerId = INVALID_POINTER_ID;

      final int x = (int) ev.getX();
      final int y = (int) ev.getY();

      isBeingDragged = canDragView(child) && parent.isPointInChildBounds(child, x, y);
      if (isBeingDragged) {
        lastTouchY = y;
        activePointerId = ev.getPointerId(0);

        // 初始化速率追踪器
        initVelocityTracker();

        // 当前 View 正在运行 fling 任务，则先终止任务
        if (scroller != null && !scroller.isFinished()) {
          scroller.abortAnimation();
          return true;
        }
      }
    }

    if (velocityTracker != null) {
      velocityTracker.addMovement(ev);
    }

    return false;
  }

  @Override
  public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child,
                              @NonNull MotionEvent ev) {
    int eventAction = ev.getActionMasked();
    boolean consumed = false;

    switch (eventAction) {
      // 手指按下
      case MotionEvent.ACTION_DOWN:
        break;
      // 手指动过
      case MotionEvent.ACTION_MOVE: {
        final int activePointerIndex = ev.findPointerIndex(activePointerId);
        if (activePointerIndex == -1) {
          return false;
        }

        final int y = (int) ev.getY(activePointerIndex);
        final int dy = lastTouchY - y;

        // 记录上次触摸点的y坐标，有利于判断拖拽事件
        lastTouchY = y;

        dragBy(parent, child, dy, getMinOffset(child), 0);
        break;
      }
      case MotionEvent.ACTION_POINTER_UP: {
        // 第一个手指离开时改用另一个手指，否则改用第一个手指作为活跃触摸点
        final int newPointerIndex = ev.getActionIndex() == 0 ? 1 : 0;
        activePointerId = ev.getPointerId(newPointerIndex);
        lastTouchY = (int) (ev.getY(newPointerIndex) + 0.5f);
        break;
      }
      // 手指释放
      case MotionEvent.ACTION_UP:
        // consumed 为是否执行了快速滑动
        if (velocityTracker != null) {
          consumed = true;
          velocityTracker.addMovement(ev);
          velocityTracker.computeCurrentVelocity(1000);
          float yVelocity = velocityTracker.getYVelocity(activePointerId);
          fling(parent, child, -getMaxOffset(child), 0, yVelocity);
        }
        // 继续执行下方的释放逻辑
      case MotionEvent.ACTION_CANCEL:
        // 释放触摸对象和速率追踪器
        isBeingDragged = false;
        activePointerId = INVALID_POINTER_ID;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      default:
        break;
    }

    if (velocityTracker != null) {
      velocityTracker.addMovement(ev);
    }

    return (isBeingDragged || consumed);
  }

  /**
   * 让 layout 滚动 dy 个距离
   *
   * @param parent coordinatorLayout
   * @param view   需要拖动的 view
   * @param dy     希望滚动的距离
   * @param minOff view 容许的最小偏移量
   * @param maxOff view 容许的最大偏移量
   * @return 实际消耗的距离
   */
  public final int dragBy(CoordinatorLayout parent, V view, int dy, int minOff, int maxOff) {
    return setOffsetInRange(parent, view, getCurrentOffset() - dy, minOff, maxOff);
  }

  /**
   * 滑动到对应 Y 轴的距离
   *
   * @param parent  coordinatorLayout
   * @param view    需要拖动的 View
   * @param offset  希望滚动到对应 y 坐标的位置
   * @return 实际消耗的距离
   */
  public int scrollToOffset(CoordinatorLayout parent, V view, int offset) {
    return setOffsetInRange(parent, view, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
  }

  /**
   * 设置 view 的偏移量
   *
   * @param coordinatorLayout CoordinatorLayout
   * @param view              需要偏移的 View
   * @param newOff            希望滚动的距离
   * @param minOff            容许的最小偏移量
   * @param maxOff            容许的最大偏移量
   * @return 实际消耗的距离
   */
  public int setOffsetInRange(CoordinatorLayout coordinatorLayout, V view,
                              int newOff, int minOff, int maxOff) {
    int curOff = getOffset();
    int consumed = 0;

    if (minOff != 0 && curOff >= minOff && curOff <= maxOff) {
      newOff = MathUtils.clamp(newOff, minOff, maxOff);
      if (curOff != newOff) {
        setOffset(newOff);
        // Update how much dy we have consumed
        consumed = curOff - newOff;
      }
    }
    return consumed;
  }
}
