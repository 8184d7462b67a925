/*
 * Pause menu shown over the play screen. setAtlas must supply the atlas before loadFinish builds
 * the continue, return-to-menu, music and title controls. The group is parked at x=480, just past
 * the right edge of the 480-wide view; GameUI slides it in, and both buttons move it back and
 * clear GameUI.isGmaeui. draw() dims the whole screen while that pause flag is set.
 */
package com.lee.planegame.game.ui;

import RMS.MyRms;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MusicButtom;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.App;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;

public class GameMenu extends Group implements Disposable, LoadState {
	/**
	 * Must be set through setAtlas before loadFinish, since loadFinish looks up every region in
	 * it.
	 */
	TextureAtlas tals;// 暂停菜单
	ImageButton[] ImButton;
	ImageButton Im_top;

	MusicButtom musicB;

	@Override
	public void load() {

	}

	@Override
	public void loadFinish() {
		ImButton = new ImageButton[2];
		ImButton[0] = new ImageButton(new TextureRegionDrawable(
				tals.findRegion("jixu")));
		ImButton[1] = new ImageButton(new TextureRegionDrawable(
				tals.findRegion("fanhui")));
		ImButton[0].setPosition(75, 510);
		ImButton[1].setPosition(75, 410);

		musicB = new MusicButtom();
		musicB.setButtomXY(325, 350);

		Im_top = new ImageButton(new TextureRegionDrawable(
				tals.findRegion("zt")));
		Im_top.setPosition(149, 600);

		addButtom();// 添加所有按钮控制方法
		addActor(ImButton[0]);
		addActor(ImButton[1]);
		addActor(musicB);
		addActor(Im_top);

		// x=480 keeps the menu just off the right edge until GameUI moves it by -480.
		setPosition(480, 0);
	}

	public void setAtlas(TextureAtlas tals) {
		this.tals = tals;
	}

	public void addButtom() {
		ImButton[0].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("继续");
				CloseMenu();
				MyMusic.getMusic().playSound(0);
				// InputListener.touchDown returns false by default, so this listener does not
				// claim the touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		ImButton[1].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("返回菜单");
				// Any value other than -1 opens the leaderboard dialog instead of leaving
				// directly.
				if (GamePlayData.isNewScrow() != -1) {
					MyGdxGame.MGG.askPH.OpenDialog(getStage(),
							"新纪录已产生,是否加入排行榜?");
				} else {
					BackMenu();
				}
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	private void CloseMenu() {
		setPosition(480, 0);
		GameUI.isGmaeui = false;
	}

	/**
	 * Resets the pause flag and menu position before loading the main menu, so the next play
	 * starts unpaused with the menu hidden; during the first tutorial it also rereads stored data
	 * through MyRms.
	 */
	public void BackMenu() {
		GameUI.isGmaeui = false;
		setPosition(480, 0);
		NowLoading.NowLoadIng(MyGdxGame.GAME_MENU, 0);
		if (JiaoXue.isFirst_JiaoXue) {
			MyRms.rms.read();
		}

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (GameUI.isGmaeui) {
			// The 0.8-alpha black rectangle covers the full 480x800 view and is drawn before the
			// children, so the buttons sit above the dimmed scene.
			App.drawRect_TM(batch, 0, 0, 480, 800, 0, 0, 0, 0.8f);
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose() {
		getListeners().clear();
		remove();

	}
}
