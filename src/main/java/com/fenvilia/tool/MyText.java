/*
 * Draws text with one shared bitmap font, loaded from res/bf.fnt and res/bf.png the first time any
 * method except DrawFPS needs it. Each draw method sets the font's color and scale before drawing.
 * Those settings carry over between calls, so callers pass them every time.
 */
package com.fenvilia.tool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyText {

	
		public static BitmapFont font;

		public static void initFont(){
			if (font == null) {
				font = new BitmapFont(Gdx.files.internal("res/bf.fnt"),Gdx.files.internal("res/bf.png"), false);
			}
			
		}
		
		public static void drawTextforLeft(SpriteBatch batch,float parentAlpha,String string,float x,float y,Color color,float size){
			if (font == null) {
				font = new BitmapFont(Gdx.files.internal("res/bf.fnt"),Gdx.files.internal("res/bf.png"), false);
			}
			font.setColor(color);
			font.setScale(size);
			font.draw(batch, string,x, y);
		}
		
		public static void drawTextforLineMiddle(SpriteBatch batch,float parentAlpha,String body,float x,float y,float targetWidth,Color color ,float size){
			if (font == null) {
				font = new BitmapFont(Gdx.files.internal("res/bf.fnt"),Gdx.files.internal("res/bf.png"), false);
			}
			font.setColor(color);
			font.setScale(size);
			// Wraps at targetWidth and centers each line, while drawTextforMiddle breaks only at
			// newlines.
			font.drawWrapped(batch, body, x, y, targetWidth, BitmapFont.HAlignment.CENTER);
		}
		
		public static void drawTextforLineLeft(SpriteBatch batch,float parentAlpha,String body,float x,float y,float targetWidth,Color color ,float size){
			if (font == null) {
				font = new BitmapFont(Gdx.files.internal("res/bf.fnt"),Gdx.files.internal("res/bf.png"), false);
			}
			font.setColor(color);
			font.setScale(size);
			font.drawWrapped(batch, body, x, y, targetWidth);
		}
		
		public static void drawTextforMiddle(SpriteBatch batch,float parentAlpha,String body,float x,float y,float width,Color color ,float size){
			if (font == null) {
				font = new BitmapFont(Gdx.files.internal("res/bf.fnt"),Gdx.files.internal("res/bf.png"), false);
			}
			font.setColor(color);
			font.setScale(size);
			font.drawMultiLine(batch, body, x, y,width , BitmapFont.HAlignment.CENTER);
		}
		

		/**
		 * The font must already be loaded by initFont or a draw call, because this method does not
		 * load it.
		 */
		public static void DrawFPS(SpriteBatch batch,float parentAlpha){
			 // Heap sizes become megabytes with one decimal: 52428800 bytes times 10 is 524288000,
			 // which shifted right by 20 gives 500, and 500 divided by 10 gives 50.0.
			 String txt = "F:" + Gdx.graphics.getFramesPerSecond()+"--J:"+((Gdx.app.getJavaHeap() * 10) >> 20) / 10f+" MB--N:"+((Gdx.app.getNativeHeap() * 10) >> 20) / 10f+" MB";
			 font.setColor(Color.BLACK);
			 font.setScale(1);
			 // Right-aligns roughly by estimating the width as space width times character count,
			 // at the top of an 800-high screen.
			 font.draw(batch, txt, 480 -font.getSpaceWidth()*txt.length(), 800);
		}
	}
