/*
 * Payment entry points: opening a bundled HTML card-management page, running a quick-pay order
 * request, or requesting WeChat payment data. A lazily created singleton holds the per-payment
 * state. executePay copies the merchant bean into a request map and saves the card and identity
 * fields, then doFirstReq posts the map. On a success code with a matching MD5 signature, initdate
 * opens FyWebActivity on card_setup_debit.html, and getOrderInfo later turns the response plus the
 * saved fields into JSON. init checks for that HTML file under ZipUtil's root path, and a stored
 * reqFlag chooses the request environment and is toggled after network failures.
 */
package com.talvatia.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talvatia.mobile.activity.FyWebActivity;
import com.talvatia.mobile.bean.MchantMsgBean;
import com.talvatia.mobile.bean.OrderBean;
import com.talvatia.mobile.http.HttpClient;
import com.talvatia.mobile.http.HttpConfig;
import com.talvatia.mobile.http.HttpInterface;
import com.talvatia.mobile.http.HttpResponse;
import com.talvatia.mobile.http.XmlNodeData;
import com.talvatia.mobile.util.AppConfig;
import com.talvatia.mobile.util.DialogUtils;
import com.talvatia.mobile.util.EncryptUtils;
import com.talvatia.mobile.util.InstallHandler;
import com.talvatia.mobile.util.MD5UtilString;
import com.talvatia.mobile.util.ZipUtil;
import com.talvatia.mobile.wxapi.FyWeChatPayCallBack;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class FyPay {
	public static final String KEY_VERSION = "version";
	public static final String KEY_MCHNT_CD = "mchntCd";
	public static final String KEY_ORDER_NO = "orderNo";
	public static final String KEY_MCHNTORDERID = "mchntOrderId"; 
	public static final String KEY_USER_ID = "userId";
	public static final String KEY_CARD_NO = "cardNo";
	public static final String KEY_BANKE_CARD_TYPE = "cardType";
	public static final String KEY_ID_CARD = "idcard";
	public static final String KEY_ID_TYPE = "idCardType";
	public static final String KEY_ACC_NAME = "accname";
	public static final String KEY_MOB_IN_BANK = "mobinbank";
	public static final String KEY_ACTUAL_MONEY = "actualMoney";
	public static final String KEY_BACKURL = "back_url";
	public static final String KEY_SIGN = "sign"; 
	public static final String KEY_MCHNT_ORDER_NO = "mchntOrderNo";
	public static final String KEY_MCHNT_USER_ID = "mchnt_user_id";
	public static final String KEY_BANK_NAME = "bankname";
	public static final String KEY_MAC = "mac";
	public static final String KEY_TYPE = "type";
	public static final String KEY_PAY_TYPE = "payType";
	public static final String KEY = "key";

	private String version;
	private String mchntCd;
	private String orderNo;
	private String mchntOrderId;
	private String userId;
	private String cardno;
	private String cardType;
	private String idCard;
	private String name;
	private String paytype;
	private String money;
	private String bankname;
	private String idcardtype;
	/**
	 * Set by initdate to "remarkRelease", "true" or "false" from the HttpConfig flags, with
	 * remark-release taking priority, and sent as misRelease in getOrderInfo.
	 */
	private String misRelease;
	/**
	 * Holds "0" or "1", read from AppConfig before each quick-pay request and flipped by
	 * setUrlType after a failed request.
	 */
	public String reqFlag = "0";
	
	private Bundle mBundles;
	private Context mContext;
	/**
	 * The last quick-pay response; initBundle reads its nodes, so initBundle only works after
	 * doFirstReq has stored a response.
	 */
	private XmlNodeData mXmlNodeData;
	/**
	 * Copies of request-only values (ID type, amount, name, ID number, card number) taken in
	 * executePay, because initBundle fills the order fields from the response and the response is
	 * not read for these.
	 */
	private String midcardtype;
	private String mmoney;
	private String mname;
	private String midCard;
	private String mcardno;

	/**
	 * 返回码
	 */
	public static final int PAY_STATUS_OK = 0;
	public static final int PAY_STATUS_PARAM_INVALID = 1;
	public static final int PAY_STATUS_CALLBACK_INVALID = 2;
	public static final int PAY_STATUS_UPDATE = 3;
	
	/**
	 * 应答码&描述
	 */
	public static final String RSP_CODE_SUCCESS = "0000";
	public static final String RSP_CODE_CANCEL = "0001";
	public static final String RSP_DESC_SUCCESS = " 支付成功";
	public static final String RSP_DESC_CANCEL = "用户取消支付";
	public static final String RSP_KEY_CODE = "rsp_key_code";
	public static final String RSP_KEY_DESC = "rsp_key_desc";
	
	private static FyPay instance;
	
	
	/**
	 * Rechecks under the class lock, so two threads that both saw null in getInstance still create
	 * only one instance.
	 */
	private static synchronized void syncInit(){
		if(instance == null){
			instance = new FyPay();
		}
	}
	
	public static FyPay getInstance(){
		if(instance == null){
			syncInit();
		}
		return instance;
	}
	
	
	/**
	 * Static so the anonymous response handler in doFirstReq can reach the callback that
	 * executePay stored.
	 */
	public static FyPayCallBack fyPayCallBack;
	public static FyWeChatPayCallBack fyWeChatPayCallBack;
	
	
	/**
	 * SDK初始化
	 * @param context
	 */
	public static void init(Context context) {
		// If card_setup_debit.html is absent from the root path, the first-install routine runs;
		// otherwise the repeat routine runs.
		String filePath = ZipUtil.getRootPath(context) + "card_setup_debit.html";
		if(!ZipUtil.isExists(filePath)){
			InstallHandler.firstInit(context);
		}else{
			InstallHandler.unfirstInit(context);
		}
	}

	/**
	 * 绑定卡管理入口
	 * @param context 上下文对象
	 * @param bundle 请求数据对象
	 * @return 返回值
	 */
	public static int toCardManager(Context context,MchantMsgBean bundle) {
		return getInstance().executeCardManager(context, bundle);
	}

	private int executeCardManager(Context context,MchantMsgBean bundle) {
		// An update flag of "2" returns PAY_STATUS_UPDATE before any state changes or any page
		// opens.
		if ("2".equals(InstallHandler.getUPDATE_FLAG())){
			return PAY_STATUS_UPDATE;
		}
		OrderBean.getInstance().init(bundle);
		Intent intent = new Intent();
		intent.setAction("com.talvatia.mobile.action_pay");
		intent.putExtra("key_url", "file:///" + ZipUtil.getRootPath(context) + "card_manager.html");
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the caller passes a non-Activity
		// context such as the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
		intent.setClass(context, FyWebActivity.class);
		context.startActivity(intent);
		return PAY_STATUS_OK;
	}
	
	
	/**
	 * 快捷支付入口
	 * @param context 上下文对象
	 * @param bundle 请求数据对象
	 * @param callback 回调函数
	 * @return 返回值
	 */
	public static int pay(Context context, MchantMsgBean bundle, FyPayCallBack callback) {
		return getInstance().executePay(context, bundle, callback);
	}
	/**
	 * 微信支付入口
	 * @param context 上下文对象
	 * @param bundle 请求数据对象
	 * @param callback 回调函数
	 * @return 返回值
	 */
	public static int WeChatPay(Context context, Bundle bundle, FyWeChatPayCallBack callback) {
		 return	getInstance().executeWeChatPay(context, bundle, callback);
	}

	/**
	 * Checks the callback before the bundle, so with both null the result is
	 * PAY_STATUS_CALLBACK_INVALID. After the request is posted it returns PAY_STATUS_OK at once,
	 * and the outcome arrives asynchronously.
	 */
	private int executeWeChatPay(final Context context,Bundle bundle, final FyWeChatPayCallBack callback){
		mContext = context;
		if (callback == null){
			return PAY_STATUS_CALLBACK_INVALID;
		}
        if (bundle == null){
			return PAY_STATUS_PARAM_INVALID;
		}
	
	
		HashMap<String, String> map = new HashMap<String, String>();
		// Values are read with the same key strings as the public KEY_ constants; a missing key
		// puts null into the map.
		map.put("MCHNTCD", bundle.getString("mchntCd"));
		map.put("VERSION", bundle.getString("version"));
		map.put("AMT", bundle.getString("actualMoney"));
		map.put("MCHNTORDERID", bundle.getString("mchntOrderNo"));
		map.put("USERID", bundle.getString("mchnt_user_id"));
		map.put("TYPE", bundle.getString("type"));
		map.put("BACKURL", bundle.getString("back_url"));
		map.put("SIGN", bundle.getString("sign"));
		// draw random values until one has at least eight digits
		int rem;
		// Math.random() is below 1, so the result lies between 10000000 and 99999999; a draw of
		// 0.05 gives 5000000 and is redrawn.
		for (rem = 0; rem < 10000000; rem = (int) (Math.random() * 100000000)) {
		}
		map.put("REM", "" + rem);
		map.put("REM1", "1.5");
		map.put("REM2", AppConfig.appid);
		map.put("LOGOTP", bundle.getString("payType"));

		Log.i("wyl","微信支付请求的数据:"+map.toString());
		
		HttpClient.getXMLWithPostUrl("h5pay/sdkAction.pay", map, new HttpInterface() {
			@Override
			public void requestSuccess(HttpResponse response) {
				XmlNodeData mXmlNodeData = response.getXml();
				String rspCode = mXmlNodeData.getText("RESPONSECODE").toString();
				String rspMsg = mXmlNodeData.getText("RESPONSEMSG").toString();
				if (rspCode != null && !"".equals(rspCode)) {
                    // "0000" is the same value as RSP_CODE_SUCCESS. On success the PayReq is
                    // filled from the SDK_* nodes, with SESSION_ID as prepayId, and passed to the
                    // callback with no dialog shown.
                    if ("0000".equals(rspCode)){//支付订单生成成功
                    	  PayReq mPayReq = new PayReq();
  						String timeStamp = mXmlNodeData.getText("SDK_TIMESTAMP").toString();
  						mPayReq.appId = mXmlNodeData.getText("SDK_APPID").toString();
  						mPayReq.partnerId = mXmlNodeData.getText("SDK_PARTNERID").toString();
  						mPayReq.prepayId = mXmlNodeData.getText("SESSION_ID").toString();
  						mPayReq.nonceStr = mXmlNodeData.getText("SDK_NONCESTR").toString();
  						mPayReq.timeStamp = timeStamp;
  						mPayReq.packageValue = mXmlNodeData.getText("SDK_PACKAGE").toString();
  						mPayReq.sign = mXmlNodeData.getText("SDK_PAYSIGN").toString();
  						mPayReq.extData = "app data";
  						Log.i("wyl","requestSuccess rspCode=="+rspCode);
  						callback.onWeChatPayComplete(rspCode,rspMsg,mPayReq);
                    }else{
                    	// Any other code shows the message and code joined by "|"; if the message
                    	// is empty, a generic data-error text is shown instead.
                    	if(!"".equals(rspMsg) && rspMsg!=null){
                    		DialogUtils.showDialog(mContext, rspMsg+"|"+rspCode);
                    	}else{
                    		DialogUtils.showDialog(mContext, "返回数据异常");
                    	}
                    }
				        
				} else {
					DialogUtils.showDialog(mContext, "返回数据异常");
				}
			}
			@Override
			public void requestFailed(HttpResponse response) {
				// Both failure paths show the same retry dialog and never call the callback.
				DialogUtils.showDialog(mContext, "请求发送失败，请重试！");
				Log.i("wyl","requestFailed ="+response.getText());
			}

			@Override
			public void executeFailed(HttpResponse response) {
				DialogUtils.showDialog(mContext, "请求发送失败，请重试！");
				Log.i("wyl","executeFailed"+response.getText());
			}
		});		
		return PAY_STATUS_OK;	
	
	}
	
	/**
	 * Returns PAY_STATUS_UPDATE or PAY_STATUS_CALLBACK_INVALID before touching any state.
	 * Otherwise it returns PAY_STATUS_OK once the request is posted, and the result is reported
	 * through the stored callback or a dialog.
	 */
	private int executePay(final Context context, MchantMsgBean bundle, FyPayCallBack callback) {
		mContext = context;
		if ("2".equals(InstallHandler.getUPDATE_FLAG())){
			return PAY_STATUS_UPDATE;
		}
		if (callback == null){
			return PAY_STATUS_CALLBACK_INVALID;
		}
		// OrderBean and the static callback are set before the request, because the response
		// handler runs later and reads fyPayCallBack.
		OrderBean.getInstance().init(bundle);
		fyPayCallBack = callback;
		HashMap<String, String> map = new HashMap<String, String>();

		midcardtype = bundle.getIDcardType();
		mmoney = bundle.getAmt();
		mname = bundle.getUserName();
		midCard = bundle.getIDNo();
		mcardno = bundle.getCardNo();
		
		bundle.setMchntCd(bundle.getMchntCd());
		bundle.setAmt(bundle.getAmt());
		bundle.setBackUrl(bundle.getBackUrl());
		bundle.setCardNo(bundle.getCardNo());
		bundle.setOrderId(bundle.getOrderId());
		bundle.setIDcardType(bundle.getIDcardType());
		bundle.setUserId(bundle.getUserId());
		bundle.setIDNo(bundle.getIDNo());
		bundle.setUserName(bundle.getUserName());
		bundle.setSignKey(bundle.getSignKey());
		// Fixed values: sign type MD5, SDK type "02" and version "2.0". They are stored on the
		// bean and then read back into the VERSION, TYPE and SIGNTP request fields.
		bundle.setSdkSignTp("MD5");	
		bundle.setSdkType("02");
		bundle.setSdkVersion("2.0");
		
		map.put("VERSION", bundle.getSdkVersion());
		map.put("MCHNTCD", bundle.getMchntCd());
		map.put("MCHNTORDERID", bundle.getOrderId());
		map.put("USERID", bundle.getUserId());
		map.put("AMT", bundle.getAmt());
		map.put("TYPE", bundle.getSdkType());
		map.put("BANKCARD", bundle.getCardNo());
		map.put("BACKURL", bundle.getBackUrl());
		map.put("NAME", bundle.getUserName());
		map.put("IDNO", bundle.getIDNo());
		map.put("IDTYPE", bundle.getIDcardType());
		map.put("REM1", "1.5");
		map.put("REM2", "");
		map.put("REM3", "");
		map.put("SIGNTP", bundle.getSdkSignTp());
		map.put("SIGN", bundle.getSignKey());

		// A stored flag of "0" turns remark-release off and "1" turns it on; any other value
		// leaves HttpConfig as it was before the request.
		reqFlag = AppConfig.getReqUrlType(mContext, "reqFlag");
		Log.i("wyl", "+"+ reqFlag);
		if (reqFlag.equals("0")) {
			FyPay.setRemarkRelease(false);
		}else if(reqFlag.equals("1")){
			FyPay.setRemarkRelease(true);
		}
		doFirstReq(map);
		
		return PAY_STATUS_OK;
	}

	private void doFirstReq(HashMap<String, String> params) {

		HttpClient.getXMLWithPostUrl("sdkpay/orderAction.pay", params, new HttpInterface() {
			@Override
			public void requestSuccess(HttpResponse response) {
				mXmlNodeData = response.getXml();
				// Anything but RESPONSECODE "0000", including a missing code, takes the else
				// branch.
				if (mXmlNodeData.getText("RESPONSECODE") != null && RSP_CODE_SUCCESS.equals(mXmlNodeData.getText("RESPONSECODE"))) {

					// Builds
					// TYPE|VERSION|RESPONSECODE|MCHNTCD|MCHNTORDERID|USERID|ORDERID|CTP|CNM|INSCD|
					// from trimmed node texts, appends MD5 applied twice to "02", and hashes the
					// whole string; for example "02|2.0|0000|…|" followed by that key.
					String mlStr = mXmlNodeData.getText("TYPE").trim() + "|";
					mlStr += mXmlNodeData.getText("VERSION").trim() + "|";
					mlStr += mXmlNodeData.getText("RESPONSECODE").trim() + "|";
					mlStr += mXmlNodeData.getText("MCHNTCD").trim() + "|";
					mlStr += mXmlNodeData.getText("MCHNTORDERID").trim() + "|";
					mlStr += mXmlNodeData.getText("USERID").trim() + "|";
					mlStr += mXmlNodeData.getText("ORDERID").trim() + "|";
					mlStr += mXmlNodeData.getText("CTP").trim() + "|";
					mlStr += mXmlNodeData.getText("CNM").trim() + "|";
					mlStr += mXmlNodeData.getText("INSCD").trim() + "|";
					String loKey = MD5UtilString.MD5Encode(MD5UtilString.MD5Encode("02")).trim();
					mlStr += loKey;
					String myMd5 = EncryptUtils.md5Encrypt(mlStr);
					
					String resultCardSign = mXmlNodeData.getText("SIGN");
					// The local digest is lowercased before comparison, so SIGN must be lowercase
					// to match. On a mismatch a dialog is shown, the callback is told, and no page
					// is opened.
					if (!myMd5.toLowerCase().equals(resultCardSign) ) {
						DialogUtils.showDialog(mContext, "数据被篡改");
						if(fyPayCallBack!=null){
							fyPayCallBack.onPayBackMessage("数据被篡改");
						}
						return;
					}
					initdate();
						
				} else {
					// The dialog shows RESPONSEMSG, while the callback receives RESPONSECODE.
					DialogUtils.showDialog(mContext, mXmlNodeData.getText("RESPONSEMSG"));
					if(fyPayCallBack!=null){
						fyPayCallBack.onPayBackMessage(mXmlNodeData.getText("RESPONSECODE"));
					}
				
				
				}
			}

			@Override
			public void requestFailed(HttpResponse response) {
				// Both failure handlers show the current reqFlag in the dialog, then switch the
				// stored flag so the next executePay uses the other setting.
				DialogUtils.showDialog(mContext, "请求失败,"+"请检查网络!"+reqFlag);
				setUrlType();
			}

			@Override
			public void executeFailed(HttpResponse response) {
				DialogUtils.showDialog(mContext, "请求失败!"+reqFlag);
				setUrlType();
			}
		});
	}

	/**
	 * When HttpConfig is not in release mode, the flag is always reset to "0". In release mode "0"
	 * and "1" swap, so "1" becomes "0". Any other value is saved unchanged, and executePay reads
	 * the saved value next time.
	 */
	private void setUrlType() {
		if (HttpConfig.getInstance().isRelease() == false) {
			reqFlag = "0";
			AppConfig.setReqUrlType(mContext, "reqFlag", reqFlag);
		}else{
			if (reqFlag.equals("0")) {
				reqFlag = "1";
			}else if(reqFlag.equals("1")){
				reqFlag = "0";
			}
			AppConfig.setReqUrlType(mContext, "reqFlag", reqFlag);
		}
	}
	private void initdate() {

		if (HttpConfig.getInstance().isRemarkRelease()) {
			misRelease = "remarkRelease";
        }else if(HttpConfig.getInstance().isRelease()){
        	misRelease = "true";
        }else{
        	misRelease = "false";
        }
		
		// Passes the current mBundles; initBundle clears it, if present, before storing it again.
		FyPay.getInstance().initBundle(mBundles);
		Intent intent = new Intent();
		intent.setAction("com.talvatia.mobile.action_pay");
		intent.putExtra("key_url", "file:///" + ZipUtil.getRootPath(mContext) + "card_setup_debit.html");
		intent.setClass(mContext, FyWebActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);

	}

	/**
	 * Copies version, merchant, order, user, card-type, pay-type and bank-name values from the
	 * stored response, and the card, ID, name, amount and ID-type values from the copies saved in
	 * executePay.
	 */
	public void initBundle(Bundle bundle) {
		mBundles = bundle;
		if(mBundles!=null){
			mBundles.clear();
		}
		FyPay.getInstance().mBundles = bundle;
		version = mXmlNodeData.getText("VERSION");
		mchntCd = mXmlNodeData.getText("MCHNTCD");
		orderNo = mXmlNodeData.getText("ORDERID");
		mchntOrderId = mXmlNodeData.getText("MCHNTORDERID");
		userId = mXmlNodeData.getText("USERID");
		cardno = mcardno;
		cardType = mXmlNodeData.getText("CTP");
		idCard = midCard;
		name =  mname;
		paytype = mXmlNodeData.getText("TYPE");
		money = mmoney;
		bankname = mXmlNodeData.getText("CNM");
		idcardtype = midcardtype;
	}

	/**
	 * Android's JSONObject.put removes the key when the value is null, so fields not yet filled
	 * are left out of the JSON. The "key" entry is the same double MD5 of "02" used in the
	 * response signature check.
	 */
	public String getOrderInfo() {
		JSONObject orderInfo = new JSONObject();
		try {
			orderInfo.put(KEY_VERSION, version);
			orderInfo.put(KEY_MCHNT_CD, mchntCd);
			orderInfo.put(KEY_ORDER_NO, orderNo);
			orderInfo.put(KEY_MCHNTORDERID, mchntOrderId);
			orderInfo.put(KEY_USER_ID, userId);
			orderInfo.put("cardno", cardno);
			orderInfo.put(KEY_BANKE_CARD_TYPE, cardType);
			orderInfo.put("idCard", idCard);
			orderInfo.put("name", name);
			orderInfo.put("paytype", paytype);
			orderInfo.put("money", money);
			orderInfo.put(KEY_BANK_NAME, bankname);
			orderInfo.put("misRelease", misRelease);
			orderInfo.put("idcardtype", idcardtype);
			
			String oldKey = "02";
			String loKey = MD5UtilString.MD5Encode(oldKey);
			loKey = MD5UtilString.MD5Encode(loKey);
			orderInfo.put(KEY, loKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return orderInfo.toString();
	}

	/**
	 * The argument goes straight to setRelease, so true puts HttpConfig in release mode, which
	 * setUrlType and initdate then check.
	 */
	public static void setDev(boolean debug) {
		HttpConfig.getInstance().setRelease(debug);
	}

	/**
	 * Passes the flag through; executePay overrides it from the stored reqFlag before each
	 * quick-pay request.
	 */
	public static void setRemarkRelease(boolean isTest) {
		HttpConfig.getInstance().setRemarkRelease(isTest);
	}
	

}
