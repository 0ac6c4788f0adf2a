/*
 * Draws a grid cell's selection mark on a canvas. Each bind sets countable, then either
 * setCheckedNum or setChecked; onDraw reads only the state that matches the mode.
 */
package com.dp.contact_manager.ui.choose_photo.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dp.contact_manager.R;

/**
 * The selection mark of a grid cell: a ring, filled when checked, holding the selection number
 * when countable or a tick when not.
 */
public class CheckView extends View {
    /**
     * Integer.MIN_VALUE can never equal a real selection number, which starts at 1.
     */
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private boolean countable;
    private boolean checked;
    private int checkedNum = UNCHECKED;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp: at density 3 the strokes are 6 pixels and the text is 36 pixels.
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2 * density);
        ring.setColor(ContextCompat.getColor(context, R.color.zhihu_item_checkCircle_borderColor));
        fill.setColor(ContextCompat.getColor(context, R.color.zhihu_item_checkCircle_backgroundColor));
        mark.setColor(ContextCompat.getColor(context, R.color.white));
        mark.setStrokeWidth(2 * density);
        mark.setTextSize(12 * density);
        mark.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Does not invalidate; the setCheckedNum or setChecked call that follows it in a bind triggers
     * the redraw.
     */
    public void setCountable(boolean countable) {
        this.countable = countable;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        invalidate();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /**
     * In countable mode only checkedNum counts and a stale checked flag is ignored; otherwise only
     * checked counts.
     */
    private boolean marked() {
        return countable ? checkedNum != UNCHECKED : checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps a stroke width clear inside the bounds: a 48-pixel view with a 6-pixel stroke
        // gives r = 24 - 6 = 18.
        float r = Math.min(cx, cy) - ring.getStrokeWidth();
        if (marked()) {
            canvas.drawCircle(cx, cy, r, fill);
            if (countable) {
                // Moving the baseline by half of ascent plus descent centres the digits on cy;
                // ascent is negative, so the baseline moves down.
                canvas.drawText(String.valueOf(checkedNum), cx, cy - (mark.ascent() + mark.descent()) / 2, mark);
            } else {
                // Two strokes form a tick whose corner sits at (cx - r/8, cy + r/3), a little left
                // of and below the centre.
                canvas.drawLine(cx - r / 2, cy, cx - r / 8, cy + r / 3, mark);
                canvas.drawLine(cx - r / 8, cy + r / 3, cx + r / 2, cy - r / 3, mark);
            }
        }
        // The ring is drawn last so it stays on top of the fill.
        canvas.drawCircle(cx, cy, r, ring);
    }
}
