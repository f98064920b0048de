/*
 * A number-only EditText, capped at six characters, that draws its own boxes and dots instead of
 * the text. A TextWatcher redraws after each change and reports it to the listener. It also
 * reports the full password once the length is reached. onSelectionChanged pins the caret to the
 * end, so digits are only added or removed there.
 */
package com.velviren.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password entry of a fixed number of digits, drawn as a row of boxes with a dot for each digit
 * typed. Every change is reported, and once the last box is filled the whole password is.
 */
public class PasswordInputEdt extends AppCompatEditText {

    public interface OnInputOverListener {
        /** The text so far, after each change. */
        void onInputChange(String text);

        /** All boxes are filled; the password. */
        void onInputOver(String text);
    }

    private static final int DEFAULT_LENGTH = 6;

    /**
     * The length filter, the box count and the completion check all read this one value, so they
     * agree.
     */
    private final int passwordLength = DEFAULT_LENGTH;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnInputOverListener listener;

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // A one-dp line, in pixels.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Longer input, pasted text included, is cut to this length.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        setCursorVisible(false);
        // No long-press, so no selection or paste menu.
        setLongClickable(false);
        // Drops the default background so only the drawn boxes frame the input.
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws before the listener check, so the dots follow the text even with no
                // listener.
                invalidate();
                if (listener == null) return;
                String text = s.toString();
                listener.onInputChange(text);
                // Fires each time the text reaches full length. Deleting a digit and typing one
                // again reports the password again.
                if (text.length() == passwordLength) {
                    listener.onInputOver(text);
                }
            }
        });
    }

    public void setOnInputOverListener(OnInputOverListener listener) {
        this.listener = listener;
    }

    /** Empties every box. */
    public void clear() {
        // This passes through afterTextChanged, so a listener gets onInputChange with an empty
        // string.
        setText("");
    }

    public void requestFocusAndShowKeyboard() {
        requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last digit.
        Editable text = getText();
        // setSelection calls back into this method with the end position, which then passes to
        // super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the typed digits themselves are never drawn.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;
        // Equal boxes across the inner width: 300 px gives six 50 px boxes.
        float boxWidth = (float) width / passwordLength;
        // Inset by half the stroke so each border lies fully inside its box.
        float half = borderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < passwordLength; i++) {
            float left = getPaddingLeft() + i * boxWidth;
            box.set(left + half, getPaddingTop() + half, left + boxWidth - half, getPaddingTop() + height - half);
            canvas.drawRect(box, borderPaint);
        }
        Editable text = getText();
        int count = text == null ? 0 : text.length();
        // An eighth of the box's smaller side: 50×40 boxes give 5 px dots.
        float radius = Math.min(boxWidth, height) / 8;
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < count; i++) {
            float centerX = getPaddingLeft() + i * boxWidth + boxWidth / 2;
            canvas.drawCircle(centerX, centerY, radius, dotPaint);
        }
    }
}
