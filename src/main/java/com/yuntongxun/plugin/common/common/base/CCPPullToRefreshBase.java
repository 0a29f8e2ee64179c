/*
 * Adds pull-down-to-refresh to an AbsListView held inside a vertical LinearLayout, with a loading
 * header placed above the list and hidden by negative top padding. When the list sits at its top,
 * a downward drag is intercepted and the layout's own scroll offset follows the finger at half
 * speed. The offset reveals the header, and a state value moves between pull, release and
 * refreshing as the header's height is crossed. Lifting the finger past that height scrolls to
 * show the header and calls the refresh listener, and onRefreshComplete animates back to zero.
 * Animated moves run as SScrollRunnable posted on a Handler, and list scroll events are passed on
 * to an optional listener.
 */
package com.yuntongxun.plugin.common.common.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;

/**
 * 父类
 */
public abstract class CCPPullToRefreshBase<T extends AbsListView> extends LinearLayout implements AbsListView.OnScrollListener, SScrollRunnable.ScrollCallBack {

    // ===========================================================
    // Constants
    // ===========================================================

    static final float FRICTION = 2.0f;
    /**
     * View id given to the header so addHeaderView can find an existing header instead of adding a
     * second one.
     */
    public static final int LOAD_ID = 100;
    /**
     * Values for the state field; isRefreshing treats both REFRESHING and MANUAL_REFRESHING as
     * refreshing.
     */
    private static final int REFRESHING = 2;
    private static final int PULL_TO_REFRESH = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int MANUAL_REFRESHING = 3;

    /**
     * Mode values; MODE_BOTH has both lower bits set, but the code tests modes by equality rather
     * than by masking.
     */
    public static final int MODE_PULL_DOWN_TO_REFRESH = 0x1;
    public static final int MODE_PULL_UP_TO_REFRESH = 0x2;
    public static final int MODE_BOTH = 0x3;

    private Context context;
    /**
     * 父容器
     */
    T refreshableView;

    /**
     * 下拉父容器
     */
    private CCPLoadingLayout headerLayout;

    /**
     * Configured pull mode, which only the two-argument constructor can change.
     */
    private int mode = MODE_PULL_DOWN_TO_REFRESH;
    /**
     * Direction of the current pull; pullEvent only updates the header text while this is
     * pull-down.
     */
    private int currentMode;
    private OnRefreshListener onRefreshListener;

    /**
     * Minimum vertical finger travel in pixels before a move is treated as a pull.
     */
    private int touchSlop;
    private float lastMotionY;
    /**
     * Y where the touch went down; pull distance in pullEvent is measured from here, not from
     * where dragging began.
     */
    private float initialMotionY;
    private float lastMotionX;

    /**
     * True once onInterceptTouchEvent has claimed a gesture; from then on the moves drive
     * pullEvent in onTouchEvent.
     */
    private boolean isBeingDragged = false;
    /**
     * Posts the scroll animation onto the thread that created this view.
     */
    private final Handler handler = new Handler();
    /**
     * Disable 父控件滚动事件
     */
    private boolean disableScroll = false;
    /**
     * Measured header height; a pull deeper than this arms release-to-refresh, and its negative is
     * the top padding that hides the header.
     */
    private int headerHeight;

    private int state = PULL_TO_REFRESH;
    private AbsListView.OnScrollListener onScrollListener;
    /**
     * Kept so that a new smoothScrollTo can stop the running animation before starting another.
     */
    private SScrollRunnable currentSmoothScrollRunnable;
    /**
     * 是否添加下拉刷新头部
     */
    private boolean control_Refresh_Loading = false;
    /**
     * Disable 刷新loading
     */
    private boolean disableScrollingWhileRefreshing = true;

    public CCPPullToRefreshBase(final Context context) {
        super(context);
        init(context, null);
    }

    /**
     * The mode must be set before init and any later addHeaderView, which reads it to decide
     * whether to create a header.
     */
    public CCPPullToRefreshBase(final Context context, final int mode) {
        super(context);
        this.mode = mode;
        init(context, null);
    }

