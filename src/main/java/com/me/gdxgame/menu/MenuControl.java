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

	private ImageButton imb_a;
	private ImageButton imb_b;
	private ImageButton imb_c;
	private ImageButton imb_d;
	private ImageButton imb_e;
	private ImageButton imb_f;

	public void load()
	{

	}

	public void loadFinish()
	{
		sp_bg = new Sprite(Menu.menu.talas.findRegion("bg"));

		imb_a = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key1")));
		imb_b = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key3")));

		imb_c = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key2")));
		imb_d = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key4")));
		imb_e = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key5")));
		imb_f = new ImageButton(new TextureRegionDrawable(
				Menu.menu.talas.findRegion("key6")));

		musicB = new MusicButtom();

		// Listeners are attached once, here. A later loadFinish builds new buttons, and those get
		// their own listeners.
		setlistener();

	}

	/**
	 * Each button starts off the right edge and slides left over 2 seconds. b to f all stop at x =
	 * 286 (for example 580 - 294), and a stops at 275. All moves share one duration, so the
	 * buttons land together.
	 */
	public void loadAction()
	{
		// Clearing first stops a slide still running from an earlier call from adding its offset
		// on top of the reset position.
		imb_b.getActions().clear();
		imb_b.setX(580);
		imb_b.setY(325);

		imb_c.getActions().clear();
		imb_c.setX(680);
		imb_c.setY(270);

		imb_d.getActions().clear();
		imb_d.setX(780);
		imb_d.setY(215);

		imb_e.getActions().clear();
		imb_e.setX(880);
		imb_e.setY(160);

		imb_f.getActions().clear();
		imb_f.setX(980);
		imb_f.setY(105);

		imb_a.getActions().clear();
		imb_a.setX(1080);
		imb_a.setY(0);

		imb_b.addAction(Actions.moveBy(-294, 0, 2, Interpolation.pow5Out));
		imb_c.addAction(Actions.moveBy(-394, 0, 2, Interpolation.pow5Out));
		imb_d.addAction(Actions.moveBy(-494, 0, 2, Interpolation.pow5Out));
		imb_e.addAction(Actions.moveBy(-594, 0, 2, Interpolation.pow5Out));
		imb_f.addAction(Actions.moveBy(-694, 0, 2, Interpolation.pow5Out));
		imb_a.addAction(Actions.moveBy(-805, 0, 2, Interpolation.pow5Out));

		// 音效调节

		musicB.setButtomXY(0, 0);

		// Adding the actors again moves them to the end of the child list, so they are not
		// duplicated.
		addActor(imb_a);
		addActor(imb_b);
		addActor(imb_c);
		addActor(imb_d);
		addActor(imb_e);
		addActor(imb_f);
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
				return true;
			}
		});

		imb_a.addListener(new InputListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// A value of -1 means the second map is still locked. In that case a new game
				// starts with no activation check.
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
				// The default InputListener.touchDown returns false, so the action fires on press
				// and no touchUp follows.
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		imb_b.addListener(new InputListener()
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

		imb_c.addListener(new InputListener()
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

		imb_d.addListener(new InputListener()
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

		imb_e.addListener(new InputListener()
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

		imb_f.addListener(new InputListener()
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

	public void draw(SpriteBatch batch, float parentAlpha)
	{

		// The background is drawn before the children so the buttons show on top of it.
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
		System.out.println("Menu  dispose");
		// 释放场景图内的所有内容
		getListeners().clear();

		clear();

		remove();

		imb_a.remove();
		imb_b.remove();
		imb_c.remove();
		imb_d.remove();
		imb_e.remove();
		imb_f.remove();

		musicB.remove();

	}

}
