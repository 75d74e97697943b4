/* Stand-in for fr.ganfra.materialspinner.MaterialSpinner (the library is not served). */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zentedex.service.R;

/**
 * Stand-in for fr.ganfra.materialspinner.MaterialSpinner (the library is not served): a framework Spinner
 * with an optional hint row, a floating label and an error text drawn under the field.
 * With a hint set, position 0 is the hint row and the adapter's items follow it shifted by one:
 * getSelectedItemPosition and setSelection count the hint row, getSelectedItem gives the hint text while it is
 * selected, the OnItemSelectedListener gets the adapter's own position (-1 for the hint row), and getCount and
 * getItemAtPosition cover the adapter's items only.
 */
public class MaterialSpinner extends Spinner {

    private CharSequence hint;
    private CharSequence floatingLabelText;
    private CharSequence error;
    private int baseColor = Color.GRAY;
    private int hintColor = Color.GRAY;
    /**
     * The error colour is fixed to red in this stub, with no attribute or setter to change it,
     * unlike the library, which reads it from ms_errorColor.
     */
    private final int errorColor = Color.RED;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textSize;
    private final int basePaddingTop;
    private final int basePaddingBottom;
    private HintAdapter hintAdapter;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialSpinner);
        hint = a.getString(R.styleable.MaterialSpinner_ms_hint);
        floatingLabelText = a.getString(R.styleable.MaterialSpinner_ms_floatingLabelText);
        baseColor = a.getColor(R.styleable.MaterialSpinner_ms_baseColor, baseColor);
        hintColor = a.getColor(R.styleable.MaterialSpinner_ms_hintColor, hintColor);
        a.recycle();
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        basePaddingTop = getPaddingTop();
        basePaddingBottom = getPaddingBottom();
        setWillNotDraw(false);
        updatePadding();
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        hintAdapter = new HintAdapter(adapter);
        super.setAdapter(hintAdapter);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (hintAdapter != null) {
            hintAdapter.notifyDataSetChanged();
        }
        invalidate();
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        this.floatingLabelText = floatingLabelText;
        updatePadding();
        invalidate();
    }

    /**
     * Shows the text under the field in the error colour; null clears it.
     */
    public void setError(CharSequence error) {
        this.error = error;
        updatePadding();
        invalidate();
    }

    public CharSequence getError() {
        return error;
    }

    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        invalidate();
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
        if (hintAdapter != null) {
            hintAdapter.notifyDataSetChanged();
        }
    }

    private boolean hasHint() {
        return hint != null && hint.length() > 0;
    }

    private int offset() {
        return hasHint() ? 1 : 0;
    }

    @Override
    public int getCount() {
        return hintAdapter == null ? 0 : hintAdapter.adapter.getCount();
    }

    @Override
    public Object getItemAtPosition(int position) {
        return hintAdapter == null ? null : hintAdapter.adapter.getItem(position);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - offset(), id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    private void updatePadding() {
        int top = basePaddingTop + (floatingLabelText != null ? textSize + textSize / 2 : 0);
        int bottom = basePaddingBottom + (error != null ? textSize + textSize / 2 : 0);
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int lineY = getHeight() - getPaddingBottom();
        paint.setColor(error != null ? errorColor : baseColor);
        canvas.drawRect(left, lineY, right, lineY + 2, paint);
        if (error != null) {
            canvas.drawText(error.toString(), left, lineY + textSize + 2, paint);
        }
        // The floating label appears and disappears at once in this stub, while the library
        // animates it in and out as the selection leaves or returns to the hint.
        if (floatingLabelText != null && getSelectedItemPosition() >= offset()) {
            paint.setColor(baseColor);
            canvas.drawText(floatingLabelText.toString(), left, getPaddingTop() - textSize / 2, paint);
        }
    }

    /**
     * Puts the hint row before the given adapter's rows while a hint is set.
     */
    private class HintAdapter extends BaseAdapter {
        final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount() + offset();
        }

        @Override
        public Object getItem(int position) {
            if (hasHint() && position == 0) {
                return hint.toString();
            }
            return adapter.getItem(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return hasHint() && position == 0 ? -1 : adapter.getItemId(position - offset());
        }

        @Override
        public int getItemViewType(int position) {
            return hasHint() && position == 0 ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(position - offset());
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (hasHint() && position == 0) {
                return hintView(android.R.layout.simple_spinner_item, parent);
            }
            return adapter.getView(position - offset(), convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (hasHint() && position == 0) {
                return hintView(android.R.layout.simple_spinner_dropdown_item, parent);
            }
            return adapter.getDropDownView(position - offset(), convertView, parent);
        }

        private View hintView(int layout, ViewGroup parent) {
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
            view.setText(hint);
            view.setTextColor(hintColor);
            return view;
        }
    }
}
