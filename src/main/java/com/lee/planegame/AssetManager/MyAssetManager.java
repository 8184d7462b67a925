/*
 * Draws a loading indicator as a stage actor: three sprites centred at (400,80) spin at 1, -2 and
 * 3 degrees per draw while the progress of its own AssetManager is printed beside them. It owns
 * that manager, the three textures and the font, and dispose releases all of them. The finish flag
 * is only stored here for callers to set and read.
 */
package com.lee.planegame.AssetManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class MyAssetManager extends Actor implements Disposable{
	
	private boolean isFinish = false;
	public AssetManager aManager = new AssetManager();
	private Sprite load_0 = new Sprite(new Texture(Gdx.files.internal("res/1.png")));
	private Sprite load_1 = new Sprite(new Texture(Gdx.files.internal("res/2.png")));
	private Sprite load_2 = new Sprite(new Texture(Gdx.files.internal("res/3.png")));
	private BitmapFont bf;// progress text
	public MyAssetManager(){

		load_0.setX(400 - load_0.getWidth()/2);
		load_0.setY(80 - load_0.getHeight()/2);
		load_1.setX(400 - load_1.getWidth()/2);
		load_1.setY(80 - load_1.getHeight()/2);
		load_2.setX(400 - load_2.getWidth()/2);
		load_2.setY(80 - load_2.getHeight()/2);
		bf = new BitmapFont();
		

	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) 
	{
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		load_0.rotate(1);
		load_1.rotate(-2);
		load_2.rotate(3);	
		load_0.draw(batch);	
		load_1.draw(batch);	
		load_2.draw(batch);	
		// Progress from 0 to 1 is truncated to a whole percent, e.g. 0.437 shows 43%.
		bf.draw(batch, (int)(aManager.getProgress()*100)+"%", 388, 86);
	}


	@Override
	public void dispose() {
		aManager.dispose();
		load_0.getTexture().dispose();
		load_1.getTexture().dispose();
		load_2.getTexture().dispose();
		bf.dispose();
	}
	
	public void setManagerFinish(boolean isFinish)
	{
		this.isFinish = isFinish;
	}
	
	public boolean getManagerFinish()
	{
		return isFinish;
	}
}
