/*
 * Collects a person's name and ID-card number for sign-up by photographing both sides of the card
 * with the Baidu OCR camera screen and recognizing the front side. initData authorizes OCR, and
 * only after that succeeds does it initialize the native quality-control models, which the camera
 * screens use because they are opened in manual mode; onDestroy releases both. Photos come back
 * through onActivityResult under request 102: the front fills the name and number fields, while
 * the back only sets a flag. nextClick passes the data on only when there is a non-empty name, a
 * number that passes isValidIdNumber, a scanned back and a ticked agreement.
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
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.presenter.CameraPresenter;
import com.dalmelia.ajid.smaos.util.FileUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * openFrontCamera and openBackCamera are the view callbacks for CameraPresenter. The card image
 * clicks do not open the camera themselves; they hand the presenter an RxPermissions instance
 * instead.
 */
public class PersonalInfomationActivity extends BaseActivity<CameraPresenter> implements com.dalmelia.ajid.smaos.contract.PersonalInfoContract.CameraView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_card_number)
    EditText cardNumber;
    @BindView(R.id.tv_card_name)
    EditText cardName;
    @BindView(R.id.iv_card_front)
    ImageView cardFront;
    @BindView(R.id.iv_card_back)
    ImageView cardBack;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    /**
     * Holds the last name returned by OCR. Only recognizeIdCard writes it, and nextClick reads the
     * field text rather than this value.
     */
    private String name;
    /**
     * Holds the last number returned by OCR, written only by recognizeIdCard; nextClick validates
     * the field text instead, so manual edits count.
     */
    private String idNumber = "";
    /**
     * Becomes true once a back photo returns with RESULT_OK and is never set back to false here.
     * It is one of the conditions nextClick requires.
     */
    private boolean backCardScanned = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_infomation;
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        initOcr();
        // Keeps the name field limited to CJK characters. Each change re-filters the whole text;
        // if anything was removed, setText replaces the text and the caret moves to the end. That
        // setText fires this callback again, but the text then already equals its filtered form,
        // so it stops. For example, "Li 李四" becomes "李四".
        cardName.addTextChangedListener(new TextWatcher() {
            String filteredName;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String curText = cardName.getText().toString();
                filteredName = filterChineseChars(curText);
                if (!curText.equals(filteredName)) {
                    cardName.setText(filteredName);
                    cardName.setSelection(filteredName.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Removes every character outside U+4E00–U+9FA5, including letters, digits, spaces and
     * punctuation. Input with none of those characters yields "".
     */
    public static String filterChineseChars(String input) throws PatternSyntaxException {
        String pattern = "[^\u4E00-\u9FA5]";
        Pattern regEx = Pattern.compile(pattern);
        Matcher matcher = regEx.matcher(input);
        return matcher.replaceAll("").trim();
    }

    /**
     * The access token is requested asynchronously. initCameraNative runs only from the success
     * callback because it passes OCR.getLicense(), so it must follow authorization. On failure
     * only the stack trace is printed, and the native models stay uninitialized.
     */
    private void initOcr() {
        // 授权方法
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用本地质量控制初始化
                initCameraNative();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    private void initCameraNative() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    // Codes 10, 11 and 12 get fixed messages, and any other code is shown as its
                    // number.
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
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
                        // msg is assigned in several branches, so it is not effectively final and
                        // cannot be captured by the Runnable; this copy can. The toast goes
                        // through runOnUiThread so it shows on the main thread whatever thread
                        // reports the error.
                        String finalMsg = msg;
                        PersonalInfomationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToastBottom("本地质量控制初始化错误，错误原因： " + finalMsg);
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，身份证
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    String filePath = FileUtil.getIdCardFrontFile(getApplicationContext()).getAbsolutePath();
                    Bitmap bm = BitmapFactory.decodeFile(filePath);
                    cardFront.setImageBitmap(bm);
                    recognizeIdCard("front",filePath);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    // The flag is set before decoding, so the back counts as scanned even if
                    // decodeFile returns null and the image view stays empty.
                    backCardScanned = true;
                    String backFile = FileUtil.getIdCardBackFile(getApplicationContext()).getAbsolutePath();
                    Bitmap bm = BitmapFactory.decodeFile(backFile);
                    cardBack.setImageBitmap(bm);
                }
            }
        }
        // Business-license recognition reads the same getIdCardFrontFile path that the front camera
        // writes to.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            String filePath = FileUtil.getIdCardFrontFile(getApplicationContext()).getAbsolutePath();
            recognizeBusinessLicense(filePath);
        }
    }

    /**
     * Sends the photo with direction detection and quality 40. On a result, both fields become
     * editable, and the name and the number are each copied into their field only when OCR
     * returned them, so a missing value leaves the old text. The recognized name still passes
     * through the filtering watcher. On error it shows a toast and logs the message.
     */
    private void recognizeIdCard(String idCardSide, String filePath) {

        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);

        // 设置质量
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
                showToastBottom("识别出错,请查看log错误代码");
                Log.d("PersonalActivity", "onError: "+error.getMessage());
            }
        });
    }

    private void recognizeBusinessLicense(String filePath) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        param.putParam("detect_direction", true);
        OCR.getInstance(this).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {

            }

            @Override
            public void onError(OCRError error) {
            }
        });
    }

    @OnClick(R.id.tv_next)
    void nextClick() {
        // Any of the three failures shows the same toast; the agreement checkbox is checked only
        // after they all pass.
        if (TextUtils.isEmpty(cardName.getText().toString()) || ! isValidIdNumber(cardNumber.getText().toString()) || ! backCardScanned ) {
            showToastBottom("请检查身份证并保证清晰");
        } else {
            if (checkBox.isChecked()) {
                // The map carries type 0 plus the current field texts. It travels as the
                // Serializable "message" extra, which later screens cast back to HashMap.
                HashMap<String, Object> requestParams = new HashMap<>();
                requestParams.put("type", 0);
                requestParams.put("name", cardName.getText().toString());
                requestParams.put("identityNo", cardNumber.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("message", requestParams);
                intent.setClass(this, PersonalRevisePhoneActivity.class);
                startActivity(intent);
            } else {
                showToastBottom("请仔细阅读示例平台协议");
            }
        }
    }

    @OnClick(R.id.tv_remember)
    void rememberClick() {
        Intent intent = new Intent();
        intent.setClass(this, AgreementActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_card_front)
    void cardFrontClick() {
        // Routes camera opening through the presenter with an RxPermissions bound to this activity
        // instead of starting CameraActivity here.
        presenter.requestIdCardFrontCamera(new RxPermissions(this));
    }

    @OnClick(R.id.iv_card_back)
    void cardBackClick() {
        presenter.requestIdCardBackCamera(new RxPermissions(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        // 释放内存资源
        OCR.getInstance(this).release();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void openFrontCamera()
    {
        Intent intent = new Intent(PersonalInfomationActivity.this, CameraActivity.class);
        // This output path is the same getIdCardFrontFile path that onActivityResult decodes and
        // recognizes.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getIdCardFrontFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
        // 请手动使用CameraNativeHelper初始化和释放模型
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        // Request 102 is shared with openBackCamera, and onActivityResult separates the two by the
        // content type set just above.
        startActivityForResult(intent, 102);
    }

    @Override
    public void openBackCamera()
    {
        Intent intent = new Intent(PersonalInfomationActivity.this, CameraActivity.class);
        // The back image goes to getIdCardBackFile, and PersonalPasswordActivity later uploads it
        // from there.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getIdCardBackFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
        // 请手动使用CameraNativeHelper初始化和释放模型
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        startActivityForResult(intent, 102);
    }

    // 校验18位身份证号：前17位加权求和后对11取模得到校验位
    public static boolean isValidIdNumber(String idNumber) {
        // weights holds the weights for the 17 body digits. checkCodes maps sum % 11 (0–10) to the
        // expected check character, so a remainder of 2 expects "X".
        Integer[] weights = new Integer[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4,2};
        String[] checkCodes = new String[]{"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
        // The largest possible sum is 9 × 100 = 900, so the addition cannot overflow.
        Integer sum = 0;
        String temp;
        // Each element holds one character. The loop reads elements 0–16 as the body digits, and
        // the last element is compared with the check code.
        String[] number = idNumber.split("");
        // Any length other than 18 is rejected, including "" and 15-digit numbers.
        if (idNumber.length() != 18) return false;
        try {
            // A non-digit among the first 17 characters throws NumberFormatException and returns
            // false. With 17 ones the weighted sum is 7+9+10+…+4+2 = 100, and 100 % 11 = 1 maps to
            // "0", so "111111111111111110" is accepted.
            for (int i = 1; i < idNumber.length(); i++) {
                sum = sum + Integer.parseInt(number[i - 1]) * weights[i - 1];
            }
        } catch (NumberFormatException e) {
            return false;
        }
        temp = checkCodes[sum % 11];
        // The comparison is case-sensitive, so only an uppercase X is accepted as the check
        // character.
        if(temp.equals(number[number.length-1])){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void openLicenseCamera() {

    }
}
