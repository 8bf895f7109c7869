/*
 * Wires the login screen to its activity. The phone and password inputs, toolbar, root
 * LinearLayout and login button land in activity fields, and four views forward debounced taps to
 * loginClick, personalClick, companyClick and forgetClick. unbind undoes everything in one pass:
 * it first nulls the fields, then detaches the listeners from the saved views, then drops target.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class LoginActivityBinder<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginView;

  /**
   * personalView, companyView and forgetView are click-only; these private fields are the binder's
   * sole handle on them for removing listeners.
   */
  private View personalView;

  private View companyView;

  private View forgetView;

  public LoginActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in the order written; the first missing or wrongly typed view throws, leaving
    // later fields unset and no listeners attached.
    target.phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'loginClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal, "method 'personalClick'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company, "method 'companyClick'");
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "method 'forgetClick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.password = null;
    target.toolbar = null;
    target.rootView = null;
    target.btnLogin = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture target, so the activity is not reachable through them after unbind.
    loginView.setOnClickListener(null);
    loginView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;

    this.target = null;
  }
}
