/*
 * Loads one direct bank by the id in the "position" intent extra. When the presenter reports
 * success through onBankLoaded, it fills the header text views and builds a two-page pager of
 * product and detail fragments with a matching tab strip. initViews injects this activity, and
 * initData then calls the presenter, so injection has to come first. Each success rebuilds the
 * shared tabEntities and fragments lists, gives both fragments one Bundle, sets the adapter and
 * only then wires tabs and pager to follow each other. A failed result leaves the screen without
 * tabs or pages.
 */
package com.dalmelia.ajid.smaos.ui.bank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.BankProductContract;
import com.dalmelia.ajid.smaos.b.model.DirectBankWithProducts;
import com.dalmelia.ajid.smaos.b.model.ProductTabEntity;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.base.BaseFragmentPagerAdapter;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;
import com.dalmelia.ajid.smaos.presenter.BankPresenter;
import com.dalmelia.ajid.smaos.ui.bank.fragment.DetailFragment;
import com.dalmelia.ajid.smaos.ui.bank.fragment.ProductFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one direct bank chosen by its id. Its products and its details are two tabs over a
 * ViewPager. The pager and tabs are built only after a successful load.
 */
public class BankActivity extends BaseActivity<BankPresenter> implements BankProductContract.BankProductView {
    @BindView(R.id.tab)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_belong)
    TextView tv_belong;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Tab titles, products first and details second. Index i must line up with page i in
     * fragments, because a tab selection is passed straight to setCurrentItem.
     */
    private String[] mTitles = {"保理产品", "基本信息"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Pages for the pager, in tab order. The list is cleared before each refill, so a repeated
     * successful load still yields exactly two pages.
     */
    List<Fragment> fragments = new ArrayList<>();
    int bankId;
    ProductFragment productFragment;
    DetailFragment detailFragment;

    BaseFragmentPagerAdapter pagerAdapter;

    private PreferenceHelper helper;
    @Override
    protected void initData() {
        // Without the extra, bankId stays 0.
        if (getIntent().hasExtra("position")) {
            bankId = getIntent().getIntExtra("position", 0);
        }
        // The outcome comes back through onBankLoaded, and only that method builds the tabs and
        // pages.
        presenter.loadBankProduct(bankId);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankActivity.this.finish();
            }
        });
        helper=new PreferenceHelper(this,"susu");

    }

    /**
     * Must run after the adapter is set and tabEntities is filled. It hands the tab strip its
     * entries and makes the tabs and the pager each follow the other.
     */
    private void initListeners() {
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the same index.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe selects the tab of the same index, which keeps both in step.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
        // Opens on the product page.
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initViews() {
        // Injects this activity's dependencies from the component; initData relies on presenter
        // already being set.
        createComponent().inject(this);
    }

    @Override
    public void onBankLoaded(Result<DirectBankWithProducts> result) {
        // Loading is hidden on both success and failure; a failed result does nothing more.
        hideLoading();
        if (result.isSuccess()) {
            tv_title.setText(result.getData().getName());
            tv_name.setText(result.getData().getName());
            tv_belong.setText(result.getData().getBelongBank());
            tv_type.setText(result.getData().getType());
            // Cleared so that a second success replaces the tab entries instead of appending to
            // them.
            tabEntities.clear();
            // With three products, the first title becomes "保理产品(3)"; the second stays "基本信息".
            for (int i = 0; i < mTitles.length; i++) {
                // The first tab shows the number of products
                if(i==0)tabEntities.add(new ProductTabEntity(mTitles[i]+"("+result.getData().getProducts().size()+")"));
                else tabEntities.add(new ProductTabEntity(mTitles[i]));
            }
            // Both fragments get this same Bundle: the whole DirectBankWithProducts under
            // "directBank" and its belongBank under "bankName".
            Bundle bundle = new Bundle();
            bundle.putSerializable("directBank",result.getData());
            bundle.putSerializable("bankName",result.getData().getBelongBank());
            productFragment=new ProductFragment();
            detailFragment=new DetailFragment();
            productFragment.setArguments(bundle);
            detailFragment.setArguments(bundle);
            fragments.clear();
            fragments.add(productFragment);
            fragments.add(detailFragment);
            // Adapter pages follow the order of fragments, so page 0 is products and page 1 is
            // details.
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
                    mViewPager.setAdapter(pagerAdapter);
                    // Listeners are wired last, once the pager has pages to switch between.
                    initListeners();
        }
    }
}
