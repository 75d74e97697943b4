/*
 * Binds and clears the toolbar, title and search fields of V2NewSubmittedAuditListActivity for
 * ButterKnife. The one-argument constructor searches the activity's decor view. Each lookup uses
 * findRequiredViewAsType, which throws if the id is missing or the view has another type. unbind
 * nulls target first, so a second call throws IllegalStateException, and then clears the three
 * fields.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2NewSubmittedAuditListActivity_ViewBinding implements Unbinder {
    private V2NewSubmittedAuditListActivity target;

    @UiThread
    public V2NewSubmittedAuditListActivity_ViewBinding(V2NewSubmittedAuditListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public V2NewSubmittedAuditListActivity_ViewBinding(V2NewSubmittedAuditListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        V2NewSubmittedAuditListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtTitle = null;
        target.etSearch = null;
    }
}
