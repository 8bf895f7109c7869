package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.DirectBankWithProducts;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * Pairs a view that receives one bank with its products with a presenter that loads it by bank id.
 * BankProductView only renames View.
 */
public interface BankProductContract {

    interface View extends MvpView {
        void onBankLoaded(Result<DirectBankWithProducts> result);
    }

    interface BankProductView extends View {
    }

    interface Presenter {
        void loadBankProduct(int bankId);
    }
}
