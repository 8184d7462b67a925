/*
 * The result screen shown after a level. load queues the win/lose atlas on the shared asset
 * manager, and loadFinish builds the images and starts the title slide. setWinLose takes 0 for a
 * win and any other value for a loss, then adds that outcome's title and two buttons that slide
 * in. Button handlers save through MyRms, play sound 0 and request the rest menu or a level
 * through NowLoading. draw overlays the shop while it is open.
 */
package com.lee.planegame.winlose;

import RMS.MyRms;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;
import com.sms.sms;

public class WinLose extends Group implements LoadState {

	private Image im_fanhui;
	private Image im_win;
	private Image im_Lose;
	private Image im_jixu, im_chonglai;

	private TextureAtlas atlas_winlose;

	private int WIN_LOSE_State = -1;

	// 计时阶段
	private final int STEP_0 = 0;
	// 计时结束后的阶段
	private final int STEP_1 = 1;
	/**
	 * Stays -1 until setWinLose sets STEP_0, so act does no countdown before an outcome is chosen.
	 */
	private int STEP_state = -1;
	/**
	 * Seconds left in the current step. loadFinish sets 1.5, which STEP_0 counts down (about 94
	 * frames at a 0.016 s delta). A win then sets 2, while a loss keeps running below zero in
	 * STEP_1.
	 */
	private float runtime = 0;

	@Override
	public void load() {
		NowLoading.aManager.load("res/winlose.pack",
				TextureAtlas.class);
	}

	@Override
	public void loadFinish() {
		getChildren().clear();
		getListeners().clear();
		atlas_winlose = NowLoading.aManager
				.get("res/winlose.pack", TextureAtlas.class);
		im_win = new Image(atlas_winlose.findRegion("shengli"));
		im_Lose = new Image(atlas_winlose.findRegion("shibai"));
		im_fanhui = new Image(atlas_winlose.findRegion("fanhui"));
		im_jixu = new Image(atlas_winlose.findRegion("jixu"));
		im_chonglai = new Image(atlas_winlose.findRegion("chonglai"));

		// Titles are centered on x 240 and start at y 800, the top of the layout. They slide down
		// 366 over one second and rest at y 434.
		im_win.setX(240 - im_win.getWidth() / 2);
		im_win.setY(800);
		im_win.addAction(Actions.moveBy(0, -366, 1.0f, Interpolation.pow5Out));

		im_Lose.setX(240 - im_Lose.getWidth() / 2);
		im_Lose.setY(800);
		im_Lose.addAction(Actions.moveBy(0, -366, 1.0f, Interpolation.pow5Out));

		runtime = 1.5f;

	}

	public void setWinLose(int Type) {
		WIN_LOSE_State = Type;

		STEP_state = STEP_0;
		
		// 重新加入image
		addimage();

		if (WIN_LOSE_State == 0) {
			
		
			// Only map ids of 1 and above are gated on sms.is_jihuo. Map 0 records the win at
			// once, and a negative id reaches setWin, which returns without changes.
			if(GamePlayData.ChooseMap_ID>=1&&!sms.is_jihuo)
			{
				MyGdxGame.sms.openJiHuo();
			}else
			{
				setWin();
			}
			
		} else {
			MyGdxGame.sms.OpenOneLife();
		}
		
		GamePlayData.setCJ();

	}

