/*
 * Shows the help screen: the menu background, a centred help image, a top bar and a back button in
 * the top-right corner. load only queues res/help.pack with NowLoading.aManager. loadFinish must
 * run once the manager has finished loading, because AssetManager.get throws for an asset that is
 * not loaded yet.
 */
package com.me.gdxgame.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.app.PublicRes;
import com.me.gdxgame.nowload.NowLoading;

/**
 * 帮助的文件包
 * 
 */
public class MenuHelp extends Group implements
		Disposable, LoadState
{

	Image im_back;
	TextureAtlas tals;

	private Sprite sp_bg;
	TextureRegion tx_bg;
	TextureRegion tx_top;

	public MenuHelp()
	{

	}

	@Override
	public void load()
	{
		// 为管理器队列添加帮助图集
		NowLoading.aManager.load("res/help.pack", TextureAtlas.class);

	}

	@Override
	public void loadFinish()
	{
		sp_bg = new Sprite(Menu.menu.talas.findRegion("bg"));
		tals = NowLoading.aManager.get("res/help.pack", TextureAtlas.class);
		tx_bg = tals.findRegion("help");
		tx_top = tals.findRegion("top");

		// 右上角的返回按键

		im_back = new Image(new TextureRegionDrawable(PublicRes.tx_back));

		im_back.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				Menu.menu.OpenMenu();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Anchors the back button to the top-right corner of a 480 by 800 screen, using the
		// button's own size.
		im_back.setX(480 - im_back.getWidth());
		im_back.setY(800 - im_back.getHeight());

		addActor(im_back);
	}

	public void loadAction()
	{

	}

	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// 设置背景
		sp_bg.draw(batch);

		// Centres the help image on (240, 400) using integer halves; a 400 by 600 region, for
		// example, starts at (40, 100).
		batch.draw(tx_bg, 240 - tx_bg.getRegionWidth() / 2,
				400 - tx_bg.getRegionHeight() / 2);

		// The top bar is pinned to the upper edge, and the back button is drawn after it by
		// super.draw.
		batch.draw(tx_top, 0, 800 - tx_top.getRegionHeight());

		super.draw(batch, parentAlpha);
	}

	public void act(float delta)
	{
		super.act(delta);
	}

	/**
	 * Only the back button is detached; the atlas stays in the asset manager.
	 */
	@Override
	public void dispose()
	{
		im_back.remove();

	}

}
