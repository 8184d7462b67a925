/*
 * Runs two screen-clearing attacks: bombs queued by AddSk and a single BoomMax sweep started by
 * OpenBoomMax. A bomb moves its sprite from y = -height up past 800, then bursts into random
 * explosions, screen shakes and sounds. act drives both attacks each tick through the shared
 * counter count, and draw shows sprites only while they are moving. While a bomb is alive, enemy
 * bullets and missiles are cleared every tick, and when a bomb or the sweep ends, both enemy
 * managers receive setEnemy_Skill. loadFinish must run before AddSk or OpenBoomMax, because it
 * builds the sprites and the bomb list.
 */
package com.lee.planegame.actor;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.Ball;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;

/**
 * 清屏技能和清屏技能的管理
 * 
 */
public class SkillMAX extends Actor implements LoadState {
	
	public TextureAtlas atlas2;
	public static final int BOOM_0=0;
	public static final int BOOM_1=1;
	public static final int BOOM_2=2;
	public static final int BOOM_3=3;
	/**
	 * Live bombs; act removes an entry once upData has hidden it.
	 */
	private Array<Boom> boom;//储存清屏技能
	private boolean isLoadOver=false;
	private Sprite sp_0;//屏清1
	private Sprite sp_1;//屏清2
	private Sprite sp_2;//屏清3
	private Sprite sp_3;//屏清4
	/**
	 * Copy of the first bomb frame, drawn three times by the BoomMax sweep.
	 */
	private Sprite sp_Max;
	private boolean isBoomMax = false;
	/**
	 * 0 means the sweep is moving and drawn; 1 means explosions run and nothing is drawn.
	 */
	private int BoomMax_State = 0;
	private int BoomMax_Time = 0;
	/**
	 * Tick counter shared by every bomb and the sweep. AddSk and each bomb entering its burst
	 * phase reset it, which also shifts the timing of any other bomb already bursting.
	 */
	int count=0;
	//屏清xy坐标		
	private final int[][] startXY ={
			{0,0},
			{100,0},
			{0,100}};
	/**
	 * Offsets added to every startXY entry; upDataBoomMax grows them by 5 and 15 per tick.
	 */
	private float offx = 0;
	private float offy = 0;

	@Override
	public void load() {
		isLoadOver = false;
		NowLoading.aManager.load("res/skPlane.pack",TextureAtlas.class);
	}
	
	@Override
	public void loadFinish() {
		atlas2=NowLoading.aManager.get("res/skPlane.pack",TextureAtlas.class);
		sp_0=atlas2.createSprite("dz1");
		sp_1=atlas2.createSprite("dz2");
		sp_2=atlas2.createSprite("dz3");
		sp_3=atlas2.createSprite("dz4");
		sp_Max = new Sprite(sp_0);
		boom=new Array<Boom>();
		isLoadOver = true;
	}
	
	//添加清屏技能
	public void AddSk(int ID){
		Boom boom_=new Boom();
		boom_.ID=ID;
		switch(boom_.ID){
		case BOOM_0:
			// The sprite's top edge starts at y = 0, so it slides in from there. An ID outside
			// 0..3 keeps y = 0.
			boom_.y = -sp_0.getHeight();
			break;
		case BOOM_1:
			boom_.y = -sp_1.getHeight();
			break;
		case BOOM_2:
			boom_.y = -sp_2.getHeight();
			break;
		case BOOM_3:
			boom_.y = -sp_3.getHeight();
			break;
		}
		boom_.action_step=0;
		boom_.boomy=boom_.y;
		boom.add(boom_);
		count=0;
	}
	public void OpenBoomMax() {
		isBoomMax = true;
		BoomMax_State = 0;
		BoomMax_Time = 0;
		offx = 0;
		offy = 0;
		// The loop leaves sp_Max at the last entry, (0, 100), which is the y that upDataBoomMax
		// reads before the first draw.
		for (int i = 0; i < 3; i++) {
			sp_Max.setX(startXY[i][0] + offx);
			sp_Max.setY(startXY[i][1] + offy);
		}
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(!isLoadOver){
			return;
		}
		for(int i=0;i<boom.size;i++){
			drawSk(batch,boom.get(i));
		}
		drawBoomMax(batch);
		super.draw(batch, parentAlpha);
	}
	
