/*
 * Butter Knife binding for IncomeActivity. It fills the toolbar and appBarLayout fields from the
 * Finder and sets no click handlers. So unbind only has to null those two fields and the target.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class IncomeActivityBinding<T extends IncomeActivity> implements Unbinder {
    protected T target;

    public IncomeActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because target is null once the binding has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.appBarLayout = null;

        this.target = null;
    }
}
