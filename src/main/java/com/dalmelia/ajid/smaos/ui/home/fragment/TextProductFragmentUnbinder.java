/*
 * Binds TextProductFragment's description text and image row fields to views found by id in a
 * source, and sets them back to null in unbind, which may run only once.
 */
package com.dalmelia.ajid.smaos.ui.home.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class TextProductFragmentUnbinder<T extends TextProductFragment> implements Unbinder {
  protected T target;

  public TextProductFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_description = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.llImage = finder.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_description = null;
    target.llImage = null;

    this.target = null;
  }
}
