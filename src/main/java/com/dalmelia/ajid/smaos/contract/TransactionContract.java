package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecordDetail;
import com.dalmelia.ajid.smaos.base.MvpView;

import java.util.List;

/**
 * Loading trading records needs no arguments, and the view receives the whole list of
 * TradingRecordDetail items inside one Result.
 */
public interface TransactionContract {

    interface View extends MvpView {
        void showTransactions(Result<List<TradingRecordDetail>> result);
    }

    interface Presenter {
        void loadTradingRecords();
    }
}
