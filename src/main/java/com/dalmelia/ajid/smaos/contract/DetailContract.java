package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * Product detail contract. loadDetail answers through onProductLoaded with a typed Result, while
 * the two trading authorisation calls are answered by the view's untyped Result callbacks.
 */
public interface DetailContract {

    interface DetailView extends MvpView {
        void onProductLoaded(Result<ProductItem> result);

        void onVerifyCodeResult(Result result);

        void onPrecheckResult(Result result);
    }

    interface DetailPresenter {
        void loadDetail(int id);

        void verifyTradingAuth(int productId);

        void verifyTradingCode(int productId, String code);
    }
}
