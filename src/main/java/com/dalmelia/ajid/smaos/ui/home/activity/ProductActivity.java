/*
 * Drives a product page from presenter callbacks. initData and onNewIntent request the detail, and
 * onProductLoaded stores the item in product and fills the views from it. Buying is a chain of
 * calls. confirmClick asks the presenter for a trading precheck, and onPrecheckResult then either
 * opens PayActivity or shows a dialog that sends a trading code; onVerifyCodeResult opens
 * PayActivity once that code is accepted. product is the state these steps share, so nothing past
 * the login check runs before a load has succeeded. imageUrls likewise ties the thumbnails built
 * in onProductLoaded to the preview that onClick opens.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.ProductContract;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.b.model.ProductTabEntity;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.base.BaseFragmentPagerAdapter;
import com.dalmelia.ajid.smaos.util.DensityUtil;
import com.dalmelia.ajid.smaos.util.MoneyFormatter;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;
import com.dalmelia.ajid.smaos.presenter.ProductPresenter;
import com.dalmelia.ajid.smaos.ui.home.fragment.TextProductFragment;
import com.dalmelia.ajid.smaos.ui.home.fragment.VedioProductFragment;
import com.dalmelia.ajid.smaos.ui.main.LoginActivity;
import com.dalmelia.ajid.smaos.widget.CirclePercentBar;
import com.dalmelia.ajid.smaos.widget.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Product detail screen. It loads one product by its id through the presenter and fills the
 * summary, sale progress and introduction views from the result. Buying requires a login and a
 * product that is on sale.
 */
