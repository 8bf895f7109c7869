package com.dalmelia.ajid.smaos.contract;

/**
 * Names DetailContract.DetailView for product use, adding no methods.
 */
public interface ProductContract {

    interface DetailView extends DetailContract.DetailView {
    }
}
