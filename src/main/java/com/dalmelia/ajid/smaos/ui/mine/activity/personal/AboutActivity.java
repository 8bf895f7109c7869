/*
 * Shows the installed version name and checks for a newer APK when the version text is tapped. The
 * tap asks the presenter for version info, and the answer returns through onVersionChecked. That
 * method compares the server's version code with the installed one, then either shows a toast or
 * opens an update dialog built from the description. Confirming the dialog starts the
 * write-permission request through the presenter, unless UpdateService is already running.
 * startUpdateService is the view callback that launches that service.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.AboutContract.AboutView;
import com.dalmelia.ajid.smaos.b.model.ApkVersion;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.component.UpdateService;
import com.dalmelia.ajid.smaos.util.AppUtils;
import com.dalmelia.ajid.smaos.util.ServiceUtils;
import com.dalmelia.ajid.smaos.presenter2.AboutPresenter;
import com.dalmelia.ajid.smaos.widget.CustomDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/*
  关于
 *
 */
@Route(path = "/personal/AboutActivity")
public class AboutActivity extends BaseActivity<AboutPresenter>
        implements AboutView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_version) TextView tvVersion;

    /**
     * Kept in a field so that the dialog's own button listeners can dismiss it.
     */
    private CustomDialog updateDialog;

    @Override protected void initData() {
        setupToolbar(toolbar);
        // Shown as "Version " followed by the version name, for example "Version 1.2.0".
        tvVersion.setText("Version " + AppUtils.getVersionName(this));
    }

    /**
     * Every tap starts a fresh version check.
     */
    @OnClick(R.id.tv_version) void updateClick() {
        presenter.loadAndroidInfo();
    }

    @Override public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override protected void initViews() {
        createComponent().inject(this);
    }

    /**
     * View callback that starts UpdateService with an explicit intent.
     */
    @Override public void startUpdateService() {
        startService(new Intent(mContext, UpdateService.class));
    }

    /**
     * An update is offered only when the server code is strictly greater than the installed one.
     * Say 5 is installed. Server 6 with isDownload 1 opens the dialog, and server 6 with
     * isDownload 0 gives the no-file toast. Server 5 or lower gives the up-to-date toast. A failed
     * result shows its message.
     */
    @Override public void onVersionChecked(Result<ApkVersion> result) {
        hideLoading();
        int currentVersion = AppUtils.getVersionCode(this);
        if (result.isSuccess()) {
            if (currentVersion < result.getData().getVersionCode()) {
                if (result.getData().getIsDownload() == 0) {
                    showToastBottom("找不到更新文件!请稍后再试！");
                } else {
                    showUpdateDialog(result.getData().getDescription());
                }
            } else {
                showToastBottom("当前已经是最新版本");
            }
        } else {
            showToastBottom(result.getMessage());
        }
    }

    /**
     * The description is split on ';' into one small text row per entry. For example, "Fix
     * crash;Faster login" gives two rows, and a null description gives an empty content area.
     */
    private void showUpdateDialog(String description) {
        List<View> list = new ArrayList<>();
        String[] res = null;
        if (description != null) {
            res = description.split(";");
            for (int i = 0; i < res.length; i++) {
                TextView textView = new TextView(this);
                textView.setText(res[i]);
                textView.setTextSize(10);
                textView.setTextColor(getResources().getColor(R.color.text_third));
                textView.setLayoutParams(
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                list.add(textView);
            }
        }
        // The dialog cannot be cancelled, so only the cancel and confirm buttons close it.
        updateDialog = new CustomDialog.DialogBuilder(this).setCancelable(false)
                .setContentView(R.layout.item_dialog_update)
                .addViews(R.id.ll_content, list)
                .setClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        updateDialog.dismiss();
                    }
                }).setClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override public void onClick(View v) {

                        //check the update service is runing
                        if (ServiceUtils.isServiceRunning(AboutActivity.this, "com.dalmelia.ajid.smaos.component.UpdateService")) {
                            showToastBottom("正在下载中请稍后...");
                        } else {
                            requestUpdatePermission();
                        }
                        // Runs in both branches, so the dialog closes whether or not a download is
                        // already running.
                        updateDialog.dismiss();
                    }
                })
                .create();
        updateDialog.show();
    }

    private void requestUpdatePermission() {
        // A new RxPermissions bound to this activity is handed over, and the presenter handles the
        // permission result.
        presenter.requestWritePermission(new RxPermissions(this));
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
