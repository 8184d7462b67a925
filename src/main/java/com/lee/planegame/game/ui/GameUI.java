/*
 * In-game HUD group. load() queues res/gameUi.pack on the shared asset manager, and loadFinish()
 * builds regions and buttons from it and passes the atlas to the pause menu. Each draw paints the
 * clipped HP bar, max-skill pips, the three score numbers, the progress marker and a growing,
 * fading max-skill flash, then the children. The static isGmaeui flag marks the pause menu as open
 * and is read by GamePlay and GameMenu. setHP_100 and setJinDu_Y take fractions from 0 to 1.
 */
package com.lee.planegame.game.ui;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.app.MyFont;
import com.me.gdxgame.nowload.NowLoading;
import com.sms.sms;

public class GameUI extends Group implements Disposable, LoadState {

	private TextureRegion tr_jindu_0, tr_jindu_1;
	private TextureRegion sp_hp_now, sp_hp_ready;
	private TextureRegion tx_maxNum;
	private TextureRegion tx_scroe;

	private Sprite sp_hp;
	private Sprite sp_Max;
	private ImageButton bm_menuKey;
	private ImageButton bm_Max;
	/**
	 * True while the pause menu is open; GamePlay then stops advancing the world and forwarding
	 * touches to the plane.
	 */
	public static boolean isGmaeui = false;

	public GameMenu gMenu;
	/**
	 * Scale and alpha of the max-skill flash, reset to 1 each time it starts.
	 */
	private float MaxEff_Scale = 1;
	private boolean isMaxEffVisible = false;
	private float MaxEff_alpha = 1;
	public static TextureAtlas tals;

	@Override
	public void load() {
		NowLoading.aManager.load("res/gameUi.pack", TextureAtlas.class);
		if (gMenu == null) {
			gMenu = new GameMenu();
		}
		gMenu.load();

	}

	@Override
	public void loadFinish() {
		// Removes the previous session's children so repeated loadFinish calls do not stack
		// duplicate buttons.
		this.clear();
		isMaxEffVisible = false;
		GameUI.tals = NowLoading.aManager.get("res/gameUi.pack",
				TextureAtlas.class);

		tr_jindu_0 = new TextureRegion(tals.findRegion("jd1"));
		tr_jindu_1 = new TextureRegion(tals.findRegion("jd2"));

		tx_maxNum = new TextureRegion(tals.findRegion("maxNum"));

		tx_scroe = tals.findRegion("scroe");

		sp_Max = new Sprite(tals.findRegion("max"));

		sp_hp = new Sprite(tals.findRegion("hpk"));
		sp_hp_now = (tals.findRegion("hp"));// hp 长度111
		sp_hp_ready = (tals.findRegion("hp"));// hp 长度111

		bm_menuKey = new ImageButton(new TextureRegionDrawable(
				tals.findRegion("menukey")));
		bm_menuKey.setPosition(407, 727);

		bm_Max = new ImageButton(new TextureRegionDrawable(
				tals.findRegion("max")));
		bm_Max.setPosition(374, 0);
		sp_Max.setPosition(bm_Max.getX(), bm_Max.getY());

		sp_hp.setPosition(0, 800 - sp_hp.getRegionHeight());
		if (gMenu != null) {
			gMenu.setAtlas(tals);// 导入 图集材料!!
			gMenu.loadFinish();
		}
		setbuttom();

		addActor(bm_menuKey);
		addActor(bm_Max);
		// The tutorial actor is a child of this HUD, so it is drawn and receives input on the HUD
		// stage.
		addActor(GamePlay.jx);
		addActor(gMenu);

		// setRMB_0 runs once per set flag, because the flag is cleared right after.
		if (GamePlayData.isNewScore) {
			GamePlayData.setRMB_0();
			GamePlayData.isNewScore = false;
		}
		// Each session starts with a full HP bar and the progress marker at its lowest position.
		setHP_100(1);
		setJinDu_Y(0);

	}

