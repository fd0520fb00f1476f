/*
 * A ScrollView that reports each scroll position change to one listener, passing itself along with
 * the new and old offsets.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnScrollChangedListener scrollListener = null;

    public void setScrollViewListener(OnScrollChangedListener scroll) {
        this.scrollListener = scroll;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener runs after the framework's own handling. Setting a new listener replaces
        // the old one, and null stops the reports.
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldX, oldY);
        }
    }

    public interface OnScrollChangedListener {
        void onScrolled(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
