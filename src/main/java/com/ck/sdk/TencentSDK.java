/*
 * Connects the CK SDK to YSDK through a lazily created singleton. initSDK wires the host
 * activity's lifecycle to YSDK, starts YSDK, reports init to CK, and schedules a guest login three
 * seconds later. pay reads the stored YSDK login record. When its flag is 0, pay stamps a
 * generated order id onto the params and hands a PayItem to YSDKApi.buyGoods; otherwise it retries
 * login and reports failure. payListener maps the YSDK result to onPaySuccess or onPayFail and
 * removes the order key from TencentUtils storage. The static token fields, mParam and orderId are
 * shared between pay and the listener, so a second pay call before the first result arrives
 * overwrites them.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.bean.UserExtraData;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.UniR;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class TencentSDK  extends CKSDKAdapter{
	private static final String TAG = TencentSDK.class.getSimpleName();
	private static final String PaySDKName = "tencent";
	private static final String TencentLoginType = "TencentLoginType";
	/**
	 * Set once in initSDK from the contents of ysdkconf.ini.
	 */
	private boolean isSandbox;//是否是沙盒

	/**
	 * openId and payToken are refreshed from the login record on every pay call; pf and pfKey are
	 * refreshed only after the payment branch has run.
	 */
	public static String openId;

    public static String payToken;
    public static String openKey;
    public static String pf;
    public static String pfKey;

    /**
     * The most recently generated order id; payListener reads it to remove the matching preference
     * key.
     */
    private String orderId;

    private String rate;
    private String zoneId;
    
    
    
	public boolean TencentLogout = false;
	private UserExtraData extraData = new UserExtraData();
	public boolean isInitLogin = true;
	private final String Environment = "environment";
	private String Environment_Value = "Sandbox";


    private String appKey; 
	
    private Activity mContext;
	private static TencentSDK instance = null;

	
	private TencentSDK(){ 
	
	}
	/**
	 * Creates the instance lazily without locking; TencentPay and TencentUser both reach the same
	 * instance through this method.
	 */
	public static TencentSDK getInstance(){
		if(instance == null){
			instance = new TencentSDK();
		}
		return instance;
	}


	
	private void parseSDKParams(SDKParams params){
		
		appKey = params.getString("Tencent_Appkey");
		
	}


	/**
	 * The order matters here. mContext must be assigned before initChannelSDK, which reads
	 * mContext.getIntent(). The lifecycle callback is registered before YSDK starts.
	 */
	public void initSDK(final Activity context, SDKParams params) {

		mContext = context;
		LogUtil.iT(TAG, "初始化开始");
		//在onCreate中调用
		setActivityCallBack();

		initChannelSDK(context);

		parseSDKParams(params);
		
		// Reads the asset file through mContext, so this runs after mContext is set.
		isSandbox = isSandbox();

	}
	private void initChannelSDK(final Activity context){

		YSDKApi.onCreate(context);
		
		YSDKCallback ysdkCallBack = new YSDKCallback();
		// 注册异常捕获回调，继承com.tencent.ysdk.module.bugly.BuglyListener接口
		YSDKApi.setBuglyListener(ysdkCallBack);
		// 注册用户登录回调，继承com.tencent.ysdk.module.user.UserListener接口
		YSDKApi.setUserListener(ysdkCallBack);
		
	    // Passes the launching intent to YSDK, the same way onNewIntent passes later intents.
	    YSDKApi.handleIntent(mContext.getIntent());
	    
	    // Init success is reported unconditionally, before any login has completed.
	    CKSDK.getInstance().onInitResult(new InitResult());
	    
	    // 延迟3秒自动游客登录
	    Handler handler = new Handler(Looper.getMainLooper()); 
	    // Runs on the main looper 3000 ms after init.
	    handler.postDelayed(new Runnable() { 
	                 @Override 
	                 public void run() { 
	                     login();
	                 }  
	    }, 3000);

	}

	@Override
	public void login() {
		LogUtil.iT(TAG, "游客登录");
		// Every login, including the retries from pay and OnLoginNotify, uses the guest platform.
		YSDKApi.login(ePlatform.Guest);
	}
	

	public void logout() {
		LogUtil.iT(TAG, "tencent logout ");
		// CK is notified of logout at once, without waiting for any YSDK callback.
		TencentLogout = true;
		YSDKApi.logout();
		CKSDK.getInstance().onLogout();
	}
	
	 public PayParams mParam;

     
	@Override
	public void pay(PayParams data) {
		LogUtil.iT(TAG, "ProductId="+data.getProductId());
		this.mParam = data;

		UserLoginRet ret = new UserLoginRet();
		// Fills ret in place with the last login state kept by YSDK.
		YSDKApi.getLoginRecord(ret);
	
		payToken = ret.getPayToken();
        openId = ret.open_id;
        
        switch(ret.flag){
        case 0:
			LogUtil.iT(TAG, "登录成功");
			// The id is the current millis plus a random value from 0 to 999, so millis 5000 and
			// random 523 give "5523".
			orderId = "" + (System.currentTimeMillis() + new Random().nextInt(1000));
			LogUtil.iT(TAG,"orderId:" + orderId);
			this.mParam.setOrderID(orderId);
			doPay(orderId);
        	break;
        default:
        	// A non-zero flag starts a fresh guest login and fails this payment, so the caller has
        	// to pay again once login succeeds.
        	login();
        	onPayFail("支付失败error=" + ret.flag);
            break;
        }
        
        pf = ret.pf;
        pfKey = ret.pf_key;
	}


	private void doPay(String orderid){
		LogUtil.iT(TAG, "支付");
		// The zone is fixed at "1" for every purchase.
		String zoneId = "1";
		PayItem item = new PayItem();
		item.id = mParam.getProductId();
		item.name = mParam.getProductName();
		item.desc = mParam.getProductName();
		// The CK price is divided by 10, so a price of 60 is sent as 6.
		item.price = mParam.getPrice()/10;
		// A buy count of 0 is sent as 1.
		item.num = (mParam.getBuyNum()==0)? 1 : mParam.getBuyNum();
		// The drawable "sample_yuanbao" is encoded as PNG at quality 100 and sent as appResData.
		Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), UniR.getDrawableId("sample_yuanbao"));
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] appResData = baos.toByteArray();	
		// The order id travels with the purchase as ysdkExt; midasExt is always the fixed string
		// "midasExt".
		final String ysdkExt = orderid;
		final String midasExt = "midasExt";
		YSDKApi.buyGoods(false, zoneId, item, appKey, appResData, midasExt,ysdkExt, payListener);
		LogUtil.iT(TAG, "支付。。。");
	}
	
	/*
	 * 监听支付结果
	 */
	PayListener payListener = new PayListener(){
		@Override
		public void OnPayNotify(PayRet ret) {
			LogUtil.iT(TAG, "ret=" + ret.toString());
			LogUtil.iT(TAG, "ret.ret=" + ret.ret);
			LogUtil.iT(TAG, "ret.payState=" + ret.payState);
			if (0 == ret.ret) {
				switch (ret.payState) {
				case 0:
						LogUtil.i("test","腾讯返回支付成功");
						onPaySuccess(mParam);
					break;
				case -1:
				case 1:
				case 2:
					onPayFail("支付失败_" + ret.payState);
						TencentUtils.remove(mContext, orderId);

					break;

				default:

					break;
				}
			} else {
				switch (ret.flag) {
				case 3100:
				case 4001:
					TencentUtils.remove(mContext, orderId);
					break;
				default:
	
					break;
				}
				LogUtil.iT(TAG, "支付失败，删除本地订单");
				TencentUtils.remove(mContext, orderId);
				onPayFail("支付失败error=" + ret.flag);
			}
		}
	};

	public void submitExtendData(UserExtraData extraData) {
		// Only stores the data and logs the call under a fixed tag.
		this.extraData = extraData;
			
			LogUtil.iT("guangdiantong", "submitExtendData called");
			
	}

	/**
	 * A single instance receives both crash callbacks and user callbacks from YSDK.
	 */
	class YSDKCallback implements UserListener,BuglyListener {

		/** 异常捕获相关回调 开始 **/
		@Override
		public String OnCrashExtMessageNotify() {
			LogUtil.iT("", "OnCrashExtMessageNotify");
			return null;
		}

		@Override
		public byte[] OnCrashExtDataNotify() {
			LogUtil.iT("", "OnCrashExtDataNotify");
			return null;
		}

		/** 异常捕获相关回调 结束 **/

		/** 登录回调相关 开始 **/
		@Override
		public void OnLoginNotify(UserLoginRet ret) {
			LogUtil.iT("", "OnLoginNotify");
			LogUtil.iT("", "ret：" + ret.toString());
			// A successful login resets count to 0, and each failure increments it. Failures 1 to
			// 3 retry login. On the fourth consecutive failure count becomes 4, so the method
			// returns before retrying or logging.
			switch (ret.flag) {
			case 0:
				LogUtil.iT(TAG, "登录成功");
				count = 0;
				break;
			default:
				count++;
				if(count > 3)
					return; 
				login();
				LogUtil.iT(TAG, "登录失败:" + ret.flag);
				break;
			}
		}
		/** 登录回调相关结束 **/

		@Override
		public void OnWakeupNotify(WakeupRet wakeupRet) {
			LogUtil.iT("", "OnWakeupNotify");
		}

		@Override
		public void OnRelationNotify(UserRelationRet relationRet) {
			LogUtil.iT("", "OnRelationNotify");
		}

	}
	
	private void setActivityCallBack() {


		// Each lifecycle event calls super first and then the matching YSDKApi method with
		// mContext.
		CKSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

		    @Override
		    public void onResume() {
		        super.onResume();
		        LogUtil.iT("TencentSDK", "onResume");
		        YSDKApi.onResume(mContext);
		    }

		    @Override
		    public void onRestart() {
		        super.onRestart();
		        LogUtil.iT("TencentSDK", "onRestart");
		        YSDKApi.onRestart(mContext);
		    }

		    @Override
		    public void onPause() {
		        super.onPause();
		        LogUtil.iT("TencentSDK", "onPause");
		        YSDKApi.onPause(mContext);
		    }

		    @Override
		    public void onStop() {
		        super.onStop();
		        LogUtil.iT("TencentSDK", "onStop");
		        YSDKApi.onStop(mContext);
		    }

		    @Override
		    public void onDestroy() {
		        super.onDestroy();
		        LogUtil.iT("TencentSDK", "onDestroy");
		        YSDKApi.onDestroy(mContext);
		    }
		    
		    @Override
		    public void  onNewIntent(Intent newIntent) {
		        super.onNewIntent(newIntent);
		        LogUtil.iT("TencentSDK", "onNewIntent");
		        // A new intent goes to YSDK the same way the launching intent does in
		        // initChannelSDK.
		        YSDKApi.handleIntent(newIntent);
		    }

		    @Override
		    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		        super.onActivityResult(requestCode, resultCode, data);
		    	LogUtil.iT("TencentSDK", "onActivityResult");
		        YSDKApi.onActivityResult(requestCode, resultCode, data); 
		    }

		});
		
		
	}
	//是否是沙盒：测试地址被注释掉（正式环境）返回false
	private boolean isSandbox(){


		String assetsString = getFromAssets(mContext, "ysdkconf.ini");
		LogUtil.iT("assetsString",assetsString);

		// getFromAssets joins lines without separators, so this match only succeeds when the whole
		// marker lies within a single line of the file.
		boolean testUrlCommentedOut = assetsString.contains(";YSDK_URL=https://ysdktest.qq.com");
		LogUtil.iT("isSandbox",!testUrlCommentedOut);
		 return !testUrlCommentedOut;
	}

	/**
	 * Returns the whole asset as one string with line breaks removed, or null if opening or
	 * reading throws.
	 */
	private String getFromAssets(Activity context, String fileName) {

		try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
				BufferedReader bufReader = new BufferedReader(inputReader)) {
			String line = "";
			String Result = "";
			while ((line = bufReader.readLine()) != null)
				Result +=  line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
	/**
	 * Counts consecutive login failures for OnLoginNotify; it is shared by every login attempt.
	 */
	int count = 0;
}
