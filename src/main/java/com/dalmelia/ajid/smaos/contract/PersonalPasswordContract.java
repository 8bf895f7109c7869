package com.dalmelia.ajid.smaos.contract;

/**
 * Renames UploadContract.PasswordView for the personal screen without adding methods.
 */
public interface PersonalPasswordContract {

    interface PasswordView extends UploadContract.PasswordView {
    }
}
