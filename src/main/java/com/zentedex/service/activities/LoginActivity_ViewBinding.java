/*
 * Fills the login screen's username and password EditTexts and their two TextInputLayouts from the
 * layout, and unbind sets those four fields back to null.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With the decor view as root, all four ids are searched across the whole window, so
        // setContentView must run first, as LoginActivity.onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Field names differ from the ids: etUserName comes from R.id.email and etPassword from
        // R.id.password. A missing or wrongly typed view throws here.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.email, "field 'etUserName'", EditText.class);
        target.userInputLayout = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'userInputLayout'", TextInputLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", EditText.class);
        target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInputLayout'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
        this.target = null;

        target.etUserName = null;
        target.userInputLayout = null;
        target.etPassword = null;
        target.passwordInputLayout = null;
    }
}
