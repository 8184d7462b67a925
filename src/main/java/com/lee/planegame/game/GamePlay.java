/*
 * Runs the play screen. load() creates the plane, map, enemies, rewards, effects, win/lose panel,
 * boss UI, tutorial, HUD and max-skill parts, reusing existing instances, and loads them.
 * loadFinish() builds two 480x800 stages, finishes each part, adds the parts to the shared game
 * stage and routes input through a multiplexer. render() advances the world only while no shop,
 * pause or tutorial-halt flag is set, and draws the HUD only in GAME_RUN. GameWin, GameLose,
 * BuyFuHuo and NoFuHuo switch the shared Game_state, and the touch handlers forward to the plane
 * under the same gate.
 */
package com.lee.planegame.game;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.lee.planegame.actor.BossUI;
import com.lee.planegame.actor.EasyEff;
import com.lee.planegame.actor.MyEnemy;
import com.lee.planegame.actor.MyEnemy_manager;
import com.lee.planegame.actor.MyMap;
import com.lee.planegame.actor.MyPlane;
import com.lee.planegame.actor.RewardManager;
import com.lee.planegame.actor.SkillMAX;
import com.lee.planegame.ai.AI_Array;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.ui.GameUI;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.Def;
import com.lee.planegame.winlose.WinLose;
import com.me.gdxgame.app.Ball;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;
import com.sms.sms;

public class GamePlay implements Screen, LoadState, InputProcessor {
	/**
	 * Static and shared with other classes; stays -1 until loadFinish sets GAME_RUN, and
	 * GAME_WINLOSE stops both HUD drawing and touch forwarding to the plane.
	 */
	public static int Game_state = -1;
	public final static int GAME_RUN = 0;
	public final static int GAME_WINLOSE = 1;

	/**
	 * These statics outlive a single play: load() reuses any instance that already exists and only
	 * calls its load() again.
	 */
	public static EasyEff eEff;
	public static WinLose winLose;
	public static BossUI bUi;
	public static GameUI GUI;
	public static JiaoXue jx;
	public static RewardManager reward_Manager;
	public static SkillMAX skMax;
	private MyMap mMap;
	public static MyPlane mActor;
	public static MyEnemy mEmeny;
	public static MyEnemy_manager mEmeny_manager;
	private Stage stageUi, stage_JX;
	public static InputMultiplexer mulitiplexer;
	Ball ball;

	@Override
	public void show() {
	}

	@Override
	public void load() {
		// Ball is created once per GamePlay instance but loaded on every load() call.
		if (ball == null) {
			ball = new Ball();
		}
		ball.load();

		/** 读取关卡参数 */
		mActor = new MyPlane(GamePlayData.ChoosePlane_ID);
		mActor.load();
		mMap = new MyMap(GamePlayData.ChooseMap_ID);
		mMap.load();

		if (mEmeny == null) {
			mEmeny = new MyEnemy();
		}
		mEmeny.load();
		if (mEmeny_manager == null) {
			mEmeny_manager = new MyEnemy_manager();
		}
		mEmeny_manager.load();
		if (reward_Manager == null) {
			reward_Manager = new RewardManager();
		}
		reward_Manager.load();
		if (eEff == null) {
			eEff = new EasyEff();
		}
		eEff.load();
		if (winLose == null) {
			winLose = new WinLose();
		}
		winLose.load();
		if (bUi == null) {
			bUi = new BossUI();
		}
		bUi.load();
		// The tutorial gets no load() call here; its setup happens in loadFinish through
		// jx.init().
		if (jx == null) {
			jx = new JiaoXue();
		}
		// The instance is not kept; only the work its constructor does matters.
		new AI_Array();// 初始化开始所有AI脚本
		if (GUI == null) {
			GUI = new GameUI();
		}
		GUI.load();

		if (skMax == null) {
			skMax = new SkillMAX();
		}
		skMax.load();
	}

