// Stand-in for WheelView (com.contrarywind), not served by any registry. A View showing the items of
// its adapter as a vertical wheel: the current item in the middle between two divider lines, its
// neighbours above and below in grey. Dragging moves the wheel by whole items; when the drag ends on
// another item the listener is told its index. Cyclic wheels wrap around at both ends.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Touch events keep the finger's travel in dragOffset, and onDraw splits it into whole item steps
 * plus a leftover pixel shift, so the drawn items follow the finger. On release the rounded steps
 * go to moveBy, which wraps or clamps the index and calls the listener only when the index
 * changed.
 */
public class WheelView extends View {
    private WheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic = true;
    private OnItemSelectedListener onItemSelectedListener;
    private int visibleCount = 7;
    private String label;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private float itemHeight;
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setTextSize(18);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Keeps the current item, moved into the new range when the list is shorter. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = itemsCount();
        if (count > 0 && currentItem >= count) currentItem = count - 1;
        if (currentItem < 0) currentItem = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves the wheel without telling the listener. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px * 0.9f);
        itemHeight = px * 2f;
        requestLayout();
        invalidate();
    }

    /** How many items show at once (made odd so one sits in the middle). */
    public void setItemsVisibleCount(int count) {
        visibleCount = Math.max(1, count | 1);
        requestLayout();
    }

    /** Text drawn after the middle item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    private int itemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    private String itemText(int index) {
        int count = itemsCount();
        if (count == 0) return null;
        if (cyclic) index = ((index % count) + count) % count;
        else if (index < 0 || index >= count) return null;
        Object item = adapter.getItem(index);
        return item != null ? item.toString() : "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * visibleCount), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth() + (int) (centerPaint.getTextSize() * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int shift = Math.round(dragOffset / itemHeight);
        float rest = dragOffset - shift * itemHeight;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = itemText(currentItem - shift + i);
            if (text == null) continue;
            float y = centerY + i * itemHeight + rest;
            Paint paint = i == 0 ? centerPaint : outerPaint;
            if (i == 0 && label != null && !label.isEmpty()) text = text + label;
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stub has no fling or inertial scrolling, unlike the library's WheelView,
                // which keeps turning after a fast swipe. Here the wheel stops where the finger
                // lets go, rounded to the nearest item.
                int steps = Math.round(dragOffset / itemHeight);
                dragOffset = 0;
                moveBy(-steps);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(int steps) {
        int count = itemsCount();
        if (count == 0 || steps == 0) {
            invalidate();
            return;
        }
        int target = currentItem + steps;
        if (cyclic) target = ((target % count) + count) % count;
        else target = Math.max(0, Math.min(count - 1, target));
        boolean changed = target != currentItem;
        currentItem = target;
        invalidate();
        if (changed && onItemSelectedListener != null) onItemSelectedListener.onItemSelected(target);
    }
}