public class ProductActivity extends BaseActivity<ProductPresenter> implements View.OnClickListener,ProductContract.DetailView {
    @BindView(R.id.ll_image_product)
    LinearLayout imageProduct;
    @BindView(R.id.ll_text_product)
    LinearLayout textProduct;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_start_money)
    TextView tv_start_money;
    @BindView(R.id.tv_start_stop)
    TextView tv_start_stop;
    @BindView(R.id.tv_limitTime)
    TextView tv_limitTime;
    @BindView(R.id.tv_repaymentMode)
    TextView tv_repaymentMode;
    @BindView(R.id.tv_earningsRule)
    TextView tv_earningsRule;
    @BindView(R.id.tv_productType)
    TextView tv_productType;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab)
    CommonTabLayout tabLayout;
    @BindView(R.id.circle_bar)
    CirclePercentBar circlePercentBar;
    @BindView(R.id.tv_limitMoney)
    TextView tvLimitMoney;
    @BindView(R.id.tv_portion)
            TextView tvPortion;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * A field rather than a local, because the confirm and cancel listeners are built before
     * create() returns and refer to dialog; a local that is not yet assigned could not be used
     * inside them.
     */
    private CustomDialog dialog;

    /**
     * Tab titles, in the same order as the text and video fragments added to fragments, so a tab
     * index and a page index always match.
     */
    private String[] mTitles={"文字介绍","视频介绍"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    BaseFragmentPagerAdapter pagerAdapter;
    TextProductFragment textFragment;
    VedioProductFragment videoFragment;
    /**
     * Thumbnail URLs from the last load that had a notice. onClick previews this list, and
     * llImage's children are in the same order.
     */
    private List<String> imageUrls=new ArrayList<>();

    /**
     * Product id read from the position extra and passed to loadDetail.
     */
    int productId;
    /**
     * The item from the last successful load, null until then. confirmClick, the code dialog and
     * the PayActivity intent all read it.
     */
    ProductItem product;
    /**
     * Set true on each load and false when a start or stop day is missing, so a missing day shows
     * the pending sale-period text.
     */
    boolean dateValid = true;
    private PreferenceHelper prefs;
    /**
     * These persist across loads. When a reload lacks a day, dateValid keeps the stale value off
     * screen instead of overwriting it.
     */
    String startDate,endDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected void initData() {
        // Without the extra, productId keeps its current value, which is 0 on first launch.
        if (getIntent().hasExtra("position")) {
            productId = getIntent().getIntExtra("position",0);
        }
        // Read by confirmClick for the login flag.
        prefs=new PreferenceHelper(this,"susu");
        // The answer comes back through onProductLoaded, which also hides the loading indicator.
        presenter.loadDetail(productId);
        //标题栏
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
       prefs=new PreferenceHelper(this,"susu");

    }

    @Override
    protected void initViews() {
        // Injects this activity through the component that createComponent returns.
        createComponent().inject(this);
    }

    @Override
    public void onProductLoaded(Result<ProductItem> result) {
        // Runs on failure as well; a failed result leaves every view and product as they were.
        hideLoading();
        if(result.isSuccess()){
            product=result.getData();
            tv_title.setText(result.getData().getName());
            // Appends a fixed .00, so a starting money of 1000 shows as 1000.00.
            tv_start_money.setText(result.getData().getStartingMoney()+".00");
            tv_limitTime.setText(result.getData().getLimitTime());
            tv_level.setText(result.getData().getRiskLevel());


            // Both days use the pattern yyyy-MM-dd, and the range text appears only when both are
            // present.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            dateValid = true;
            if (result.getData().getStartDay()!=null){
                startDate = sdf.format(result.getData().getStartDay());
            }else {
                dateValid = false;
            }
            if (result.getData().getStopDay()!=null){
                endDate = sdf.format(result.getData().getStopDay());
            }else {
                dateValid = false;
            }

            if (dateValid) {
                tv_start_stop.setText("销售期 "+
                        startDate+
                        " 至 " +
                        endDate+
                        " 额满封闭");
            } else {
                tv_start_stop.setText("销售期 待定");
            }
            //百分比进度条
            if (result.getData().getLimitMoney()!=null){
                // Only a product on sale (isSell 1) shows real progress and the remaining amount.
                // In every other case the bar is 0 and the remaining text is a placeholder.
                if (result.getData().getIsSell()!=null && result.getData().getIsSell()==1){
                    // Bar value is yieldRate divided by limitMoney, scaled by 100 (0 without a
                    // yieldRate). The centre label is rate times 100 with two decimals, e.g. 0.065
                    // gives "6.50".
                    float temp=result.getData().getYieldRate()==null?0:result.getData().getYieldRate()/result.getData().getLimitMoney();
                    circlePercentBar.setPercentData(temp*100, String.format("%.2f",result.getData().getRate()*100),"%",new DecelerateInterpolator());

                    tvPortion.setText("份额"+MoneyFormatter.formatInteger(result.getData().getLimitMoney())+"元");
                    // Without a yieldRate, the remaining label keeps whatever it showed before
                    // this load.
                    if (result.getData().getYieldRate()!=null){
                        // Remaining is limitMoney minus yieldRate with the 万元 suffix. For example,
                        // limitMoney 120 and yieldRate 30 give 90, which
                        // MoneyFormatter.formatDecimal then renders.
                        tvLimitMoney.setText("剩余"+MoneyFormatter.formatDecimal(result.getData().getLimitMoney()-result.getData().getYieldRate())+"万元");
                    }
                }else {
                    circlePercentBar.setPercentData(0, String.format("%.2f",result.getData().getRate()*100),"%",new DecelerateInterpolator());
                    tvPortion.setText("份额"+MoneyFormatter.formatInteger(result.getData().getLimitMoney())+"元");
                    tvLimitMoney.setText("剩余*万元");
                }
            }else {
                // With no limitMoney, the bar is empty and both amount labels show an asterisk
                // placeholder, while the rate label still comes from getRate.
                circlePercentBar.setPercentData(0, String.format("%.2f",result.getData().getRate()*100),"%",new DecelerateInterpolator());
                tvPortion.setText("份额*元");
                tvLimitMoney.setText("剩余*万元");
            }

            //判断说明
            if (result.getData().getImageUrl()!=null){
                textProduct.setVisibility(View.GONE);
                imageProduct.setVisibility(View.VISIBLE);
                // Cleared first so repeated loads keep exactly two tabs.
                tabEntities.clear();
                for (int i = 0; i < mTitles.length; i++) {
                    tabEntities.add(new ProductTabEntity(mTitles[i]));
                }
                // One bundle is shared by both fragments: the notice goes under image, the
                // description under description, and imageUrl under descriptionVideo.
                Bundle bundle = new Bundle();
                bundle.putSerializable("image",result.getData().getNotice());
                bundle.putSerializable("description",result.getData().getDescription());
                bundle.putSerializable("descriptionVideo",result.getData().getImageUrl());
                textFragment= new TextProductFragment();
                videoFragment=new VedioProductFragment();
                textFragment.setArguments(bundle);
                videoFragment.setArguments(bundle);
                // Cleared so a reload replaces the two pages instead of appending two more.
                fragments.clear();
                fragments.add(textFragment);
                fragments.add(videoFragment);

                pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
                mViewPager.setAdapter(pagerAdapter);

                // Runs after the adapter and videoFragment are set, since its listeners switch
                // pages and pause or resume videoFragment.
                setupTabs();
            }else {
                textProduct.setVisibility(View.VISIBLE);
                imageProduct.setVisibility(View.GONE);
                if(result.getData().getNotice()!=null){
                    llImage.setVisibility(View.VISIBLE);
                    // The notice is split on commas, so "a.jpg,b.jpg" gives two thumbnails in that
                    // order.
                    imageUrls=Arrays.asList(result.getData().getNotice().split(","));
                    // A reload replaces the thumbnails of the product shown before.
                    llImage.removeAllViews();
                    for (int i = 0; i <imageUrls.size() ; i++) {
                        final String url=imageUrls.get(i);
                        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The size is 100 by 138 dp converted to pixels, while the margins set
                        // below are raw pixels.
                        layoutParams.width= DensityUtil.dp2px(this,100);
                        layoutParams.height=DensityUtil.dp2px(this,138);
                        // Three or more images get 20 px side margins; one or two get 50 px.
                        if (imageUrls.size()>2){
                            layoutParams.setMargins(20,0,20,0);
                        }else {
                            layoutParams.setMargins(50,0,50,0);
                        }
                        ImageView imageView=new ImageView(this);
                        imageView.setLayoutParams(layoutParams);
                        // These ids let onClick map a tapped thumbnail back to its index. A fourth
                        // image or later gets no id; onClick takes its place in llImage.
                        switch (i) {
                            case 0:
                                imageView.setId(R.id.first_image);
                                break;
                            case 1:
                                imageView.setId(R.id.second_image);
                                break;
                            case 2:
                                imageView.setId(R.id.third_image);
                                break;
                        }
                        imageView.setPadding(5, 5, 5, 5);

                        imageView.setBackground(getResources().getDrawable(R.drawable.shap_product_img));

                        Glide.with(this)
                                .load(url)
                                .into(imageView);
                        llImage.addView(imageView);
                        // Taps go to this activity's onClick, which maps the view back to an index
                        // in imageUrls.
                        imageView.setOnClickListener(this);
                    }
                }else {
                    // With no notice, the thumbnail row is hidden and imageUrls keeps its previous
                    // list.
                    llImage.setVisibility(View.GONE);
                }
            }
            // These four texts are set on every successful load, whichever description layout was
            // chosen.
            tv_description.setText(result.getData().getDescription());
            tv_earningsRule.setText(result.getData().getEarningsRule());
            tv_productType.setText(result.getData().getProductType());
            tv_repaymentMode.setText(result.getData().getRepaymentMode());

            // isSell 1 gives the active background, and 2 and 3 grey the button out with their own
            // label. Any other value, or null, leaves the button unchanged. Case 1 sets no text.
            if(result.getData().getIsSell()!=null){
                switch (result.getData().getIsSell()){
                    case 1:
                        btnConfirm.setBackground(getResources().getDrawable(R.drawable.gradient_mine_logout_19));
                        break;
                    case 2:
                        btnConfirm.setText("暂未开放");
                        btnConfirm.setBackground(getResources().getDrawable(R.drawable.gradient_gry_20));
                        break;
                    case 3:
                        btnConfirm.setText("已结束");
                        btnConfirm.setBackground(getResources().getDrawable(R.drawable.gradient_gry_20));
                        break;
                    default:
                        break;

                }
            }
        }
    }


    @Override
    public void onPrecheckResult(Result result) {
        // On success the loaded product goes to PayActivity under the product extra.
        hideLoading();
        if(result.isSuccess()){
            Intent intent=new Intent();
            intent.putExtra("product",product);
            intent.setClass(ProductActivity.this,PayActivity.class);
            startActivity(intent);
        }else {
            // When the precheck is refused, a dialog asks for a trading code in et_verify. Confirm
            // sends that code with the product id to verifyTradingCode, whose answer arrives in
            // onVerifyCodeResult; cancel just dismisses the dialog.
            dialog = new CustomDialog.DialogBuilder(this)
                    .setContentView(R.layout.item_dialog_application_code)
                    .setClickListener(R.id.btn_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // product is non-null here, since the precheck that led to this dialog
                            // only starts after a load has set it.
                            presenter.verifyTradingCode(product.getId(),dialog.findEditTextById(R.id.et_verify).getText().toString());
                        }
                    })
                    .setClickListener(R.id.btn_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onVerifyCodeResult(Result result) {
        hideLoading();
        // Same navigation as a passed precheck. On failure, only the result's message is shown as
        // a toast.
        if(result.isSuccess()){
            Intent intent=new Intent();
            intent.putExtra("product",product);
            intent.setClass(ProductActivity.this,PayActivity.class);
            startActivity(intent);
        }else {
            showToastBottom(result.getMessage());
        }
    }

    private void setupTabs() {
        // tabEntities is filled just before this call, with one entry per title.
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager, and onPageSelected below keeps the tab in step when the
                // user swipes.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A reload sets the tabs up again, so the listener of the load before is removed first.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Page 1 is the video page. Selecting it resumes videoFragment, and selecting any
                // other page pauses it, by calling its lifecycle methods directly.
                switch (position) {
                    case 0:
                        videoFragment.onPause();
                        break;
                    case 1:
                        videoFragment.onResume();
                        break;
                    default:
                        videoFragment.onPause();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on the text page.
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras.
        setIntent(intent);
        // Unlike initData, a missing position extra here resets productId to 0 before reloading.
        productId = getIntent().getIntExtra("position",0);
        presenter.loadDetail(productId);
    }


    //立即投资点击
    @OnClick(R.id.btn_confirm)
    void confirmClick(){
        //       发起请求
        if (prefs.get("login", 0).equals(1)){
            // Reached only when the login flag is 1, and does nothing until a product has loaded.
            // Only isSell 1 proceeds to the precheck; its answer arrives in onPrecheckResult.
            if (product==null) return;
            if(product.getIsSell()!=null && product.getIsSell()==1){
//            预检
               presenter.verifyTradingAuth(product.getId());
            }else {
          showToastBottom("该产品还未开始出售");
            }
        }else{
            // When not logged in, this opens LoginActivity with request code 101. Nothing in this
            // class acts on the result of that request.
            Intent intent=new Intent();
            intent.setClass(this,LoginActivity.class);
            startActivityForResult(intent,101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int index = 0;
        switch (view.getId()) {
            case R.id.first_image:
                index = 0;
                break;
            case R.id.second_image:
                index = 1;
                break;
            case R.id.third_image:
                index = 2;
                break;
            default:
                // indexOfChild matches the imageUrls index because llImage is cleared and refilled
                // in list order.
                index = llImage.indexOfChild(view);
                break;
        }

        //从点击的图片开始预览
        cc.shinichi.library.ImagePreview.getInstance()
                .setContext(ProductActivity.this)
                .setIndex(index)
                .setImageList(imageUrls)//设置图片链接list
                .setShowDownButton(false)
                .start();//启动
    }
}
