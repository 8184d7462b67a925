/*
 * Hosts the libGDX game and sells in-game items through the Xiaomi game center SDK. pay shows a
 * confirmation dialog for a pay code, the confirm button logs in to Xiaomi, a successful login
 * calls doMiPay, and each outcome is reported back to the game through MyGdxGame.sms as smsOK(9)
 * or smsCancel(2). Both lookup tables are keyed by the same three-digit pay codes, so a code must
 * exist in both. Successful, failed and cancelled payments are also reported to SdkProxy as onPay
 * events.
 */
package com.dorverel.feiji;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.myapp.sdkproxy.PayOrder;
import com.myapp.sdkproxy.SdkProxy;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MainActivity extends AndroidApplication {
	/**
	 * Shared by every pay call; the button listeners dismiss whatever dialog this holds when
	 * clicked.
	 */
	static Dialog dialog=null;
	
    /**
     * Element 0 is the dialog prompt, whose {p} placeholder is replaced by the price from buyInfo.
     */
    static final Map<String, String[]> tipInfo = new HashMap<String, String[]>();
    /**
     * Per code: element 0 is the Xiaomi product code, 1 the item name, 2 the price in yuan as an
     * integer string, and 4 is passed into the PayOrder.
     */
    static final Map<String, String[]> buyInfo;
    static{
    	tipInfo.put("001", new String[]{"少校！仅需{p}元，您将开启全部战场，血色英雄的荣耀，传奇的故事全面开启！","购买","取消"});
    	tipInfo.put("002", new String[]{"上帝拯救！复活并赐予终极核弹5枚！为了荣耀战斗到底！（仅需{p}元）","购买","取消"});
    	tipInfo.put("003", new String[]{"少校！您将装填5枚终极核弹，核弹之所在，毁天灭地，灰飞烟烬！（仅需{p}元）","购买","取消"});
    	tipInfo.put("004", new String[]{"少校！您将拥有能力最均衡的喷火战机，智者攻守兼备！（仅需{p}元）","购买","取消"});
    	tipInfo.put("005", new String[]{"少校！您将买下火力最霸道的LA-7！最高伤害，获得毁灭性攻击能力！（仅需{p}元）","购买","取消"});
    	tipInfo.put("006", new String[]{"少校！您将买下最强防御BR-693，终极绝对防御之机，藐视一切攻击！（仅需{p}元）","购买","取消"});
    	tipInfo.put("007", new String[]{"少校！您正提升战机机枪子弹、导弹为满级！ 如虎添翼，火力全开！（仅需{p}元）","购买","取消"});
    	tipInfo.put("008", new String[]{"少校！提升战机机枪子弹、导弹为满级，血色恐怖攻击，直接毁灭性秒杀敌机！（仅需{p}元）","购买","取消"});
    	tipInfo.put("009", new String[]{"少校！您将提升战机机枪子弹、导弹为满级！ 终极绝对防御下的终极毁灭性攻击能力！（仅需{p}元）","购买","取消"});
    	buyInfo = new HashMap<String, String[]>();
    	buyInfo.put("001", new String[]{"com.xiaomi.leiting.jihuo", "激活正版", "6", "1", "909939653620131210171522677400001"});
    	buyInfo.put("002", new String[]{"com.xiaomi.leiting.fuhuo", "复活", "2", "2", "909939653620131210171522677400002"});
    	buyInfo.put("003", new String[]{"com.xiaomi.leiting.hedan", "核弹头", "2", "2", "909939653620131210171522677400003"});
    	buyInfo.put("004", new String[]{"com.xiaomi.leiting.yinguo", "英国战机", "2", "2", "909939653620131210171522677400004"});
    	buyInfo.put("005", new String[]{"com.xiaomi.leiting.sulian", "苏联战机", "4", "2", "909939653620131210171522677400005"});
    	buyInfo.put("006", new String[]{"com.xiaomi.leiting.faguo", "法国战机", "6", "2", "909939653620131210171522677400006"});
    	buyInfo.put("007", new String[]{"com.xiaomi.leiting.yingguoup", "升级英国战机", "2", "2", "909939653620131210171522677400007"});
    	buyInfo.put("008", new String[]{"com.xiaomi.leiting.sulianup", "升级苏联战机", "2", "2", "909939653620131210171522677400008"});
    	buyInfo.put("009", new String[]{"com.xiaomi.leiting.faguoup", "升级法国战机", "4", "2", "909939653620131210171522677400009"});
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useGL20 = false;
        
        // Starts the libGDX game with this activity before the SDK proxy is initialized.
        initialize(new MyGdxGame(this), cfg);
        
        SdkProxy.init(this);
	}
	
	@Override 
	protected void onDestroy() {
	    super.onDestroy(); 
	}
	
	@Override  
    protected void onResume() {
		super.onResume(); 	
	}
	
	/**
	 * Builds the dialog on the UI thread, so the caller may be on any thread; payCode must be a
	 * key of both tables, or the get calls return null and the text setup throws.
	 */
	public static void pay(final String payCode){	
		MyGdxGame.activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				 dialog = new Dialog(MyGdxGame.activity);
				// Neither the back key nor an outside touch closes the dialog, so only the two
				// buttons can end it.
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setTitle(null);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				// Layout and view ids are looked up by name at run time from the app package.
				dialog.setContentView(MyGdxGame.activity.getResources().getIdentifier("main_sm_sky_pay", "layout", MyGdxGame.activity.getPackageName()));
				Button btn1 = (Button) dialog.findViewById(MyGdxGame.activity.getResources().getIdentifier("comfirm_btn", "id", MyGdxGame.activity.getPackageName()));
				TextView btn2 = (TextView) dialog.findViewById(MyGdxGame.activity.getResources().getIdentifier("cancel_btn", "id", MyGdxGame.activity.getPackageName()));
				TextView tv1=(TextView) dialog.findViewById(MyGdxGame.activity.getResources().getIdentifier("tv_cp_hint", "id", MyGdxGame.activity.getPackageName()));
				TextView tv2=(TextView) dialog.findViewById(MyGdxGame.activity.getResources().getIdentifier("tv_hint", "id", MyGdxGame.activity.getPackageName()));
				// For code 003 the prompt gets 2 in place of {p}.
				tv1.setText(tipInfo.get(payCode)[0].replace("{p}", buyInfo.get(payCode)[2]));
				tv2.setText("信息费由合作伙伴代为收取，收费成功后运营商会发送短信到您的收件箱。");
				btn1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						MiCommplatform.getInstance().miLogin(MyGdxGame.activity, new OnLoginProcessListener() {
				                      @Override
				                      public void finishLoginProcess(int code, MiAccountInfo arg1) {
				                      // Only code 0 goes on to payment; -102 and -12 report a
				                      // cancel to the game, other codes do nothing.
				                      switch (code) {
										case 0:
										      String sessionId = String.valueOf(arg1.getUid());
										      doMiPay(payCode);
											break;
										case -102:
											MyGdxGame.sms.smsCancel(2);
											break;
										case -12:
											MyGdxGame.sms.smsCancel(2);
											break;
										default:
											break;
										}
				                      }
				              });
					}
				});
				btn2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						MyGdxGame.sms.smsCancel(2);
					}
				});
				dialog.show();
			} 		
		});
	}
	/**
	 * Amount is the price times 100, e.g. 005 with price 4 gives 400.
	 */
	static void doMiPay(final String payCode){
		final PayOrder order = new PayOrder(payCode, buyInfo.get(payCode)[1], Integer.parseInt(buyInfo.get(payCode)[2])*100, buyInfo.get(payCode)[4], "");
		// Insertion order is kept, so the order and provider entries come before the result
		// entries added by the callback.
		final Map<String,String> extras = new LinkedHashMap<String,String>();
		extras.put("order", "<id>"+order.getId()+"</id><code>"+order.getCode()+"</code><name>"+order.getName()+"</name><amount>"+order.getAmount()+"</amount><desc>"+order.getDesc()+"</desc>");
		extras.put("provider", "mi");
		MiBuyInfoOffline miBuyInfoOffline = new MiBuyInfoOffline();
        miBuyInfoOffline.setCpOrderId(order.getId());
        miBuyInfoOffline.setProductCode(buyInfo.get(payCode)[0]);
        miBuyInfoOffline.setCount(1);
		// Each handled code reports back to the game; -18005 calls smsOK(9) without a toast or
		// SdkProxy event, and codes not listed are ignored.
		MiCommplatform.getInstance().miUniPayOffline(MyGdxGame.activity,miBuyInfoOffline, new OnPayProcessListener() {
			@Override
			public void finishPayProcess(int code) {
				switch(code)
				{
				case 0:
					showToast("支付成功");
					MyGdxGame.sms.smsOK(9);
					extras.put("result_code", "100000");
					extras.put("result_msg", "支付成功");
					SdkProxy.onEvent("onPay",extras);
					break;
				case -18003: //支付失败
					showToast("支付失败");
					MyGdxGame.sms.smsCancel(2);
					extras.put("result_code", "100099");
					extras.put("result_msg", "支付失败");
					SdkProxy.onEvent("onPay",extras);
					break;
				case -18005:
					MyGdxGame.sms.smsOK(9);
					break;
				case -18004: // 支付取消
					showToast("用户取消");
					MyGdxGame.sms.smsCancel(2);
					extras.put("result_code", "100001");
					extras.put("result_msg", "用户取消");
					SdkProxy.onEvent("onPay",extras);
					break;
				default:
					break;
				}
			}
		});		
	}
	/**
	 * Posts the toast to the UI thread, so it can be called from the payment callback.
	 */
	private static void showToast(final String msg){
		MyGdxGame.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MyGdxGame.activity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
