// Stand-in for SmartRefreshLayout 1.x: the classic text footer ("pull up to load" / "no more data").
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Shows one text line per state; the library's footer also shows arrow and progress images.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private boolean loading;
    private boolean noMoreData;
    private float drawableSizeDp = 20f;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        updateText();
    }

    /** Size in dp of the arrow and progress drawables beside the text. */
    public ClassicsFooter setDrawableSize(float dp) {
        // Only stored; no drawable is shown, so the size changes nothing here.
        drawableSizeDp = dp;
        return this;
    }

    public float getDrawableSize() {
        return drawableSizeDp;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) setTextColor(colors[1]);
    }

    @Override
    public void onLoading(boolean loading) {
        this.loading = loading;
        updateText();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateText();
    }

    private void updateText() {
        setText(noMoreData ? REFRESH_FOOTER_NOTHING : loading ? REFRESH_FOOTER_LOADING : REFRESH_FOOTER_PULLING);
    }
}
