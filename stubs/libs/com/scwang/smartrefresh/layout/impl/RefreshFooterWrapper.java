// Stand-in for SmartRefreshLayout 1.x's RefreshFooterWrapper (com.scwang.smartrefresh.layout.impl): any view used as a footer.
package com.scwang.smartrefresh.layout.impl;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class RefreshFooterWrapper implements RefreshFooter {
    private final View mWrappedView;

    public RefreshFooterWrapper(View wrappedView) {
        this.mWrappedView = wrappedView;
    }

    @Override
    public View getView() {
        return mWrappedView;
    }
}
