/*
 * TextView that always measures square. After normal measurement it uses the larger side for both,
 * so 120 by 40 becomes 120 by 120.
 */
package com.zentedex.service.utlis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EqualWidthHeightTextView extends TextView {
    public EqualWidthHeightTextView(Context context) {
        super(context);
    }

    public EqualWidthHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualWidthHeightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        int width_height_max = Math.max(width, height);
        // The enlarged size is not checked again against the parent's measure specs.
        setMeasuredDimension(width_height_max, width_height_max);
    }
}
