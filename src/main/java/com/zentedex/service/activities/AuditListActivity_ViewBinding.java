/*
 * Binds AuditListActivity's toolbar field to R.id.toolbar, failing with an error if the view is
 * absent, and sets it back to null on unbind.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class AuditListActivity_ViewBinding implements Unbinder {
    private AuditListActivity target;

    @UiThread
    public AuditListActivity_ViewBinding(AuditListActivity target) {
        // With no explicit root, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuditListActivity_ViewBinding(AuditListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws IllegalStateException, because the first one already cleared the
        // target.
        this.target = null;

        target.toolbar = null;
    }
}
