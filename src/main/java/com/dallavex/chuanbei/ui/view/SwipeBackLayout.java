/*
 * Hosts one child that the user can drag with a finger. Vertical pulls from the top or bottom
 * always spring back; horizontal drags that start near the left or right edge can slide the child
 * off and finish the hosting Activity. dispatchTouchEvent sees every event first and classifies
 * the gesture into dragState. onInterceptTouchEvent and onTouchEvent then feed the events to a
 * ViewDragHelper, whose DragCallback reads dragState to clamp the child's position and, on
 * release, to settle it back or off-screen, with computeScroll driving that animation. Listeners
 * get drag progress while moving and the edge used when finishing.
 */
package com.dallavex.chuanbei.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.dallavex.chuanbei.R;

public class SwipeBackLayout extends ViewGroup {
    private static final String TAG = "SwipeBackLayout";
    //默认结束距离占宽度的比例
    private static final float DEFAULT_ANCHOR_RATIO = 0.5F;
    // 左侧边缘触发返回
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    // 右侧边缘触发返回
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    // 顶部下拉
    public static final int EDGE_TOP = ViewDragHelper.EDGE_TOP;
    // 底部上拉
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;
    // 空闲状态
    public static final int STATE_IDLE = 0;
    // 下拉状态
    public static final int STATE_DRAG_TOP = 1;
    // 上拉状态
    public static final int STATE_DRAG_BOTTOM = 2;
    // 左拉或右拉状态
    public static final int STATE_DRAG_HORIZONTAL = 3;
    //快速回弹最小速率
    private static final double MIN_FLING_VELOCITY = 2000;
    //子类可滚动view
    private View scrollChild;
    //产生回弹效果的子类view
    private View childView;
    //触发回弹的方向
    private int dragEdge = EDGE_LEFT;
    //触发回弹的侧滑区域
    private int edgeSize = 100;
    //view 高度
    private int dragHeight = 0;
    //view 宽度
    private int dragWidth = 0;
    //拖动滚动距离
    private int dragOffset;
    //滚动状态
    private int dragState;
    //上一个滚动状态
    private int lastDragState = STATE_IDLE;
    //是否允许拖拽返回
    private boolean enablePullToBack = true;
    //x方向拖动超过该距离后 触发Activity结束
    private float finishAnchor = 0;
    //是否快速抛动退出
    private boolean enableFlingBack = true;
    //滑动阈值
    private int touchSlop;
    //上次触摸的坐标
    private float lastX;
    private float lastY;
    //x、y累计偏移量
    private float totalDx;
    private float totalDy;
    //是否侧滑边缘按下
    private boolean isEdgeTouch;
    //拖拽辅助
    private final ViewDragHelper dragHelper;
    //回弹监听
    private PullToBackListener pullToBackListener;
    /**
     * Told which horizontal edge was used, just before the Activity is finished.
     */
    private SwipeFinishListener swipeFinishListener;

    //对外公开的回调接口
    public interface PullToBackListener {
        /**
         * 回调方法
         *
         * @param backProgress 下拉或 滑动返回的位置进度, 即已经滑动了finishAnchor宽度的百分比
         * @param backRatio    下拉或 滑动返回的比例, 即已经滑动的距离占屏幕的百分比
         */
        void onPull(float backProgress, float backRatio);
    }

    /**
     * Receives EDGE_LEFT or EDGE_RIGHT, matching the side the child was dragged from.
     */
    public interface SwipeFinishListener {
        void onSwipeFinish(int edgeType);
    }

    /**
     * 设置触发返回的边缘
     */
    public void setDragEdge(int edgeType) {
        // Every check tests this value bitwise with dragEdge & EDGE_x, so edges can be combined,
        // for example EDGE_LEFT | EDGE_TOP.
        this.dragEdge = edgeType;
    }

    /**
     * 设置拖拽边缘触发范围
     */
    public void setTouchDx(int edgeSize) {
        // Width in pixels of the strip beside the left or right edge where a touch-down can start
        // a horizontal drag; the default is 100.
        this.edgeSize = edgeSize;
    }

    /**
     * A positive value survives onSizeChanged; zero or less is replaced there by half the width
     * when a horizontal edge is enabled.
     */
    public void setFinishAnchor(float finishAnchor) {
        this.finishAnchor = finishAnchor;
    }

