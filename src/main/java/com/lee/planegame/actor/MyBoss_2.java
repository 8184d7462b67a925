/*
 * Runs a two-segment boss as a scene2d actor. Each frame act moves it, rebuilds its hit boxes from
 * its position and centres the body and turret sprites on it. It then counts down removal after
 * death, rotates the turret, fires bullet patterns and sends the summed HP to the boss HP bar.
 * Bullet and missile collisions damage only the segment named by life_state: the turret (index 0)
 * first, then the body, whose death ends the boss. The constructor loads the atlas, but init must
 * run before act or draw because it creates the sprites and hit boxes; initData sets HP and bullet
 * damage.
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

public class MyBoss_2 extends Actor implements MyBoss{
	
	// 血块====================
	private Sprite boss;
	private Sprite boss_gun;
	// 轮盘发射偏移
	float fire_offx;
	float fire_offy;
	/**
	 * Hit boxes indexed like rect_, refilled from the actor position in setRect every frame: index
	 * 0 is the turret box, index 1 the body box.
	 */
	private Array<Rectangle> rect_box;
	
	
	private final int  LIFE_0 = 0; // 血块0
	private final int  LIFE_1 = 1; // 血块1
	/**
	 * Selects which box the collision methods test; it only ever moves from LIFE_0 to LIFE_1,
	 * inside setHp.
	 */
	private int life_state = LIFE_0; // 生命状态
	
	// 血量
	private int[] life_hp = {5000,2000}; 
	// 血块 矩形框
	private int[][] rect_ = {
			{-50,-50,100,100}, // 大圆
			{-100,-50,200,100} // 主体
	};
	// 爆炸点偏移
	private int[][] rect_point = {
			new int[2],
			new int[2]
	};
	
	// 子弹发射点
	private int[][] fire_point = {
			 new int[2],       // 0.第一状态（轮盘）
			 new int[]{-74,-115}, // 1.第二状态（圆盘）[继续围绕主体玩法]
		 	 new int[]{74 ,-115}, // 2.
			 new int[]{-152,-100},// 3.小圆 左
			 new int[]{152 ,-100},// 4.小圆 右 
			 new int[]{-225,-90},// 5.中圆 左
			 new int[]{225 ,-90},// 6.中圆 右
			 
	};
	
	
	// 轮盘首发点
	private float bs_dir0 = 0;
	// 轮盘首发方向
	private float bs_dir1 = 360;
	// 发射的子弹方向爆炸 左右(默认右-->左)
	private boolean bs_LR = false;
	// 步长
	private float bs_r0 = 176;
	
	
	
	/// 战神attack1==========
	private int fireWait = 0; // 发射中延迟

	
	// 血块是否被攻击
	private boolean[] isHit = new boolean[2];
	private boolean[] isVisible = {true,true}; // 是否隐藏
	private boolean[] isDead = new boolean[2]; // 是否死亡
	
	/**
	 * Seconds of explosions after the body dies, reduced by frame delta in setRemoveTime.
	 */
	private float DeadTime = 3;// Boss死亡剩余时间
	/**
	 * Frame counter wrapped to 0 past 100000; setRemoveTime uses count%8 to spawn an explosion
	 * every eighth frame during death.
	 */
	private int count =0;

	// 下移动作时间
	private float actionTime = 0;
	
	// 平移动作
	private int moveState =0;
	
	public MyBoss_2() {
		atlas = new TextureAtlas(Gdx.files.internal("res/boss2.pack"));
		
	}
	public void init(){
		boss = new Sprite(atlas.createSprite("1"));
		boss_gun = new Sprite(atlas.createSprite("2"));
		rect_box = new Array<Rectangle>();
		for (int i = 0; i < rect_.length; i++) {
			rect_box.add(new Rectangle());
		}
		setX(240);
		setY(1000);
		addAction(Actions.moveBy(0, -300, 5,Interpolation.pow5Out));
		// The patrol in moveAI starts once this four-second countdown goes negative, while the
		// five-second drop above is still easing out.
		actionTime = 4f;
		initFireMaker();

	}
	int maxHp = 0;
	int Lv = 0;
	int hurt = 0;
	public void initData(int ID,int Lv){
		maxHp = EnemyData.bossPlaneData[ID][Lv];
		// Each segment gets half of maxHp by integer division, so maxHp 10001 gives 5000 and 5000,
		// and the summed bar tops out at 10000.
		life_hp[0] = maxHp*50/100;
		life_hp[1] = maxHp*50/100;
		// Bullet damage grows with level, e.g. Lv 3 gives (50+12)/2 = 31.
		hurt = (50+4*Lv)/2;
		this.Lv = Lv;
		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp, maxHp);
	}

	private void initFireMaker(){
		
	}
	
	/**
	 * 设置精灵的联动
	 */
	private void setLinkXY(){
		boss.setX(getX()-boss.getWidth()/2);
		boss.setY(this.getY()-boss.getHeight()/2);
		
		boss_gun.setX(getX()-boss_gun.getWidth()/2);
		boss_gun.setY(this.getY()-boss_gun.getHeight()/2);
	}
	

	
	
	/**
	 * 主要绘画的接口
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Applies and clears the red tint before drawing, so a hit shows for exactly one draw.
		setHitColor();
		boss.draw(batch);
		// The turret stops being drawn once segment 0 dies; the body is drawn even during the
		// death countdown.
		if(!isDead[LIFE_0]){
			boss_gun.draw(batch);
		}
		super.draw(batch, parentAlpha);
	}
	@Override
	public void act(float delta) {
		count++;
		if(count>100000) count=0;
		// Moving first makes the hit boxes and sprite positions built next match this frame's
		// position.
		moveAI(delta);
		setRect();
		setLinkXY();
		setRemoveTime(delta);
		setBossRotate();
		setFireBullet();
		UpDataBossHP();
		super.act(delta);
	}
	
	// 移动ai
	int movey = 1; // 步长
	/**
	 * -1 moves up and 1 moves down; movey_time is compared after incrementing, so each direction
	 * lasts 51 frames and the boss bobs 51 units.
	 */
	int movey_State = -1; // 修改y
	int movey_time = 0; // 时间
	
	private void moveAI(float delta){
		if(!isDead()){
			// The frame the countdown goes negative sets moveState to -1; from the next frame the
			// boss bobs and slides.
			if(actionTime<0){

				// 头部y轴移动
				if(movey_State ==-1){
					setY(getY()+movey);
					movey_time++;
					if(movey_time >50){
						movey_time = 0;
						movey_State = 1;
					}
				}else if(movey_State==1){
					setY(getY()-movey);
					movey_time++;
					if(movey_time>50){
						movey_time = 0;
						movey_State = -1;
					}
				}
				
				// 左右移动
				if(moveState ==-1){
					translate(-1, 0);
					if(getX() <140){
						setX(140);
						moveState = 1;
					}
				}else if(moveState==1){
					translate(1, 0);
					if(getX() >340){
						setX(340);
						moveState = -1;
					}
				}
				
				
			}else{
				actionTime-=delta;
				if(actionTime<0){
					moveState = -1;					
				}
			}
		}
	}

	/**
	 * 装盒子
	 */
	private void setRect(){
		for (int i = 0; i < rect_box.size; i++) {
			// Offsets are added to the actor centre, e.g. at (240, 700) the body box spans x 140
			// to 340 and y 650 to 750.
			rect_box.get(i).set(getX()+rect_[i][0],getY()+rect_[i][1],rect_[i][2],rect_[i][3]);
		}
	}
	
	/**
	 * 碰碰碰！！！
	 * @param b
	 */
	public void setCollideBullet(Bullet b){
		// While the turret lives, only its centred 100x100 box is tested, so bullets inside the
		// body box but outside it are neither counted nor hidden.
		switch (life_state) {
		case LIFE_0:
			
			if(!isDead[LIFE_0]){
				if(rect_box.get(LIFE_0).contains(b.x, b.y)){
					// A hit hides the bullet, tints the segment, subtracts its damage and adds a
					// particle at the impact point.
					b.isVisible = false;
					setHit(LIFE_0);
					setHp(LIFE_0,b);
					Ball.mParticle.add(b.x,b.y,0);
				}
			}
			
			
			break;
		case LIFE_1:
			
			if(!isDead[LIFE_1]){
				if(rect_box.get(LIFE_1).contains(b.x, b.y)){
					b.isVisible = false;
					setHit(LIFE_1);
					setHp(LIFE_1,b);
					Ball.mParticle.add(b.x,b.y,0);
				}
			}
			break;
		default:
			break;
		}
		
		
	}
	
	/**
	 * 碰碰碰！！！
	 * @param nm
	 */
	public void setCollideMissile(NewMissile nm){
		// Same per-segment test as setCollideBullet, using the missile's actor position and hit
		// value.
		switch (life_state) {
		case LIFE_0:
			
			if(!isDead[LIFE_0]){
				if(rect_box.get(LIFE_0).contains(nm.getX(), nm.getY())){
					nm.isVisible = false;
					setHit(LIFE_0);
					setHp(LIFE_0,nm);
					Ball.mParticle.add(nm.getX(),nm.getY(),0);
				}
			}
			
			
			break;
		case LIFE_1:
			
			if(!isDead[LIFE_1]){
				if(rect_box.get(LIFE_1).contains(nm.getX(), nm.getY())){
					nm.isVisible = false;
					setHit(LIFE_1);
					setHp(LIFE_1,nm);
					Ball.mParticle.add(nm.getX(),nm.getY(),0);
				}
			}
			break;
		default:
			break;
		}
		
		
	}
	
	/**
	 * 设置血量段是否被打击
	 * @param index 段
	 */
	private void setHit(int index){
		isHit[index] = true;
	}
	
	/**
	 * 设置是否被击中（染色）
	 */
	private void setHitColor(){
		// Index 0 tints the turret sprite and index 1 the body sprite; parts not hit take the
		// actor's own colour.
		for (int i = 0; i < isHit.length; i++) {
			switch (i) {
			case LIFE_0:
				
				if(isHit[i]){
					boss_gun.setColor(1f, 0f, 0f, 1f);
					isHit[i] = false;
				}else{
				    boss_gun.setColor(getColor());  
				}			
				break;
			case LIFE_1:		
				if(isHit[i]){
					boss.setColor(1f, 0f, 0f, 1f);
					isHit[i] = false;
				}else{
					boss.setColor(getColor());
				}		
				break;
			default:
				break;
			}
		}
	}

	
	/**
	 * 设置hp
	 * @param index 血段
	 * @param b 子弹
	 */
	private void setHp(int index,Bullet b){
		setHp(index,b.hit);
	}
	
	private void setHp(int index,NewMissile nm){
		setHp(index,nm.hit);
	}
	
	/**
	 * 设置hp
	 * @param index 血段
	 * @param hit 伤害
	 */
	private void setHp(int index,int hit){
		// Damage is ignored unless the game is running, the player is alive and the body still
		// lives, so hits during the death countdown change nothing.
		if(GamePlay.Game_state == GamePlay.GAME_RUN&&
		   !GamePlay.mActor.pdata.isDead&&
		   !isDead()){
			life_hp[index]-=hit; // 减去hp
			if(life_hp[index] <=0){ // 如果死亡
				isDead[index] = true;
				// Clamped so the sum in UpDataBossHP never goes below zero.
				life_hp[index] = 0;
				switch (index) {
				case LIFE_1:
					break;
				default:
					isVisible[index] = false;
					// Losing the turret hides it, moves collision tests to the body and restarts
					// the bs0 volley cycle at step 0.
					if(!isVisible[LIFE_0]){ // 触发下一状态
						life_state = LIFE_1;
						initFire();
					}
					break;
				}
				// 播放爆炸
				GamePlay.eEff.addEff(0, getX()+rect_point[index][0], getY()+rect_point[index][1]);
				
				
			}
		}
	}
	
	/**
	 * 设置子弹旋涡
	 */
	private void setBossRotate(){
		// While the turret lives, bs_dir1 sweeps one degree per frame from 360 down to 180 and
		// back, counting each reversal in bs1_fire_Step.
		if(life_state == LIFE_0){
			
			if(!bs_LR){
				bs_dir1 -=1;
				if(bs_dir1 <180){
					bs_dir1 = 180;
					bs_LR = true;
					bs1_fire_Step++;
				}
			}else{
				bs_dir1 +=1;
				if(bs_dir1 >360){
					bs_dir1 = 360;
					bs_LR = false;
					bs1_fire_Step++;
				}
			}
			// Four reversals make two round trips; setFireBullet fires during the first (steps 0
			// and 1) and holds fire during the second.
			if(bs1_fire_Step==4){
				bs1_fire_Step = 0;
				bs1_time = 0;
			}

			
			boss_gun.setRotation(bs_dir1);
	
		}
		
	}
	
	private void setRemoveTime(float delta){ // 删除时
		// After the countdown the boss removes itself, frees its atlas and drops ten rewards worth
		// 10 + Lv, each within 50 units of the centre.
		if(isDead()){
			DeadTime-=delta;			
			if(DeadTime<0){
				GamePlay.mEmeny.removeBoss(this);
				atlas.dispose();
				int money = (10+Lv);
				for (int i = 0; i < 10; i++) {
					GamePlay.reward_Manager.addReward(7, getX()+MathUtils.random(-50, 50),
							getY()+MathUtils.random(-50, 50), money);
				}
				return;
			}
			if(count%8 == 0){
				MyMusic.getMusic().playSound(8);
				GamePlay.eEff.addEff(0, getX()+MathUtils.random(-150, 150),getY()+MathUtils.random(-50, 50));
			}
		}
	}
	
	public boolean isDead(){
		// Turret death alone only changes state; the boss is dead only when the body is.
		return isDead[LIFE_1];
	}
	
	// 初始化发射
	private void initFire(){
		// 子弹状态
		bs0_time = 0;
		bs0_fire_Step = 0;
		fireWait = 0;
	}
	
	
	// 发射子弹
	private void setFireBullet(){
		
		if(isDead()){ // 如果死亡
			// isBulletChange makes removeBullet_enemy_Money run once after death; it is cleared on
			// every live frame.
			if(!isBulletChange){
				isBulletChange = true;
				Ball.bullet.removeBullet_enemy_Money();
			}
		}else{

			// 普通boss
			isBulletChange = false;
			if(life_state == LIFE_0){
				bs1_time++;
				if(bs1_time>1000000){
					bs1_time = 0;
				}
				// With bs1_time reset at each cycle and wrapped past 1000000, a fan leaves every
				// 60th frame.
				if(bs1_fire_Step < 2){
					
					if(bs1_time %60 ==0){
						// Dividing by 180/π turns the sweep angle into radians, passed with radius
						// 94 to place the muzzle off the turret centre.
						fire_offx = FUNC.getX(bs_dir1/57.29577951308232, 94);
						fire_offy = FUNC.getY(bs_dir1/57.29577951308232, 94);
						
						// Five bullets fan 18 degrees apart from 45 below the sweep angle, e.g. at
						// 270 they fly at 225, 243, 261, 279 and 297.
						int dir = (int)bs_dir1 -45;
						for (int i = 0; i < 5; i++) {
							Ball.bullet.addBullet(5, getX()+fire_point[0][0]+fire_offx, getY()+fire_point[0][1]+fire_offy,i*18+dir, 8, true, true,hurt);
						}	
					}
				}
			}
			
			
			// bs0 攻击子弹起始时间
			if(bs0_time++ >180){
				float start =0;
				float add = 0;
				// Runs in both states: once bs0_time passes 180, mirrored points 1/2, then 3/4,
				// then 5/6 each fire three bullets at 260, 266 and 272 degrees.
				switch (bs0_fire_Step) {
				case 0: // 初始化
					start =260;
					add =6;
					for (int i = 0; i < 3; i++) {
						Ball.bullet.addBullet(0, getX()+fire_point[1][0], getY()+fire_point[1][1],i*add+start, 8, true, false,hurt);
						Ball.bullet.addBullet(0, getX()+fire_point[2][0], getY()+fire_point[2][1],i*add+start, 8, true, false,hurt);
					}	
					bs0_fire_Step = 1;
					fireWait = 0;
					break;
				case 1:
					// The old value is compared, so each later pair fires on the 12th frame after
					// the previous one.
					if(fireWait++ >10){ // 等待后发射
						start =260;
						add =6;
						for (int i = 0; i < 3; i++) {
							Ball.bullet.addBullet(0, getX()+fire_point[3][0], getY()+fire_point[3][1],i*add+start, 8, true, false,hurt);
							Ball.bullet.addBullet(0, getX()+fire_point[4][0], getY()+fire_point[4][1],i*add+start, 8, true, false,hurt);
						}	
						bs0_fire_Step = 2;
						fireWait = 0;
					}				
					break;
				case 2:					
					if(fireWait++ >10){ // 等待后发射
						start =260;
						add =6;
						for (int i = 0; i < 3; i++) {
							Ball.bullet.addBullet(0, getX()+fire_point[5][0], getY()+fire_point[5][1],i*add+start, 8, true, false,hurt);
							Ball.bullet.addBullet(0, getX()+fire_point[6][0], getY()+fire_point[6][1],i*add+start, 8, true, false,hurt);
						}	
						// Resets bs0_time and the step, so the volley repeats after another wait
						// past 180 frames.
						initFire();
					}	
					break;
				default:
					break;
				}				
			}
		}
		
	}

	private int bs0_time = 0;
	private int bs1_time = 0;
	private int bs1_fire_Step = 0;
	private int bs0_fire_Step = 0;
	private boolean isBulletChange = false;
	
	// hp
	public void UpDataBossHP(){
		// Summing both segments gives one bar value; a dead segment contributes 0.
		int hp = 0;
		for (int i = 0; i < life_hp.length; i++) {
			hp += life_hp[i];
		}
		GamePlay.bUi.setBossHP(hp, maxHp);
	}
	
	private TextureAtlas atlas;
	public int GetRandom_box_index(){
		int index =0;
		
		System.out.println("导弹 锁定框 =="+index);
		
		// Always returns box 0; getIndex_x and getIndex_y likewise ignore the index and return the
		// actor centre.
		return index;
	}
	// 获得中心点
	public float getIndex_x(int index){	
		return getX();
	}
	public float getIndex_y(int index){	
		return getY();
	}
	public void setMaxSkill(){
		// Deals 10% of maxHp, spilling into the next segment, e.g. maxHp 10000 gives 1000: a
		// turret at 300 dies (clamped to 0) and the body takes the remaining 700.
		int hit = maxHp*10/100;
		for (int i = 0; i < life_hp.length; i++) {
			if(life_hp[i]>0){
				if(life_hp[i]>=hit){
					setHp(i,hit);
					return;
				}else{
					int tp = life_hp[i];
					setHp(i,hit);
					// Only the HP the segment actually had is taken from hit, so the spill is hit
					// minus that amount.
					hit-=tp;
				}
			}
		}
	}

}
