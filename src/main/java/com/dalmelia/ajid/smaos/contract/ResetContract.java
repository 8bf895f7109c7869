package com.dalmelia.ajid.smaos.contract;

/**
 * The reset view is EditPwdContract.View under a separate name only.
 */
public interface ResetContract {

    interface ResetView extends EditPwdContract.View {
    }
}
