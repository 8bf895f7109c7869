/*
 * Shows the home screen: a banner carousel over a product list that the injected presenter loads,
 * with pull-to-refresh and an error view that offers a retry. initData starts both loads, and the
 * presenter answers through the HomeView callbacks showBanners, showProducts and showHttpError.
 * Those callbacks share the refresh layout and the lazily inflated emptyView, so a successful
 * product load hides the error view and an error hides the list. Tapping a product starts
 * ProductActivity for a result. The toolbar's navigation button and the tab icon both open the
 * drawer of the hosting MainActivity.
 */
package com.dalmelia.ajid.smaos.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.home.HomeView;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.BaseFragment;
import com.dalmelia.ajid.smaos.presenter.HomeMainPresenter;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;
import com.dalmelia.ajid.smaos.ui.home.activity.ProductActivity;
import com.dalmelia.ajid.smaos.ui.home.adapter.HomeAdapter;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.List;

@Route(path = "/fragment/HomeMAinFragment")
public class HomeMainFragment extends BaseFragment<HomeMainPresenter> implements HomeView, HomeAdapter.ItemClickListener {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Replaced by a new adapter on every successful product load in showProducts, and null until
     * the first one.
     */
    HomeAdapter adapter;
    @BindView(R.id.iv_tab_icon)
    ImageView tabIcon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TextView resetText;
    /**
     * Inflated into frameLayout by the first showHttpError and reused after that. It is null until
     * then, which is why showProducts checks it before hiding it.
     */
    private View emptyView;
    private PreferenceHelper preferences;
    /**
     * Cast from the host in initData, so the cast throws ClassCastException if the fragment sits
     * in any other activity. Its drawer is opened by both the toolbar and the tab icon.
     */
    private MainActivity mainActivity;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_home, container, false);
    }


    @Override
    protected void initData() {
        preferences = new PreferenceHelper(getActivity(), "susu");
        mainActivity = (MainActivity) getActivity();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.mDrawerLayout.openDrawer(Gravity.START);
            }
        });
        // Banners and products are requested separately, and each result comes back through its
        // own callback.
        presenter.loadBanners();
        presenter.loadProducts();
        // Only pull-to-refresh is enabled. Pulling reloads the products but not the banners.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadProducts();
            }
        });
        getStatusBarHeight(toolbar);
    }

    @OnClick(R.id.iv_tab_icon)
    void tabIconClick() {
        mainActivity.mDrawerLayout.openDrawer(Gravity.START);
    }


    /**
     * Called by HomeAdapter, which gets this fragment as its listener in showProducts, with the id
     * of the tapped product.
     */
    @Override
    public void onItemClick(int id) {
        Intent intent = new Intent();
        intent.putExtra("position", id);
        intent.setClass(getActivity(), ProductActivity.class);
        // 102 is the request code to match in onActivityResult. The "position" extra tells
        // ProductActivity the id of the product that was tapped.
        startActivityForResult(intent, 102);
    }


    /**
     * Injects the presenter and the other dependencies. presenter must be set before initData
     * calls loadBanners and loadProducts on it.
     */
    @Override
    protected void initViews() {
        createComponent().injectHomeMainFragment(this);
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Stops any refresh spinner, hides the loading indicator and the error view, and shows the
     * list. On a failed Result the list stays visible with its previous adapter, if there is one.
     */
    @Override
    public void showProducts(Result<List<ProductItem>> result) {
        if (refreshLayout.isEnableRefresh()) {
            refreshLayout.finishRefresh();
        }
        hideLoading();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        recyclerView.setVisibility(View.VISIBLE);
        if (result.isSuccess()) {
            // A new layout manager and adapter are set on each success, so the data is replaced
            // and not appended. For example, a refresh that returns 3 items after a load of 10
            // shows only the 3.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new HomeAdapter(getActivity(), result.getData());
            recyclerView.setAdapter(adapter);
            adapter.setListener(this);
        }
    }


    @Override
    public void showBanners(Result<List<String>> result) {
        // A failed Result leaves the banner untouched, and no call in this class asks for the
        // banners again.
        if (result.isSuccess()) {
            //设置轮播图
            banner.setBannerStyle(1);
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(result.getData());
            banner.setBannerAnimation(com.youth.banner.Transformer.Default);
            banner.isAutoPlay(true);
            // Each slide stays for 3000 ms, three seconds, before the carousel moves on.
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(6);
            banner.start();
        }
    }


    /**
     * Loads each banner path with Glide and shows the home_banner placeholder until the image
     * arrives. The image is center-cropped so that it fills the ImageView.
     */
    public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.home_banner)
                    .centerCrop();
            com.bumptech.glide.Glide.with(context).load(path).apply(options).into(imageView);
        }
    }

    @Override
    public void showHttpError() {
        // A failed pull-to-refresh stops its spinner too.
        if (refreshLayout.isEnableRefresh()) {
            refreshLayout.finishRefresh();
        }
        hideLoading();
        // Only the first error inflates the layout. Later errors reuse the same emptyView.
        if (emptyView == null) {
            View.inflate(mContext, R.layout.empty_home_http, frameLayout);
            emptyView = frameLayout.findViewById(R.id.view_empty_demand);
        }
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // The retry listener is set again on each error and replaces the previous one. Tapping it
        // reloads only the products, and the outcome comes back through showProducts or
        // showHttpError.
        resetText = emptyView.findViewById(R.id.tv_reset);
        resetText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                presenter.loadProducts();
            }
        });
    }
}
