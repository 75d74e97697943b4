/*
 * Binds the ExportNew screen's category text view and continue button into its fields with
 * ButterKnife, and unbind sets both fields back to null.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class ExportNew_ViewBinding implements Unbinder {
    private ExportNew target;

    @UiThread
    public ExportNew_ViewBinding(ExportNew target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExportNew_ViewBinding(ExportNew target, View source) {
        this.target = target;

        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExportNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind finds it null and throws instead of clearing
        // again.
        this.target = null;

        target.txtCategory = null;
        target.btnContinue = null;
    }
}
