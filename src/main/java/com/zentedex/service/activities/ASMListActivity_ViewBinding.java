/*
 * Connects ASMListActivity's toolbar, title and search fields to views in its layout, and clears
 * them again. The constructor finds each view by ID and assigns it, failing if one is absent or of
 * another type. unbind nulls the fields and can run only once.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class ASMListActivity_ViewBinding implements Unbinder {
    private ASMListActivity target;

    @UiThread
    public ASMListActivity_ViewBinding(ASMListActivity target) {
        // Uses the window's decor view as root, so lookups cover the whole activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ASMListActivity_ViewBinding(ASMListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ASMListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtTitle = null;
        target.etSearch = null;
    }
}