    public CCPPullToRefreshBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public final T getAdapterView() {
        return refreshableView;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    /**
     * Swaps in the list, removing any previous one, and decides whether it gets a refresh header.
     */
    public final void setRefreshableView(T refreshableView, boolean isLoading) {
        if(null!=this.refreshableView){
            removeView(this.refreshableView);
        }
        this.refreshableView=refreshableView;
        // Height 0 with weight 1 makes the list fill the space left below the header.
        addView(this.refreshableView,new LayoutParams(
                LayoutParams.MATCH_PARENT, 0, 1.0f));
        // Scroll callbacks now land in this class, which passes them on to the listener given to
        // setOnScrollListener.
        refreshableView.setOnScrollListener(this);
        // Controls both header creation and whether touches are swallowed while refreshing.
        control_Refresh_Loading=isLoading;
        if(isLoading){
            addHeaderView();
        }
        // Starts in the idle state with the scroll offset animated back to 0.
        resetHeader();
    }

    /**
     * Only passes the two texts to the header; it does nothing when no header was created.
     */
    public void hideHeaderLayout(String success_text, String error_text){
        if(null!=headerLayout){
            headerLayout.setTextTitle(success_text, error_text);
        }
    }

    public void disHeaderLayout(){
        if(null!=headerLayout){
            headerLayout.displayAll();
        }
    }

    public void setUpdatetime(CharSequence time){
        if(null!=headerLayout){
            headerLayout.setUpdatetime(time);
        }
    }

    public void hideUpdatetime(){
        if(null!=headerLayout){
            headerLayout.hideUpdatetime();
        }
    }

    /**
     * Creates the header once and hides it by shifting content up by its height.
     */
    private void addHeaderView() {
        final String pull_label = context.getString(R.string.pull_to_refresh_pull_label);
        final String refreshing_label = context.getString(R.string.pull_to_refresh_refreshing_label);
        final String release_label = context.getString(R.string.pull_to_refresh_release_label);
        // Reuses a header already added under LOAD_ID, so repeated setRefreshableView calls do not
        // stack headers.
        headerLayout = (CCPLoadingLayout) findViewById(LOAD_ID);

        if ((mode == MODE_PULL_DOWN_TO_REFRESH || mode == MODE_BOTH)&&headerLayout==null) {
            headerLayout = new CCPLoadingLayout(context, MODE_PULL_DOWN_TO_REFRESH,
                    release_label, pull_label,refreshing_label);
            headerLayout.setId(LOAD_ID);
            addView(headerLayout,0, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Measured by hand because layout has not run yet, yet headerHeight is needed right
            // away for the padding.
            measureView(headerLayout);
            headerHeight = headerLayout.getMeasuredHeight();
        }
        // If no header was created, headerHeight stays 0 and the padding is 0.
        setPadding(0, -headerHeight, 0, 0);
        if (this.mode != MODE_BOTH) {
            // Under MODE_BOTH, currentMode is chosen later, when a drag starts.
            currentMode = this.mode;
        }

    }

    /**
     * 恢复默认状态
     */
    protected void resetHeader() {
        state = PULL_TO_REFRESH;
        isBeingDragged = false;
        if (null != headerLayout) {
            headerLayout.reset();
        }
        // Animates rather than jumps back to the rest position.
        smoothScrollTo(0);
    }

    /**
     * 刷新完成
     */
    public final void onRefreshComplete() {
        // Calling it again while already idle does nothing; a pending release state is also reset.
        if (state != PULL_TO_REFRESH) {
            resetHeader();
        }
    }

    /**
     * 注册刷新监听器
     *
     * @param refreshListener
     */
    public final void setOnRefreshListener(OnRefreshListener refreshListener) {
        onRefreshListener = refreshListener;
    }

    public final boolean isRefreshing() {
        return state == REFRESHING || state == MANUAL_REFRESHING;
    }

    /**
     * 设置刷新状态, moving to the REFRESHING state.
     *
     * @param doScroll
     */
    protected void setRefreshingInternal(boolean doScroll) {
        state = REFRESHING;
        if (null != headerLayout) {
            headerLayout.refreshing();
        }

        if (doScroll) {
            // A negative scroll moves content down; for example, a 60px header gives scrollY -60,
            // so exactly the header shows.
            smoothScrollTo(currentMode == MODE_PULL_DOWN_TO_REFRESH ? -headerHeight : headerHeight);
        }
    }

    /**
     * 计算headView宽高
     * @param v
     */
    private void measureView(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int childDefaultWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(childDefaultWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 is UNSPECIFIED, so the width is not constrained.
        int childWidth = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int childHeightSpec;
        // An explicit positive height is forced; otherwise the height is unconstrained, so the
        // view reports its natural height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        v.measure(childWidth, childHeightSpec);
    }

    /**
     * 触屏事件
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (disableScroll) {
            return false;
        }

        // While refreshing, every touch is consumed, so the list cannot be scrolled or pulled
        // again.
        if (control_Refresh_Loading
                && isRefreshing()
                && disableScrollingWhileRefreshing) {
            return true;
        }
        // Touches starting on a screen edge are left to others.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;

                    // Without a listener, a release past the threshold just snaps back like a
                    // short pull.
                    if (state == RELEASE_TO_REFRESH && null != onRefreshListener) {
                        setRefreshingInternal(true);
                        onRefreshListener.onRefresh();
                        return true;
                    }
                    smoothScrollTo(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Returning true on down while at the top keeps later events of the gesture coming
                // to this view.
                if (isReadyForPullDown()) {
                    lastMotionY = initialMotionY = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    lastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
        }

        return false;
    }

    /**
     * 重写分发事件
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (disableScroll) {
            return false;
        }

        final int action = event.getAction();
        // Intercepting here steals touches from the list during a refresh.
        if (control_Refresh_Loading && isRefreshing() && disableScrollingWhileRefreshing) {
            return true;
        }

        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }

        // Once a drag is claimed, every later event is intercepted and handled by onTouchEvent.
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            headerLayout.pullToRefresh();
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (isReadyForPullDown()) {
                    final float y = event.getY(), dy = y - lastMotionY;
                    final float yDiff = Math.abs(dy);
                    final float xDiff = Math.abs(event.getX() - lastMotionX);

                    // A drag starts only if the move passes the slop, is more vertical than
                    // horizontal, and goes downward; for example, slop 8, dy 12, dx 3 starts it.
                    if (((mode == MODE_PULL_DOWN_TO_REFRESH || mode == MODE_BOTH) && yDiff > touchSlop && yDiff > xDiff)&& dy >= 0.0001f&& isReadyForPullDown()) {
                        // initialMotionY is kept, so the pull distance still counts from the
                        // touch-down point.
                        lastMotionY = y;
                        isBeingDragged = true;
                        if (mode == MODE_BOTH) {
                            currentMode = MODE_PULL_DOWN_TO_REFRESH;
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Down points are recorded only while the list is at its top.
                if (isReadyForPullDown()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = event.getX();
                    isBeingDragged = false;
                }
                break;
        }

        // True hands this and later events of the gesture to onTouchEvent.
        return isBeingDragged;
    }

    public boolean isBeingDragged() {
        return isBeingDragged;
    }
    /**
     * 下拉刷新 滚动接口 参考
     */
    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

        if (null != onScrollListener) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int state) {

        if (null != onScrollListener) {
            onScrollListener.onScrollStateChanged(view, state);
        }
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }


    /**
     * Hook that decides when a pull may start; subclasses can override it.
     */
    protected boolean isReadyForPullDown() {
        return isFirstItemVisible();
    }

    private boolean isFirstItemVisible() {
        if (refreshableView == null) {
            return false;
        }

        T mAdapterView = refreshableView;
        // An empty list counts as scrolled to the top.
        if (mAdapterView.getCount() == 0) {
            return true;
        } else if (mAdapterView.getFirstVisiblePosition() == 0) {

            View firstVisibleChild = mAdapterView.getChildAt(0);
            if (firstVisibleChild != null) {
                // With position 0 first, the list is at the top only if that child's top has not
                // moved above the list's top.
                return firstVisibleChild.getTop() >= mAdapterView.getTop();
            }
        }

        return false;
    }

    /**
     * Scroll to position immediately.
     *
     * @param scrollValue - Position to scroll to
     */
    protected final void setHeaderScroll(int scrollValue) {
        // Jumps without animation; negative values reveal the header.
        scrollTo(0, scrollValue);
    }

    /**
     * Smooth Scroll to position.
     *
     * @param scrollValue - Position to scroll to
     */
    protected final void smoothScrollTo(int scrollValue) {
        // Stops any running animation first so two animations cannot fight over the scroll
        // position.
        if (null != currentSmoothScrollRunnable) {
            currentSmoothScrollRunnable.stop();
        }

        if (this.getScrollY() != scrollValue) {
            // The runnable gets this view as its callback and animates from the current scroll to
            // the target.
            currentSmoothScrollRunnable = new SScrollRunnable(this, handler, this.getScrollY(), scrollValue);
            handler.post(currentSmoothScrollRunnable);
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // Read once here; later changes to it are not picked up.
        touchSlop = ViewConfiguration.getTouchSlop();
        disableScroll = false;

    }

    /**
     * Maps finger travel to the scroll offset and switches between pull and release states as the
     * header height is crossed.
     */
    private boolean pullEvent() {
        final int oldHeight = getScrollY();
        // Only downward travel counts, halved by FRICTION; for example, a down at 100 and a finger
        // at 300 give round(-200/2) = -100px.
        int newScrollValue = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
        // 下拉距离最多100dp
        if(DensityUtil.px2dip(context, -newScrollValue)>100){
            newScrollValue = -DensityUtil.dip2px(context, 100);
        }
        setHeaderScroll(newScrollValue);
        if (newScrollValue != 0) {
            // With a 60px header, an offset of -100 passes the threshold and arms the release.
            if (state == PULL_TO_REFRESH && headerHeight < Math.abs(newScrollValue)) {
                state = RELEASE_TO_REFRESH;
                if ((currentMode == MODE_PULL_DOWN_TO_REFRESH)) {
                    headerLayout.releaseToRefresh();
                }
                return true;

            } else if (state == RELEASE_TO_REFRESH && headerHeight >= Math.abs(newScrollValue)) {
                state = PULL_TO_REFRESH;
                if (currentMode == MODE_PULL_DOWN_TO_REFRESH) {
                    headerLayout.pullToRefresh();
                }
                return true;
            }
        }

        // Reports whether the offset moved when no state change occurred.
        return oldHeight != newScrollValue;
    }

    @Override
    public void setLongClickable(boolean longClickable) {
        // Passed on to the list, so setRefreshableView must have been called first.
        getRefreshableView().setLongClickable(longClickable);
    }

    @Override
    public void ScrollTo(final int y) {
        setHeaderScroll(y);
    }

    public boolean isDisableScroll() {
        return disableScroll;
    }

    /**
     * When true, both touch methods return false at once, leaving every gesture to the list.
     */
    public void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    // ===========================================================
    // Listeners, methods for/from Interfaces
    // ===========================================================

    /**
     * Interface definition for a callback to be invoked when list/grid has been
     * pulled down for refresh.
     *
     */
    public interface OnRefreshListener {

        /**
         * Called on release past the threshold after the state becomes REFRESHING; the listener
         * should call onRefreshComplete when done.
         */
        public void onRefresh();
    }

    public boolean isControl_Refresh_Loading() {
        return control_Refresh_Loading;
    }

    /**
     * Changes only whether touches are blocked while refreshing; it neither adds nor removes the
     * header.
     */
    public void setControl_Refresh_Loading(boolean control_Refresh_Loading) {
        this.control_Refresh_Loading = control_Refresh_Loading;
    }
}
