/*
 * Keeps one shared texture, which init loads once, and draws it stretched over any rectangle,
 * either with a plain batch draw or with a scaled sprite whose color can be set. init must run
 * before any drawRect_TM call.
 */
package com.me.gdxgame.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * 一些公用控件的初始化
 * 
 * */
public class App {
	/*
	 * 透明黑色矩形
	 */
	private static Sprite sp_tm;
	private static TextureRegion txr_tm;

	public static void init() {
		txr_tm = new TextureRegion(new Texture(
				Gdx.files.internal("res/tm_rect.png")));
		sp_tm = new Sprite(txr_tm);
	}

	/*
	 * 透明黑色矩形
	 */
	public static void drawRect_TM(SpriteBatch batch, float x, float y, float w,
			float h) {
		batch.draw(txr_tm, x, y, w, h);
	}

	public static void drawRect_TM(SpriteBatch batch, Rectangle rect) {
		batch.draw(txr_tm, rect.x, rect.y, rect.width, rect.height);
	}

	/*
	 * 可设透明度的透明黑色矩形
	 */
	public static void drawRect_TM(SpriteBatch batch, float x, float y, float w,
			float h, float Cr, float Cg, float Cb, float Ca) {
		// Scale is the target size over the texture size: a 4-pixel-wide texture drawn 100 wide
		// scales by 25. Origin 0,0 keeps the scaled sprite anchored at x,y.
		sp_tm.setScale(w / sp_tm.getRegionWidth(), h / sp_tm.getRegionHeight());
		sp_tm.setOrigin(0, 0);
		sp_tm.setPosition(x, y);
		// Tint is forced to black with the given alpha.
		sp_tm.setColor(0, 0, 0, Ca);
		sp_tm.draw(batch);
	}

	public static void drawRect_TM(SpriteBatch batch, float alphaModulation,
			float x, float y, float w, float h, Color Crgba) {
		sp_tm.setScale(w / sp_tm.getRegionWidth(), h / sp_tm.getRegionHeight());
		sp_tm.setOrigin(0, 0);
		sp_tm.setPosition(x, y);
		// The sprite is shared, so this color stays on it until the next call sets another.
		sp_tm.setColor(Crgba);
		sp_tm.draw(batch);
	}

}
