/*
 * Runs in-game purchases. Each open method records the item in Shop_state (and PID for per-plane
 * items), sets the static IS_OpenShop flag so only one purchase runs at a time, and calls doPay.
 * doPay maps the item to a pay code and reflectively calls a static pay(String) on MainActivity,
 * except for activation, which goes straight to smsOK. smsOK applies the purchase and smsCancel
 * backs out, and both clear IS_OpenShop.
 */
package com.sms;

import RMS.MyRms;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.menu.Menu;
import com.me.gdxgame.nowload.NowLoading;
import com.me.gdxgame.restmenu.RestMenu;

import java.lang.reflect.Method;

public class sms {

	public static final int SHOP_JIHUO = 0;
	public static final int SHOP_OneLife = 1;
	public static final int SHOP_Boom = 2;
	public static final int SHOP_ShengJi = 3;
	public static final int SHOP_PlaneUnLock = 4;

	/**
	 * Indexed by the PID given to openShengJi, so an id of 4 or more throws in Buy_ShengJi.
	 */
	public static boolean[] is_AllFire = new boolean[4];
	public static boolean is_jihuo = false;

	/**
	 * Static, so it blocks a second purchase across every sms instance until smsOK or smsCancel
	 * resets it.
	 */
	public static boolean IS_OpenShop = false;
	private int Shop_state = -1;
	private boolean isSend = false;
	private int PID = 0;
	private Rectangle rect_yes;
	private Rectangle rect_no;

	public sms() {
	}

	public void openJiHuo() {
		if(!IS_OpenShop){
			IS_OpenShop = true;
			Shop_state = SHOP_JIHUO;
			sendSMS();
		}
	}

	public void openPlaneUnLock(int id) {
		if (!IS_OpenShop) {
			Shop_state = SHOP_PlaneUnLock;
			IS_OpenShop = true;
			PID = id;
			sendSMS();
		}
	}

	public void openShengJi(int ID) {
		if (!IS_OpenShop) {
			PID = ID;
			Shop_state = SHOP_ShengJi;
			IS_OpenShop = true;
			sendSMS();
		}
	}

	public void OpenOneLife() {
		if (!IS_OpenShop) {
			Shop_state = SHOP_OneLife;
			IS_OpenShop = true;
			sendSMS();
			System.out.println("购买复活");
		}
	}

	public void OpenBooM() {
		if (!IS_OpenShop) {
			Shop_state = SHOP_Boom;
			IS_OpenShop = true;
			sendSMS();
			System.out.println("购买核弹");
		}
	}

	public void draw(SpriteBatch spriteBatch) {

	}

	public void touch(float x, float y) {

	}

	private void sendSMS() {
		doPay();
	}

	/**
	 * The state argument is not read. For a cancelled activation, the screen that loads depends on
	 * MyGdxGame.GAME_state.
	 */
	public void smsCancel(int state) {
		if (Shop_state == SHOP_JIHUO) {
			IS_OpenShop = false;
			if (MyGdxGame.GAME_state != 1) {
				NowLoading.NowLoadIng(1, 0);
			} else {
				MyGdxGame.MGG.setGameSCREEN(1, 0);
			}
		} else if (Shop_state == SHOP_ShengJi) {
			IS_OpenShop = false;
		} else if (Shop_state == SHOP_PlaneUnLock) {
			IS_OpenShop = false;
		} else if (Shop_state == SHOP_OneLife) {
			IS_OpenShop = false;
			No_OneLife();
		} else if (Shop_state == SHOP_Boom) {
			IS_OpenShop = false;
		}
		isSend = false;
	}

	/* 购买飞机后赋值 */
	private void Buy_plane() {
		GamePlayData.isPlaneUnLock[PID] = true;
		RestMenu.restMenu.setAllFireVisible();
	}

	/* 购买升级后赋值 */
	private void Buy_ShengJi() {
		is_AllFire[PID] = true;
	}

	/* 购买复活后赋值 */
	private void Buy_OneLife() {
		MyGdxGame.MGG.gameplay.BuyFuHuo();
		GamePlay.mActor.AllMax();
	}

	/* 不购买复活后 */
	private void No_OneLife() {
		if(GamePlayData.isNewScrow() != -1){
			MyGdxGame.MGG.askPH.OpenDialog(MyGdxGame.getGameStage(), "新纪录已产生,是否加入排行榜?");
		}
	}

	/* 购买核弹 */
	private void Buy_Boom() {
		GamePlay.mActor.AllMax();
	}

	/**
	 * The state argument is not read. The outcome depends only on Shop_state from the last open
	 * call.
	 */
	public void smsOK(int state) {
		if (Shop_state == SHOP_JIHUO) {
			is_jihuo = true;
			IS_OpenShop = false;
			MyRms.rms.save();
			if (MyGdxGame.GAME_state == 1) {
				Menu.menu.OpenNewGame();
				MyMusic.getMusic().playSound(6);
			} else {
				NowLoading.NowLoadIng(3, 0);
			}
		} else if (Shop_state == SHOP_ShengJi) {
			IS_OpenShop = false;
			Buy_ShengJi();
			MyRms.rms.save();
		} else if (Shop_state == SHOP_PlaneUnLock) {
			Buy_plane();
			IS_OpenShop = false;
			MyRms.rms.save();
		} else if (Shop_state == SHOP_OneLife) {
			Buy_OneLife();
			IS_OpenShop = false;
		} else if (Shop_state == SHOP_Boom) {
			Buy_Boom();
			IS_OpenShop = false;
		}
		isSend = false;
	}

	private void doPay() {
		String payCode = "";
		switch (Shop_state) {
		// Activation is granted without calling pay, because smsOK runs directly and returns.
		case 0:
			MyGdxGame.sms.smsOK(9);
			return;
		case 1:
			payCode = "002";
			break;
		case 2:
			payCode = "003";
			break;
		case 3:
			// Only PID 1 to 3 get a code here and in the plane-unlock case.
			if (PID == 1) {
				payCode = "007";
			} else if (PID == 2) {
				payCode = "008";
			} else if (PID == 3) {
				payCode = "009";
			}
			break;
		case 4:
			if (PID == 1) {
				payCode = "004";
			} else if (PID == 2) {
				payCode = "005";
			} else if (PID == 3) {
				payCode = "006";
			}
			break;
		}
		try {
			// If MainActivity or its pay method cannot be found, or pay throws, the catch treats
			// the purchase as cancelled.
			Class<?> clazz = Class.forName("com.dorverel.feiji.MainActivity");
			// 获得需要执行的方法
			Method method = clazz.getDeclaredMethod("pay", String.class);
			// 执行这个方法
			method.invoke(null, payCode);
		} catch (Exception e) {
			e.printStackTrace();
			MyGdxGame.sms.smsCancel(2);
		}
	}
}
