/*
 * Lists the products of one bank, which arrives in the fragment's arguments together with a
 * display name. createView takes the bank's product list, and initData then either fills the
 * RecyclerView through a ProductAdapter or shows an empty panel. Pull-to-refresh and load-more are
 * switched off, because the data comes only from the arguments. Tapping a product starts
 * ProductActivity with that product's id.
 */
package com.dalmelia.ajid.smaos.ui.bank.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.b.model.DirectBankWithProducts;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.base.SimpleFragment;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;
import com.dalmelia.ajid.smaos.ui.bank.adapter.ProductAdapter;
import com.dalmelia.ajid.smaos.ui.home.activity.ProductActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/fragment/LoanMainFragment")
public class ProductFragment extends SimpleFragment implements ProductAdapter.OnProductClickListener {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    DirectBankWithProducts bank;
    ProductAdapter adapter;

    String bankName;

    /**
     * This initial empty list is replaced in createView by bank.getProducts(); if that returns
     * null, list.size() in initData throws.
     */
    List<ProductItem> list = new ArrayList<>();

    private PreferenceHelper preferences;

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    private View emptyView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both "directBank" and "bankName" are expected here; if no arguments were set, args is
        // null and the next line throws.
        Bundle args = getArguments();
        bank = (DirectBankWithProducts) args.getSerializable("directBank");
        bankName = args.getString("bankName");
        list = bank.getProducts();
        return inflater.inflate(R.layout.fragment_product, container, false);
    }

    @Override
    protected void initListeners(){

    }

    @Override
    protected void initData() {
        preferences = new PreferenceHelper(getActivity(),"susu");

        // Nothing on this screen reloads, so both gestures are disabled rather than left to show
        // spinners that never finish.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // For a bank with 3 products the adapter is built over all 3, and for 0 products the empty
        // panel takes the list's place.
        if(list.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            if(emptyView!=null){
                emptyView.setVisibility(View.GONE);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // bankName is handed to the adapter along with the products, so each row can show the
            // bank that the product belongs to.
            adapter = new ProductAdapter(getActivity(), list, bankName);
            recyclerView.setAdapter(adapter);
            adapter.setOnProductClickListener(this);
        }else{
            showEmptyView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void showEmptyView(){
        // Inflated into frameLayout only on the first call; later calls just toggle visibility, so
        // the panel is never added twice.
        if(emptyView==null){
            View.inflate(mContext, R.layout.empty_product,frameLayout);
            emptyView = frameLayout.findViewById(R.id.view_empty_product);
        }
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int id){
        Intent intent = new Intent();
        // The product's id, not the row's position within this bank's product list.
        intent.putExtra("position",id);
        intent.setClass(getActivity(),ProductActivity.class);
        startActivity(intent);
    }
}
