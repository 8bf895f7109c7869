package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecordDetail;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * One trading record is fetched by its int id and given to the view as a TradingRecordDetail
 * wrapped in a Result.
 */
public interface TransactionDetailContract {

    interface View extends MvpView {
        void showDetail(Result<TradingRecordDetail> result);
    }

    interface Presenter {
        void loadTradingRecordDetail(int tradingId);
    }
}
