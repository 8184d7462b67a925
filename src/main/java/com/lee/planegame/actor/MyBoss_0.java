/*
 * Runs a boss in two phases that drives itself once per frame. act moves it, then places the
 * collision boxes and sprites, then handles the death countdown, firing and the HP bar. Its HP is
 * kept in three pools, indexed 0 left wing, 1 right wing and 2 body, which the tables and flag
 * arrays share. In phase 0 only the wings take damage and fire. When both wing pools reach zero it
 * switches to phase 1, where only the body is hit. init must run before act or draw because it
 * builds the sprites and boxes, and initData fills the HP pools and the UI bar.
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
import com.me.gdxgame.app.Ball;

public class MyBoss_0 extends Actor implements MyBoss{
	

	private Sprite boss;//中
	private Sprite boss_wing_L;//左
	private Sprite boss_wing_R;//右
	private Sprite boss_1;//左引擎
	private Sprite boss_2;//右引擎
	
	private TextureAtlas talas, fireTalas;
	
    private Array<Sprite> fire;
    private final int LIFE_0 = 0;//第一血量状态
    private final int LIFE_1 = 1;//第二血量状态
    private int life_state = LIFE_0;
    /**
     * These values are replaced by initData, which splits maxHp 30/30/40 over indices 0, 1 and 2.
     */
    private int [] life_hp = new int[]{1000,1000,2000}; //boss的血量
    

    //碰撞矩形中点相对boss中心的坐标
    private int[][] rect_point = {{-153,7},{154,7},{0,60}};
    
    /**
     * Each row holds the lower-left corner offset from the actor position, then width and height.
     * The rows use the same indices as life_hp.
     */
    private int [][] rect_ = {{-193,-33,80,80},{114,-33,80,80},{-80,20,160,120}};
    private Array<Rectangle> rect_box;
    
    private int [][] fire_point = {{-153,7},{154,7}};
    private int [][] fire2_point = {{0,80}};
    
    /**
     * In both phases each volley fans five shots from bs_dir0 - 45 in steps of 18: 225, 243, 261,
     * 279 and 297. Spawn y is lowered by bs_r0.
     */
    private float bs_dir0 = 270;
    private float bs_r0 = 64;
    
    private int fireWait = 0;
    private int fireCount = 0;//发射次数
    
    /**
     * isHit lasts one draw only. setHitColor tints the part red and then clears the flag.
     */
    private boolean [] isHit = new boolean[3];
    private boolean [] isVisible = new boolean[]{true,true,true};//决定是否绘制
    private boolean [] isDead = new boolean[3];
    
    //爆炸开关整型 初始位置0 移动1
    private int []WingRemove_State = new int[2];
    private int []WingRemoveX = new int[2];
    private int []WingRemoveY = new int[2];
    
    private float DeadTime = 3;//死亡后移除时间
    
    /**
     * count is the frame counter used for the %8 explosion cadence and the %3 flame animation. It
     * wraps past 100000.
     */
    private int count = 0;//计数。
    private float actionTime = 0;//飞机移动到正常位置所需要的时间
    private int moveState = 0;
    float fire_offx, fire_offy;

    /**
     * The frame order is 0,1,2,1. drawFire moves to the next entry every third frame.
     */
    private int[] action_Fire = {0,1,2,1};//[0,1,2]占格
    private int action_Fire_Index = 0;
    private int[][] Fire_offXy = {{-120,70},{120,70},{-30,100},{30,100}};
    /**
     * The boss starts at (240, 1000) and eases down 300 units over 5 s. actionTime is 4, so the
     * side-to-side patrol in moveAI starts about a second before the slide ends.
     */
    public void init(){
    	fireTalas = new TextureAtlas(Gdx.files.internal("res/fire.pack"));
    	fire = fireTalas.createSprites("fire");
    	talas = new TextureAtlas(Gdx.files.internal("res/boss0.pack"));
    	boss = new Sprite(talas.findRegion("1"));
    	boss_wing_L = new Sprite(talas.findRegion("3"));
    	boss_wing_R = new Sprite(talas.findRegion("2"));
    	boss_1 = new Sprite(talas.findRegion("4"));
    	boss_2 = new Sprite(talas.findRegion("4"));
    	
    	rect_box = new Array<Rectangle>();
    	for (int i = 0; i < rect_.length; i++) {
    		rect_box.add(new Rectangle());
    	}
    	setX(240);
    	setY(1000);
    	addAction(Actions.moveBy(0, -300, 5f, Interpolation.pow5Out));
    	actionTime = 4;
    	
    	//初始理第一阶段数据
    	initFireMaker();
   }
    
    int maxHp = 0;
    int Lv = 0;
    int hurt = 0;
    /**
     * Integer division can leave the pools short of maxHp. For maxHp 999 they are 299, 299 and
     * 399, which sum to 997. For lv 5, hurt is (20 + 50) / 2 = 35.
     */
    public void initData(int ID,int lv){
    	maxHp = EnemyData.bossPlaneData[ID][lv];
    	life_hp[0] = maxHp*30/100;
    	life_hp[1] = maxHp*30/100;
    	life_hp[2] = maxHp*40/100;
    	
    	this.Lv = lv;
    	hurt = (lv*4 + 50)/2;
    	//显示Boss 血量信息
    	GamePlay.bUi.openBossHP();
    	GamePlay.bUi.setBossHP(maxHp, maxHp);
    }
    
    private void initFireMaker(){
    	
    }
    /**
     * While a wing is attached, its draw position is stored each frame, so a destroyed wing starts
     * falling from where it was last seen. Once detached it turns 2 degrees and moves 2 px outward
     * and 5 px down per frame.
     */
    private void setLinkXY(){
    	boss.setX(getX() - boss.getWidth()/2);//x为绝对坐标  绘制需要用到成员坐标
		boss.setY(getY() - boss.getHeight()/2);//（世界）
		if (WingRemove_State[0] == 0) {
			boss_wing_L.setX(getX() - 153 - boss_wing_L.getWidth()/2);
			boss_wing_L.setY(getY() + 7 - boss_wing_L.getHeight()/2);
			//爆炸需要
			WingRemoveX[0] = (int)(getX() - 153 - boss_wing_L.getWidth()/2);
			WingRemoveY[0] = (int)(getY() + 7 - boss_wing_L.getHeight()/2);
		}else if (WingRemove_State[0] == 1) {
			boss_wing_L.setX(WingRemoveX[0]);
			boss_wing_L.setY(WingRemoveY[0]);
			boss_wing_L.rotate(2);
			WingRemoveX[0] -= 2;
			WingRemoveY[0] -= 5;
		}
		
		if (WingRemove_State[1] == 0) {
			boss_wing_R.setX(getX() + 154 - boss_wing_R.getWidth()/2);
			boss_wing_R.setY(getY() + 8 - boss_wing_R.getHeight()/2);
			//爆炸需要
			WingRemoveX[1] = (int)(getX() + 154 - boss_wing_R.getWidth()/2);
			WingRemoveY[1] = (int)(getY() + 8 - boss_wing_R.getHeight()/2);
		}else if (WingRemove_State[1] == 1) {
			boss_wing_R.setX(WingRemoveX[1]);
			boss_wing_R.setY(WingRemoveY[1]);
			boss_wing_R.rotate(2);
			WingRemoveX[1] += 2;
			WingRemoveY[1] -= 5;
		}
		
		boss_1.setX(getX() - 153 - boss_1.getWidth()/2);
		boss_1.setY(getY() - 30 - boss_1.getHeight()/2);
		boss_2.setX(getX() + 154 - boss_2.getWidth()/2);
		boss_2.setY(getY() - 30 - boss_2.getHeight()/2);
    }
	/**
	 * setHitColor runs first so a part hit since the last draw shows red in this draw. The engines
	 * are drawn only in phase 0, and only while their wing is visible.
	 */
	public void draw(SpriteBatch batch,float parentAlpha) {
		//绘制
		setHitColor();
		
		switch (life_state) {
		case LIFE_0://初级绘制方式
			if (isVisible[0]) {
				boss_1.draw(batch);
			}
			if (isVisible[1]) {
				boss_2.draw(batch);
			}
			
			break;
		case LIFE_1://终级绘制方式
			
			
			break;
		}
		boss.draw(batch);
		boss_wing_L.draw(batch);
		boss_wing_R.draw(batch);
		super.draw(batch, parentAlpha);
	}
	
	private void drawFire(SpriteBatch batch){
		// One flame frame is drawn at all four offsets in Fire_offXy.
		Sprite sp = fire.get(action_Fire[action_Fire_Index]);
		for (int i = 0; i < Fire_offXy.length; i++) {
			sp.setX(getX() + Fire_offXy[i][0] - sp.getWidth()/2);
			sp.setY(getY() + Fire_offXy[i][1] - sp.getHeight()/2);
			sp.draw(batch);
		}
		if (count%3 == 0) {
			action_Fire_Index++;
			if (action_Fire_Index > action_Fire.length - 1) {
				action_Fire_Index = 0;
			}
		}
	}
	
	/**
	 * Movement comes before setRect and setLinkXY so the boxes and sprites use this frame's
	 * position.
	 */
	public void act(float delta) {
		
		count ++;
			if (count > 100000) {
				count = 0;
			}
			moveAI(delta);
			setRect();
			setLinkXY();
			setRemoveTime(delta);//设置移除时间。
			setBossRotate();//设置转向
			setFireBullet();
			UpDataBossHP();
		super.act(delta);
	}
	
	//boss左右来回移动
	private void moveAI(float delta){
		switch (life_state) {
		case LIFE_0:
			if (actionTime < 0) {
				if (moveState == -1) {
				    translate(-2, 0);
					//判断是否到顶端
					if (getX() < 140) {
						setX(140);
						moveState = 1;
					}
				}else if (moveState == 1) {
					translate(2, 0);
					if (getX() > 340) {
						setX(340);
						moveState = -1;
					}
				}
			}else {
				actionTime -= delta;
				if (actionTime < 0){
					moveState = -1;
				}
			}
			break;
		case LIFE_1:
			if (!isDead[2]) {
				if (moveState == -1) {
					translate(-1, 0);
					//判断是否到顶端
					if (getX() < 140) {
						setX(140);
						moveState = 1;
					}
				}else if (moveState == 1) {
					translate(1, 0);
					if (getX() > 340) {
						setX(340);
						moveState = -1;
					}
				}
			}
			break;
		}
	}
	//设置矩形
	private void setRect(){
		// For an actor at (240, 700), box 0 is at (47, 667) and is 80x80.
		for(int i = 0 ; i < rect_box.size ; i++){
			//与中心的相对坐标
			rect_box.get(i).set(getX() + rect_[i][0], getY() + rect_[i][1], rect_[i][2], rect_[i][3]);
		}
	}
	//判断碰撞
	public void setCollideBullet(Bullet b){
		switch (life_state) {
		case LIFE_0:
			if(!isDead[0] && rect_box.get(0).contains(b.x, b.y)){//左翼机
				b.isVisible = false;//绘制开关
				setHit(0);
				setHp(0, b);
				Ball.mParticle.add(b.x, b.y, 0);
			}else if(!isDead[1] && rect_box.get(1).contains(b.x, b.y)){//有翼机
				b.isVisible = false;//绘制开关
				setHit(1);
				setHp(1, b);
				Ball.mParticle.add(b.x, b.y, 0);
			}
			break;
		case LIFE_1:
			if(!isDead[2] && rect_box.get(2).contains(b.x, b.y)){//盘旋机
				b.isVisible = false;//绘制开关
				Ball.mParticle.add(b.x, b.y, 0);
				setHit(2);
				setHp(2, b);
			}
			break;
		}
	}
	
	/**
	 * A missile that hits is hidden so it is not counted again.
	 */
	public void setCollideMissile(NewMissile nm){
		switch (life_state) {
		case LIFE_0:
			if(!isDead[0] && rect_box.get(0).contains(nm.getX(), nm.getY())){//左翼机
				nm.isVisible = false;//绘制开关
				setHit(0);
				setHp(0, nm);
				Ball.mParticle.add(nm.getX(), nm.getY(), 0);
			}else if(!isDead[1] && rect_box.get(1).contains(nm.getX(), nm.getY())){//有翼机
				nm.isVisible = false;//绘制开关
				setHit(1);
				setHp(1, nm);
				Ball.mParticle.add(nm.getX(), nm.getY(), 0);
			}
			break;
		case LIFE_1:
			if(!isDead[2] && rect_box.get(2).contains(nm.getX(), nm.getY())){//盘旋机
				nm.isVisible = false;//绘制开关
				Ball.mParticle.add(nm.getX(), nm.getY(), 0);
				setHit(2);
				setHp(2, nm);
			}
			break;
		}
	}
	
	private void setHit(int index){
		isHit[index] = true;
	}
	
	private void setHitColor(){
		for (int i = 0; i < isHit.length; i++) {
			switch (i) {
			case 0:
				if (isHit[i]) {
					boss_wing_L.setColor(1f, 0f, 0f, 1f);
					isHit[i] = false;
				}else {
					boss_wing_L.setColor(this.getColor());
				}
				break;
			case 1:
				if (isHit[i]) {
					boss_wing_R.setColor(1f, 0f, 0f, 1f);
					isHit[i] = false;
				}else {
					boss_wing_R.setColor(this.getColor());
				}
				break;
			case 2:
				if (isHit[i]) {
					boss.setColor(1f, 0f, 0f, 1f);
					isHit[i] = false;
				}else {
					boss.setColor(this.getColor());
				}
				break;

			default:
				break;
			}
			
		}
	}
	
	private void setHp(int index,Bullet b)
	{
		setHp(index, b.hit);
	}
	
	private void setHp(int index,NewMissile nm){
		setHp(index, nm.hit);
	}
	//归零
	private void setHp(int index,int hit){
		// Damage only lands while Game_state is GAME_RUN, the player is alive and the body still
		// stands. HP is clamped at 0.
		if (GamePlay.Game_state == GamePlay.GAME_RUN && !GamePlay.mActor.pdata.isDead && !isDead[2]) {//只有在没有处于通关条件下，boss的血量才可以被减
			life_hp[index] -= hit;
			// A dead wing starts falling and its engine is hidden. When both wings are gone, the
			// phase becomes LIFE_1 and the fire counters are reset.
			if (life_hp[index] <= 0) {
				isDead[index] = true;
				life_hp[index] = 0;
				
				if (index == 0) {
					WingRemove_State[0] = 1;
				}
				if (index == 1) {
					WingRemove_State[1] = 1;
				}
				if (index != 2) {
					isVisible[index] = false;//其中一个机翼被打掉
					if (!isVisible[0] && !isVisible[1]) {
						life_state = LIFE_1;
						//初始化发射数据
						initFire();
					}
				}
				
				//激活爆炸粒子
				GamePlay.eEff.addEff(0, getX() + rect_point[index][0], getY() + rect_point[index][1]);
			}
		}

	}
	//boss的旋转
	private void setBossRotate(){
		
	}
	
	
	//消失
	private void setRemoveTime(float delta){
		// After the body dies, DeadTime counts down its 3 s with an explosion every eighth frame.
		// Then the boss removes itself, disposes both atlases and drops 10 rewards of type 7, each
		// worth Lv + 10, within ±50 of its position.
		if (isDead[2]) {//判断最后boss是否死，死后掉落金钱
			DeadTime -= delta;
			if(DeadTime < 0){
				//移除
				GamePlay.mEmeny.removeBoss(this);
				talas.dispose();
				fireTalas.dispose();
				int money = Lv + 10;
				for (int i = 0; i < 10; i++) {
					GamePlay.reward_Manager.addReward(7,
							getX() + MathUtils.random(-50, 50), 
							getY() + MathUtils.random(-50, 50), 
							money);
				}
				return;
			}else if ((count%8) == 0){
				//每8帧播放一次爆炸
				MyMusic.getMusic().playSound(8);
				GamePlay.eEff.addEff(0, getX() + MathUtils.random(-150,150), getY() + MathUtils.random(-50,50));
			}
		}
	}
	public boolean isDead(){
		//只有id2的才死了才可以通关
		return isDead[2];
	}
	
	/**
	 * bs0_time counts frames since the last initFire, so every reset starts the pre-fire delay
	 * again.
	 */
	private int bs0_time = 0;
	private int bs0_fire_Step = 0;
	private void initFire(){
		bs0_time = 0;//时间
		bs0_fire_Step= 0;//动画帧
		fireWait = 0; 
		fireCount = 0;//发射次数
		
	}
	/**
	 * The post-increments compare old values. In phase 0 firing starts once bs0_time has passed
	 * 300. A volley then fires when the new fireWait is 80, 100 and 120, and at 140 fireCount is
	 * 3, so initFire restarts the wait. Phase 1 waits past 120 frames and 60 more of fireWait,
	 * then fires five volleys on frames where bs0_time is a multiple of 10 before resetting.
	 */
	private void setFireBullet(){
		//boss科技发射
		if (isDead()) {
			// isBulletChange makes removeBullet_enemy_Money run once after the body dies. The flag
			// is cleared every frame while the body is alive.
			if (!isBulletChange) 
			{
				isBulletChange = true;
				Ball.bullet.removeBullet_enemy_Money();//全是金币炸弹
			}

		}else
		{
			isBulletChange = false;
			//第一阶段
			if (life_state == LIFE_0) 
			{
				//第一阶段
				if (bs0_time++ > 300) {//第一次延时5秒
					switch (bs0_fire_Step) {
					case 0:
						//第一次出场
						if (fireWait++ > 60 && (fireWait % 20) == 0) {
							if (fireCount < 3) {
								fireCount++;
								float startDir,tmAddDir;
								int i;
								if (!isDead[0]) {
									startDir = bs_dir0 - 45;
									tmAddDir =  18;
									for (i = 0; i < 5; i++) {
										Ball.bullet.addBullet(0, getX() + fire_point[0][0], getY() + fire_point[0][1]- bs_r0, i*tmAddDir + startDir, 8, true, false,hurt);
									}
								}
								if (!isDead[1]) {
									startDir = bs_dir0 - 45;
									tmAddDir =  18;
									for (i = 0; i < 5; i++) {
										Ball.bullet.addBullet(0, getX() + fire_point[1][0], getY() + fire_point[1][1]- bs_r0, i*tmAddDir + startDir, 8, true, false,hurt);
									}
								}
							}else {
								initFire();
							}
						}
						break;
					}	
				}
			}else if (life_state == LIFE_1) 
			{
				//第二阶段
				if (!isDead[2]) {
					if (bs0_time++ > 120) {
						switch (bs0_fire_Step) {
						case 0:
							//第一次出场
							if (fireWait++ > 60 && (bs0_time % 10) == 0 ) {
								if (fireCount < 5) {
									float startDir = bs_dir0 - 45;
									float tmAddDir =  18;
									for (int i = 0; i < 5; i++) {
										Ball.bullet.addBullet(0, getX() + fire2_point[0][0], getY() + fire2_point[0][1]- bs_r0, i*tmAddDir + startDir, 8, true, false,hurt);
									}
									fireCount++;
								}else {
									initFire();
								}
							}
							break;
						}				
					}
				}
			}
			
		}
	}
	
	/**
	 * The bar shows the sum of all three pools, which is called every frame from act.
	 */
	public void UpDataBossHP()
	{
		int hp = 0;
		for (int i = 0; i < life_hp.length; i++) {
			hp += life_hp[i];
		}
		GamePlay.bUi.setBossHP(hp, maxHp);
	}
	
	public int GetRandom_box_index()
	{
		int index = 0;
		switch (life_state) {
		case LIFE_0:
			// Starts from a random wing and steps forward, wrapping round, to the first one with
			// HP left: the body takes no hits until both wings fall. Returns -1 if none is found
			// within 10 steps.
			index = MathUtils.random(1);
			//多次测试
			int count = 0;
			// The local count hides the frame counter field.
			while (count != 10)
			{
				if (life_hp[index] > 0)
				{
					break;
				}
				
				index++;
				if (index > 1) {
					index = 0;
				}
				count++;
				if (count == 10) {
					index = -1;
				}
			}
			break;
		case LIFE_1:
			index = 2;
			break;
		}
		System.out.println("导弹 锁定框 ==" + index);
		return index;
	}
	
	/**
	 * index must be 0 to 2, so a -1 from GetRandom_box_index cannot be passed here.
	 */
	public float getIndex_x(int index){
		return rect_point[index][0] + getX();
	}
	
	public float getIndex_y(int index){
		return rect_point[index][1] + getY();
	}
	
	private boolean isBulletChange = false; 
	/**
	 * Deals 10% of maxHp across the pools in the order 0, 1, 2 and carries any excess into the
	 * next pool. Unlike a collision, this can reach the body during phase 0. For maxHp 1000 with
	 * pool 0 at 30, the left wing dies and 70 goes to pool 1. Each step still goes through setHp's
	 * game-state checks.
	 */
	public void setMaxSkill() {
		int hit = maxHp * 10/100;
		for (int i = 0; i < life_hp.length; i++) {
			
			if (life_hp[i] > 0) {
				if (life_hp[i] >= hit) {
					setHp(i, hit);
					return;
				}else {
					int tp = life_hp[i];
					setHp(i, hit);
					hit -= tp;
				}
			}
			
		}
	}
}
