package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecord;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * Creating an order takes a pay mode, a product id and an amount as ints, and the view gets a
 * TradingRecord wrapped in a Result.
 */
public interface MobilePayContract {

    interface View extends MvpView {
        void onOrderResult(Result<TradingRecord> result);
    }

    interface MobilePayView extends View {
    }

    interface Presenter {
        void createOrder(int payMode, int productId, int money);
    }
}
