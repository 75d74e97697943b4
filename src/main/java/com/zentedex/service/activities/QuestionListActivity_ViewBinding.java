/*
 * Binds the toolbar, txtTopic and btnSave fields of QuestionListActivity to views found by ID, and
 * nulls them again on unbind. All three lookups are required, so a missing or wrongly typed view
 * throws when binding.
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

public class QuestionListActivity_ViewBinding implements Unbinder {
    private QuestionListActivity target;

    @UiThread
    public QuestionListActivity_ViewBinding(QuestionListActivity target) {
        // The decor view is the search root here, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionListActivity target = this.target;
        // The cleared target reference makes a repeated unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtTopic = null;
        target.btnSave = null;
    }
}
