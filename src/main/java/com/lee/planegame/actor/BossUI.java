/*
 * Shows a blinking boss warning banner and a boss HP bar that slides in from the left, drains as
 * HP falls and slides out after HP reaches zero. load queues two atlases on NowLoading.aManager;
 * loadFinish, which must run after they are loaded, builds the sprites and hides the bar. act
 * drives the warning timer and bar state from the values setBossHP stores, and draw renders both.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;

// Boss warning banner and boss HP bar
public class BossUI extends Actor implements LoadState
{
	private TextureAtlas atlas;
	private TextureAtlas atlas_hp;
	
	private Sprite sp_warning;
	private TextureRegion sp_bossHp;
	private TextureRegion sp_bossHp_K;
	private TextureRegion sp_bossHp_2;

	private int  hp;
	private int  hpMax;
	
	@Override
	public void load()
	{
		NowLoading.aManager.load("res/warning.pack", TextureAtlas.class);
		NowLoading.aManager.load("res/hp.pack", TextureAtlas.class);
	}

	@Override
	public void loadFinish()
	{
		//Warning
		atlas = NowLoading.aManager.get("res/warning.pack", TextureAtlas.class);
		sp_warning = atlas.createSprite("warning");
		sp_warning.setX(240 - sp_warning.getWidth()/2);
		sp_warning.setY(532);
		
		atlas_hp = NowLoading.aManager.get("res/hp.pack", TextureAtlas.class);		
		sp_bossHp_K = new TextureRegion(atlas_hp.findRegion("hp1"));
		sp_bossHp_2 = new TextureRegion(atlas_hp.findRegion("hp2"));
		sp_bossHp = new TextureRegion(atlas_hp.findRegion("hp3"));

		isHp_Visible = false;
	}
	
	private boolean isWarningVisible = false;
	private int	warning_time = 0;// frames the warning stays visible
	private float  warning_color = 0;// warning blink alpha
	/**
	 * Shows the warning for about 180 frames and plays sound 5; calls while it is showing are
	 * ignored.
	 */
	public void openWarning(){
		if(!isWarningVisible){
			isWarningVisible = true;
			warning_time = 180;
			MyMusic.getMusic().playSound(5);
			
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////
	private boolean isHp_Visible = false;
	public void openBossHP(){
		isHp_Visible = true;
		MoveState = -1;
		moveX = -65;
		
	}
	public void draw(SpriteBatch batch, float parentAlpha) 
	{
		if(isWarningVisible){
			sp_warning.draw(batch);
		}
		drawBossHP(batch, moveX + 0, 133);
		super.draw(batch, parentAlpha);
	}

	private int moveHpY = 0;
	private int moveX = 0;
	private int MoveState = 0;

	// draw the boss HP bar, clipping the fill to the remaining HP
	private void drawBossHP(SpriteBatch batch,float x,float y)
	{
		if(isHp_Visible)
		{
			batch.draw(sp_bossHp_2, x, y);
			// The batch is flushed before clipping and again before clipEnd so only the fill is
			// cut to the 30x419 window, not the background or frame.
			batch.end();
				clipBegin(x+18, y+29, 30, 419);
				batch.begin();
					batch.draw(sp_bossHp, x+18, y+29-moveHpY);				
				batch.end();
				clipEnd();			
			batch.begin();
			batch.draw(sp_bossHp_K, x, y);
		}
	}
	
	public void setBossHP(int hp,int hpMax)
	{
		this.hp = hp;
		this.hpMax = hpMax;
	}
	
	private void upDataBossHP()
	{
		if(isHp_Visible)
		{
			// Empty part of the bar in pixels, e.g. hp 300 of hpMax 1000 gives 700*419/1000 = 293,
			// leaving 126 pixels of fill visible.
			moveHpY = (hpMax - hp) * 419 / hpMax;
			switch(MoveState)
			{
			// Slide in: moveX rises one per frame from -65 and snaps to 0 once it has passed 0,
			// about 67 frames.
			case -1:
				if(moveX++ > 0 ){
					MoveState = 0;
					moveX = 0;
				}
				break;			
			case 0:
				if(hp <= 0){
					MoveState = 1;
				}
				break;
			// Slide out: moveX falls one per frame until it has passed -65, then the bar is
			// hidden.
			case 1:
				if(moveX-- < -65){
					isHp_Visible = false;
				}
				break;
			default:break;
			}
			
			if(hp <= 0) hp = 0;
		}
	}
	
	public void act(float delta) 
	{
		if(isWarningVisible)
		{
			warning_time --;
			if(warning_time < 0){// Warning Visible false
				isWarningVisible = false;
			}
			// Alpha drops 0.02 per frame and wraps to 1 below zero, a blink about every 50 frames;
			// the first frame uses 0.
			sp_warning.setColor(1, 1, 1, warning_color);
			warning_color -= 0.02f;
			if(warning_color < 0)
			{
				warning_color = 1;
			}
		}
		upDataBossHP();
		super.act(delta);
	}
}
