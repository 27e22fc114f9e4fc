// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): hosts one content view
// full-size; autoRefresh() starts a refresh and calls onRefresh, and scrolling the content to its end, or pulling it
// up when it is there, starts a load and calls onLoadMore. The header or footer shows while the state lasts; finishRefresh / finishLoadMore end it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /**
     * Set by SmartRefreshHorizontal: header on the left, footer on the right, loading at the right end.
     */
    protected boolean mHorizontal;
    private View mContent;
    private View mHeader;
    private View mFooter;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshLoadMoreListener mListener;
    private float mDownAt;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = child;
            } else if (child instanceof RefreshFooter) {
                mFooter = child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        if (mContent != null) {
            watchScrollEnd(findScrollable(mContent));
        }
    }

    private View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findScrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A forward scroll that leaves the view unable to scroll further asks for the next page.
     */
    private void watchScrollEnd(final View scrollable) {
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if ((mHorizontal ? dx : dy) > 0) {
                        onScrolledForward(recyclerView);
                    }
                }
            });
        } else if (scrollable != null) {
            scrollable.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (mHorizontal ? scrollX > oldScrollX : scrollY > oldScrollY) {
                        onScrolledForward(v);
                    }
                }
            });
        }
    }

    /**
     * A pull up (left when horizontal) past the touch slop asks for the next page when the content is at its end.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float at = mHorizontal ? ev.getX() : ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownAt = at;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mContent != null
                && mDownAt - at > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            View scrollable = findScrollable(mContent);
            onScrolledForward(scrollable != null ? scrollable : mContent);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onScrolledForward(View view) {
        boolean atEnd = mHorizontal ? !view.canScrollHorizontally(1) : !view.canScrollVertically(1);
        if (atEnd && mState == RefreshState.None && mEnableLoadMore && mListener != null) {
            setState(RefreshState.Loading);
            mListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState state) {
        mState = state;
        mHeader.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        mFooter.setVisibility(state == RefreshState.Loading ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int innerHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        if (mContent != null) {
            mContent.measure(innerWidth, innerHeight);
        }
        for (View edge : new View[]{mHeader, mFooter}) {
            if (edge != null && edge.getVisibility() != GONE) {
                measureChild(edge, innerWidth, innerHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top, right, bottom);
        }
        if (mHeader != null && mHeader.getVisibility() != GONE) {
            // The header and footer are drawn over the edge of the content, which stays in place;
            // the library moves the content aside to make room for them.
            mHeader.layout(left, top, left + mHeader.getMeasuredWidth(), top + mHeader.getMeasuredHeight());
        }
        if (mFooter != null && mFooter.getVisibility() != GONE) {
            if (mHorizontal) {
                mFooter.layout(right - mFooter.getMeasuredWidth(), top, right, top + mFooter.getMeasuredHeight());
            } else {
                mFooter.layout(left, bottom - mFooter.getMeasuredHeight(), left + mFooter.getMeasuredWidth(), bottom);
            }
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header.getView();
        mHeader.setVisibility(mState == RefreshState.Refreshing ? VISIBLE : GONE);
        addView(mHeader, mHorizontal ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * width and height are across and along the edge the footer sits on, as in a vertical layout.
     */
    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer, int width, int height) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer.getView();
        mFooter.setVisibility(mState == RefreshState.Loading ? VISIBLE : GONE);
        addView(mFooter, mHorizontal ? new LayoutParams(height, width) : new LayoutParams(width, height));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        // No pull-down gesture exists here, so only autoRefresh can start a refresh; in the
        // library this flag also decides whether pulling down refreshes.
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts a refresh when idle and refresh is enabled; the listener's onRefresh runs at once.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // The header shows and onRefresh runs within this call, without the header animation and
        // delay the library goes through first.
        setState(RefreshState.Refreshing);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // success is ignored and the header hides at once, whereas the library's header shows a
        // finished or failed message before it slides away.
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // As in finishRefresh, success is ignored and the footer hides at once.
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }
}
