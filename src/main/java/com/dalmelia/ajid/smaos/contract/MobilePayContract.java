package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecord;
import com.dalmelia.ajid.smaos.base.MvpView;

public interface MobilePayContract {

    interface View extends MvpView {
        void onOrderResult(Result<TradingRecord> history);
    }

    interface View2 extends View {
    }

    interface Presenter {
        void loadRank(int type, int page, int max);
    }
}