	private void addimage() {

		if (WIN_LOSE_State == 0) {
			addActor(im_win);

			// Clearing and removing first makes the slide restart from off-screen each time the
			// screen opens, and leaves one listener per button.
			im_jixu.clearActions();
			im_jixu.clearListeners();
			im_jixu.remove();
			// jixu starts at x 480, just off the right edge, and slides left by its own width to
			// end flush with that edge. fanhui mirrors this from the left.
			im_jixu.setPosition(480, 0);
			im_jixu.addAction(Actions.moveBy(-im_jixu.getWidth(), 0, 1f,
					Interpolation.pow5Out));
			im_jixu.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					setJiXu();
					MyRms.rms.save();
					MyMusic.getMusic().playSound(MyMusic.SOUDN_0);
					return super.touchDown(event, x, y, pointer, button);
				}
			});

			im_fanhui.clearActions();
			im_fanhui.clearListeners();
			im_fanhui.remove();
			im_fanhui.setPosition(-im_fanhui.getWidth(), 0);
			im_fanhui.addAction(Actions.moveBy(im_fanhui.getWidth(), 0, 1f,
					Interpolation.pow5Out));
			im_fanhui.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					setFanHui();
					MyRms.rms.save();
					MyMusic.getMusic().playSound(MyMusic.SOUDN_0);
					return super.touchDown(event, x, y, pointer, button);
				}
			});

			addActor(im_jixu);
			addActor(im_fanhui);
		} else {
			addActor(im_Lose);

			im_fanhui.clearActions();
			im_fanhui.clearListeners();
			im_fanhui.remove();
			// On a loss, fanhui takes the right-hand slot that jixu uses on a win, and chonglai
			// slides in from the left.
			im_fanhui.setPosition(480, 0);
			im_fanhui.addAction(Actions.moveBy(-im_fanhui.getWidth(), 0, 1f,
					Interpolation.pow5Out));
			im_fanhui.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					setFanHui_Lose();
					MyRms.rms.save();
					MyMusic.getMusic().playSound(MyMusic.SOUDN_0);
					return super.touchDown(event, x, y, pointer, button);
				}
			});

			im_chonglai.clearActions();
			im_chonglai.clearListeners();
			im_chonglai.remove();
			im_chonglai.setPosition(-im_chonglai.getWidth(), 0);
			im_chonglai.addAction(Actions.moveBy(im_chonglai.getWidth(), 0, 1f,
					Interpolation.pow5Out));
			im_chonglai.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyGdxGame.sms.OpenOneLife();

					return super.touchDown(event, x, y, pointer, button);
				}
			});

			addActor(im_fanhui);
			addActor(im_chonglai);
		}

	}

	/**
	 * 胜利
	 */
	private void setWin() {
		// Only a level id indexes the unlock array.
		if (GamePlayData.ChooseMap_ID < 0) {
			return;
		}
		// 1）：队列从头到尾开启关卡
				GamePlayData.MapUnLock[GamePlayData.ChooseMap_ID] = 1;
				if ((GamePlayData.ChooseMap_ID + 1) < GamePlayData.MapUnLock.length) {
					if (GamePlayData.MapUnLock[GamePlayData.ChooseMap_ID + 1] == -1) {
						GamePlayData.MapUnLock[GamePlayData.ChooseMap_ID + 1] = 0;
					}
				}

				if (GamePlayData.ChooseMap_ID == 0) {
					GamePlayData.isMapWin_0 = true;
				} else if (GamePlayData.ChooseMap_ID == 2) {
					GamePlayData.isBossWin_1 = true;
				} else if (GamePlayData.ChooseMap_ID == 14) {
					GamePlayData.isBossWin_15 = true;
				}
	}

	/**
	 * 返回主菜单
	 */
	private void setFanHui() {
		// 如果是关卡
		if (GamePlayData.ChooseMap_ID >= 0) {

			// Without sms.is_jihuo the win is not recorded here; only openJiHuo is called.
			if (sms.is_jihuo) {
				setWin();
			} else {
				MyGdxGame.sms.openJiHuo();
			}
		}

		// Loads the rest menu whether or not openJiHuo was opened.
		NowLoading.NowLoadIng(MyGdxGame.GAME_RestM, 0);
	}

	/**
	 * 返回主菜单 输的情况
	 */
	private void setFanHui_Lose() {
		NowLoading.NowLoadIng(MyGdxGame.GAME_RestM, 0);
	}

	/**
	 * 选择下一关
	 */
	private void setJiXu() {
		// 如果是关卡
		if (GamePlayData.ChooseMap_ID >= 0) {

			if (sms.is_jihuo) {
				setWin();
				/** 从头到尾 */
				GamePlayData.ChooseMap_ID++;
				// Winning map 14 increments the id to 15, which wraps it to 0 and loads the rest menu
				// instead of a level.
				if (GamePlayData.ChooseMap_ID > 14) {
					GamePlayData.ChooseMap_ID = 0;
					NowLoading.NowLoadIng(MyGdxGame.GAME_RestM, 0);
				} else {
					NowLoading.NowLoadIng(MyGdxGame.GAME_GAME, GamePlayData.ChooseMap_ID);
				}
			} else {
				// Without sms.is_jihuo no scene load is requested, so the result screen stays up.
				MyGdxGame.sms.openJiHuo();
			}
		}
		else {
			// A negative id still calls setWin, which returns at once, and is then incremented.
			// For example, -1 becomes 0, and map 0 is loaded.
			setWin();
			/** 从头到尾 */
			GamePlayData.ChooseMap_ID++;
			if (GamePlayData.ChooseMap_ID > 14) {
				GamePlayData.ChooseMap_ID = 0;
				NowLoading.NowLoadIng(MyGdxGame.GAME_RestM, 0);
			} else {
				NowLoading.NowLoadIng(MyGdxGame.GAME_GAME, GamePlayData.ChooseMap_ID);
			}

		}

	}

	private void setChongLai() {
		NowLoading.NowLoadIng(MyGdxGame.GAME_GAME, GamePlayData.ChooseMap_ID);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The shop is drawn after the children, so it covers the result screen while
		// sms.IS_OpenShop is set.
		if (sms.IS_OpenShop) {
			MyGdxGame.sms.draw(batch);
		}
	}

	@Override
	public void act(float delta) {


		switch (STEP_state) {
		case STEP_0:
			runtime -= delta;
			if (runtime < 0) {
				STEP_state = STEP_1;
				if (WIN_LOSE_State == 0) {
					runtime = 2f;
				}
			}
			break;
		case STEP_1:
			// 如果是失败
			if (WIN_LOSE_State == 1) {
				runtime -= delta;
			}
			break;

		default:
			break;
		}
		
		super.act(delta);
	}

}
