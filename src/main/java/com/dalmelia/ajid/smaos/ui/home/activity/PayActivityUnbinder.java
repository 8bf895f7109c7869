/*
 * Connects a PayActivity to its views. The constructor resolves the toolbar, the amount input, the
 * name and starting-amount labels, two payment radio buttons, a reminder label and a checkbox into
 * the activity's fields. It also routes confirm-button taps to confirmClick. Every lookup is
 * required, so a layout missing one of these ids fails during construction. unbind nulls every
 * field and detaches the listener, and a second unbind throws IllegalStateException.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class PayActivityUnbinder<T extends PayActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listener. The listener captures the target, so leaving it
     * on the view would keep the activity reachable.
     */
    private View confirmButton;

    public PayActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start_money, "field 'tvStart'", TextView.class);
        target.yinlian = finder.findRequiredViewAsType(source, R.id.rb_yinlian, "field 'yinlian'", RadioButton.class);
        target.under = finder.findRequiredViewAsType(source, R.id.rb_under, "field 'under'", RadioButton.class);
        target.tvRemember = finder.findRequiredViewAsType(source, R.id.tv_remember, "field 'tvRemember'", TextView.class);
        target.checkBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        confirmButton = finder.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
        // Debounced: taps that arrive right after a handled one are dropped, so a quick burst of
        // taps calls confirmClick once.
        confirmButton.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view ){
                target.confirmClick();
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.etMoney = null;
        target.tvName = null;
        target.tvStart = null;
        target.yinlian = null;
        target.under = null;
        target.tvRemember = null;
        target.checkBox = null;

        confirmButton.setOnClickListener(null);
        confirmButton = null;
        this.target = null;
    }
}