	public void setbuttom() {
		bm_menuKey.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("暂停按钮");
				if (!sms.IS_OpenShop) {
					// Taps are ignored while the shop is open or the menu is already open, so the
					// slide animation cannot be queued twice.
					if (!isGmaeui) {
						OpenMenu();
					}
				}
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		bm_Max.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("大招按钮");
				if (!sms.IS_OpenShop) {
					if (!isGmaeui) {
						// 教学阶段
						if (!JiaoXue.isFirst_JiaoXue
								|| (JiaoXue.JiaoXue_Step >= 10))
							openMax();
					}
				}
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	private void openMax() {
		// Ignored while a flash is still playing. The flash plays even with no charges left; in
		// that case, outside the first tutorial, the shop's OpenBooM opens instead of the skill
		// firing.
		if (!isMaxEffVisible) {
			isMaxEffVisible = true;
			MaxEff_Scale = 1;
			MaxEff_alpha = 1;
			if (GamePlay.mActor.MaxNum > 0) {
				GamePlay.mActor.setOpenMaxSkill();
				GamePlay.mActor.MaxNum--;
			} else {
				if (!JiaoXue.isFirst_JiaoXue) {
					MyGdxGame.sms.OpenBooM();
				}
			}
		}
	}

	/**
	 * Plays the flash without spending a charge or firing the skill.
	 */
	public void OpneMaxEff() {
		if (!isMaxEffVisible) {
			isMaxEffVisible = true;
			MaxEff_Scale = 1;
			MaxEff_alpha = 1;
		}
	}

	private void OpenMenu() {
		isGmaeui = true;
		// Slides the menu from x=480 to 0 over one second.
		gMenu.addAction(Actions.moveBy(-480, 0, 1, Interpolation.pow5Out));
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		drawHP(batch, 0, 722);

		drawScore(batch, 203, 759);

		drawJinDu(batch, 464, 400);

		if (isMaxEffVisible) {
			sp_Max.setScale(MaxEff_Scale);
			sp_Max.setColor(1, 1, 1, MaxEff_alpha);
			sp_Max.draw(batch);
			// The flash advances per frame, not per delta: after 34 frames scale reaches 2.02 and
			// the flash ends, while alpha goes 1-1.02=-0.02 and is clamped to 0.
			MaxEff_Scale += 0.03f;
			MaxEff_alpha -= 0.03;
			if (MaxEff_Scale > 2) {
				MaxEff_Scale = 2;
				isMaxEffVisible = false;
			}
			if (MaxEff_alpha <= 0) {
				MaxEff_alpha = 0;
			}

		}

		super.draw(batch, parentAlpha);
	}

	private float JD_y = 0;
	/**
	 * Maximum upward travel of the progress marker, in pixels.
	 */
	private final float JD_Max = 180;

	// 0--1
	public void setHP_100(float _hp100) {
		if (_hp100 < 0) {
			this._hp100 = 0;
		} else {

			this._hp100 = _hp100;
		}
		_hpMoveX = -((1 - _hp100) * _hpWidth);
	}

	private float _hp100 = 100;
	private int _hpWidth = 111;
	private float _hpMoveX;

	private void drawHP(SpriteBatch batch, float x, float y) {
		sp_hp.setPosition(x, y);
		sp_hp.draw(batch);

		drawMaxNum(batch, 85 + x, 60 + y);

		// The batch is ended before clipBegin to flush sprites already queued, so only the HP fill
		// is clipped to the 111x27 window, and ended again before clipEnd.
		batch.end();
		clipBegin(79 + x, 9 + y, 111, 27);
		batch.begin();

		batch.draw(sp_hp_now, x + 79 + _hpMoveX, 9 + y);

		batch.end();
		clipEnd();
		batch.begin();
	}

	private void drawMaxNum(SpriteBatch batch, float x, float y) {
		// Draws up to 5 pips, one per remaining charge, centred 23 px apart; charges beyond 5 add
		// no pips.
		int NUM = 5;
		float mx = 23;
		for (int i = 0; i < NUM; i++) {
			if (i < GamePlay.mActor.MaxNum) {
				batch.draw(tx_maxNum, i * mx + x - tx_maxNum.getRegionWidth()
						/ 2, y - tx_maxNum.getRegionHeight() / 2);
			}
		}
	}

	private void drawJinDu(SpriteBatch batch, float x, float y) {
		// Hidden while the shop or pause menu is open. The marker sits 37+JD_y above the track
		// base, so jd_100=0.5 puts it at 400+37+90=527.
		if (!sms.IS_OpenShop && !isGmaeui) {
			batch.draw(tr_jindu_0, x - tr_jindu_0.getRegionWidth() / 2, y);
			batch.draw(tr_jindu_1, x - tr_jindu_1.getRegionWidth() / 2 - 1, y
					+ 37 + JD_y);
		}
	}

	private void drawScore(SpriteBatch batch, float x, float y) {

		batch.draw(tx_scroe, x, y);
		// The three values are drawn at fixed offsets that line up with the fields of the score
		// frame.
		MyFont.drawTextforLeft(batch, MyFont.getFont_Large(),
				GamePlayData.RMB_J + "", x + 44, y + 28, Color.WHITE, 1);
		MyFont.drawTextforLeft(batch, MyFont.getFont_Large(),
				GamePlayData.RMB_Y + "", x + 112, y + 28, Color.WHITE, 1);
		MyFont.drawTextforLeft(batch, MyFont.getFont_Large(),
				GamePlayData.RMB_T + "", x + 161, y + 28, Color.WHITE, 1);

	}

	public void setJinDu_Y(float jd_100) {
		JD_y = JD_Max * jd_100;
	}

	@Override
	public void act(float delta) {
		// Keeps the flash sprite on the button each frame, in case the button moves.
		sp_Max.setPosition(bm_Max.getX(), bm_Max.getY());
		super.act(delta);
	}

	/**
	 * Slides the max-skill button 5 px per call toward x=374 while charges remain, or off-screen
	 * to x=480 when there are none.
	 */
	private void updataMaxMove() {
		if (GamePlay.mActor.MaxNum > 0) {
			bm_Max.setX(bm_Max.getX() - 5);
			if (bm_Max.getX() < 374) {
				bm_Max.setX(374);
			}
		} else {
			bm_Max.setX(bm_Max.getX() + 5);
			if (bm_Max.getX() > 480) {
				bm_Max.setX(480);
			}
		}
	}

	@Override
	public void dispose() {
		// Detaches the HUD and strips the listeners and children of the menu and the buttons.
		getListeners().clear();
		remove();
		gMenu.clear();
		bm_menuKey.clear();
		bm_Max.clear();
		bm_Max.getListeners().clear();

	}

}
