/*
 * Adds to BaseFragment a default error layout, a public state value starting at 0 and a loaded
 * flag.
 */
package com.dalmelia.ajid.smaos.base;

import com.dalmelia.ajid.smaos.R;

public abstract class RootFragment<T extends Presenter> extends BaseFragment<T> {

    private int errorLayout = R.layout.view_error;
    public int currentState = 0;

    private boolean isLoaded = false;

}
