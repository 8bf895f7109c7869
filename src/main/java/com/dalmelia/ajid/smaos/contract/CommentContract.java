package com.dalmelia.ajid.smaos.contract;

public interface CommentContract {

    interface CommentView extends CommentMvp.CommentView {
    }
}
