package com.dalmelia.ajid.smaos.contract;

public interface ForgetPasswordContract {

    interface CommentView extends CommentContracts.View {
    }
}