	// boomMax
	private void drawBoomMax(SpriteBatch batch) {
		if (!isBoomMax) {
			return;
		}
		switch (BoomMax_State) {
		case 0:
			// Every copy is drawn rotated -30 degrees.
			sp_Max.setRotation(-30);
			for (int i = 0; i < 3; i++) {
				sp_Max.setX(startXY[i][0] + offx);
				sp_Max.setY(startXY[i][1] + offy);
				sp_Max.draw(batch);
			}
			break;
		case 1:
			break;
		}
	}

	private void upDataBoomMax() {
		if (!isBoomMax) {
			return;
		}
		switch (BoomMax_State) {
		case 0:
			offx += 5;
			offy += 15;
			// getY is the value the last draw left, which is the third copy at 100 + offy. The
			// state therefore switches once offy passes 750: 51 steps of 15 give 765, which puts y
			// at 865.
			if (sp_Max.getY() > 850) {
				BoomMax_State = 1;
			}
			break;
		case 1:
			// In state 1, 1–3 random explosions appear every 4 ticks of count, and a sound and a
			// shake come every 8.
			if (count % 4 == 0) {
				int OrangeNum = MathUtils.random(1, 3);
				for (int i = 0; i < OrangeNum; i++) {
					GamePlay.eEff.addEff(0, MathUtils
							.random(20, 480), MathUtils.random(20, 800));
				}
			}
			if (count % 8 == 0) {
				MyMusic.getMusic().playSound(8);
				MyGdxGame.MGG.openShake();
			}
			// Post-increment, so the test sees the old value. It first passes when that value is
			// 41, which ends the sweep on the 42nd state-1 update.
			if (BoomMax_Time++ > 40) {
				isBoomMax = false;
				GamePlay.mEmeny_manager.setEnemy_Skill();
				GamePlay.mEmeny.setEnemy_Skill();
			}
			break;
		}
	}

	//显示清屏
	private void drawSk(SpriteBatch batch,Boom boom) {
		int i;
		switch(boom.ID){
		case BOOM_0:
			switch (boom.action_step) {
			case 0:
				// Centred on x = 240, with y set by upData. All bombs of one ID share this sprite,
				// so they draw at the last y it was given.
				sp_0.setX(240 - sp_0.getWidth()/2);
				sp_0.draw(batch);
				break;
			}
			break;
		case BOOM_1:
			switch (boom.action_step) {
			case 0:
				sp_1.setX(240 - sp_1.getWidth()/2);
				sp_1.draw(batch);
				break;
			}
			break;
		case BOOM_2:
			switch (boom.action_step) {
			case 0:
				for (i = 0; i < 2; i++) {
					// Two copies, each centred in a 240-wide half. For a region width of 100 that
					// gives x = 70 and x = 310.
					sp_2.setX(i * 240 + (240 - sp_2.getRegionWidth()) / 2);
					sp_2.draw(batch);
				}
				break;
			}
			break;
		case BOOM_3:
			switch (boom.action_step) {
			case 0:
				for (i = 0; i < 2; i++) {
					sp_3.setX(i * 240 + (240 - sp_3.getRegionWidth()) / 2);
					sp_3.draw(batch);
				}
				break;
			}
			break;
		}
	}

