/*
 * Connects an AgreementPayActivity to its toolbar. The constructor stores the target and fills its
 * toolbar field from the source. unbind clears that field once and then drops the target.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class AgreementPayActivityUnbinder<T extends AgreementPayActivity> implements Unbinder {
  protected T target;

  public AgreementPayActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
