/*
 * Fills the toolbar, txtTopic and btnSave fields of QuestionListActivityFinal from views found by
 * ID under a given root, and nulls them on unbind. Every lookup is required, so a missing view or
 * a view of another type throws when binding.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class QuestionListActivityFinal_ViewBinding implements Unbinder {
    private QuestionListActivityFinal target;

    @UiThread
    public QuestionListActivityFinal_ViewBinding(QuestionListActivityFinal target) {
        // With no root given, the decor view of the activity's window is searched, which needs the
        // layout already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionListActivityFinal_ViewBinding(QuestionListActivityFinal target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionListActivityFinal target = this.target;
        // Clearing target first makes any later unbind call fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtTopic = null;
        target.btnSave = null;
    }
}
