/*
 * Binds the toolbar, topic text and save button of QuestionListActivityNew to views looked up by
 * ID, and releases them on unbind. Each lookup is required, so a missing view or one of the wrong
 * type raises an error at bind time.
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

public class QuestionListActivityNew_ViewBinding implements Unbinder {
    private QuestionListActivityNew target;

    @UiThread
    public QuestionListActivityNew_ViewBinding(QuestionListActivityNew target) {
        // Searches the window's decor view, so binding must happen after the layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionListActivityNew_ViewBinding(QuestionListActivityNew target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionListActivityNew target = this.target;
        // Unbinding twice fails because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtTopic = null;
        target.btnSave = null;
    }
}
