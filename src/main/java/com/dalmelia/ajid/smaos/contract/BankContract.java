package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.DirectBank;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

import java.util.List;

/**
 * Pairs the bank-list view, which receives the list wrapped in a Result, with a presenter whose
 * loadBanks starts the fetch. BankView adds nothing.
 */
public interface BankContract {

    interface View extends MvpView {
        void showData(Result<List<DirectBank>> data);
    }

    interface BankView extends View {
    }

    interface Presenter {
        void loadBanks();
    }
}
