/*
 * Shrinks the text each time the text or the view's size changes. It starts from the size read at
 * construction and steps down one pixel at a time, measuring a copy of the paint, until the text
 * fits the content width or the 8 px floor is reached.
 */
package com.zenlator.islamicgame.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView whose text shrinks from its given size until it fits the view's width.
 */
public class AutofitTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE = 8;
    /**
     * Captured once in the constructor, so the sizes refitText sets later never raise this ceiling
     * and text can grow back after shrinking.
     */
    private final float maxTextSize;
    private final Paint measurePaint = new Paint();

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refitText();
    }

    private void refitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before layout the width is 0, so fitting waits for onSizeChanged to call again.
        if (width <= 0 || maxTextSize <= 0) {
            return;
        }
        // Measuring on a copy leaves the view's own paint unchanged until the final setTextSize.
        measurePaint.set(getPaint());
        float size = maxTextSize;
        measurePaint.setTextSize(size);
        // Sizes are pixels and drop by 1 per pass, so from 40 the loop runs at most 32 times and
        // stops at 8 even if the text is still wider.
        while (size > MIN_TEXT_SIZE && measurePaint.measureText(getText().toString()) > width) {
            size--;
            measurePaint.setTextSize(size);
        }
        // getTextSize gives pixels, so the unit must be COMPLEX_UNIT_PX; the one-argument
        // setTextSize would read the value as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
