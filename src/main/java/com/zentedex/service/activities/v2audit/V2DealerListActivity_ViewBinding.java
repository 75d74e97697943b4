/*
 * Fills the activity's toolbar, title and search fields from a view, by default the window's decor
 * view. A missing view makes the lookup fail. unbind clears the three fields and throws if it is
 * called a second time.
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

public class V2DealerListActivity_ViewBinding implements Unbinder {
  private V2DealerListActivity target;

  @UiThread
  public V2DealerListActivity_ViewBinding(V2DealerListActivity target) {
    // Looks the views up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2DealerListActivity_ViewBinding(V2DealerListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2DealerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.etSearch = null;
  }
}