	@Override
	public void act(float delta) {
		if (!isLoadOver) {
			return;
		}
		// Keeps count bounded; the modulo timings only need it to keep counting up.
		if(count++>10000){
			count=0;
		}
		int i;
		for(i=0;i<boom.size;i++){
			upData(boom.get(i));
			if(!boom.get(i).isVisible){
				// After removal the next bomb moves into slot i, so i-- makes the loop check that
				// slot again.
				boom.removeIndex(i);
				i--;
			}
		}
		upDataBoomMax();
		super.act(delta);
	}
	private void upData(Boom boom){
		int i;
		switch(boom.ID){
		case BOOM_0:
			switch(boom.action_step){
			case 0:
				// Rises 15 per tick. A 100-high sprite needs 61 ticks to go from -100 to 815, past
				// 800; the burst phase then starts with count reset.
				boom.y += 15;
				sp_0.setY(boom.y);
				if(boom.y>800){
					boom.action_step++;	
					count=0;
				}
				break;
			case 1:
				// Burst phase: every 3 ticks it adds 1–3 explosions at random points and a shake,
				// every 8 ticks a sound, and it ends once count exceeds 40.
				if(count%3==0){
					int OrangeNum=MathUtils.random(1,3);
					for(i=0;i<OrangeNum;i++){
						GamePlay.eEff.addEff(0, MathUtils.random(20,480), MathUtils.random(20,800));
					}
					MyGdxGame.MGG.openShake();
				}
				if(count%8==0){
					MyMusic.getMusic().playSound(8);
				}
				if(count>40){
					boom.action_step++;	
					boom.isVisible=false;
				}
				break;
			}
			break;
		case BOOM_1:
			switch(boom.action_step){
			case 0:
				boom.y += 15;
				sp_1.setY(boom.y);
				if(boom.y>800){
					boom.action_step++;	
					count=0;
				}
				break;
			case 1:
				if(count%3==0){
					int OrangeNum=MathUtils.random(1,3);
					for(i=0;i<OrangeNum;i++){
						GamePlay.eEff.addEff(0, MathUtils.random(20,480), MathUtils.random(20,800));
					}
					MyGdxGame.MGG.openShake();
				}
				if(count%8==0){
					MyMusic.getMusic().playSound(8);
				}
				if(count>40){
					boom.action_step++;
					boom.isVisible=false;
				}
				break;
			}
			break;
			
		case BOOM_2:
			switch(boom.action_step){
			case 0:
				boom.y += 15;
				sp_2.setY(boom.y);
				if(boom.y>800){
					boom.action_step++;	
					count=0;
				}
				break;
			case 1:
				if(count%3==0){
					int OrangeNum=MathUtils.random(1,3);
					for(i=0;i<OrangeNum;i++){
						GamePlay.eEff.addEff(0, MathUtils.random(20,480), MathUtils.random(20,800));
					}
					MyGdxGame.MGG.openShake();
				}
				if(count%8==0){
					MyMusic.getMusic().playSound(8);
				}
				if(count>40){
					boom.action_step++;	
					boom.isVisible=false;
				}
				break;
			}
			break;
		case BOOM_3:
			switch(boom.action_step){
			case 0:
				boom.y += 15;
				sp_3.setY(boom.y);
				if(boom.y>800){
					boom.action_step++;	
					count=0;
				}
				break;
			case 1:
				if(count%3==0){
					int OrangeNum=MathUtils.random(1,3);
					for(i=0;i<OrangeNum;i++){
						GamePlay.eEff.addEff(0, MathUtils.random(20,480), MathUtils.random(20,800));
					}
					MyGdxGame.MGG.openShake();
				}
				if(count%8==0){
					MyMusic.getMusic().playSound(8);
				}
				if(count>40){
					boom.action_step++;	
					boom.isVisible=false;
				}
				break;
			}
			break;
		}
		//清理屏幕内的子弹
		Ball.bullet.removeBullet_Enemy();
		Ball.nMissile_manager.removeMissile_Enemy();
		//清理小兵,重刷出再打
		if(!boom.isVisible){
			GamePlay.mEmeny_manager.setEnemy_Skill();
			GamePlay.mEmeny.setEnemy_Skill();
		}
		
	}
	
	/**
	 * Per-bomb state: y is the sprite's position, action_step 0 is the rise and 1 is the burst,
	 * and isVisible going false marks the bomb for removal.
	 */
	class Boom{
		int ID;
		float x;
		float y;
		float boomy;
		int action_step=0;
		boolean isVisible=true;
		
	}
}
