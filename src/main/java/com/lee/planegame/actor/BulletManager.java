/*
 * Keeps every live bullet in one list, and each frame moves, animates, hit-tests, draws and culls
 * them. Sprites come from a shared atlas: load() queues it, loadFinish() splits it into one frame
 * list per bullet type, and isLoadOver keeps act() and draw() idle until that has run. act() moves
 * each bullet along its heading, then checks enemy bullets against the player and player bullets
 * against the enemy holders in GamePlay. It then removes bullets that are hidden or far off.
 * draw() picks each bullet's frame list by type and steps its animation, and other code adds
 * bullets through addBullet() and clears them through the three remove methods.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.tools.FUNC;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;

import java.util.Vector;

public class BulletManager extends Actor implements LoadState {
	/**
	 * Type codes matched against Bullet.type in drawSp(). Each code from 0 to 29 selects the frame
	 * list with the same number, whose atlas regions are named by that number as a string.
	 */
	public static final int BULLET_0 = 0;
	public static final int BULLET_1 = 1;
	public static final int BULLET_2 = 2;
	public static final int BULLET_3 = 3;
	public static final int BULLET_4 = 4;
	public static final int BULLET_5 = 5;
	public static final int BULLET_6 = 6;
	public static final int BULLET_7 = 7;
	public static final int BULLET_8 = 8;
	public static final int BULLET_9 = 9;
	public static final int BULLET_10 = 10;
	public static final int BULLET_11 = 11;
	public static final int BULLET_12 = 12;
	public static final int BULLET_13 = 13;
	public static final int BULLET_14 = 14;
	public static final int BULLET_15 = 15;
	public static final int BULLET_16 = 16;
	public static final int BULLET_17 = 17;
	public static final int BULLET_18 = 18;
	public static final int BULLET_19 = 19;
	public static final int BULLET_20 = 20;
	public static final int BULLET_21 = 21;
	public static final int BULLET_22 = 22;
	public static final int BULLET_23 = 23;
	public static final int BULLET_24 = 24;
	public static final int BULLET_25 = 25;
	public static final int BULLET_26 = 26;
	public static final int BULLET_27 = 27;
	public static final int BULLET_28 = 28;
	public static final int BULLET_29 = 29;
	public static final int BULLET_30 = 30;
	public static final int BULLET_31 = 31;

	
	private boolean isLoadOver = false;
	/**
	 * Frame lists are static, so all instances share them. The constructor replaces them with
	 * empty arrays and only loadFinish() fills them, so creating a new instance leaves every type
	 * without frames until loadFinish() runs again.
	 */
	private static Array<Sprite> sp_bullet_0;
	private static Array<Sprite> sp_bullet_1;
	private static Array<Sprite> sp_bullet_2;
	private static Array<Sprite> sp_bullet_3;
	private static Array<Sprite> sp_bullet_4;
	private static Array<Sprite> sp_bullet_5;
	private static Array<Sprite> sp_bullet_6;
	private static Array<Sprite> sp_bullet_7;
	private static Array<Sprite> sp_bullet_8;
	private static Array<Sprite> sp_bullet_9;
	private static Array<Sprite> sp_bullet_10;
	private static Array<Sprite> sp_bullet_11;	
	private static Array<Sprite> sp_bullet_12;
	private static Array<Sprite> sp_bullet_13;
	private static Array<Sprite> sp_bullet_14;
	private static Array<Sprite> sp_bullet_15;
	private static Array<Sprite> sp_bullet_16;
	private static Array<Sprite> sp_bullet_17;
	private static Array<Sprite> sp_bullet_18;
	private static Array<Sprite> sp_bullet_19;
	private static Array<Sprite> sp_bullet_20;
	private static Array<Sprite> sp_bullet_21;	
	private static Array<Sprite> sp_bullet_22;
	private static Array<Sprite> sp_bullet_23;
	private static Array<Sprite> sp_bullet_24;
	private static Array<Sprite> sp_bullet_25;
	private static Array<Sprite> sp_bullet_26;
	private static Array<Sprite> sp_bullet_27;
	private static Array<Sprite> sp_bullet_28;
	private static Array<Sprite> sp_bullet_29;
	
	Sprite currentSprite;
	private Array<Sprite> tmSp;//临时的 
	Bullet currentBullet = null;//临时切换子弹
	/**
	 * Live bullets. act() and the remove methods delete entries in place, which shifts later
	 * indexes down.
	 */
	public Vector<Bullet> vec_bullet;
	/**
	 * Static, so it is fetched from the loader once and reused by later loadFinish() calls.
	 */
	private static TextureAtlas atlas=null;//子弹纹理
	
	/**
	 * Starts with an empty bullet list and empty frame lists; nothing can be drawn until load()
	 * and loadFinish() have run.
	 */
	public BulletManager(){
		if(vec_bullet == null){
			vec_bullet = new Vector<Bullet>();
		}
		vec_bullet.removeAllElements();
			
		sp_bullet_0 = new Array<Sprite>();
		sp_bullet_1 = new Array<Sprite>();
		sp_bullet_2 = new Array<Sprite>();
		sp_bullet_3 = new Array<Sprite>();
		sp_bullet_4 = new Array<Sprite>();
		sp_bullet_5 = new Array<Sprite>();
		sp_bullet_6 = new Array<Sprite>();
		sp_bullet_7 = new Array<Sprite>();
		sp_bullet_8 = new Array<Sprite>();
		sp_bullet_9 = new Array<Sprite>();
		sp_bullet_10 = new Array<Sprite>();
		sp_bullet_11 = new Array<Sprite>();		
		sp_bullet_12 = new Array<Sprite>();
		sp_bullet_13 = new Array<Sprite>();
		sp_bullet_14 = new Array<Sprite>();
		sp_bullet_15 = new Array<Sprite>();
		sp_bullet_16 = new Array<Sprite>();
		sp_bullet_17 = new Array<Sprite>();
		sp_bullet_18 = new Array<Sprite>();
		sp_bullet_19 = new Array<Sprite>();
		sp_bullet_20 = new Array<Sprite>();
		sp_bullet_21 = new Array<Sprite>();		
		sp_bullet_22 = new Array<Sprite>();
		sp_bullet_23 = new Array<Sprite>();
		sp_bullet_24 = new Array<Sprite>();
		sp_bullet_25 = new Array<Sprite>();
		sp_bullet_26 = new Array<Sprite>();
		sp_bullet_27 = new Array<Sprite>();
		sp_bullet_28 = new Array<Sprite>();
		sp_bullet_29 = new Array<Sprite>();

	}


	
	//1读取 
	@Override
	public void load(){
 		// Cleared first so draw() and act() stay idle while the atlas is being loaded.
 		isLoadOver = false;
  		NowLoading.aManager.load("res/bullet.pack",TextureAtlas.class);//读取图集	
	}
	
	//2检测加载是否成功
	@Override
	public void loadFinish(){
		if(atlas == null){
			// Only the first loadFinish() fetches the atlas, and that call must come after the
			// queued load has completed, since the loader is asked for the asset directly.
			atlas = NowLoading.aManager.get("res/bullet.pack",TextureAtlas.class);//读取图集
		}	
		// Each call returns every region with that name, ordered by region index, and these become
		// the animation frames for that type.
		sp_bullet_0 =  atlas.createSprites("0");
		sp_bullet_1 =  atlas.createSprites("1");
		sp_bullet_2 =  atlas.createSprites("2");
		sp_bullet_3 =  atlas.createSprites("3");
		sp_bullet_4 =  atlas.createSprites("4");
		sp_bullet_5 =  atlas.createSprites("5");
		sp_bullet_6 =  atlas.createSprites("6");
		sp_bullet_7 =  atlas.createSprites("7");
		sp_bullet_8 =  atlas.createSprites("8");
		sp_bullet_9 =  atlas.createSprites("9");
		sp_bullet_10 =  atlas.createSprites("10");
		sp_bullet_11 =  atlas.createSprites("11");
		sp_bullet_12 =  atlas.createSprites("12");
		sp_bullet_13 =  atlas.createSprites("13");
		sp_bullet_14 =  atlas.createSprites("14");
		sp_bullet_15 =  atlas.createSprites("15");
		sp_bullet_16 =  atlas.createSprites("16");
		sp_bullet_17 =  atlas.createSprites("17");
		sp_bullet_18 =  atlas.createSprites("18");
		sp_bullet_19 =  atlas.createSprites("19");
		sp_bullet_20 =  atlas.createSprites("20");
		sp_bullet_21 =  atlas.createSprites("21");
		sp_bullet_22 =  atlas.createSprites("22");
		sp_bullet_23 =  atlas.createSprites("23");
		sp_bullet_24 =  atlas.createSprites("24");
		sp_bullet_25 =  atlas.createSprites("25");
		sp_bullet_26 =  atlas.createSprites("26");
		sp_bullet_27 =  atlas.createSprites("27");
		sp_bullet_28 =  atlas.createSprites("28");
		sp_bullet_29 =  atlas.createSprites("29");
 		
		isLoadOver = true;
	}
	
	/**
	 * Bullets added before loadFinish() stay in the list but are neither moved nor drawn until it
	 * completes.
	 */
	public void addBullet(int type,float x,float y,float dir,float speed,boolean isEnemyBullet,boolean isRotate,int hit){
		Bullet b = new Bullet(type, x, y, dir, speed,isEnemyBullet,isRotate,hit);
		vec_bullet.addElement(b);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(isLoadOver){
			// Bullets are drawn in list order, so later ones appear over earlier ones.
			for(int i=0;i<vec_bullet.size();i++){
				currentBullet = vec_bullet.elementAt(i);
				drawSp(batch,currentBullet);
			}
		}
		 
	}

	
	/**
	 * Chooses the frame list for the bullet's type and draws the current frame centred on the
	 * bullet. It also advances the bullet's animation and spin, so drawing changes the bullet's
	 * state.
	 */
	private void drawSp(SpriteBatch batch,Bullet b){
		switch (b.type) {
		case BULLET_0:
			tmSp = sp_bullet_0;
			break;
		case BULLET_1:
			tmSp = sp_bullet_1;
			break;
		case BULLET_2:
			tmSp = sp_bullet_2;
			break;
		case BULLET_3:
			tmSp = sp_bullet_3;
			break;
		case BULLET_4:
			tmSp = sp_bullet_4;
			break;
		case BULLET_5:
			tmSp = sp_bullet_5;
			break;
		case BULLET_6:
			tmSp = sp_bullet_6;
			break;
		case BULLET_7:
			tmSp = sp_bullet_7;
			break;
		case BULLET_8:
			tmSp = sp_bullet_8;
			break;
		case BULLET_9:
			tmSp = sp_bullet_9;
			break;
		case BULLET_10:
			tmSp = sp_bullet_10;
			break;
		case BULLET_11:
			tmSp = sp_bullet_11;
			break;
		case BULLET_12:
			tmSp = sp_bullet_12;
			break;
		case BULLET_13:
			tmSp = sp_bullet_13;
			break;
		case BULLET_14:
			tmSp = sp_bullet_14;
			break;
		case BULLET_15:
			tmSp = sp_bullet_15;
			break;
		case BULLET_16:
			tmSp = sp_bullet_16;
			break;
		case BULLET_17:
			tmSp = sp_bullet_17;
			break;
		case BULLET_18:
			tmSp = sp_bullet_18;
			break;	
		case BULLET_19:
			tmSp = sp_bullet_19;
			break;
		case BULLET_20:
			tmSp = sp_bullet_20;
			break;
		case BULLET_21:
			tmSp = sp_bullet_21;
			break;
		case BULLET_22:
			tmSp = sp_bullet_22;
			break;
		case BULLET_23:
			tmSp = sp_bullet_23;
			break;
		case BULLET_24:
			tmSp = sp_bullet_24;
			break;
		case BULLET_25:
			tmSp = sp_bullet_25;
			break;
		case BULLET_26:
			tmSp = sp_bullet_26;
			break;	
		case BULLET_27:
			tmSp = sp_bullet_27;
			break;
		case BULLET_28:
			tmSp = sp_bullet_28;
			break;
		case BULLET_29:
			tmSp = sp_bullet_29;
			break;

		default:
			break;
		}
		
		
		// Read before the index moves, so the frame shown now is the one stored by the previous
		// step.
		currentSprite = tmSp.get(b.spIndex);
		// The frame steps on each draw whose time counter is a multiple of 3; for times 3, 4, 5
		// and 6 it steps only at 3 and 6. After the last frame the index wraps to 0.
		if(b.time%3 == 0){
			b.spIndex++;
			if(b.spIndex >tmSp.size-1 ){
				b.spIndex = 0;
				
			}
		}
		// Sprite positions are bottom-left corners, so half the size is subtracted to centre the
		// frame on the bullet's point.
		currentSprite.setPosition(b.x - currentSprite.getWidth()/2, b.y - currentSprite.getHeight()/2);
		
		if(b.isRotate){
			// Spinning bullets add 20 degrees to mDir on every draw, so their spin rate follows
			// the draw rate; other bullets face their travel heading dir.
			currentSprite.setRotation(b.mDir+=20);//播放旋转动画
		}else{
			currentSprite.setRotation(b.dir);
		}
		

		
		// Frames are shared by all bullets of a type, so position and rotation are set again on
		// every call just before drawing.
		currentSprite.draw(batch);
	}
	
	@Override
	public void act(float delta) {
		// Bullets are neither moved nor removed before loading finishes.
		if(!isLoadOver 
				|| vec_bullet == null
				|| vec_bullet.size() == 0)
			return;
		
		// The index only advances when the current bullet is kept, because a removal shifts the
		// next bullet into slot i.
		for (int i = 0; i < vec_bullet.size(); ) {
			currentBullet = vec_bullet.elementAt(i);
			// Bullets are moved even when already hidden, before the hidden ones are removed
			// below.
			setMoveXY(currentBullet);
			
			if(currentBullet.isVisible){
				currentBullet.time++;
				// Hits are only tested while Game_state is GAME_RUN; in other states bullets still
				// fly and leave the screen.
				if(GamePlay.Game_state == GamePlay.GAME_RUN){
					if(currentBullet.isEnemyBullet){//敌人子弹 只是杀灭我方 
						// The player's method decides whether it was hit and applies the effects;
						// a true result only hides the bullet here.
						if(GamePlay.mActor.setCollideBullet(currentBullet)){//判断是否与我方飞机碰撞
							currentBullet.isVisible = false;//击中不显示 碰撞函数自行处理 
						}			
					}else{
						if(GamePlay.mEmeny_manager != null){
							// Both enemy holders are called in turn, whatever the first call did
							// to the bullet.
							GamePlay.mEmeny_manager.setCollideBullet(currentBullet);
						}
						if(GamePlay.mEmeny!= null){
							GamePlay.mEmeny.setCollideBullet(currentBullet);
						}
						
						//如果击中设置必杀的值
						if(!currentBullet.isVisible && GamePlay.mActor!=null){
							GamePlay.mActor.setAddMaxSkill();
						}
					}
				}
			}
			
			// 不可见或飞出屏幕的子弹移除
			if(!currentBullet.isVisible
					||currentBullet.x<-50
					||currentBullet.x> 530
					||currentBullet.y <-50
					||currentBullet.y> 850){
				vec_bullet.removeElementAt(i);
			}else{
				i++;
			}
		}
		super.act(delta);
	}


	/**
	 * 根据角度和速度设置  X 与Y的增量
	 * */
	
	private void setMoveXY(Bullet b){
		// dir is in degrees. Dividing by 57.29577951308232, the number of degrees in a radian,
		// gives radians before FUNC splits speed into x and y steps, applied once per act().
		b.x+=FUNC.getX(b.dir/57.29577951308232, b.speed);
		b.y+=FUNC.getY(b.dir/57.29577951308232, b.speed);
	}
	
	/**
	 * 去除所有敌人子弹
	 * */
	public void removeBullet_Enemy(){
		// Same in-place removal as act(): the index stays put after a removal, so no bullet is
		// skipped.
		for (int i = 0; i < vec_bullet.size(); ) {
			if(vec_bullet.elementAt(i).isEnemyBullet){
				vec_bullet.removeElementAt(i);
			}else{
				i++;
			}
		}
	}

	/**
	 * 清空所有子弹
	 * */
	public void removeBullet(){
		// Guards against a null list before clearing it.
		if(vec_bullet!=null){
			vec_bullet.removeAllElements();
		}
	}
	
	/**
	 *去除敌人子弹只显示金币 
	 * */
	public void removeBullet_enemy_Money(){
		// Only visible enemy bullets are converted: each adds a reward at its position through
		// GamePlay.reward_Manager and is then removed. i-- cancels the coming i++ so that the
		// bullet shifted into slot i is still checked, and hidden enemy bullets stay in the list.
		for (int i = 0; i < vec_bullet.size(); i++) {
			if(vec_bullet.elementAt(i).isEnemyBullet
			   &&vec_bullet.elementAt(i).isVisible){
				GamePlay.reward_Manager.addReward(7, vec_bullet.elementAt(i).x, vec_bullet.elementAt(i).y, 1);			
				vec_bullet.removeElementAt(i);//删除子弹
				i--;//扣减循环
			}
		}
	}
	

	
	

}
