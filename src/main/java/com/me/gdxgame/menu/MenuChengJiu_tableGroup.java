/*
 * Builds ten achievement rows, loads each one, then adds them as children and draws them clipped
 * below a frame image. load must run before loadFinish, because loadFinish uses the array that
 * load fills and reads the shared MenuChengJiu.talas atlas. dispose releases every row, drops the
 * array and detaches the group.
 */
package com.me.gdxgame.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.me.gdxgame.app.LoadState;

public class MenuChengJiu_tableGroup extends Group implements Disposable,
		LoadState
{

	private MenuChengJiu_table[] mCJ_table;
	private TextureRegion tx_k;

	/**
	 * 开启成就表格管理类
	 */
	public MenuChengJiu_tableGroup()
	{
	}

	/**
	 * 加载图集的数据
	 */
	public void load()
	{
		// 初始化空间
		mCJ_table = new MenuChengJiu_table[10];
		// 加载数据
		for (int i = 0; i < 10; i++)
		{
			mCJ_table[i] = new MenuChengJiu_table();
			mCJ_table[i].Init(i);

			mCJ_table[i].load();

		}
	}

	/**
	 * 加载图集的展示
	 */
	public void loadFinish()
	{
		tx_k = MenuChengJiu.talas.findRegion("cjk");
		// 加载图集的显示
		for (int i = 0; i < 10; i++)
		{
			mCJ_table[i].loadFinish();

			// 添加到场景图中显示
			addActor(mCJ_table[i]);
		}
	}

	/**
	 * The frame is centred horizontally on a 480-wide screen using integer division; a 440-wide
	 * region, for example, lands at getX() + 20.
	 */
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// 绘制长条框
		batch.draw(tx_k, getX() + (480 - tx_k.getRegionWidth()) / 2, 56);
		// Ending the batch flushes the frame before clipping starts, so the clip rectangle applies
		// only to the rows.
		batch.end();

		batch.begin();
		// Children are cut to x 0..480 and y 74..624, so rows outside that band are hidden.
		clipBegin(0, 74, 480, 550);
		super.draw(batch, parentAlpha);
		batch.end();
		clipEnd();
		batch.begin();

	}

	public void dispose()
	{
		for (int i = 0; i < 10; i++)
		{
			mCJ_table[i].dispose();
		}
		mCJ_table = null;
		remove();
		getListeners().clear();

	}

}
