/*
 * Collects identity data for a company account. The user photographs the front and back of an ID
 * card and a business license with the OCR camera. The front is recognised to fill the name and ID
 * number, and the license is checked for a credit code. initData starts OCR token setup, which
 * then initialises the native camera helper. onActivityResult shows each returned photo and starts
 * recognition. The text fields and the flags businessLicenseValid and idCardBackUploaded gate
 * nextClick, which passes the entered values to PersonalRevisePhoneActivity.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.CameraContract.CameraView;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.presenter.CameraPresenter;
import com.dalmelia.ajid.smaos.util.FileUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The CameraView methods below form the view side of the camera flow. The presenter comes from
 * BaseActivity and is injected in initViews.
 */
public class CompanyInfomationActivity extends BaseActivity<CameraPresenter> implements CameraView {


    @BindView(R.id.tv_card_name)
    EditText cardName;
    @BindView(R.id.tv_card_number)
    EditText cardNumber;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_card_front)
    ImageView cardFront;
    @BindView(R.id.iv_card_back)
    ImageView cardBack;
    @BindView(R.id.iv_business_license)
    ImageView businessLicense;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    /**
     * name and idNumber hold the last values read by OCR from the ID front. nextClick reads the
     * text fields instead, so edits made after recognition are what get sent.
     */
    private String name;
    private String idNumber;


    /**
     * Set asynchronously by the license OCR callback: true only when a credit code was parsed,
     * false when the code is missing or OCR fails. Each new license photo sets it again once
     * recognition returns.
     */
    boolean businessLicenseValid = false;
    /**
     * Set when a back photo returns from the camera and never cleared. The back side is not sent
     * to OCR, so this flag is its only check.
     */
    boolean idCardBackUploaded = false;


    @Override
    protected void initData() {
        setupToolbar(toolbar);
        // OCR must get its access token before the native camera helper can be initialised, so
        // initCameraNative runs from the token callback and not here.
        initOcr();
        cardName.addTextChangedListener(new TextWatcher() {
            String filteredName;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String name = cardName.getText().toString();
                // Calling setText below re-enters onTextChanged. The equals check stops that
                // recursion once the text no longer changes. The cursor is then moved to the end
                // so typing continues after the last character.
                filteredName = PersonalInfomationActivity.filterChineseChars(name);
                if (!name.equals(filteredName)) {
                    cardName.setText(filteredName);
                    cardName.setSelection(filteredName.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_infomation;
    }

    //===============OCR============================
    private void initOcr() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                initCameraNative();
            }

            // On failure the error is only printed: the native helper is not initialised and the
            // user gets no message.
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    private void initCameraNative() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Codes 10, 11 and 12 get fixed messages; any other code is shown as its
                        // number.
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        // The toast is posted through runOnUiThread so this callback may run on
                        // any thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToastBottom("本地质量控制初始化错误，错误原因： " + msg);
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 身份证拍照回调
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // Request code 102 serves both ID sides. The result's contentType extra decides which
            // one, and a null intent or an empty contentType is ignored.
            if (null != data) {
                String contentType = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        String filePath =
                                FileUtil.getIdCardFrontFile(getApplicationContext())
                                        .getAbsolutePath();
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        cardFront.setImageBitmap(bitmap);
                        // Only the front side is recognised; that fills the name and ID number
                        // fields.
                        recognizeIdCard("front", filePath);
                    }
                    else if ("IDCardBack".equals(contentType)) {
                        idCardBackUploaded = true;
                        String filePath =
                                FileUtil.getIdCardBackFile(getApplicationContext())
                                        .getAbsolutePath();
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        cardBack.setImageBitmap(bitmap);
                    }


                }
            }
        }
        // 营业执照拍照回调
        if (requestCode == 103 && resultCode == RESULT_OK) {
            // Request code 103 is used only by openBusinessLicenseCamera. This branch does not
            // read data, so a null result intent still works here.
            String businessLicenseFilePath =
                    FileUtil.getBusinessLicenseFile(getApplicationContext()).getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(businessLicenseFilePath);
            businessLicense.setImageBitmap(bitmap);
            recognizeBusinessLicense(businessLicenseFilePath);
        }
    }

    /**
     * 身份证识别
     */
    private void recognizeIdCard(final String idCardSide, String filePath) {
        // Runs ID-card OCR on the saved file. On success both fields are enabled, and each
        // recognised name or number is copied in; a field stays untouched when that word is
        // absent.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(40);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    cardName.setEnabled(true);
                    cardNumber.setEnabled(true);
                    if (result.getName() != null) {
                        name = result.getName().toString();
                        cardName.setText(name);
                    }

                    if (result.getIdNumber() != null) {
                        idNumber = result.getIdNumber().toString();
                        cardNumber.setText(idNumber);
                    }

                }
            }

            @Override
            public void onError(OCRError error) {
                // An error only toasts and logs; the fields keep their previous content.
                showToastBottom("识别出错,请查看log错误代码");
                Log.d("PersonalActivity", "onError: " + error.getMessage());
            }
        });
    }

    /**
     * 营业执照识别
     */
    private void recognizeBusinessLicense(String filePath) {
        // Requests business-license OCR with direction detection. The outcome only sets
        // businessLicenseValid; nothing is shown on screen.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        param.putParam("detect_direction", true);
        OCR.getInstance(this).recognizeBusinessLicense(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {

                        if (parseCreditCode(result.getJsonRes()) != null) {
                            businessLicenseValid = true;
                        } else {
                            businessLicenseValid = false;
                        }
                    }

                    @Override
                    public void onError(OCRError error) {
                        businessLicenseValid = false;
                    }
                });
    }

    /**
     * Reads words_result, then 社会信用代码, then words from the raw JSON. A parse failure or any
     * missing key throws, is printed, and yields null, which the caller treats as an invalid
     * license.
     */
    private String parseCreditCode(String jsonRes) {
        try {
            JSONObject object = new JSONObject(jsonRes);
            return object.getJSONObject("words_result").getJSONObject("社会信用代码").getString("words");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @OnClick(R.id.tv_next)
    void nextClick() {
        // Four checks must pass before the agreement box is looked at: a non-empty name, an ID
        // number passing the checksum, a license with a credit code, and a photographed back side.
        // The front photo itself is not required, so typed values also pass.
        if(TextUtils.isEmpty(cardName.getText().toString())
                || !isValidIdNumber(cardNumber.getText().toString())
                || !businessLicenseValid || !idCardBackUploaded){
            showToastBottom("请检查身份证和营业执照保证清晰");
            return;
        }

        if(checkBox.isChecked()) {
            // The type 1 plus the entered name and ID number travel as one HashMap under the
            // "message" extra. The Serializable cast works because HashMap implements it.
            Map<String,Object > map = new HashMap<>();
            map.put("type", 1);
            map.put("name", cardName.getText().toString());
            map.put("identityNo", cardNumber.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("message", (Serializable)map);
            intent.setClass(this, PersonalRevisePhoneActivity.class);
            startActivity(intent);
        }else{
            showToastBottom("请仔细阅读示例协议");
        }
    }

    @OnClick(R.id.tv_remember)
    void rememberClick(){
        Intent intent = new Intent();
        intent.setClass(this, AgreementActivity.class);
        startActivity(intent);
    }

    /**
     * Each photo button hands the presenter a fresh RxPermissions bound to this activity.
     */
    @OnClick(R.id.iv_card_front)
    void cardFrontClick(){
        presenter.requestIdCardFrontCamera(new RxPermissions(this));
    }

    @OnClick(R.id.iv_card_back)
    void cardBackClick(){
        presenter.requestIdCardBackCamera(new RxPermissions(this));
    }

    @OnClick(R.id.iv_business_license)
    void businessClick(){
        presenter.requestBusinessLicenseCamera(new RxPermissions(this));
    }

    @Override
    protected void onDestroy() {

        // The native camera helper and the OCR instance set up in initOcr are released before
        // super.onDestroy.
        CameraNativeHelper.release();
        OCR.getInstance(this).release();
        super.onDestroy();
    }


    @Override
    protected void initViews() {
        // createComponent().inject(this) supplies the presenter used by the photo click handlers.
        createComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void openIdCardFrontCamera() {
        Intent intent = new Intent(CompanyInfomationActivity.this, CameraActivity.class);
        // The camera writes to this path, and onActivityResult decodes the same FileUtil file, so
        // both places must use getIdCardFrontFile.
        intent.putExtra("outputFilePath",
                FileUtil.getIdCardFrontFile(getApplication()).getAbsolutePath());
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("nativeEnableManual",
                true);
        intent.putExtra("contentType",
                "IDCardFront");
        startActivityForResult(intent, 102);
    }

    @Override
    public void openIdCardBackCamera() {
        Intent intent = new Intent(CompanyInfomationActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getIdCardBackFile(getApplication()).getAbsolutePath());
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("nativeEnableManual",
                true);
        intent.putExtra("contentType",
                "IDCardBack");
        // Shares request code 102 with the front side; only the contentType extra tells the two
        // apart.
        startActivityForResult(intent, 102);
    }

    @Override
    public void openBusinessLicenseCamera() {
        // The license uses the "general" content type without the native flags and has its own
        // request code, 103.
        Intent intent = new Intent(CompanyInfomationActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getBusinessLicenseFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, 103);
    }


    /**
     * Validates an 18-character ID number with a weighted mod-11 checksum. The first 17 characters
     * are parsed, multiplied by weights and summed; sum % 11 indexes validates, and that code must
     * equal the last character. For example, 17 zeros give sum 0, so the code is "1" and
     * 000000000000000001 passes. 10000000000000000 gives sum 7, so the code is "5". A non-digit in
     * the first 17 makes parseInt throw and returns false, and a lowercase x never matches "X".
     */
    public static boolean isValidIdNumber(String num){
        //每位权重
        Integer[] weights = new Integer[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        //校验码
        String[] validates = new String[]{"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
        String[] parity = num.split("");
        if(num.length()==18) {
            Integer sum = 0;
            try {
                // i runs from 1 to 17, so indices 0 to 16 line up with the 17 weights. The 18th
                // character is only compared, never weighted.
                for(int i = 1; i<num.length();i++){
                    sum += Integer.parseInt(parity[i-1]) *weights[i-1];
                }
            } catch (NumberFormatException e) {
                return false;
            }
            // sum % 11 lies in 0 to 10, so it is always a valid index into the 11 check codes.
            Integer result = sum % 11;
            if(validates[result].equals(parity[parity.length-1])){
                return true;
            }else{
                return false;
            }
        }else {
            return false;
        }

    }


}
