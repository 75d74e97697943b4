/*
 * Connects the toolbar, topic text and save button fields of QuestionListActivityFinalOne to views
 * found by ID under a root view, and clears those fields again on unbind. Each lookup is required,
 * so a missing view or one of the wrong type throws at bind time.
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

public class QuestionListActivityFinalOne_ViewBinding implements Unbinder {
    private QuestionListActivityFinalOne target;

    @UiThread
    public QuestionListActivityFinalOne_ViewBinding(QuestionListActivityFinalOne target) {
        // Uses the window's decor view as root, so the activity's layout must already be set for
        // the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionListActivityFinalOne_ViewBinding(QuestionListActivityFinalOne target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionListActivityFinalOne target = this.target;
        // A second unbind throws because the target reference was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtTopic = null;
        target.btnSave = null;
    }
}
