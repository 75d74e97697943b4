// Stand-in for com.trncic.library.DottedProgressBar (a progress view of dots; not served by the
// registry): a row of dots in which the lit dot moves along while the progress runs.
package com.trncic.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DottedProgressBar extends View {
    private static final int DOTS = 5;
    private static final long STEP_MS = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int active = -1;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            active = (active + 1) % DOTS;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public DottedProgressBar(Context context) {
        this(context, null);
    }

    public DottedProgressBar(Context context, AttributeSet attrs) {
        // This stub ignores the layout attributes and always uses its fixed colours, dot count and
        // 300 ms step, unlike the library, which reads dot colours, size, spacing and speed from
        // XML.
        super(context, attrs);
    }

    public void startProgress() {
        if (running)
            return;
        running = true;
        active = 0;
        invalidate();
        postDelayed(step, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) DOTS;
        float radius = Math.min(cell, getHeight()) / 4f;
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(i == active ? Color.parseColor("#FF6F00") : Color.parseColor("#BDBDBD"));
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, i == active ? radius * 1.4f : radius, paint);
        }
    }
}
