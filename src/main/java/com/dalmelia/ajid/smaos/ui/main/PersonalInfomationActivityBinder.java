/*
 * Binds the personal-information form. The toolbar, front and back card images, name and number
 * inputs and a checkbox fill activity fields. The two card images, tv_next and tv_remember forward
 * debounced taps to cardFrontClick, cardBackClick, nextClick and rememberClick. Each clickable
 * view is also saved privately so unbind can detach its listener after the activity fields are
 * nulled; a repeat unbind throws.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class PersonalInfomationActivityBinder<T extends PersonalInfomationActivity> implements Unbinder {
  protected T target;

  /**
   * These point to the same views as target.cardFront and target.cardBack, but they survive the
   * nulling of those fields in unbind.
   */
  private View cardFrontView;

  private View cardBackView;

  private View nextView;

  private View rememberView;

  public PersonalInfomationActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'cardFront' and method 'cardFrontClick'");
    target.cardFront = finder.castView(view, R.id.iv_card_front, "field 'cardFront'", ImageView.class);
    cardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardFrontClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_card_back, "field 'cardBack' and method 'cardBackClick'");
    target.cardBack = finder.castView(view, R.id.iv_card_back, "field 'cardBack'", ImageView.class);
    cardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardBackClick();
      }
    });
    // The two inputs and the checkbox take no listener, so each is resolved with a single typed
    // lookup.
    target.cardName = finder.findRequiredViewAsType(source, R.id.tv_card_name, "field 'cardName'", EditText.class);
    target.cardNumber = finder.findRequiredViewAsType(source, R.id.tv_card_number, "field 'cardNumber'", EditText.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remember, "method 'rememberClick'");
    rememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rememberClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.cardFront = null;
    target.cardBack = null;
    target.cardName = null;
    target.cardNumber = null;
    target.checkBox = null;

    // Removing each listener and then nulling the saved view releases both the listener objects,
    // which capture target, and this binder's hold on the views.
    cardFrontView.setOnClickListener(null);
    cardFrontView = null;
    cardBackView.setOnClickListener(null);
    cardBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    rememberView.setOnClickListener(null);
    rememberView = null;

    this.target = null;
  }
}
