/*
 * A multi-part boss actor for a libGDX scene2d stage. It has a centre gun (part 0), six wing guns
 * (parts 1–6) and a hull (part 7), each with its own HP slot and hit box. In phase LIFE_0 only
 * parts 0–6 can be hit. Once all seven are destroyed, the boss switches to LIFE_1, where only the
 * hull can be hit and no bullets are fired. `init` must run before `act` or `draw`, because it
 * builds the sprites and boxes; `initData` sets HP and opens the boss HP bar. Each `act` moves the
 * actor, then re-places boxes and sprites, runs the death countdown, aims, fires, and reports
 * total HP.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.data.EnemyData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.FUNC;
import com.me.gdxgame.app.Ball;

public class MyBoss_4 extends Actor implements MyBoss{
	
	private Sprite boss,boss_gun;
	private Sprite boss_gun1,boss_gun2;
	private Sprite boss_gun3,boss_gun4;
	private Sprite boss_gun5,boss_gun6;
	private Array<Rectangle> rect_box;		//碰撞框
	private final int LIFE_0 = 0,			//状态  1
					LIFE_1 = 1;				//2
	/**
	 * Phase gate for collision and firing; it moves from LIFE_0 to LIFE_1 only inside setHp.
	 */
	private int life_state = LIFE_0;
	/**
	 * HP per part, indexed like rect_ and isDead. These defaults are replaced by initData.
	 */
	private int[] life_hp ={
			5000,2000,2000,2000,2000,2000,2000,2000
	};
	/**
	 * Rows are {x offset, y offset, width, height} from the actor origin, one per part. Each box
	 * is centred on the matching rect_point, e.g. row 1 gives -107+40/2 = -87 and -67+40/2 = -47.
	 */
	private int[][] rect_ = 
	{
			{-60/2,-60/2,60,60},
			
			{-214/2,-134/2,40,40},
			{134/2,-134/2,40,40},
			
			{-376/2,-166/2,40,40},
			{296/2,-166/2,40,40},
			
			{-578/2,-220/2,40,40},
			{438/2,-280/2,100,100}
			
			,
			{-400/2,-100/2,400,100}
	};
	
	/**
	 * Centre of each part relative to the actor origin. It is used to place gun sprites and to
	 * place the explosion when a part dies; row 7 (the hull) is the origin.
	 */
	private int[][] rect_point = 
	{
			{0,0},
			
			{-87,-47   },
			{87,      -47 },

			{-168,-63 },
			{168,-63 },

			{-269,-90 },
			{269,-90 },
			
			
			{0,0}
	};
	
	/**
	 * Bullet spawn offsets for the seven guns only. There is no row for the hull, which never
	 * fires.
	 */
	private int[][] fire_point = 
		{
				{0,0},							//0

				{-87,-47   },					//1
				{87,      -47 },				//2

				{-168,-63 },					//3
				{168,-63 },						//4

				{-269,-90 },					//5
				{269,-90 },						//6
		};


	
	private float bs_dir0 = 0;
	private float bs_dir1 = 360;
	private boolean bs_LR = false;
	private float bs_r0 = 176;
	
	private int fireWait = 0;
	private int fireCount = 0;

	/**
	 * Set on a hit and cleared by the next draw, so a hit part shows red for one frame.
	 */
	private boolean[] isHit = new boolean[8];
	/**
	 * Cleared only for parts 0–6. Once all seven are false, the boss enters LIFE_1.
	 */
	private boolean[] isVisible ={			
			true,true,true,
			true,true,true,
			true,true };
	private boolean[] isDead = new boolean[8];
	/**
	 * Seconds the wreck keeps exploding after the hull dies, before it is removed.
	 */
	private float DeadTime = 3;
	private int count = 0;
	private float actionTime = 0;
	private int moveState = 0;
	private TextureAtlas atlas;
	
	int maxHp = 0;
	int Lv = 0;
	int hurt = 0;
	
	/**
	 * The vertical bob moves 1 unit per frame and reverses after 51 frames in each direction.
	 */
	int movey = 1;
	int movey_State = -1;
	int movey_time = 0;

	
	public MyBoss_4()
	{
		// The atlas is owned by this boss and is disposed in setRemoveTime when the boss is
		// removed.
		atlas = new TextureAtlas(Gdx.files.internal("res/boss4.pack"));
	}
	
	public void init()
	{
		// Guns 1/2, 3/4 and 5/6 share atlas regions "3", "4" and "5" respectively.
		boss = new Sprite(atlas.createSprite("1"));
		boss_gun = new Sprite(atlas.createSprite("2"));
		boss_gun1 = new Sprite(atlas.createSprite("3"));
		boss_gun2 = new Sprite(atlas.createSprite("3"));
		boss_gun3 = new Sprite(atlas.createSprite("4"));
		boss_gun4 = new Sprite(atlas.createSprite("4"));
		boss_gun5 = new Sprite(atlas.createSprite("5"));
		boss_gun6 = new Sprite(atlas.createSprite("5"));

		rect_box = new Array<Rectangle>();
		for(int i = 0; i < rect_.length;i++)
		{
			rect_box.add(new Rectangle());
		}

		// The boss starts at y=1000 and eases down 300 units over 5 s to y=700. The patrol in
		// moveAI starts once actionTime has run out.
		setX(240);
		setY(1000);
		addAction(Actions.moveBy(0, -300, 5,Interpolation.pow5Out));
		actionTime = 4;
		initFireMaker();
	}
	
	public void initData(int ID,int Lv)
	{
		maxHp = EnemyData.bossPlaneData[ID][Lv];
		// 30% of max HP goes to the centre gun and 10% to each of the other seven parts, so
		// maxHp=10000 gives 3000 plus seven slots of 1000. Integer division can make the sum
		// slightly less than maxHp.
		life_hp[0] = maxHp * 30/100;
		life_hp[1] = maxHp * 10/100;
		life_hp[2] = maxHp * 10/100;
		life_hp[3] = maxHp * 10/100;
		life_hp[4] = maxHp * 10/100;
		life_hp[5] = maxHp * 10/100;
		life_hp[6] = maxHp * 10/100;
		life_hp[7] = maxHp * 10/100;
		
		// Damage carried by every bullet the boss fires, e.g. Lv=5 gives (20+50)/2 = 35.
		hurt = (Lv * 4 + 50)/2;
		this.Lv = Lv;
		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp, maxHp);
	}
	

	private void initFireMaker() {

	}
	
	//加载坐标
	private void setLinkXY()
	{
		boss_gun1.setX(getX()+rect_point[1][0]-boss_gun1.getWidth()/2);
		boss_gun1.setY(getY()+rect_point[1][1]-boss_gun1.getHeight()/2);
		
		boss_gun2.setX(getX()+rect_point[2][0]-boss_gun2.getWidth()/2);
		boss_gun2.setY(getY()+rect_point[2][1]-boss_gun2.getHeight()/2);
		
		boss_gun3.setX(getX()+rect_point[3][0]-boss_gun3.getWidth()/2);
		boss_gun3.setY(getY()+rect_point[3][1]-boss_gun3.getHeight()/2);
		
		boss_gun4.setX(getX()+rect_point[4][0]-boss_gun4.getWidth()/2);
		boss_gun4.setY(getY()+rect_point[4][1]-boss_gun4.getHeight()/2);
		
		boss_gun5.setX(getX()+rect_point[5][0]-boss_gun5.getWidth()/2);
		boss_gun5.setY(getY()+rect_point[5][1]-boss_gun5.getHeight()/2);
		
		boss_gun6.setX(getX()+rect_point[6][0]-boss_gun6.getWidth()/2);
		boss_gun6.setY(getY()+rect_point[6][1]-boss_gun6.getHeight()/2);
		
		boss.setX(getX()-boss.getWidth()/2);
		boss.setY(getY()-boss.getHeight()/2);
		
		boss_gun.setX(getX()-boss_gun.getWidth()/2);
		boss_gun.setY(getY()-boss_gun.getHeight()/2);

	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	
		// Applies the hit flash before drawing. Destroyed guns are skipped, and the hull is drawn
		// under the centre gun until removal.
		setHitColor();
		if(!isDead[1])boss_gun1.draw(batch);
		if(!isDead[2])boss_gun2.draw(batch);
		
		if(!isDead[3])boss_gun3.draw(batch);
		if(!isDead[4])boss_gun4.draw(batch);
		
		if(!isDead[5])boss_gun5.draw(batch);
		if(!isDead[6])boss_gun6.draw(batch);

		
		boss.draw(batch);
		if(!isDead[0])boss_gun.draw(batch);
		super.draw(batch, parentAlpha);
	}

	/**
	 * Order matters: the position is updated first, so that boxes and sprites built from getX/getY
	 * follow the same frame's movement.
	 */
	@Override
	public void act(float delta) {
		// A frame counter used for the explosion rhythm in setRemoveTime, wrapped to keep it
		// bounded.
		count++;
		if(count>100000)count = 0;
	
		moveAI(delta);
		setRect();
		setLinkXY();
		setRemoveTime(delta);
		setBossRotate();
		
		setFireBullet();
		
		UpDataBossHP();
		
		super.act(delta);
	}

	/**
	 * Movement is counted in frames rather than scaled by delta: 1 unit per frame on each axis. It
	 * stops completely once the hull is dead.
	 */
	private void moveAI(float delta)
	{
		if(!isDead())
		{
			if(actionTime < 0)
			{
				
				if(movey_State == -1)
				{
					setY(getY() + movey);
					movey_time ++;
					if(movey_time > 50){
						movey_time = 0;
						movey_State = 1;
					}
					
				}else if(movey_State == 1)
				{
					setY(getY() - movey);
					movey_time ++;
					if(movey_time > 50){
						movey_time = 0;
						movey_State = -1;
					}
				}
				
			
				
				// Horizontal patrol between x=190 and x=290, clamped at each edge before
				// reversing.
				if(moveState == -1)
				{
					translate(-1, 0);
					if(getX()<190)
					{
						setX(190);
						moveState = 1;
					}
				}else if(moveState == 1)
				{
					translate(1, 0);
					if(getX()>290)
					{
						setX(290);
						moveState = -1;
					}
				} 
			
			}else{
				// While the entry slide runs, actionTime counts down. When it goes below zero, the
				// patrol starts heading left.
				actionTime -= delta; 
				if(actionTime<0)
				{
					moveState = -1;
				}
			}
		}
		
	}
	
	/**
	 * Rebuilds every hit box from the current position and rect_. It must run before any collision
	 * test in the same frame.
	 */
	private void setRect()
	{
		for(int i = 0;i < rect_box.size;i ++)
		{
			rect_box.get(i).set( (getX() + rect_[i][0]), (getY() + rect_[i][1]), rect_[i][2], rect_[i][3] );
		}
	}

	/**
	 * The bullet point is tested against parts 0–6 in index order in LIFE_0, or the hull alone in
	 * LIFE_1. Each break leaves the switch, so one bullet damages at most one part and is consumed
	 * by the first box it lies in.
	 */
	public  void  setCollideBullet(Bullet bullet)
	{
		switch(life_state)
		{
			case LIFE_0:
				if(!isDead[0])
				{
					if(rect_box.get(0).contains(bullet.x, bullet.y))
					{
						bullet.isVisible = false;
						setHit(0);
						setHp(0, bullet);
						Ball.mParticle.add(bullet.x,bullet.y, 0);
						break;
					}
				}
				
				if(!isDead[1])
				{
					if(rect_box.get(1).contains(bullet.x, bullet.y))
					{
						bullet.isVisible = false;
						setHit(1);
						setHp(1, bullet);
						Ball.mParticle.add(bullet.x,bullet.y, 0);
						break;
					}
				}
				
				if(!isDead[2])
				{
					if(rect_box.get(2).contains(bullet.x, bullet.y))
					{
						bullet.isVisible = false;
						setHit(2);
						setHp(2, bullet);
						Ball.mParticle.add(bullet.x,bullet.y, 0);
						break;
					}
				}
				
				if(!isDead[3])
				{
					if(rect_box.get(3).contains(bullet.x, bullet.y))
					{
						bullet.isVisible = false;
						setHit(3);
						setHp(3, bullet);
						Ball.mParticle.add(bullet.x,bullet.y, 0);
						break;
					}
				}
				
				if(!isDead[4])
				{
					if(rect_box.get(4).contains(bullet.x, bullet.y))
					{
						bullet.isVisible = false;
						setHit(4);
						setHp(4, bullet);
						Ball.mParticle.add(bullet.x,bullet.y, 0);
						break;
					}
				}
				
				if(!isDead[5])
				{
					if(rect_box.get(5).contains(bullet.x, bullet.y))
					{
						bullet.isVisible = false;
						setHit(5);
						setHp(5, bullet);
						Ball.mParticle.add(bullet.x,bullet.y, 0);
						break;
					}
				}
				
				if(!isDead[6])
				{
					if(rect_box.get(6).contains(bullet.x, bullet.y))
					{
						bullet.isVisible = false;
						setHit(6);
						setHp(6, bullet);
						Ball.mParticle.add(bullet.x,bullet.y, 0);
						break;
					}
				}
				break;
				
			case LIFE_1:
				if(!isDead[7])
				{
					if(rect_box.get(7).contains(bullet.x, bullet.y))
					{
						bullet.isVisible = false;
						setHit(7);
						setHp(7, bullet);
						Ball.mParticle.add(bullet.x,bullet.y, 0);
						break;
					}
				}
				break;
		}

	}
	
	/**
	 * Same part order and single-hit rule as setCollideBullet, using the missile's actor position.
	 */
	public void setCollideMissile(NewMissile nm)
	{
		
{
			switch(life_state)
			{
				case LIFE_0:
					if(!isDead[0])
					{
						if(rect_box.get(0).contains(nm.getX(), nm.getY()))
						{
							nm.isVisible = false;
							setHit(0);
							setHp(0, nm);
							Ball.mParticle.add(nm.getX(),nm.getY(), 0);
							break;
						}
					}
					
					if(!isDead[1])
					{
						if(rect_box.get(1).contains(nm.getX(), nm.getY()))
						{
							nm.isVisible = false;
							setHit(1);
							setHp(1, nm);
							Ball.mParticle.add(nm.getX(),nm.getY(), 0);
							break;
						}
					}
					
					if(!isDead[2])
					{
						if(rect_box.get(2).contains(nm.getX(), nm.getY()))
						{
							nm.isVisible = false;
							setHit(2);
							setHp(2, nm);
							Ball.mParticle.add(nm.getX(),nm.getY(), 0);
							break;
						}
					}
					
					if(!isDead[3])
					{
						if(rect_box.get(3).contains(nm.getX(), nm.getY()))
						{
							nm.isVisible = false;
							setHit(3);
							setHp(3, nm);
							Ball.mParticle.add(nm.getX(),nm.getY(), 0);
							break;
						}
					}
					
					if(!isDead[4])
					{
						if(rect_box.get(4).contains(nm.getX(), nm.getY()))
						{
							nm.isVisible = false;
							setHit(4);
							setHp(4, nm);
							Ball.mParticle.add(nm.getX(),nm.getY(), 0);
							break;
						}
					}
					
					if(!isDead[5])
					{
						if(rect_box.get(5).contains(nm.getX(), nm.getY()))
						{
							nm.isVisible = false;
							setHit(5);
							setHp(5, nm);
							Ball.mParticle.add(nm.getX(),nm.getY(), 0);
							break;
						}
					}
					
					if(!isDead[6])
					{
						if(rect_box.get(6).contains(nm.getX(), nm.getY()))
						{
							nm.isVisible = false;
							setHit(6);
							setHp(6, nm);
							Ball.mParticle.add(nm.getX(),nm.getY(), 0);
							break;
						}
					}
					break;
					
				case LIFE_1:
					if(!isDead[7])
					{
						if(rect_box.get(7).contains(nm.getX(), nm.getY()))
						{
							nm.isVisible = false;
							setHit(7);
							setHp(7, nm);
							Ball.mParticle.add(nm.getX(),nm.getY(), 0);
						}
					}
					break;
			}

		}
		
	}
	
	private void setHit(int index)
	{
		isHit[index] = true;
	}
	
	/**
	 * Each part whose isHit is set turns pure red for this frame and has its flag cleared. Every
	 * other part takes the actor's color. Index 7 maps to the hull sprite.
	 */
	private void setHitColor()
	{
		
		for(int i = 0; i< isHit.length;i++)
		{
			switch(i)
			{
				case 0:
					if(isHit[i])
					{
						boss_gun.setColor(1, 0, 0, 1);
						isHit[i] = false;
					}else{
						boss_gun.setColor(getColor());
					}
					break;
				case 1:
					if(isHit[i])
					{
						boss_gun1.setColor(1, 0, 0, 1);
						isHit[i] = false;
					}else{
						boss_gun1.setColor(getColor());
					}
					break;
				case 2:
					if(isHit[i])
					{
						boss_gun2.setColor(1, 0, 0, 1);
						isHit[i] = false;
					}else{
						boss_gun2.setColor(getColor());
					}
					break;
				case 3:
					if(isHit[i])
					{
						boss_gun3.setColor(1, 0, 0, 1);
						isHit[i] = false;
					}else{
						boss_gun3.setColor(getColor());
					}
					break;
				case 4:
					if(isHit[i])
					{
						boss_gun4.setColor(1, 0, 0, 1);
						isHit[i] = false;
					}else{
						boss_gun4.setColor(getColor());
					}
					break;
				case 5:
					if(isHit[i])
					{
						boss_gun5.setColor(1, 0, 0, 1);
						isHit[i] = false;
					}else{
						boss_gun5.setColor(getColor());
					}
					break;
				case 6:
					if(isHit[i])
					{
						boss_gun6.setColor(1, 0, 0, 1);
						isHit[i] = false;
					}else{
						boss_gun6.setColor(getColor());
					}
					break;
				case 7:
					if(isHit[i])
					{
						boss.setColor(1, 0, 0, 1);
						isHit[i] = false;
					}else{
						boss.setColor(getColor());
					}
					break;
			}
		}
	}
	
	private void setHp(int index,Bullet bullet)
	{
		setHp(index,bullet.hit);
	}
	private void setHp(int index,NewMissile nm)
	{
		setHp(index,nm.hit);
	}
	
	/**
	 * Damage counts only while the game runs, the player is alive and the hull is still standing.
	 * HP is clamped at 0 and the part is marked dead the moment it reaches 0.
	 */
	private void setHp(int index,int hit)
	{
		if(GamePlay.Game_state == GamePlay.GAME_RUN)
		{
			if(!GamePlay.mActor.pdata.isDead)
			{
				if (!isDead())
				{
					life_hp[index] -= hit;
					if(life_hp[index]<=0)
					{
						isDead[index] = true;
						life_hp[index] = 0;
						// The hull (index 7) dying ends the boss through isDead(). The other parts
						// instead feed the phase change below.
						if(index!=7)
						{
							isVisible[index] = false;
							// All seven guns gone: switch to LIFE_1 and reset the fire state.
							if(!isVisible[0]&&!isVisible[1]&&!isVisible[2]
							&&!isVisible[3]&&!isVisible[4]&&!isVisible[5]&&!isVisible[6])
							{
								life_state = LIFE_1;
								initFire();
							}										
						}
						// For the hull, rect_point[7] is {0,0}, so its explosion appears at the
						// actor origin.
						GamePlay.eEff.addEff(0,getX()+rect_point[index][0],getY()+rect_point[index][1]);
					}
				}
			}

		}
	}
	
	private void setBossRotate()
	{
		switch(life_state)
		{
			case LIFE_0:
				// In LIFE_0 the centre gun faces the player's draw position every frame. bs_dir1
				// holds degrees, which setFireBullet converts to radians.
				bs_dir1 = (float)FUNC.getAngle(getX() + fire_point[0][0], getY() + fire_point[0][1], GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
				boss_gun.setRotation(bs_dir1);
				break;
			case LIFE_1:
				break;
			
		}
	}
	
	/**
	 * After the hull dies, the countdown subtracts real seconds. On every 8th frame a sound plays
	 * and an explosion appears within ±150 x and ±50 y. At the end the boss removes itself, frees
	 * its atlas and drops 10 rewards.
	 */
	private void setRemoveTime(float delta)
	{
		if(isDead())
		{
			DeadTime -= delta;
			if(DeadTime <0)
			{
				GamePlay.mEmeny.removeBoss(this);
				atlas.dispose();
				// Each of the 10 rewards is worth Lv+10, e.g. Lv=5 gives 15 each, scattered within
				// ±50 of the origin.
				int money = Lv + 10;				//10元基数
				for(int i = 0;i < 10;i++)
				{
					GamePlay.reward_Manager.addReward(7, getX() + MathUtils.random(-50, 50), getY() + MathUtils.random(-50, 50), money);
				}
			}else{
				if(count %8 == 0){
					MyMusic.getMusic().playSound(8);
					GamePlay.eEff.addEff(0,getX() + MathUtils.random(-150,150),getY()+ MathUtils.random(-50,50));
				}		
			}
			
		}
		
	}

	/**
	 * The boss counts as dead only when its hull is; the guns alone are not enough.
	 */
	public boolean isDead()
	{
		return isDead[7];
	}

	/**
	 * Restarts the gun-pattern cycle. The 180-frame warm-up begins again, counters clear, and the
	 * next pattern is 0, 1 or 2, chosen at random with both ends included.
	 */
	private void initFire() {
		bs0_time = 0;
		bs0_fire_Step = 0;
		fireWait = 0;
		fireCount = 0;
		bs0_fire_Step = MathUtils.random(2);
	}
	
	/**
	 * On death the enemy bullets are cleared once, latched by isBulletChange, which is re-armed
	 * while the boss is alive. In LIFE_1 nothing is fired.
	 */
	private void setFireBullet()
	{
		if(isDead())
		{
			if(!isBulletChange)
			{
				isBulletChange = true;
				Ball.bullet.removeBullet_enemy_Money();
			}
			
		}else{
			isBulletChange = false;
			//boss带有技能
			switch(life_state)
			{
				case LIFE_0:
					// The centre gun runs a cycle of 601 frames. It shoots only while bs1_time is
					// 8, 16, …, 112, which is 14 shots, then stays idle until bs1_time passes 600
					// and resets.
					if(!isDead[0])
					{
						bs1_time++;
						if(bs1_time>600)
						{
							bs1_time = 0;
						}else{
							if(bs1_time<120){
								if(bs1_time%8 ==0)
								{
									// The shot spawns 94 units out along the aim angle. Dividing
									// by 57.29577951308232 (180/π) turns degrees into radians for
									// FUNC.
									fire_offx = FUNC.getX((bs_dir1/57.29577951308232), 94);
									fire_offy = FUNC.getY((bs_dir1/57.29577951308232), 94);
									Ball.bullet.addBullet(5,getX()+ fire_point[0][0]+fire_offx,getY()+ fire_point[0][1]+fire_offy ,bs_dir1,8,true,true,hurt);
								}
							}
						}				
					}
					
					// The wing patterns start only after bs0_time has exceeded 180 frames since
					// the last initFire.
					if(bs0_time++ > 180)
					{
						switch(bs0_fire_Step)
						{
							case 0:
									// Pattern 0: after 61 more frames, on each frame where
									// bs0_time is a multiple of 20, guns 1 and 2 each fire a
									// 36-bullet ring at 10° steps. After two rings, the next such
									// frame calls initFire.
									if(fireWait++>60)
									{
										if(bs0_time%20 == 0){
												if(fireCount<2)
												{
													for(int i = 0;i<36;i++)
													{
														if(!isDead[1])Ball.bullet.addBullet(3,getX()+fire_point[1][0] ,getY()+ fire_point[1][1],i*10,3,true,false,hurt);
														if(!isDead[2])Ball.bullet.addBullet(3,getX()+fire_point[2][0] ,getY()+fire_point[2][1],i*10,3,true,false,hurt);
													}
													fireCount++;
												}else{
													initFire();
												}
										}								
									}
								
								break;
									
							case 1:
										// Pattern 1: after 31 waiting frames, guns 3 and 4 fire a
										// fan of 10 bullets from 225° to 306° in 9° steps on three
										// consecutive frames, then reset.
										if(fireWait++>30)
										{
												if(fireCount<3)
												{
													float startDir = 225;
													float tmAddDir = 9;
													for(int i = 0;i<10;i++)
													{
														if(!isDead[3])Ball.bullet.addBullet(0,getX()+fire_point[3][0] ,getY()+ fire_point[3][1],startDir+tmAddDir*i,8,true,false,hurt);
														if(!isDead[4])Ball.bullet.addBullet(0,getX()+fire_point[4][0] ,getY()+ fire_point[4][1],startDir+tmAddDir*i,8,true,false,hurt);
													}
													fireCount++;
												}else{
													initFire();
												}
										}				
									break;
									
							case 2:
									// Pattern 2: the comparison uses the old value of fireWait,
									// but the modulo uses the new one. Guns 5 and 6 fire one 270°
									// bullet every 5 frames, 10 times, then reset. Dead guns are
									// skipped, but the timing runs on.
									if(fireWait++>30 && fireWait % 5 == 0)
									{
											if(fireCount<10)
											{
												if(!isDead[5])Ball.bullet.addBullet(0,getX()+fire_point[5][0] ,getY()+ fire_point[5][1],270,8,true,false,hurt);
												if(!isDead[6])Ball.bullet.addBullet(0,getX()+fire_point[6][0] ,getY()+ fire_point[6][1],270,8,true,false,hurt);

												fireCount++;
											}else{
												initFire();
											}
									}							
									break;
						}
					}
					
					
				break;
				case LIFE_1:
					break;
			}
		}

	}
	private int bs0_time =0,bs1_time = 0,bs1_fire_Step = 0;
	private int bs0_fire_Step = 0;
	float fire_offx ,fire_offy;
	
	private boolean isBulletChange = false;

	
	/**
	 * The bar shows the sum of all eight part HPs. Since each part clamps at 0, the sum reaches 0
	 * exactly when every part is destroyed.
	 */
	public void UpDataBossHP()
	{
		int hp = 0;
		for(int i = 0; i<life_hp.length;i++)
		{
			hp+=life_hp[i];
		}
		GamePlay.bUi.setBossHP(hp, maxHp);
	}
	
	/**
	 * Always returns 0, the box centred on the actor origin.
	 */
	public int GetRandom_box_index()
	{
		int index;
		index = 0;
		System.out.println("导弹 锁定框 =="+index); 
		return index;
	}
	
	/**
	 * Returns the actor origin whatever the index, which matches the centre of boxes 0 and 7.
	 */
	public float getIndex_x(int index)
	{
		float x;
		x = getX();
		return x;
	}
	
	public float getIndex_y(int index)
	{
		float y ;
		y = getY();
		return y;
	}

	/**
	 * Deals 10% of max HP spread over the parts in index order, with overkill carried to the next
	 * living part. Example with maxHp=10000, so hit=1000: if part 0 has 400 left, it dies and 600
	 * carries to part 1. If part 1 has 1000, it drops to 400 and the method returns.
	 */
	public void setMaxSkill() {
		int hit = maxHp*10/100;
		for(int i = 0; i<life_hp.length;i++)
		{
			if(life_hp[i]>0)
			{
				if(life_hp[i] >= hit)
				{
					setHp(i,hit);
					return;
				}else{
					int hpLeft = life_hp[i];
					setHp(i, hit);
					hit -= hpLeft;
				}
			}
		}
	}
}
