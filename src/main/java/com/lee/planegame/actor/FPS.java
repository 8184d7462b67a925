/*
 * Draws a one-line performance readout each frame at (100, 400) in a bitmap font loaded from res:
 * frames per second, then Java heap and native heap in megabytes.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * FPS显示 Actor 
 */
public class FPS extends Actor{
		String txt;
	   private BitmapFont font = new BitmapFont
			 (Gdx.files.internal("res/bf.fnt"), 
					 Gdx.files.internal("res/bf.png"), 
					  false);
	   
	   public void draw(SpriteBatch batch, float parentAlpha) {
		   
		   // Multiplying by 10 before the 20-bit shift keeps one decimal place. For example,
		   // 5,242,880 bytes becomes 52,428,800, then 50 after the shift, then 5.0 after the
		   // division.
		   txt = "F:" + Gdx.graphics.getFramesPerSecond() +
				   "--J:" + (Gdx.app.getJavaHeap()*10>>20)/10f +
				   " MB--N:" + (Gdx.app.getNativeHeap()*10>>20)/10f + " MB";
		   font.draw(batch, txt, 100, 400);
		   super.draw(batch, parentAlpha);
	   }
}
