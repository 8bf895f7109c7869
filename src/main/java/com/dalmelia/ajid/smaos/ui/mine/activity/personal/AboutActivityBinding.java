/*
 * Butter Knife binding for AboutActivity. It fills the toolbar and tvVersion fields from the
 * Finder and sends taps on the version text to updateClick. unbind nulls the fields, removes the
 * listener and drops the target. A second unbind call throws.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class AboutActivityBinding<T extends AboutActivity> implements Unbinder {
    protected T target;

    private View clickView;

    public AboutActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // tv_version is both a bound field and the click target, so one lookup serves both roles.
        View view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'updateClick'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
        clickView = view;
        // The debouncing listener turns a burst of rapid taps into one updateClick, so one burst
        // starts only one version check.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind on an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.tvVersion = null;

        // Removing the listener releases its reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
        this.target = null;
    }
}
