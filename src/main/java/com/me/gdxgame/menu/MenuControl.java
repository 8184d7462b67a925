/*
 * Builds the main menu: a background sprite, six image buttons from Menu.menu.talas and a music
 * button. The buttons slide in from the right, and each tap routes to a Menu.menu screen or exits
 * the game. loadFinish must run before loadAction, because loadAction positions and animates the
 * buttons it creates. A listener on the group itself turns the back key into the exit dialog.
 */
package com.me.gdxgame.menu;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.music.MusicButtom;
import com.lee.planegame.music.MyMusic;
import com.sms.sms;

/**
 * 主控制面板
 * 
 */
public class MenuControl extends Group implements
		Disposable
{

	private Sprite sp_bg;
	private MusicButtom musicB;

	private ImageButton imb_start;
	private ImageButton imb_paiHang;
	private ImageButton imb_chengJiu;
	private ImageButton imb_help;
	private ImageButton imb_about;
	private ImageButton imb_exit;

	public void load()
	{

	}

	/**
	 * Needs Menu.menu.talas to be loaded already, because every region here comes from that atlas.
	 */
	public void loadFinish()
	{
		sp_bg = new Sprite(Menu.menu.talas.findRegion("bg"));

		imb_start = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key1")));
		imb_paiHang = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key3")));

		imb_chengJiu = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key2")));
		imb_help = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key4")));
		imb_about = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key5")));
		imb_exit = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key6")));

		musicB = new MusicButtom();

		// Must run after every button exists, because setlistener attaches a listener to each of
		// them.
		setlistener();

	}

	/**
	 * Each button starts off the right edge and slides left over 2 seconds. All but the start
	 * button stop at x = 286 (for example 580 - 294), and the start button stops at 275. All moves
	 * share one duration, so the buttons land together.
	 */
	public void loadAction()
	{
		// Clearing old actions before resetting x means a repeated loadAction restarts the slide
		// rather than adding a second move on top of an unfinished one.
		imb_paiHang.getActions().clear();
		imb_paiHang.setX(580);
		imb_paiHang.setY(325);

		imb_chengJiu.getActions().clear();
		imb_chengJiu.setX(680);
		imb_chengJiu.setY(270);

		imb_help.getActions().clear();
		imb_help.setX(780);
		imb_help.setY(215);

		imb_about.getActions().clear();
		imb_about.setX(880);
		imb_about.setY(160);

		imb_exit.getActions().clear();
		imb_exit.setX(980);
		imb_exit.setY(105);

		imb_start.getActions().clear();
		imb_start.setX(1080);
		imb_start.setY(0);

		imb_paiHang.addAction(Actions.moveBy(-294, 0, 2, Interpolation.pow5Out));
		imb_chengJiu.addAction(Actions.moveBy(-394, 0, 2, Interpolation.pow5Out));
		imb_help.addAction(Actions.moveBy(-494, 0, 2, Interpolation.pow5Out));
		imb_about.addAction(Actions.moveBy(-594, 0, 2, Interpolation.pow5Out));
		imb_exit.addAction(Actions.moveBy(-694, 0, 2, Interpolation.pow5Out));
		imb_start.addAction(Actions.moveBy(-805, 0, 2, Interpolation.pow5Out));

		// 音效调节

		musicB.setButtomXY(0, 0);

		// Children draw in the order they are added, so the music button is drawn above the menu
		// buttons.
		addActor(imb_start);
		addActor(imb_paiHang);
		addActor(imb_chengJiu);
		addActor(imb_help);
		addActor(imb_about);
		addActor(imb_exit);
		addActor(musicB);

	}

	private void setlistener()
	{
		// 主菜单上按返回键 弹出退出确认层
		addListener(new InputListener()
		{
			@Override
			public boolean keyDown(InputEvent event, int keycode)
			{
				if (keycode == Keys.BACK)
				{
					Menu.menu.OpenExitDialog();
				}
				// Returns true for every key, not only BACK, so every key event counts as handled.
				return true;
			}
		});

		imb_start.addListener(new InputListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// When the second map is unlocked, the game starts only if sms.is_jihuo is set;
				// otherwise the activation screen opens in its place. While the second map is
				// still locked, the game always starts, with sound 6.
				if (GamePlayData.MapUnLock[1] != -1)
				{// 说明第二张地图已解锁
					if (!sms.is_jihuo)
					{// 说明未激活，弹激活界面
						MyGdxGame.sms.openJiHuo();
					}
					else
					{// 说明已经激活，开启游戏
						System.out.println("开始游戏");
						Menu.menu.OpenNewGame();
						MyMusic.getMusic().playSound(6);
					}
				}
				else
				{
					System.out.println("开始游戏");
					Menu.menu.OpenNewGame();

					MyMusic.getMusic().playSound(6);
				}
				// InputListener.touchDown returns false by default, so this listener does not go
				// on to receive the drag or touch-up of the same touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		imb_paiHang.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				Menu.menu.OpenPaiHang();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		imb_chengJiu.addListener(new InputListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				Menu.menu.OpenChengJiu();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);

			}
		});

		imb_help.addListener(new InputListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				Menu.menu.OpenHelp();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		imb_about.addListener(new InputListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				Menu.menu.OpenAbout();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		imb_exit.addListener(new InputListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				MyGdxGame.MGG.exit();

				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

	}

	/**
	 * The background sprite is drawn first, at its own position, so it sits behind all the
	 * children.
	 */
	public void draw(SpriteBatch batch, float parentAlpha)
	{

		sp_bg.draw(batch);

		super.draw(batch, parentAlpha);
	}

	public void act(float delta)
	{
		super.act(delta);
	}

	@Override
	public void dispose()
	{
		// Clearing the listeners stops the back-key handler. clear() then drops the children and
		// actions, and remove() detaches the group from its parent.
		System.out.println("Menu  dispose");
		// 释放场景图内的所有内容
		getListeners().clear();

		clear();

		remove();

		imb_start.remove();
		imb_paiHang.remove();
		imb_chengJiu.remove();
		imb_help.remove();
		imb_about.remove();
		imb_exit.remove();

		musicB.remove();

	}

}
