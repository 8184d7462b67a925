/*
 * Shows the ranking screen with ten rows that slide in, built from GamePlayData.data_PaiHang. load
 * queues res/ph.pack and creates the rows. loadFinish fetches the atlas into the static talas,
 * fills the rows and adds them, and loadAction restarts their slide-in. The rows read
 * MenuPaiHang.talas themselves, so it must be set before their loadFinish runs.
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
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.app.PublicRes;
import com.me.gdxgame.nowload.NowLoading;

/**
 * 排行榜界面：日期 关卡数量（三种货币）
 */
public class MenuPaiHang extends Group implements
		Disposable, LoadState
{

	/**
	 * Static so each MenuPaiHang_table can look up its own regions without holding a reference to
	 * this screen.
	 */
	public static TextureAtlas talas;
	private Sprite sp_bg;

	private Image im_back;
	private TextureRegion tx_top;

	private MenuPaiHang_table[] mph_table;

	@Override
	public void load()
	{
		// 为管理器队列添加排行榜图集
		NowLoading.aManager.load("res/ph.pack", TextureAtlas.class);

		// 初始化 控件
		if (mph_table == null)
		{
			mph_table = new MenuPaiHang_table[10];
		}

		for (int i = 0; i < mph_table.length; i++)
		{
			mph_table[i] = new MenuPaiHang_table();
			mph_table[i].load();
		}

	}

	@Override
	public void loadFinish()
	{
		// Must come before the row loop, because each row's loadFinish reads this static atlas.
		talas = NowLoading.aManager.get("res/ph.pack", TextureAtlas.class);
		sp_bg = new Sprite(Menu.menu.talas.findRegion("bg"));

		for (int i = 0; i < mph_table.length; i++)
		{
			// Init must come before loadFinish, because loadFinish uses the plane id that Init
			// stores to pick the plane region. data_PaiHang needs at least as many entries as the
			// array has rows.
			mph_table[i].Init(GamePlayData.data_PaiHang[i]);
			mph_table[i].loadFinish();
			addActor(mph_table[i]);
		}

		tx_top = talas.findRegion("top");

		// 右上角的返回按键

		im_back = new Image(new TextureRegionDrawable(PublicRes.tx_back));

		im_back.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				System.out.println("按下返回");
				Menu.menu.OpenMenu();
				MyMusic.getMusic().playSound(0);

				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_back.setX(480 - im_back.getWidth());
		im_back.setY(800 - im_back.getHeight());

		addActor(im_back);

	}

	public void loadAction()
	{
		// Each row resets its own position and duration, so calling this again replays the whole
		// slide-in.
		for (int i = 0; i < mph_table.length; i++)
		{
			mph_table[i].initAction();
		}

	}

	public void draw(SpriteBatch batch, float parentAlpha)
	{

		// 设置背景
		sp_bg.draw(batch);

		// 绘制顶部
		batch.draw(tx_top, 0, 800 - tx_top.getRegionHeight());

		super.draw(batch, parentAlpha);

	}

	public void act(float delta)
	{
		super.act(delta);
	}

	@Override
	public void dispose()
	{
		remove();
		getChildren().clear();
		im_back.remove();

	}

}