    /**
     * When false, a release is decided by distance alone and fast flings are ignored.
     */
    public void setEnableFlingBack(boolean enableFlingBack) {
        this.enableFlingBack = enableFlingBack;
    }

    /**
     * Sets the same listener field as setOnSwipeBackListener.
     */
    @Deprecated
    public void setOnPullToBackListener(PullToBackListener pullToBackListener) {
        this.pullToBackListener = pullToBackListener;
    }

    public void setSwipeFinishListener(SwipeFinishListener listener) {
        this.swipeFinishListener = listener;
    }

    public void setOnSwipeBackListener(PullToBackListener listener) {
        this.pullToBackListener = listener;
    }
    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1f keeps the helper's standard touch slop, which dispatchTouchEvent reuses
        // as the minimum movement that counts as a drag.
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        touchSlop = dragHelper.getTouchSlop();
    }

    /**
     * 设置子类可滑动child 避免滑动事件冲突
     */
    public void setScrollChild(View v) {
        // If no view is set before the first touch, ensureChildView picks one automatically.
        this.scrollChild = v;
    }

    public void setEnablePullToBack(boolean enable) {
        this.enablePullToBack = enable;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (getChildCount() != 0) {
            View child = getChildAt(0);
            // The resting bounds fill the area inside the padding, matching the exact size given
            // in onMeasure.
            int childWidth = width - getPaddingLeft() - getPaddingRight();
            int childHeight = height - getPaddingTop() - getPaddingBottom();
            int childLeft = getPaddingLeft();
            int childTop = getPaddingTop();
            int childRight = childLeft + childWidth;
            int childBottom = childTop + childHeight;
            // A child that has been dragged away from its resting place keeps its current bounds, so a layout pass
            // during a drag or settle does not snap it back. relayoutChild forces the resting
            // position instead.
            if (child.getLeft() != childLeft) {
                childLeft = child.getLeft();
                childRight = child.getRight();
            }
            if (child.getTop() != childTop) {
                childTop = child.getTop();
                childBottom = child.getBottom();
            }
            child.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first child is measured, laid out and dragged, so a second child is rejected.
        if (getChildCount() > 1) {
            throw new IllegalStateException("SwipeBackLayout must contains " +
                    "only one direct child.");
        }
        if (getChildCount() > 0) {
            // Measuring the child exactly to the padded size makes it cover the whole layout
            // whatever its own layout parameters ask for.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(
                    getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
            getChildAt(0).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dragHeight = h;
        dragWidth = w;
        // With only top or bottom edges set, finishAnchor stays as given, so it can remain 0. For
        // example, a width of 1080 with no anchor set gives 540.
        if ((dragEdge & EDGE_LEFT) > 0 || (dragEdge & EDGE_RIGHT) > 0) {
            finishAnchor = finishAnchor > 0 ? finishAnchor : (dragWidth * DEFAULT_ANCHOR_RATIO);
        }

    }

    /**
     * Distance that counts as a full drag for the current gesture. It is the divisor for the
     * backRatio sent to the listener and the test for a child fully slid away.
     */
    private int getDragRange() {
        switch (dragState) {
            case STATE_IDLE:
                return 0;
            case STATE_DRAG_TOP:
            case STATE_DRAG_BOTTOM:
                return dragHeight;
            case STATE_DRAG_HORIZONTAL:
                return dragWidth;
            default:
                return 0;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        // Looks up the child and the scrollable view lazily, on the first intercepted touch.
        ensureChildView();
        if (isEnabled()) {
            // With a vertical edge enabled, every touch goes to the helper. Otherwise only touches
            // inside an enabled side strip do, for example x < 100 for EDGE_LEFT with the default
            // edgeSize.
            if ((dragEdge & EDGE_BOTTOM) > 0 || (dragEdge & EDGE_TOP) > 0) {
                // 上下拖拽 根据dragHelper判断是否拦截
                intercept = dragHelper.shouldInterceptTouchEvent(ev);
            } else if (((dragEdge & EDGE_LEFT) > 0 && ev.getX() < edgeSize)
                    || ((dragEdge & EDGE_RIGHT) > 0 && ev.getX() > dragWidth - edgeSize)) {
                // 左右拖拽 根据dragHelper判断是否拦截
                intercept = dragHelper.shouldInterceptTouchEvent(ev);
            }

        } else {
            // A disabled layout drops any drag in progress.
            dragHelper.cancel();
        }
        // When the helper does not claim the event, the normal ViewGroup decision is used.
        intercept = !intercept ? super.onInterceptTouchEvent(ev) : intercept;
        return intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before interception and touch handling, so dragState is already set when
        // DragCallback clamps positions during the same event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Edge touches are judged only at touch-down; a finger that later moves into the
                // strip does not count.
                if (((dragEdge & EDGE_LEFT) > 0 && event.getX() < edgeSize)
                        || ((dragEdge & EDGE_RIGHT) > 0 && event.getX() > dragWidth - edgeSize)) {
                    isEdgeTouch = true;
                } else {
                    isEdgeTouch = false;
                }
                // Movement totals restart with each gesture, so classification depends only on the
                // current one.
                totalDx = 0f;
                totalDy = 0f;
                lastX = event.getX();
                lastY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentX = event.getX();
                float currentY = event.getY();
                float dX = (currentX - lastX);
                float dY = (currentY - lastY);
                // 记录偏移量
                totalDx += dX;
                totalDy += dY;
                lastX = currentX;
                lastY = currentY;
                // Example with a touch slop of 8: moves of dx 3 and dy -12 give a total dy beyond
                // the slop with |dy| > |dx|, so EDGE_BOTTOM being set yields STATE_DRAG_BOTTOM.
                if (Math.abs(totalDy) > touchSlop || Math.abs(totalDx) > touchSlop) {
                    // 有效滑动
                    if (Math.abs(totalDy) > Math.abs(totalDx) && dragState != STATE_DRAG_HORIZONTAL) {
                        // 竖直拖拽： y的滑动距离大于x的滑动距离 且 滑动方向不是左右
                        if (totalDy > 0 && (dragEdge & EDGE_TOP) > 0) {
                            // 下拉
                            dragState = STATE_DRAG_TOP;
                            // The background shows behind the child as it moves down; a pull up
                            // leaves the area behind it transparent.
                            setBackgroundResource(R.color.colorPrimary);
                        } else if (totalDy < 0 && (dragEdge & EDGE_BOTTOM) > 0) {
                            //上拉
                            dragState = STATE_DRAG_BOTTOM;
                            setBackgroundResource(R.color.transparent);
                        } else {
                            // Vertical movement toward an edge that is not enabled is ignored.
                            dragState = STATE_IDLE;
                        }
                    } else if (isEdgeTouch && enablePullToBack && dragState != STATE_DRAG_TOP && dragState != STATE_DRAG_BOTTOM) {
                        // 边缘按下左右拖拽返回
                        dragState = STATE_DRAG_HORIZONTAL;
                    } else {
                        // 其余情况为空闲
                        dragState = STATE_IDLE;
                    }
                } else {
                    // 无效滑动
                    dragState = STATE_IDLE;
                }
                break;
            }
            default:
                break;
        }
        // Events always continue to the normal dispatch after classification, so children still
        // receive them.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 传递事件到dragHelper解析
        dragHelper.processTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture once the helper owns
        // it.
        return true;
    }

    @Override
    public void computeScroll() {
        // 持续平滑动画 高频调用
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void ensureChildView() {
        int childCount = getChildCount();
        // The child is cached after the first lookup, so a child replaced later is not picked up.
        if (childView == null) {
            if (childCount > 1) {
                throw new IllegalStateException("SwipeBackLayout must contains " +
                        "only one direct child");
            }
            childView = getChildAt(0);
            // An explicit scroll child from setScrollChild is kept; otherwise a plain view is used
            // itself and a ViewGroup is searched.
            if (scrollChild == null && childView != null) {
                if (childView instanceof ViewGroup) {
                    findScrollChild((ViewGroup) childView);
                } else {
                    scrollChild = childView;
                }
            }
        }
    }

    /**
     * Checks only direct children of the group, in order, and stops at the first scrollable type.
     * If there is none, the group itself stays the scroll child.
     */
    private void findScrollChild(ViewGroup childView) {
        scrollChild = childView;
        // 逐个遍历直接子View， 找到第一个可滑动的View
        if (childView.getChildCount() > 0) {
            for (int i = 0; i < childView.getChildCount(); i++) {
                View childChild = childView.getChildAt(i);
                if (childChild instanceof ScrollingView) {
                    scrollChild = childChild;
                    return;
                } else if (childChild instanceof AbsListView) {
                    scrollChild = childChild;
                    return;
                } else if (childChild instanceof ScrollView) {
                    scrollChild = childChild;
                    return;
                } else if (childChild instanceof ViewPager) {
                    scrollChild = childChild;
                    return;
                } else if (childChild instanceof WebView) {
                    scrollChild = childChild;
                    return;
                }
            }
        }


    }

    /**
     * These checks decide whether an edge drag should move the whole child or leave the scroll to
     * the inner scrollable view.
     */
    public boolean canScrollDown() {
        return ViewCompat.canScrollVertically(scrollChild, 1);
    }

    public boolean canScrollUp() {
        return ViewCompat.canScrollVertically(scrollChild, -1);
    }

    private boolean canScrollLeft() {
        return ViewCompat.canScrollHorizontally(scrollChild, -1);
    }

    private boolean canScrollRight() {
        return ViewCompat.canScrollHorizontally(scrollChild, 1);
    }

    /**
     * The sign of dragOffset tells the side: positive means slid right from the left edge,
     * negative means slid left from the right edge. Finishing casts the context to Activity, so any
     * other context fails here.
     */
    private void onSwipeFinished() {
        if (swipeFinishListener != null) {
            if (dragOffset > 0 && (dragEdge & EDGE_LEFT) > 0) {
                // 从左边缘滑动返回
                swipeFinishListener.onSwipeFinish(EDGE_LEFT);

            } else if (dragOffset < 0 && (dragEdge & EDGE_RIGHT) > 0) {
                // 从右边缘滑动返回
                swipeFinishListener.onSwipeFinish(EDGE_RIGHT);

            }
        }
        Activity a = (Activity) getContext();
        a.finish();
        a.overridePendingTransition(0, android.R.anim.fade_out);

    }

    /**
     * Velocities are in pixels per second. With a horizontal edge enabled, xvel 2500 and yvel 300
     * count as a fast fling, but xvel 1500 does not.
     */
    private boolean isFastFling(float xvel, float yvel) {
        return ((dragEdge & EDGE_LEFT) > 0 || (dragEdge & EDGE_RIGHT) > 0)
                && Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > MIN_FLING_VELOCITY;
    }

    /**
     * settleCapturedViewAt returns true while movement remains; the invalidation then leads to
     * computeScroll, which continues the animation.
     */
    private void settleHorizontal(int finalLeft) {
        // 触发手指抬起后回弹动画
        if (dragHelper.settleCapturedViewAt(finalLeft, 0)) {
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }

    private void settleVertical(int finalTop) {
        // 触发手指抬起后回弹动画
        if (dragHelper.settleCapturedViewAt(0, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the direct child can be grabbed, and only while pull-to-back is enabled.
            return child == childView && enablePullToBack;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero range lets the helper treat the child as draggable along that axis.
            return dragHeight;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return dragWidth;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The child moves vertically only while the inner scroll view is at the matching end.
            // For example, with a height of 1500 the limits are plus or minus 500, and a requested
            // top of 300 becomes 288 because of the 0.96 damping.
            if ((dragState == STATE_DRAG_TOP && !canScrollUp())
                    || (dragState == STATE_DRAG_BOTTOM && !canScrollDown())) {
                // 竖直拖拽限制在高度的三分之一以内
                final int topBound = -dragHeight / 3;
                final int bottomBound = dragHeight / 3;
                return Math.min(Math.max((int)(top*.96), topBound), bottomBound);
            } else {
                return 0;
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Horizontal movement is locked unless the gesture was classed as an edge drag.
            if (dragState != STATE_DRAG_HORIZONTAL) {
                return 0;
            }
            // From the left edge the child may only move right, between the left padding and the
            // full width, and only when the inner view cannot scroll left.
            if ((dragEdge & EDGE_LEFT) > 0 && !canScrollLeft() && left > 0) {
                final int leftBound = getPaddingLeft();
                final int rightBound = dragWidth;
                return Math.min(Math.max(left, leftBound), rightBound);
            } else if ((dragEdge & EDGE_RIGHT) > 0 && !canScrollRight() && left < 0) {
                final int leftBound = -dragWidth;
                final int rightBound = getPaddingLeft();
                return Math.min(Math.max(left, leftBound), rightBound);
            }
            return 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // lastDragState stores ViewDragHelper states, whose dragging and settling values are 1
            // and 2, the same numbers as STATE_DRAG_TOP and STATE_DRAG_BOTTOM. The test therefore
            // passes when the helper becomes idle after dragging or settling.
            if (dragState == STATE_DRAG_HORIZONTAL) {
                if (state != lastDragState) {
                    // 状态由Dragging -> Settling -> Idle
                    if (((lastDragState == STATE_DRAG_TOP || lastDragState == STATE_DRAG_BOTTOM) && state == ViewDragHelper.STATE_IDLE)) {
                        // The page is finished only when the child rests exactly a full width
                        // away, for example after settling at 1080 on a 1080-wide layout.
                        if (Math.abs(dragOffset) == getDragRange()) {
                            // 已拖到尽头 结束页面
                            onSwipeFinished();
                        }
                    }
                    lastDragState = state;
                }
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Progress is reported only for horizontal drags; vertical pulls send no callbacks.
            if (dragState != STATE_IDLE
                    && dragState != STATE_DRAG_TOP
                    && dragState != STATE_DRAG_BOTTOM) {
                // 水平拖拽状态
                if ((dragEdge & EDGE_LEFT) > 0 || (dragEdge & EDGE_RIGHT) > 0) {
                    // 横向拖拽开始，记录offset
                    dragOffset = left;
                }
                // 向pullToBackListener传递滑动百分比 最大为1
                float ratio1 = dragOffset / finishAnchor;
                // Example with width 1080 and anchor 540: an offset of 270 gives progress 0.5 and
                // ratio 0.25, while an offset of 700 caps progress at 1 and gives a ratio of about
                // 0.65. Offsets from the right edge are negative, and only the upper bound is
                // capped.
                ratio1 = ratio1 >= 1 ? 1f : ratio1;
                float ratio2 = (float) dragOffset / getDragRange();
                ratio2 = ratio2 >= 1 ? 1f : ratio2;
                if (pullToBackListener != null) {
                    pullToBackListener.onPull(ratio1, ratio2);
                }
            }

        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Starts as the fling result and is replaced below by the distance rule when flings do
            // not apply.
            boolean doSwipe = isFastFling(xvel, yvel);
            // Vertical pulls always spring back to the resting position.
            if (dragState == STATE_DRAG_TOP || dragState == STATE_DRAG_BOTTOM) {
                // 垂直方向上拖拽结束，offset回归原始位置
                settleVertical(0);

            } else if (dragState != STATE_IDLE && dragOffset != 0 && Math.abs(dragOffset) != getDragRange()) {
                // 水平方向上拖拽结束，按照滑动距离或者滑动速率决策offset的最终位置
                doSwipe = !enableFlingBack || !doSwipe ? Math.abs(dragOffset) >= finishAnchor : doSwipe;
                Log.i("onViewReleased",doSwipe+"");
                // doSwipe now holds the outcome: with fling-back off or a slow release, it is true
                // only if |dragOffset| reaches finishAnchor. An offset of 400 against an anchor of
                // 540 therefore springs back, while a fast fling at 100 still slides out. The sign
                // of the child's left then picks the side to settle toward.
                if (childView.getLeft() > 0) {
                    int finalLeft = doSwipe ? dragWidth : 0;
                    settleHorizontal(finalLeft);
                } else if (childView.getLeft() < 0) {
                    int finalLeft = doSwipe ? -dragWidth : 0;
                    settleHorizontal(finalLeft);
                } else if (childView.getTop() > 0) {
                    int finalTop = doSwipe ? dragHeight : 0;
                    settleVertical(finalTop);
                } else if (childView.getTop() < 0) {
                    int finalTop = doSwipe ? -dragHeight : 0;
                    settleVertical(finalTop);
                }
            }
        }
    }

    /**
     * Unlike onLayout, this always returns the child to its padded resting bounds and discards any
     * drag offset.
     */
    public void relayoutChild() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (getChildCount() != 0) {
            View child = getChildAt(0);
            int childWidth = width - getPaddingLeft() - getPaddingRight();
            int childHeight = height - getPaddingTop() - getPaddingBottom();
            int childLeft = getPaddingLeft();
            int childTop = getPaddingTop();
            int childRight = childLeft + childWidth;
            int childBottom = childTop + childHeight;
            child.layout(childLeft, childTop, childRight, childBottom);
        }
    }
}