	@Override
	public void loadFinish() {
		// Each part's loadFinish runs only if load() created it, so load() must come first; new
		// stages are made here because hide() disposes the previous ones.
		mulitiplexer = new InputMultiplexer();
		stageUi = new Stage(480, 800, false);
		stage_JX = new Stage(480, 800, false);
		if (ball != null) {
			ball.loadFinish();
		}

		if (GUI != null) {
			GUI.loadFinish();
		}
		if (mActor != null) {
			mActor.loadFinish();
		}
		if (skMax != null)
			skMax.loadFinish();
		if (mMap != null) {
			mMap.loadFinish();
		}
		if (mEmeny != null) {
			mEmeny.loadFinish();
		}
		if (mEmeny_manager != null) {
			mEmeny_manager.loadFinish();
		}
		if (reward_Manager != null) {
			reward_Manager.loadFinish();
			// Runs after the reward manager has finished loading, and hands it the plane built in
			// this load cycle.
			reward_Manager.setPlane(mActor);
		}
		if (eEff != null) {
			eEff.loadFinish();
		}
		if (winLose != null) {
			winLose.loadFinish();
		}
		if (bUi != null) {
			bUi.loadFinish();
		}
		jx.init();
		// Scene2d draws children in insertion order, so this order is the layering: map at the
		// bottom, then enemies, bullets, rewards and the plane, with effects, boss UI and the
		// win/lose panel on top.
		MyGdxGame.getGameStage().addActor(mMap);
		MyGdxGame.getGameStage().addActor(mEmeny_manager);
		MyGdxGame.getGameStage().addActor(mEmeny);
		MyGdxGame.getGameStage().addActor(Ball.nMissile_manager);
		MyGdxGame.getGameStage().addActor(Ball.bullet);
		MyGdxGame.getGameStage().addActor(reward_Manager);
		MyGdxGame.getGameStage().addActor(mActor);
		MyGdxGame.getGameStage().addActor(Ball.mParticle);
		MyGdxGame.getGameStage().addActor(eEff);
		MyGdxGame.getGameStage().addActor(skMax);

		// The HUD lives on its own stage so render() can stop acting and drawing it outside
		// GAME_RUN.
		stageUi.addActor(GamePlay.GUI);
		MyGdxGame.getGameStage().addActor(bUi);
		MyGdxGame.getGameStage().addActor(winLose);

		setMusic();
		Game_state = GAME_RUN;

		// InputMultiplexer offers each event to processors in this order and stops at the first
		// one that returns true, so this screen only sees touches none of the three stages
		// handled.
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		mulitiplexer.addProcessor(stageUi);
		mulitiplexer.addProcessor(stage_JX);
		mulitiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(mulitiplexer);

	}

	/**
	 * Music offset per map ID 0-39; entries not set stay 0. setMusic adds 2, so map 2 plays ID 4
	 * and map 4 plays ID 2.
	 */
	private int[] mapMusic = new int[40];
	{
		mapMusic[1] = 1;
		mapMusic[2] = 2;
		mapMusic[3] = 1;
		mapMusic[5] = 1;
		mapMusic[6] = 2;
		mapMusic[7] = 1;
		mapMusic[9] = 1;
		mapMusic[11] = 1;
		mapMusic[12] = 2;
		mapMusic[13] = 1;
		mapMusic[15] = 1;
		mapMusic[16] = 2;
		mapMusic[17] = 1;
		mapMusic[19] = 1;

		mapMusic[21] = 1;
		mapMusic[22] = 2;
		mapMusic[23] = 1;
		mapMusic[25] = 1;
		mapMusic[26] = 2;
		mapMusic[27] = 1;
		mapMusic[29] = 1;
		mapMusic[31] = 1;
		mapMusic[32] = 2;
		mapMusic[33] = 1;
		mapMusic[35] = 1;
		mapMusic[36] = 2;
		mapMusic[37] = 1;
		mapMusic[39] = 1;
	}
	private void setMusic() {
		// ID 100 lies outside the 40-entry table, so it uses entry 0 (ID 2); any other ID must be
		// 0-39.
		if (GamePlayData.ChooseMap_ID == 100) {// 无尽模式
			MyMusic.getMusic().PlayMusicForID(mapMusic[0] + 2);
		} else {
			MyMusic.getMusic().PlayMusicForID(
					mapMusic[GamePlayData.ChooseMap_ID] + 2);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 1);

		// Nothing is drawn until NowLoading reports that loading has finished.
		if (NowLoading.getIsLoadFinish()) {
			// While the shop, pause menu or tutorial halt is active, the world is still drawn but
			// not advanced, so it appears frozen behind the overlay.
			if (!sms.IS_OpenShop && !GameUI.isGmaeui
					&& !JiaoXue.isJiaoXue_OtherUpdataStop) {
				MyGdxGame.getGameStage().act(delta);
			}

			MyGdxGame.getGameStage().draw();

			// The tutorial stage acts even while the world is frozen, so its prompts keep working.
			stage_JX.act(delta);
			stage_JX.draw();

			if (Game_state == GAME_RUN) {
				stageUi.act(delta);
				stageUi.draw();
			}

		}

	}

