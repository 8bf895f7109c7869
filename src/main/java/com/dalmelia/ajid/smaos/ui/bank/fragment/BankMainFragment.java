/*
 * Drives the bank list screen from what the presenter reports back. initData starts the load, and
 * the result comes back through one of the two BankView callbacks. showData fills the RecyclerView
 * on success, and showHttpError swaps it for an error panel whose retry button asks for the load
 * again. The view fields are filled by BankMainFragmentUnbinder, and the presenter by the
 * component injection in initViews.
 */
package com.dalmelia.ajid.smaos.ui.bank.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.BankContract;
import com.dalmelia.ajid.smaos.b.model.DirectBank;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.BaseFragment;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;
import com.dalmelia.ajid.smaos.presenter.BankMainPresenter;
import com.dalmelia.ajid.smaos.ui.bank.activity.BankActivity;
import com.dalmelia.ajid.smaos.ui.bank.adapter.BankAdapter;

import java.util.List;

/**
 * Lists banks loaded through the presenter. Tapping a row opens BankActivity with that bank's
 * id.
 */
@Route(path = "/fragment/LoanMainFragment")
public class BankMainFragment extends BaseFragment<BankMainPresenter> implements BankContract.BankView, BankAdapter.OnBankClickListener{

    /**
     * Bound by BankMainFragmentUnbinder, so these stay null until binding and become null again
     * after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BankAdapter adapter;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;

    /**
     * Null until the first HTTP error inflates the error panel, then reused on later calls so that
     * only one panel is ever added to frameLayout.
     */
    private View emptyView;
    private TextView resetView;

    private PreferenceHelper preferences;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_loan, container, false);
    }

    @Override
    protected void initListeners(){

    }

    @Override
    protected void initData() {
        preferences = new PreferenceHelper(getActivity(),"susu");
        // Starts the request; showData or showHttpError is the callback through which its outcome
        // reaches this screen.
        presenter.loadBanks();
        getStatusBarHeight(toolbar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onItemClick(int id) {
        // Only the bank's id is passed, not the bank itself.
        Intent intent = new Intent();
        intent.putExtra("position",id);
        intent.setClass(getActivity(),BankActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initViews(){
        // initData calls presenter.loadBanks, so this injection has to have run before initData.
        createComponent().injectBankMainFragment(this);
    }

    @Override
    public void showData(Result<List<DirectBank>> data) {
        // The list is shown and any error panel hidden before success is checked, so a result
        // where isSuccess is false leaves the old adapter, or none, on a visible list.
        hideLoading();
        recyclerView.setVisibility(View.VISIBLE);
        if(emptyView!=null){
            emptyView.setVisibility(View.GONE);
        }
        if(data.isSuccess()){
            // Each successful result builds a fresh layout manager and adapter, so a retry after
            // an error replaces the old rows rather than appending to them, and the click listener
            // is registered again on the new adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new BankAdapter(getActivity(), data.getData());
            recyclerView.setAdapter(adapter);
            adapter.setOnBankClickListener(this);
        }
    }

    @Override
    public void showHttpError(){
        super.showHttpError();
        hideLoading();
        // View.inflate with frameLayout as root attaches the panel to it; without this null check,
        // every repeated error would stack another copy.
        if(emptyView==null){
            View.inflate(mContext, R.layout.empty_http,frameLayout);
            emptyView = frameLayout.findViewById(R.id.view_empty_demand);
        }
        recyclerView.setVisibility(View.GONE);
        // The listener is set again on each error, replacing the previous one, so a tap on the
        // reset view starts exactly one loadBanks call.
        resetView = emptyView.findViewById(R.id.tv_reset);
        resetView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                presenter.loadBanks();
            }
        });
    }
}
