/*
 * Binds the dealer audit list activity's toolbar, title text and search field by id under the
 * window's decor view, and nulls all three in unbind. A missing or mistyped view throws during
 * binding, and a repeated unbind throws IllegalStateException.
 */
package com.zentedex.service.activities.v2audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2DealerAuditListActivity_ViewBinding implements Unbinder {
  private V2DealerAuditListActivity target;

  @UiThread
  public V2DealerAuditListActivity_ViewBinding(V2DealerAuditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2DealerAuditListActivity_ViewBinding(V2DealerAuditListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The etSearch field is bound to the layout id search, so renaming either side must be matched
    // here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2DealerAuditListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields sends any later unbind to the guard.
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.etSearch = null;
  }
}
