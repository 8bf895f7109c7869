package com.dalmelia.ajid.smaos.contract;

/**
 * Gives the login screen its own name for LoginAndRecoveryContract.View, adding nothing.
 */
public interface LoginContract {

    interface LoginView extends LoginAndRecoveryContract.View {
    }
}
