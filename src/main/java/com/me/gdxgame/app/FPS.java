/*
 * Debug actor that, each time it draws, writes the frame rate and the Java and native heap sizes
 * in green with the large font, followed by a fixed line of text.
 */
package com.me.gdxgame.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FPS extends Actor {

	String txt;

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#draw(com.badlogic.gdx.graphics.g2d.SpriteBatch, float)
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The multiply runs before the shift, so this gives tenths of a megabyte: 52428800 bytes
		// times 10, shifted right by 20, is 500, and 500 divided by 10 gives 50.0 MB.
		txt = "F:" + Gdx.graphics.getFramesPerSecond() + "--J:"
				+ (Gdx.app.getJavaHeap() * 10l >> 20) / 10.0f + " MB--N:"
				+ (Gdx.app.getNativeHeap() * 10l >> 20) / 10.0f + " MB";
		MyFont.getFont_Large().setColor(Color.GREEN);
		MyFont.getFont_Large().setScale(1f);
		MyFont.getFont_Large().draw(batch, txt, 100, 50);
		MyFont.getFont_Large().setScale(1f);
		MyFont.getFont_Large().draw(batch, "中文显示", 100, 100);
		super.draw(batch, parentAlpha);
	}

}
