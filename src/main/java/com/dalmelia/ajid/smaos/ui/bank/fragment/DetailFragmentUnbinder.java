/*
 * Wires DetailFragment's bound views: the constructor looks up the four text views and the image
 * row in source through the Finder and assigns them to the target. unbind nulls those same five
 * fields and drops the target, which is why calling it a second time throws.
 */
package com.dalmelia.ajid.smaos.ui.bank.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class DetailFragmentUnbinder<T extends DetailFragment> implements Unbinder {
  protected T target;

  public DetailFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type; the quoted
    // field name is used in that error message.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_belong = finder.findRequiredViewAsType(source, R.id.tv_belong, "field 'tv_belong'", TextView.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.llImage = finder.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this guard rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_belong = null;
    target.tv_type = null;
    target.tv_address = null;
    target.llImage = null;

    this.target = null;
  }
}
