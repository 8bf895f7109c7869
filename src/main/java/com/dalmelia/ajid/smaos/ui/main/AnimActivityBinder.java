/*
 * Looks up the rl_start layout in the source when constructed and stores it in the activity's
 * rl_start field; unbind nulls that field and the target.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class AnimActivityBinder<T extends AnimActivity> implements Unbinder {
  protected T target;

  public AnimActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if rl_start is absent from the layout or is not a
    // RelativeLayout, so construction fails rather than leaving a null field.
    target.rl_start = finder.findRequiredViewAsType(source, R.id.rl_start, "field 'rl_start'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_start = null;

    this.target = null;
  }
}
