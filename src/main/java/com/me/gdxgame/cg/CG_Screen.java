/*
 * Screen wrapping the CG intro. The constructor stores itself in the static cgs field so CG can
 * call back. load creates the CG once and queues its assets; loadFinish puts it on the shared
 * stage and starts music track 1. render acts and draws the stage only after NowLoading reports
 * completion. OpenNewGame picks the next screen, clears the first-pass flag and disposes the
 * intro, which unloads its atlas.
 */
package com.me.gdxgame.cg;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;

public class CG_Screen implements Screen, LoadState {

	private CG cg;

	public TextureAtlas talas;

	public static CG_Screen cgs;

	public InputMultiplexer mulitiplexer;

	public CG_Screen() {
		cgs = this;
	}

	@Override
	public void load() {
		mulitiplexer = new InputMultiplexer();

		if (cg == null) {
			cg = new CG();
		}
		cg.load();
	}

	@Override
	public void loadFinish() {
		cg.loadFinish();
		MyGdxGame.getGameStage().addActor(cg);
		startMusic();
	}

	private void startMusic() {
		MyMusic.getMusic().PlayMusicForID(1);
	}

	/**
	 * 进入游戏
	 * */
	public void OpenNewGame() {
		// 还没有通过教学,那么就进入教学关卡
		if (JiaoXue.isFirst_JiaoXue) {
			GamePlayData.ChooseMap_ID = 100;
			NowLoading.NowLoadIng(MyGdxGame.GAME_GAME, 0);
		} else {
			if (GamePlayData.isFrist_CG) {// 首次闯关进入关卡1
				GamePlayData.ChooseMap_ID = 0;
				NowLoading.NowLoadIng(MyGdxGame.GAME_GAME, 0);
			} else {// 否则进入选择关卡界面
				NowLoading.NowLoadIng(MyGdxGame.GAME_RestM, 0);
			}
		}
		// Cleared after the branch above, so only the first pass can choose map 0.
		GamePlayData.isFrist_CG = false;
		dispose();
	}

	@Override
	public void render(float delta) {
		if (NowLoading.getIsLoadFinish()) {
			MyGdxGame.getGameStage().act();
			MyGdxGame.getGameStage().draw();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		System.out.println("menu  dispose自身释放");
		cg.dispose();
		cg.remove();
		// With cg null, the next load builds a fresh CG.
		cg = null;
		MyGdxGame.getGameStage().clear();

		NowLoading.aManager.unload("res/cg.pack");

	}
}
