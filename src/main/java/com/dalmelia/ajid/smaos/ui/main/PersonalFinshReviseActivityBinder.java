/*
 * Binds the toolbar into the activity and makes tv_finish call finishClick on a debounced tap;
 * unbind clears the toolbar field, removes that listener and releases target.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class PersonalFinshReviseActivityBinder<T extends PersonalFinshReviseActivity> implements Unbinder {
  protected T target;

  private View finishView;

  public PersonalFinshReviseActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // tv_finish is bound only as a click target, so finishView is the only reference kept to it,
    // and unbind depends on it being set here.
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'finishClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    finishView.setOnClickListener(null);
    finishView = null;

    this.target = null;
  }
}
