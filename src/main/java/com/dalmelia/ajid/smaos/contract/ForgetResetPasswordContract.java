package com.dalmelia.ajid.smaos.contract;

/**
 * Reuses ForgetPwdContract.View under a reset-screen name, with no extra methods.
 */
public interface ForgetResetPasswordContract {

    interface ResetPasswordView extends ForgetPwdContract.View {
    }
}
