/*
 * Entry point through which ButterKnife binds a ProductContractActivity. bind passes the finder,
 * target and source to createUnbinder, which returns a new ProductContractActivityBinder that the
 * caller keeps as the Unbinder for later release.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductContractActivity_ViewBinder implements ViewBinder<ProductContractActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductContractActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ProductContractActivity target, Object source) {
    return new ProductContractActivityBinder<>(target, finder, source);
  }
}
