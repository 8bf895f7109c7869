/*
 * Shows the details of a single bank passed in through the fragment's arguments. createView reads
 * the serialized bank before the layout is built, and initData later copies its name, belonging
 * bank, type and location into the bound text views. initData therefore depends on both createView
 * having run and the views having been bound.
 */
package com.dalmelia.ajid.smaos.ui.bank.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.b.model.DirectBankWithProducts;
import com.dalmelia.ajid.smaos.base.SimpleFragment;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;

@Route(path = "/fragment/LoanMainFragment")
public class DetailFragment extends SimpleFragment {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_belong)
    TextView tv_belong;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_image)
    LinearLayout llImage;

    /**
     * Set in createView from the "directBank" argument; it is still null if initData ever runs
     * before createView.
     */
    DirectBankWithProducts bank;

    private PreferenceHelper preferences;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold a serializable "directBank". Without any arguments,
        // getArguments() is null and this line throws.
        bank = (DirectBankWithProducts) getArguments().getSerializable("directBank");
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    @Override
    protected void initListeners(){

    }

    @Override
    protected void initData() {
        preferences = new PreferenceHelper(getActivity(),"susu");
        tv_name.setText(bank.getName());
        tv_belong.setText(bank.getBelongBank());
        tv_type.setText(bank.getType());
        // Province and city are joined with no separator, so with strings "A" and "B" the view
        // shows "AB", and a null part is printed as the text "null".
        tv_address.setText(bank.getProvince()+bank.getCity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