	/**
	 * setWinLose takes 0 for a win and 1 for a loss.
	 */
	public void GameWin() {
		Game_state = GAME_WINLOSE;
		winLose.setWinLose(0);
		mActor.GameWinForPlane();
	}

	public void GameLose() {
		Game_state = GAME_WINLOSE;
		mActor.setIsFire(false);
		winLose.setWinLose(1);
	}

	/**
	 * Undoes GameLose: returns to GAME_RUN, gives the plane a life, strips the win/lose panel's
	 * children and listeners, and turns firing back on.
	 */
	public void BuyFuHuo() {
		Game_state = GAME_RUN;
		mActor.OneLife();
		winLose.clear();
		winLose.getListeners().clear();
		mActor.setIsFire(true);

	}

	public void NoFuHuo() {
		Game_state = GAME_WINLOSE;
	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Empties the shared game stage and disposes the HUD and tutorial stages; the next loadFinish
	 * creates new stages and adds everything again.
	 */
	@Override
	public void hide() {
		System.out.println("GamePlay执行  hide");
		MyGdxGame.getGameStage().clear();

		GUI.dispose();

		stageUi.clear();
		stageUi.dispose();
		jx.remove();
		jx.getListeners().clear();
		jx.dispose();
		stage_JX.dispose();

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		System.out.println("GamePlay执行  dispose");
		jx.remove();
		jx.getListeners().clear();
		jx.dispose();
		stage_JX.dispose();

		MyGdxGame.getGameStage().dispose();

	}

	@Override
	public boolean keyDown(int keycode) {
		// Every path returns false, so key events are never consumed here.
		if (!sms.IS_OpenShop && !GameUI.isGmaeui
				&& !JiaoXue.isJiaoXue_OtherUpdataStop) {
			if (Game_state != GAME_RUN) {
				return false;
			}
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// With the shop open, touches are scaled into the 480x800 space by Def.OFFX and Def.OFFY,
		// and y is flipped because screen y grows downward.
		if (sms.IS_OpenShop) {
			float x = screenX / Def.OFFX;
			float y = 800 - screenY / Def.OFFY;
			MyGdxGame.sms.touch(x, y);
		} else {
			if (Game_state == GAME_RUN && !sms.IS_OpenShop && !GameUI.isGmaeui
					&& !JiaoXue.isJiaoXue_OtherUpdataStop) {
				// The plane receives raw screen coordinates, not stage coordinates.
				if (mActor != null)
					mActor.touchDown(screenX, screenY, pointer, button);
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (Game_state == GAME_RUN && !sms.IS_OpenShop && !GameUI.isGmaeui
				&& !JiaoXue.isJiaoXue_OtherUpdataStop) {
			if (mActor != null)
				mActor.touchUp(screenX, screenY, pointer, button);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (Game_state == GAME_RUN && !sms.IS_OpenShop && !GameUI.isGmaeui
				&& !JiaoXue.isJiaoXue_OtherUpdataStop) {
			if (mActor != null)
				mActor.touchDragged(screenX, screenY, pointer);
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

}
