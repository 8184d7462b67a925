/*
 * Loads two texture atlases when constructed and publishes named regions from them in static
 * fields. A PublicRes must therefore be constructed before any code reads those fields. The
 * atlases are held per instance while the regions are static, so each construction loads both
 * atlases again and replaces every static region.
 */
package com.me.gdxgame.app;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PublicRes {

	/*
	 * publicres
	 */
	private TextureAtlas talas_res;
	public static TextureRegion tx_back, tx_musicOFF, tx_musicON, tx_tsk,
			tx_yes, tx_no, tx_skip;

	/*
	 * SMS
	 */
	private TextureAtlas talas_SMS;
	public static TextureRegion tx_sms_buyplane, tx_sms_allFireKey,
			tx_sms_openplaneKey, tx_sms_hlqk, tx_sms_LvUp, tx_sms_jihuo;

	public PublicRes() {
		talas_res = new TextureAtlas("res/publicres.pack");
		// findRegion returns null for a name missing from the atlas, so a misspelled name shows up
		// later as a null region.
		tx_back = talas_res.findRegion("back");
		// 声音开关按钮的图片是互换的
		tx_musicON = talas_res.findRegion("musicOFF");
		tx_musicOFF = talas_res.findRegion("musicON");
		tx_tsk = talas_res.findRegion("tsk");
		// key
		tx_yes = talas_res.findRegion("keyyes");
		tx_no = talas_res.findRegion("keyno");
		// skip
		tx_skip = talas_res.findRegion("skip");

		/*
		 * SMS
		 */
		talas_SMS = new TextureAtlas("res/sms.pack");
		// 激活码
		tx_sms_jihuo = talas_SMS.findRegion("jihuo");
		// 游戏提示
		tx_sms_hlqk = talas_SMS.findRegion("hlqk");
		// 买飞机通知框
		tx_sms_buyplane = talas_SMS.findRegion("plane");
		// 解锁飞机通知框
		tx_sms_openplaneKey = talas_SMS.findRegion("openplane");
		// 激光炮解锁通知
		tx_sms_allFireKey = talas_SMS.findRegion("allfire");
		// 升级成功
		tx_sms_LvUp = talas_SMS.findRegion("sj");
	}

}
