package com.dalmelia.ajid.smaos.contract;

/**
 * The main screen's view is DownloadContract.View under another name, with no additions.
 */
public interface MainContract {

    interface MainView extends DownloadContract.View {
    }
}
