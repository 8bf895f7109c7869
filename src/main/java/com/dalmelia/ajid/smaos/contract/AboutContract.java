/*
 * Names the download package's AboutView under AboutContract without adding methods.
 */
package com.dalmelia.ajid.smaos.contract;

public interface AboutContract {

    interface AboutView extends com.dalmelia.ajid.smaos.contract.download.AboutView {
    }
}
