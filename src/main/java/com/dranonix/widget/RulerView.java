/*
 * Draws a horizontal ruler as a custom View and lets the user pick a value by dragging it. The
 * constructor reads styled attributes, using defaults scaled by screen density, and ends in
 * setValue, which turns the range into tick indexes from 0 to totalSteps. onTouchEvent adds up the
 * horizontal drag in dragRemainder and turns each full tick spacing into one step. moveBy clamps
 * the new index, redraws and reports the value to the listener. onDraw draws only the ticks that
 * fit within half the width on each side of the selected index, then draws the selector on top.
 */
package com.dranonix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

/**
 * A horizontal ruler to pick a value: ticks every step, a longer one every 5 steps and a labelled
 * one every 10, with the selected value under a fixed mark in the middle. Dragging sideways moves
 * the selection by whole steps between the minimum and the maximum, and each new value goes to the
 * listener.
 */
public class RulerView extends View {

    /**
     * Called only when a drag changes the selected index; setValue never calls it.
     */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    /**
     * The value at index i is minValue + i * perValue, as computed by valueAt.
     */
    private float minValue;
    private float perValue;

    /**
     * Gap in pixels between neighbouring ticks, and also the drag distance that makes one step.
     */
    private float lineSpaceWidth;
    private float lineWidth;
    private float lineMaxHeight;
    private float lineMidHeight;
    private float lineMinHeight;
    private float textMarginTop;
    /**
     * When false, onDraw never changes the alpha of linePaint, so ticks keep the alpha of the line
     * colour.
     */
    private boolean alphaEnable;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Index of the selected tick, counted in steps from the minimum. */
    private int selectedIndex;
    /**
     * Highest valid index, so there are totalSteps + 1 ticks; min 0, max 100, step 1 gives 100.
     */
    private int totalSteps;
    private float lastX;
    /** Drag distance not yet turned into whole steps. */
    private float dragRemainder;

    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dimension defaults are in dp; at density 2 the default tick spacing of 8 becomes 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        alphaEnable = a.getBoolean(R.styleable.RulerView_alphaEnable, true);
        linePaint.setColor(a.getColor(R.styleable.RulerView_lineColor, Color.GRAY));
        lineMaxHeight = a.getDimension(R.styleable.RulerView_lineMaxHeight, 40 * density);
        lineMidHeight = a.getDimension(R.styleable.RulerView_lineMidHeight, 30 * density);
        lineMinHeight = a.getDimension(R.styleable.RulerView_lineMinHeight, 20 * density);
        lineSpaceWidth = a.getDimension(R.styleable.RulerView_lineSpaceWidth, 8 * density);
        lineWidth = a.getDimension(R.styleable.RulerView_lineWidth, 2 * density);
        float max = a.getFloat(R.styleable.RulerView_maxValue, 100f);
        float min = a.getFloat(R.styleable.RulerView_minValue, 0f);
        float step = a.getFloat(R.styleable.RulerView_perValue, 1f);
        float selected = a.getFloat(R.styleable.RulerView_selectorValue, 50f);
        textPaint.setColor(a.getColor(R.styleable.RulerView_textColor, Color.BLACK));
        textMarginTop = a.getDimension(R.styleable.RulerView_textMarginTop, 10 * density);
        textPaint.setTextSize(a.getDimension(R.styleable.RulerView_textSize, 14 * density));
        // All attributes are read before recycle, because the TypedArray must not be used after
        // it.
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(lineWidth);
        selectorPaint.setColor(Color.rgb(46, 125, 50));
        selectorPaint.setStrokeWidth(lineWidth * 2);
        // Runs last, once the paints are set up, because it invalidates and the next draw uses
        // them.
        setValue(selected, min, max, step);
    }

    /** Sets the range, the step and the selected value, which is kept within the range. */
    public void setValue(float selected, float min, float max, float step) {
        minValue = min;
        perValue = step;
        // Rounding absorbs float error: min 30, max 80, step 0.1 gives 500 even if the quotient is
        // 499.99.
        totalSteps = Math.round((max - min) / step);
        // Must follow totalSteps, which clamp reads; 150 with a 0–100 range becomes index 100, and
        // below min becomes 0.
        selectedIndex = clamp(Math.round((selected - min) / step));
        dragRemainder = 0;
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** min + index * step, computed in decimal so that 30 + 421 * 0.1 gives 72.1. */
    private float valueAt(int index) {
        // Float.toString yields the short decimal "0.1", so BigDecimal works on exactly 0.1 rather
        // than the float's binary expansion.
        return new BigDecimal(Float.toString(minValue))
                .add(new BigDecimal(Float.toString(perValue)).multiply(BigDecimal.valueOf(index)))
                .floatValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragRemainder = 0;
                // Returning true on down claims the gesture so that the move events arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging to the left brings higher values under the mark.
                dragRemainder += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero. With a 16 px spacing, 40 px gives 2 steps and
                // leaves 8, and -40 gives -2 and leaves -8.
                int steps = (int) (dragRemainder / lineSpaceWidth);
                if (steps != 0) {
                    // Only the used part is removed, so slow drags still add up to steps over
                    // several events.
                    dragRemainder -= steps * lineSpaceWidth;
                    moveBy(steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragRemainder = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(int steps) {
        // At either end the extra steps are dropped, and the drag already taken from dragRemainder
        // is not kept.
        int index = clamp(selectedIndex + steps);
        // Skips redraw and callback when clamping leaves the index unchanged, for example when
        // dragging past the maximum.
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        invalidate();
        if (listener != null) {
            listener.onValueChange(valueAt(index));
        }
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(totalSteps, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        // Ticks that fit in half the width, plus one for the partly shown edge tick: width 1080
        // and spacing 16 give 540 / 16 = 33, plus 1 = 34.
        int visible = (int) (centerX / lineSpaceWidth) + 1;
        int from = Math.max(0, selectedIndex - visible);
        int to = Math.min(totalSteps, selectedIndex + visible);
        for (int i = from; i <= to; i++) {
            float x = centerX + (i - selectedIndex) * lineSpaceWidth;
            // The index, not the value, picks the height: i = 20 is tall, 15 is medium and 7 is
            // short.
            float height = i % 10 == 0 ? lineMaxHeight : i % 5 == 0 ? lineMidHeight : lineMinHeight;
            if (alphaEnable) {
                // Ticks fade towards the edges.
                int alpha = (int) (255 * (1 - Math.abs(x - centerX) / (centerX + lineSpaceWidth)));
                linePaint.setAlpha(Math.max(40, alpha));
            }
            canvas.drawLine(x, 0, x, height, linePaint);
            if (i % 10 == 0) {
                // The label's baseline sits below the tallest tick, after the margin and one text
                // size.
                canvas.drawText(formatLabel(valueAt(i)), x,
                        lineMaxHeight + textMarginTop + textPaint.getTextSize(), textPaint);
            }
        }
        // Drawn after the ticks so the mark stays on top, reaching half a short tick below the
        // tallest ones.
        canvas.drawLine(centerX, 0, centerX, lineMaxHeight + lineMinHeight / 2, selectorPaint);
    }

    private static String formatLabel(float value) {
        // Whole values drop the fraction: 70.0 shows "70", while 72.5 stays "72.5".
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }
}
