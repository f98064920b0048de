// Stand-in for SmartRefreshLayout 1.x: the pulsing-dots footer (dots while loading, nothing else).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Shows static dot text while loading, where the library's footer animates drawn balls instead.
 */
public class BallPulseFooter extends TextView implements RefreshFooter {
    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 1) setTextColor(colors[1]);
    }

    @Override
    public void onLoading(boolean loading) {
        setText(loading ? "● ● ●" : "");
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
    }
}
