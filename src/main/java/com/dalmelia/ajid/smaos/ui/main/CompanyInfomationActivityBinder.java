/*
 * Connects the company-information form's views to its activity. The toolbar, two card images,
 * name and number inputs, a business-license image and a checkbox go into activity fields, and
 * five views get click listeners that call the matching activity methods. The constructor does
 * every lookup and wiring step at once. unbind reverses this by nulling the activity fields,
 * detaching each listener and dropping the target.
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

public class CompanyInfomationActivityBinder<T extends CompanyInfomationActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private View fields keeps a clickable view so unbind can remove its listener.
   * nextView and rememberView have no activity field, so these fields are the only references to
   * them.
   */
  private View cardFrontView;

  private View cardBackView;

  private View businessLicenseView;

  private View nextView;

  private View rememberView;

  public CompanyInfomationActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // A view that is both a field and a click target is found once untyped, then castView checks
    // its type. The same instance therefore fills the field and receives the listener.
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'cardFront' and method 'cardFrontClick'");
    target.cardFront = finder.castView(view, R.id.iv_card_front, "field 'cardFront'", ImageView.class);
    cardFrontView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps runs cardFrontClick
    // once. The anonymous listener captures the final target parameter, not this.target.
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
    target.cardName = finder.findRequiredViewAsType(source, R.id.tv_card_name, "field 'cardName'", EditText.class);
    target.cardNumber = finder.findRequiredViewAsType(source, R.id.tv_card_number, "field 'cardNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'businessLicense' and method 'businessClick'");
    target.businessLicense = finder.castView(view, R.id.iv_business_license, "field 'businessLicense'", ImageView.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessClick();
      }
    });
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // tv_next is bound only as a click target; the activity holds no field for it.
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

    // Activity fields are cleared before listeners are detached. The saved listener views are
    // still non-null at this point, because they are set only in the constructor and nulled only
    // after the guard above.
    target.toolbar = null;
    target.cardFront = null;
    target.cardBack = null;
    target.cardName = null;
    target.cardNumber = null;
    target.businessLicense = null;
    target.checkBox = null;

    cardFrontView.setOnClickListener(null);
    cardFrontView = null;
    cardBackView.setOnClickListener(null);
    cardBackView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    rememberView.setOnClickListener(null);
    rememberView = null;

    this.target = null;
  }
}
