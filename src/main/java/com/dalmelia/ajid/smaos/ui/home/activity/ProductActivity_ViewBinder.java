/*
 * Entry point through which ButterKnife binds a ProductActivity. bind passes the finder, target
 * and source to createUnbinder, which returns a new ProductActivityBinder that the caller keeps as
 * the Unbinder for releasing the bindings.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductActivity_ViewBinder implements ViewBinder<ProductActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ProductActivity target, Object source) {
    return new ProductActivityBinder<>(target, finder, source);
  }
}
