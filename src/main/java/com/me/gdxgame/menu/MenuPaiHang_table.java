/*
 * Draws one ranking row: a frame, an optional plane icon, a rank number, a time stamp and three
 * "x"-prefixed counts. Init turns an int array into display strings, loadFinish picks regions from
 * MenuPaiHang.talas, and initAction places the row below the screen and slides it up. Init must
 * precede loadFinish, because the plane region depends on the stored id.
 */
package com.me.gdxgame.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.app.MyFont;

public class MenuPaiHang_table extends Actor implements
		Disposable, LoadState
{

	private String st_NUM;
	private int NUM = 0;
	private int PlaneID = 0;
	private String str_date;
	private String str_num_Ag;
	private String str_num_Cu;
	private String str_num_gold;

	private TextureRegion tx_phk;
	private TextureRegion tx_plane;

	public MenuPaiHang_table()
	{

	}

	/**
	 * Expects at least eight entries: [0] row index, [1] plane id or -1 for none, [2..4] day, hour
	 * and minute, then [5], [6] and [7] for str_num_gold, str_num_Ag and str_num_Cu. The shown
	 * rank is one-based, so data[0] = 0 displays "1".
	 */
	public void Init(int data[])
	{
		NUM = data[0];
		st_NUM = NUM + 1 + "";

		PlaneID = data[1];// 飞机ID
		if (PlaneID == -1)
		{
			// 说明没有数据，不显示日期
			str_date = "";
		}
		else
		{
			// 后面的是日、时、分
			str_date = data[2] + "日" + data[3] + "时" + data[4] + "分";
		}

		str_num_gold = "x" + data[5];
		str_num_Ag = "x" + data[6];
		str_num_Cu = "x" + data[7];
	}

	public void initAction()
	{
		getActions().clear();
		// The row starts 800 below its final place and rises by 800; lower rows take longer. For
		// NUM = 2, it goes from y -290 to 510 over 1.6 seconds.
		setPosition(15, 650 - NUM * 70 - 800);
		// 滑入界面
		addAction(Actions.moveBy(0, 800, NUM * 0.3f + 1, Interpolation.pow5Out));
	}

	@Override
	public void load()
	{

	}

	@Override
	public void loadFinish()
	{
		tx_phk = MenuPaiHang.talas.findRegion("phk");
		// Reset to null first, so a row whose id is -1 draws no plane even if an earlier load had
		// set one.
		tx_plane = null;

		if (PlaneID != -1)
		{
			// Regions are named by one-based id, so plane 0 uses region "1".
			tx_plane = MenuPaiHang.talas.findRegion((PlaneID + 1) + "");
		}
	}

	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// 绘制底部
		drawPHK(batch, parentAlpha, getX(), getY());

		super.draw(batch, parentAlpha);
	}

	private void drawPHK(SpriteBatch batch, float parentAlpha, float x, float y)
	{
		batch.draw(tx_phk, x, y);
		if (tx_plane != null)
		{
			// The plane icon is centred on the point (x + 64, y + 30) within the frame.
			batch.draw(tx_plane, 64 + x - tx_plane.getRegionWidth() / 2,
					30 + y - tx_plane.getRegionHeight() / 2);
		}
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), st_NUM,
				x + 6, y + 40, 25, Color.WHITE, 1);

		MyFont.drawTextforLeft(batch, MyFont.getFont_Large(), str_date, x + 105,
				y + 35, Color.WHITE, 1);

		MyFont.drawTextforLeft(batch, MyFont.getFont_Large(), str_num_gold, x
				+ 283, y + 35, Color.WHITE, 1);

		MyFont.drawTextforLeft(batch, MyFont.getFont_Large(), str_num_Ag, x
				+ 354, y + 35, Color.WHITE, 1);

		MyFont.drawTextforLeft(batch, MyFont.getFont_Large(), str_num_Cu, x
				+ 408, y + 35, Color.WHITE, 1);
	}

	@Override
	public void dispose()
	{

	}

}
