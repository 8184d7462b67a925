/*
 * Lazily creates two bitmap fonts from internal files on first request and returns that same
 * instance afterward; each font has a fixed height value. Each draw helper sets color and scale on
 * the font passed in before drawing. Because fonts are shared, those settings stay until a later
 * call changes them.
 */
package com.me.gdxgame.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 显示字体,已support中文
 * 
 * */
public class MyFont {
	private static BitmapFont FontLarge;
	private static BitmapFont FontSmall;

	public static BitmapFont getFont() {
		if (FontSmall == null) {
			FontSmall = new BitmapFont(Gdx.files.internal("res/bf.fnt"),
					Gdx.files.internal("res/bf.png"), false);
		}
		return FontSmall;
	}

	// 这个字体的大小
	public static int GetFontH() {
		// A fixed number, not measured from the font, so it does not follow any setScale applied
		// to it.
		return 12;
	}

	public static BitmapFont getFont_Large() {
		if (FontLarge == null) {
			FontLarge = new BitmapFont(Gdx.files.internal("res/bf_l.fnt"),
					Gdx.files.internal("res/bf_l.png"), false);
		}
		return FontLarge;
	}

	// 这个字体的大小
	public static int GetFontH_Large() {
		return 18;
	}

	/**
	 * 从左边开始输出文字
	 * */
	public static void drawTextforLeft(SpriteBatch batch, BitmapFont fnt,
			String string, float x, float y, Color color, float size) {
		fnt.setColor(color);
		fnt.setScale(size);
		// In libgdx font drawing, y is the top of the text, not its baseline.
		fnt.draw(batch, string, x, y);
	}

	/**
	 * 在指定的宽度居中显示文字
	 * */
	public static void drawTextforLineMiddle(SpriteBatch batch, BitmapFont fnt,
			String string, float x, float y, float width, Color color,
			float size) {
		fnt.setColor(color);
		fnt.setScale(size);
		// drawWrapped breaks the string into lines no wider than width and centers each one
		// between x and x plus width.
		fnt.drawWrapped(batch, string, x, y, width, BitmapFont.HAlignment.CENTER);
	}

	/**
	 * 在指定的宽度居左显示文字
	 * */
	public static void drawTextforLineLeft(SpriteBatch batch, BitmapFont fnt,
			String string, float x, float y, float width, Color color,
			float size) {
		fnt.setColor(color);
		fnt.setScale(size);
		// Same wrapping as above, but lines start at x; text past the width goes onto more lines
		// below.
		fnt.drawWrapped(batch, string, x, y, width);
	}

	/**
	 * 在指定的宽度居左显示文字-可以设置透明度什么
	 * */
	public static void drawTextforLineLeft_alpha(SpriteBatch batch,
			BitmapFont fnt, String string, float x, float y, float width,
			float r, float g, float b, float a, float size) {
		fnt.setScale(size);
		fnt.setColor(r, g, b, a);
		fnt.drawWrapped(batch, string, x, y, width);
	}

	/**
	 * 在指定的宽度居中显示多行文字
	 * */
	public static void drawTextforMiddle(SpriteBatch batch, BitmapFont fnt,
			String string, float x, float y, float width, Color color,
			float size) {
		fnt.setColor(color);
		fnt.setScale(size);
		// drawMultiLine splits only at newline characters and does not wrap; each line is centered
		// within width.
		fnt.drawMultiLine(batch, string, x, y, width, BitmapFont.HAlignment.CENTER);
	}
}
