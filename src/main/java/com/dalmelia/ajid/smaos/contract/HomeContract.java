package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

import java.util.List;

/**
 * The home presenter loads products and banners separately. The view has one callback for each: a
 * product list and a list of banner strings.
 */
public interface HomeContract {

    interface View extends MvpView {
        void showProducts(Result<List<ProductItem>> result);

        void showBanners(Result<List<String>> result);
    }

    interface Presenter {
        void loadProducts();

        void loadBanners();
    }
}
