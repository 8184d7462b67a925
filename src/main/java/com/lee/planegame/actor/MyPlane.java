/*
 * Runs the player's aircraft as a scene2d actor: load queues its texture atlases, loadFinish
 * builds sprites, firing makers and stats from GamePlayData, and then act and draw run each frame,
 * both guarded by isLoadOver. The position is split in two: the actor's X/Y is a base point, and
 * move_x/move_y hold the drag offset since the last touchDown. getDrawX/getDrawY combine them,
 * adding the X offset and subtracting the Y offset, and several methods fold the offset into X/Y.
 * Enemy bullets and missiles reach setHp through setCollideBullet/setCollideMissile, which drain
 * an active shield first and otherwise the plane's HP, ending the game at zero.
 */
package com.lee.planegame.actor;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.Ball;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;
import com.sms.sms;

public class MyPlane extends Actor
	implements LoadState,Disposable{
	public static final int PLANE_0 = 0;
	public static final int PLANE_1 = 1;
	public static final int PLANE_2 = 2;
	public static final int PLANE_3 = 3;
	
	public static final int ACTION_STATIC = 0;
	//火力图片的索引
	private static final int[][] fireBullet = 
		{
		{37,38,39,42,42,42},	{55,56,57,60,60,60},	{43,44,45,48,48,48},	{61,62,63,66,66,66},
		{31,32,33,36,36,36},	{25,26,27,30,30,30},	{49,50,51,54,54,54},	{19,20,21,24,24,24},
		};
	//导弹图片索引
	private static final int[][] fireMissile = 
		{
		{10,11,12,13,14,15},	{10,11,12,13,14,15},	{10,11,12,13,14,15},	{10,11,12,13,14,15},
		{10,11,12,13,14,15},	{10,11,12,13,14,15},	{10,11,12,13,14,15},	{10,11,12,13,14,15},
		};
	/**
	 * Passed as the first argument to SetBulletMaker; missileTime plays the same role for
	 * SetMissileMaker.
	 */
	private static final float fireTime = 0.1f;
	private static final float missileTime = 0.8f;
	//飞机的基础数据-----------------------------
	public int ID = -1;
	public PlaneData pdata;
	//----------------------------------------
	
	//刚体盒,移动量,显示图片-----------------------------------
	public Rectangle rect_box;//刚体盒
	
	private Sprite sp;//飞机图片
	private Array<Sprite> sp1;
	private int Sp_Index;
	
	private Sprite sp_huDun;//护盾图片
	private Array<Sprite> sp_huDuns;
	TextureAtlas atlas_huDun;
	
	private Sprite sp_shadow;//飞机残影
	private Array<Sprite> sp_shadow_Array;
	
	private TextureRegion tx_shadow;//小残影
	
	TextureAtlas atlas;
	float stateTime;
	/**
	 * Afterimage trail of 13 points, each {x, y, alpha}. setShadowXY shifts the positions toward
	 * index 0 and writes the newest position into the last slot, while each slot's alpha stays
	 * fixed, so older points are drawn fainter.
	 */
	private float[][] shadow_XY = {//残影
		{0,0,0.02f},
		{0,0,0.03f},
		{0,0,0.04f},
		{0,0,0.05f},
		{0,0,0.06f},
		{0,0,0.07f},
		{0,0,0.08f},
		{0,0,0.10f},
		{0,0,0.13f},
		{0,0,0.18f},
		{0,0,0.23f},
		{0,0,0.29f},
		{0,0,0.35f},
	};
	/**
	 * Drag offset from the touch anchor (tm_x, tm_y); getDrawX adds move_x and getDrawY subtracts
	 * move_y.
	 */
	private float move_x;//移动量
	private float move_y;	
	private float tm_x;//触摸点坐标
	private float tm_y;	
	//------------------------------------------
		
	//动作数据-------------------------------------------
	private int[] action_All = {0,1,2,3,4};
	/**
	 * Current frame in action_All, starting at the middle (level) frame; planeAction moves it one
	 * step toward action_autoIndex every 10 frames.
	 */
	private int action_allIndex = 2;
	private int action_autoIndex = 2;
	
	/**
	 * Only ACTION_STATIC is ever assigned, and both collision checks require it.
	 */
	public int action_state;
	/**
	 * Frame counter that paces the shield animation and trail (every 4 frames) and banking (every
	 * 10); it wraps to 0 after 100000.
	 */
	private int time_count;
	
	/**
	 * Last seen move_x/move_y, compared in planeAction to detect the drag direction.
	 */
	private float time_X;
	private float time_Y;
	
	/**
	 * Hit box as {dx, dy, width, height} from the draw position: a 40x60 box starting 20 left of
	 * and 40 below the centre.
	 */
	private int[] rect_boxFinal = {-20,-40,40,60};
	//-----------------------------------
	
	//受击判断-------------------------------
	private boolean isHit;
	//--------------------------------------
	
	//发射子弹----------------------
	private BulletMaker bMaker;
	private NewMissileMaker mMaker;
	private boolean isFire = true;
	private float bulletCount;
	private float touchTime;
	private boolean isTouch;
	//---------------------------------------

	//加载值和方法----------------------
	private boolean isLoadOver = false;
	/**
	 * Seconds during which touch input is ignored and the bottom clamp is skipped; act counts it
	 * down, and the first time it drops below zero, initAction runs.
	 */
	private float waitTime = 0;
	//-----------------------------
	
	//护盾相关--------------------
	public int MaxNum = 2;
	private final int HUDUN_0 = 0;
	private final int HUDUN_1 = 1;
	private final int HUDUN_2 = 2;
	/**
	 * Shield phases: HUDUN_0 opening animation, HUDUN_1 active, HUDUN_2 closing, -1 finished. Only
	 * HUDUN_1 absorbs hits.
	 */
	private int HUDUN_state = 0;
	private int[] HD_Action_0 = {0,1,2,3,4};
	private int[] HD_Action_1 = {5,6,7,8,9,10,11};
	private int[] HD_Action_2 = {4,3,2,1,0};
	private int HuDun_Index = 0;
	public boolean isHuDun = false;
	/**
	 * Frames the shield stays in HUDUN_1; upDataHuDun lowers it by one each frame.
	 */
	private int HuDun_time = 0;	
	private int HuDun_Hp = 0;
	//---------------------------
	
	//跟踪导弹数据------------------------
    private boolean isMissileGenZong = false;//是否开启跟踪导弹
    private int missileGenZong_Time = 0;//跟踪导弹时间
    private int saveOld_MissileType = -1;//保存以前的导弹等级
	private int MissileGenZOng_Type = 17;//跟踪导弹 type图片索引
	//------------------------------
	
	//弹幕导弹-----------------------------------
    private boolean isMissileDanMu = false;//是否开启弹幕导弹
    private int missileDanMu_Time = 0;//弹幕导弹开启时间
    private int saveOld_MissileDanMuType = -1;//保存以前的导弹等级    
	private int MissileDanMu_Type = 16;//导弹图片索引
	//-------------------------------------------
	
	//隐身数据------------------------------
    private boolean isYinShen = false;//是否开启隐身
    private int YinShen_Time = 0;//隐身时间
    private float YinShen_color = 0;//透明程度
    private boolean YinShen_Change = false;//变化标识
    //--------------------------------------
    
    //烟精射----------------------------
    private boolean isYanJingShe = false;//是否开启烟精射
    //---------------------------------
    
    //大口径弹------------------------------------------
    private boolean isDaKouJingHangPao = false;//开启大口径加农炮
    private int BulletMax_time = 0;//大口径加农炮时间
    private int saveOldBullet_Type = -1;//保存以前的子弹等级
    private int bulletMax_Type = 68;//子弹的类型
    //------------------------------------------------
    private boolean startAction = false;
    public MyPlane(int ID){
    	this.ID = ID;
    }
	/**
	 * Only queues the atlases on the shared asset manager; loadFinish must run after the manager
	 * has finished loading them.
	 */
	public void load(){
		isLoadOver = false;
		NowLoading.aManager.load("res/p"+ID+".pack", TextureAtlas.class);
		NowLoading.aManager.load("res/hudun.pack", TextureAtlas.class);
		
		mp_small = new MyPlane_small();
	}
	public void dispose(){
	}
	/**
	 * Fetches the loaded atlases, builds the sprites, and resets position, power-ups, shield and
	 * weapon state. This makes it the full reset for a new round.
	 */
	public void loadFinish(){

		atlas = NowLoading.aManager.get("res/p"+ID+".pack",TextureAtlas.class);
		atlas_huDun = NowLoading.aManager.get("res/hudun.pack",TextureAtlas.class);
		sp_huDuns = atlas_huDun.createSprites("hd");
		tx_shadow = atlas.findRegion("py");
		
		sp1 = new Array<Sprite>();
		// Frames come from regions named "p"; action_All indexes them up to 4, so the atlas needs
		// at least five.
		sp1 = atlas.createSprites("p");
		sp = sp1.get(0);
		sp_shadow_Array = new Array<Sprite>();
		// The trail uses separate copies, so recolouring and moving them each frame leaves the
		// main frames untouched.
		for(int i = 0;i < sp1.size;i++){
			sp_shadow_Array.add(new Sprite(sp1.get(i)));
		}
		sp_shadow = sp_shadow_Array.get(0);
		
		
		action_state = ACTION_STATIC;
		// Starts below the screen at y = -100; initAction later raises it by 366 to y = 266.
		setX(240);
		setY(-100);
		move_x = 0;
		move_y = 0;
		
		tm_x = 0;
		tm_y = 0;
		sp.setX(getDrawX()-sp.getWidth()/2);
		sp.setY(getDrawY()-sp.getHeight()/2);
		
		rect_box = new Rectangle(getX()+rect_boxFinal[0],getY()+rect_boxFinal[1],
				rect_boxFinal[2],rect_boxFinal[3]);
		
		isLoadOver = true;//------------------------------------------------
		
		isHuDun = false;
		HuDun_time = 0;
		HuDun_Hp = 0;
		HuDun_Index = 0;
		sp_huDun = sp_huDuns.get(HD_Action_0[HuDun_Index]);
		
		isMissileGenZong = false;//是否开启跟踪导弹
		missileGenZong_Time = 0;//跟踪导弹时间
		saveOld_MissileType = -1;//保存以前的导弹等级
		
		isMissileDanMu = false;//是否开启弹幕导弹
		missileDanMu_Time = 0;//弹幕导弹开启时间
		saveOld_MissileDanMuType = -1;//保存以前的导弹等级
		
		isYinShen = false;//是否开启隐身
		YinShen_Time = 0;//隐身时间
		YinShen_color = 0;//透明程度
		YinShen_Change = false;//变化标识
		
		isYanJingShe = false;//是否开启烟精射
		
		isDaKouJingHangPao = false;//开启大口径加农炮
		BulletMax_time = 0;//大口径加农炮时间
		saveOldBullet_Type = -1;//保存以前的子弹等级
		
		bMaker = new BulletMaker();
		mMaker = new NewMissileMaker();
		pdata = new PlaneData(ID,GamePlayData.plane_Lv[ID][0],GamePlayData.plane_Lv[ID][1],GamePlayData.plane_Lv[ID][2],
				GamePlayData.plane_Lv[ID][3],GamePlayData.plane_Lv[ID][4],GamePlayData.plane_Lv[ID][5]);
		pdata.setPlaneData(GamePlayData.plane_loss[ID][0], GamePlayData.plane_loss[ID][1], GamePlayData.plane_loss[ID][2], 
				GamePlayData.plane_loss[ID][3], GamePlayData.plane_loss[ID][4], GamePlayData.plane_loss[ID][5]);
		
		switch(pdata.hit_Lv){
		case 0:
		case 1:
		case 2:
			bulletLv = 0;
			break;
		case 3:
		case 4:
		case 5:
			bulletLv = 1;
			break;
		case 6:
		case 7:
		case 8:
		case 9:
			bulletLv = 2;
			break;
		}	
		bulletLv=0;
		// hit_missile_Lv 0–2 gives missileLv 0, 3–5 gives 1 and 6–9 gives 2; any other value keeps
		// the previous missileLv.
		switch(pdata.hit_missile_Lv){
		case 0:
		case 1:
		case 2:
			missileLv = 0;
			break;
		case 3:
		case 4:
		case 5:
			missileLv = 1;
			break;
		case 6:
		case 7:
		case 8:
		case 9:
			missileLv = 2;
			break;
		}		
		// When this plane's flag is set, both weapon levels are forced to 2, and the setPower
		// methods repeat this override.
		if(sms.is_AllFire[ID]){
			missileLv=bulletLv=2;
		}
		
		startAction = false;
		// Configures both makers at base power and clears any bullets and missiles left over from
		// a previous round.
		setPowerBulletMin();
		setPowerMissileMin();
		Ball.bullet.removeBullet();
		Ball.nMissile_manager.removeMissile();
		
		MaxNum = 2;
		
		// During the first tutorial the plane starts without firing.
		if(JiaoXue.isFirst_JiaoXue){
			setIsFire(false);
		}
	}
	/**
	 * Entry animation: snaps back below the screen, then eases up 366 units over 2 seconds. The
	 * 1.5 second waitTime keeps touches out until it has nearly arrived.
	 */
	public void initAction(){
		setX(240);
		setY(-100);
		move_x = 0;
		move_y = 0;
		
		tm_x = 0;
		tm_y = 0;
		sp.setX(getDrawX()-sp.getWidth()/2);
		sp.setY(getDrawY()-sp.getHeight()/2);
		
		MoveByAction mb = new MoveByAction();
		mb.setAmount(0, 366);
		mb.setDuration(2);
		mb.setInterpolation(Interpolation.pow5Out);
		
		SequenceAction moveAction = new SequenceAction();
		moveAction.addAction(mb);
		this.addAction(moveAction);
		
		waitTime = 1.5f;
		setShadowXY();
	}
	/**
	 * Commits the pending drag and clears isTouch, so drags are ignored until the next touchDown.
	 */
	public void initPlaneXY(){
		setX(getX()+move_x);
		setY(getY()-move_y);
		
		move_x = 0;
		move_y = 0;
		isTouch = false;
		
	}
	/**
	 * Exit after a win: stops firing, commits the drag, eases to (240, 266) in 1 second, then
	 * accelerates 800 units upward over 2 seconds. waitTime 2 blocks touch input meanwhile.
	 */
	public void GameWinForPlane(){
		setIsFire(false);
		mp_small.setClose();//隐藏小飞机
		setX(getX()+move_x);
		setY(getY()-move_y);
		
		move_x = 0;
		move_y = 0;
		
		MoveToAction mToA = new MoveToAction();
		mToA.setDuration(1);
		mToA.setPosition(240,266);
		mToA.setInterpolation(Interpolation.pow5Out);
		
		MoveByAction mb = new MoveByAction();
		mb.setAmount(0, 800);
		mb.setDuration(2);
		mb.setInterpolation(Interpolation.pow5In);
		
		SequenceAction moveAction = new SequenceAction();
		moveAction.addAction(mToA);
		moveAction.addAction(mb);

		this.addAction(moveAction);
		
		waitTime = 2;
	}
	/**
	 * Draw order is small shadow, trail, plane, then shield. The plane takes the actor colour,
	 * which act sets to red for one frame after a hit, or black at YinShen_color alpha while
	 * invisible. The small companion plane is drawn even when the plane is dead.
	 */
	public void draw(SpriteBatch batch,float parentAlpha){
		if(isLoadOver){
			switch(action_state){
			case ACTION_STATIC:
				sp = sp1.get(action_All[action_allIndex]);
				sp_shadow = sp_shadow_Array.get(action_All[action_allIndex]);
				break;
			}

			sp.setX(getDrawX()-sp.getWidth()/2);
			sp.setY(getDrawY()-sp.getHeight()/2);

			
			if(isYinShen){
				sp.setColor(0,0,0,YinShen_color);
			}else{
				sp.setColor(this.getColor());
			}
			
			if(!pdata.isDead){
				draw_shadow_small(batch);
				draw_shadow(batch);
				sp.draw(batch);
				drawHuDun(batch,parentAlpha);

			}
			
			mp_small.draw(batch, parentAlpha);
		}
		
	}

	private void draw_shadow(SpriteBatch batch){
		for(int i = 0;i < shadow_XY.length;i++){
			// Stored trail points are centres, so half the sprite size is subtracted to place the
			// sprite's corner.
			sp_shadow.setPosition(shadow_XY[i][0]-sp_shadow.getWidth()/2, shadow_XY[i][1]-sp_shadow.getHeight()/2);
			sp_shadow.setColor(0, 1, 0.9f,shadow_XY[i][2]);
			sp_shadow.draw(batch);
		}
	}
	private void draw_shadow_small(SpriteBatch batch){
		// The small shadow sits 60 units right of and 60 below the plane's centre.
		batch.draw(tx_shadow, getDrawX()-tx_shadow.getRegionWidth()/2+60,
				getDrawY()-tx_shadow.getRegionHeight()/2-60);
	}
	private void drawHuDun(SpriteBatch batch,float parentAlpha){
		if(isHuDun)
			sp_huDun.draw(batch,parentAlpha);
	}
	/**
	 * Drives the shield animation one frame at a time, advancing the frame index when time_count
	 * is a multiple of 4. Opening shows frames 0–4, active loops frames 5–11 while HuDun_time
	 * counts down (900 frames from OpenHuDun), and closing plays 4 back to 0 before isHuDun turns
	 * false.
	 */
	private void upDataHuDun(){
		if(isHuDun){
			switch(HUDUN_state){
			case HUDUN_0:
				if(time_count%4==0)HuDun_Index++;
				if(HuDun_Index>HD_Action_0.length-1){
					HuDun_Index = 0;
					HUDUN_state = HUDUN_1;
					
					sp_huDun = sp_huDuns.get(HD_Action_1[HuDun_Index]);
				}else{
					sp_huDun = sp_huDuns.get(HD_Action_0[HuDun_Index]);
				}
				break;
			case HUDUN_1:
				if(time_count%4==0)HuDun_Index++;
				if(HuDun_Index>HD_Action_1.length-1)HuDun_Index = 0;
				sp_huDun = sp_huDuns.get(HD_Action_1[HuDun_Index]);
				HuDun_time--;
				if(HuDun_time<0){
					HuDun_Index = 0;
					HUDUN_state = HUDUN_2;
					sp_huDun = sp_huDuns.get(HD_Action_2[HuDun_Index]);
				}
				break;
			case HUDUN_2:
				if(time_count%4==0)HuDun_Index++;
				if(HuDun_Index>HD_Action_2.length-1){
					HuDun_Index = 0;
					// -1 matches no case and no HUDUN_1 check, so the shield neither animates nor
					// absorbs until OpenHuDun sets HUDUN_0 again.
					HUDUN_state = -1;
					isHuDun = false;
				}else{
					sp_huDun = sp_huDuns.get(HD_Action_2[HuDun_Index]);
				}
				break;
			}
			sp_huDun.setX(getDrawX()-sp_huDun.getWidth()/2);
			sp_huDun.setY(getDrawY()-sp_huDun.getHeight()/2);
			
		}
	}
	/**
	 * Only the first pointer counts, and only after waitTime and when the tutorial is not blocking
	 * input. Releasing commits the drag into X/Y; isTouch stays true.
	 */
	public void touchUp(float x,float y,int pointer,int button){
		if(pointer == 0 && waitTime<=0 && !JiaoXue.JiaoXiePlay_OtherStop){
			if(isTouch){
				setX(getX()+move_x);
				setY(getY()-move_y);
				
				move_x = 0;
				move_y = 0;
				if(JiaoXue.JiaoXue_Step == 8){
					GamePlay.jx.setJiaoXue_Strp(JiaoXue.JiaoXue_Step+1);
				}
			}
		}
	}
	
	
	/**
	 * Commits any previous offset and anchors a new drag at the touch point, returning true so the
	 * touch is claimed. A touch while dead switches the screen with GAME_RestM.
	 */
	public boolean touchDown(float x,float y,int pointer,int button){
		if(pointer == 0 && waitTime<=0 && !JiaoXue.JiaoXiePlay_OtherStop){		
			if(!isTouch)isTouch = true;
			
			if(action_state == ACTION_STATIC){
				if(touchTime<0.2f){}else{
					touchTime = 0;
				}
			}
			setX(getX()+move_x);
			setY(getY()-move_y);
			
			tm_x = x;
			tm_y = y;
			move_x = 0;
			move_y = 0;
			if(pdata.isDead){
				MyGdxGame.MGG.setGameSCREEN(MyGdxGame.GAME_RestM,0);
			}
			return true;
		}
		return false;
	}
	/**
	 * Clamps the offset so the draw position stays within x 20–460 and y 10–750. For example, with
	 * getX() = 30 and a drag of -50, move_x becomes -10 and the plane stops at x 20.
	 */
	public boolean touchDragged(float x,float y,int pointer){
		if(pointer == 0 && waitTime<=0 && !JiaoXue.JiaoXiePlay_OtherStop && isTouch){
			move_x = x - tm_x;
			move_y = y- tm_y;
			
			if(getX()+move_x<20)move_x = 20-getX();
			if(getX()+move_x>460)move_x = 460-getX();
			// Y uses the subtracted offset. With getY() = 100 and move_y = 120 the draw Y would be
			// -20, so move_y is cut to 90, giving draw Y 10.
			if(getY()-move_y<10)move_y = getY()-10;
			if(getY()-move_y>750)move_y = (getY()-750);
			return true;
		}
		return false;
	}
	/**
	 * Per-frame update: wait timer and entry, position clamps, firing, banking, hit box, hit
	 * flash, shield and trail. super.act then runs queued move actions, and the companion plane
	 * follows the draw position.
	 */
	public void act(float delta){
		if(isLoadOver){
			waitTime -= delta;
			if(waitTime < 0){
				waitTime = 0;
				if(!startAction){//当动作开始要从新影身照位置
					initAction();
					startAction = true;
				}			
				
				if(JiaoXue.isFirst_JiaoXue && JiaoXue.JiaoXue_Step == -1){
					GamePlay.jx.setJiaoXue_Strp(0);
				}
			}
			//-----------------------------------------
			if(getX()<20)setX(20);
			if(getX()>460)setX(460);
			// The bottom clamp waits for waitTime so the entry from y = -100 is not snapped to y =
			// 10.
			if(waitTime<=0){
				if(getY()<10)setY(10);
			}
			if(GamePlay.Game_state == GamePlay.GAME_RUN){
				if(getY()>750){
					// The top limit applies unless the first tutorial is at step 11 or later.
					if(!JiaoXue.isFirst_JiaoXue | JiaoXue.JiaoXue_Step<11)setY(750);
				}
			}
						
			//-------------------------------------
			time_count++;
			if(time_count>100000)time_count=0;
			touchTime += delta;
			stateTime += delta;
			
		
			bulletFire(delta);
			UpDataUI();
			planeAction();
			
			// The hit box follows the draw position, so it tracks a drag in progress.
			rect_box.set(getDrawX()+rect_boxFinal[0],getDrawY()+rect_boxFinal[1],
					rect_boxFinal[2],rect_boxFinal[3]);
			
			// draw gives sp the actor's colour, so a hit shows red for one frame.
			if(isHit){
				setColor(1, 0, 0, 1);
				isHit = false;
			}else{
				setColor(1, 1, 1, 1);
			}
			
			boolean isDead = pdata.isDead;
			upDataHuDun();
			
			UpDataOnlySK();
			setShadowXY();
			
			//小飞机-------------
			mp_small.setLinkXY(getDrawX(), getDrawY());
			mp_small.act(delta);
			super.act(delta);
			//-------------
			
		}
	}
	
	//护盾相关----------------------------
	public void OpenHuDun(){
		isHuDun = true;
		HuDun_time = 900;
		HuDun_Hp = pdata.getHpMaxForLoss()*50/100;
		HUDUN_state = HUDUN_0;
		HuDun_Index = 0;
		sp_huDun = sp_huDuns.get(HD_Action_0[HuDun_Index]);
	}
	/**
	 * Jumps straight to the closing animation; isHuDun stays true until upDataHuDun finishes it.
	 */
	private void CloseHuDun(){
		if(isHuDun && HUDUN_state !=HUDUN_2){
			HuDun_Index = 0;
			HUDUN_state = HUDUN_2;
		}
	}
	//------------------------------
	private void planeAction(){

		// With no change in the drag offset, the target is the middle frame (5/2 = 2). A
		// decreasing move_x targets frame 0 and an increasing one targets frame 4, so a full bank
		// from level takes 20 frames.
		if(time_X == move_x && time_Y == move_y){
			action_autoIndex = action_All.length/2;
		}
		if(time_X != move_x){
			if(time_X > move_x){
				action_autoIndex=0;
			}else{
				action_autoIndex=action_All.length-1;
			}
			time_X = move_x;
		}
		if(move_y!=time_Y){
			time_Y = move_y;
		}
		if(time_count%(10)==0){//换动作
			//依据移动量的正负量选择动作
			if(action_allIndex>action_autoIndex)action_allIndex--;
			else if(action_allIndex<action_autoIndex)action_allIndex++;	
		}
	}
	
	/**
	 * Bullets spawn 50 above the draw position and missiles 20 below, each with a sound when its
	 * maker's makeTime is 0. The boosted missile timer runs out only while no special missile mode
	 * is on.
	 */
	private void bulletFire(float delta){
		if(isFire){
			bMaker.updata(getDrawX(), getDrawY()+50,null);
			if(bMaker.makeTime == 0){
				MyMusic.getMusic().playSound(3);
			}
			mMaker.updata(getDrawX(), getDrawY()-20);
			if(mMaker.makeTime == 0){
				MyMusic.getMusic().playSound(4);
			}			
			
			
			if(!isMissileGenZong && !isMissileDanMu){
				if(fireMissileMaxTime !=0 ){
					fireMissileMaxTime--;
					if(fireMissileMaxTime == 0){
						setPowerMissileMin();
					}
				}
			}
		}
	}
	//火力大小对应图片 和数值改变
	public void setPowerBulletMax(){
		// The cap allows bulletLv to reach 3, which fireBullet's six columns can index. Boosted
		// bullets deal twice getHitMaxForLoss, truncated to int.
		if(bulletLv<3)
		bulletLv++;
		if(sms.is_AllFire[ID]){
			bulletLv = 2;
			missileLv=2;
		}	
		bMaker.SetBulletMaker(fireTime, fireBullet[ID][bulletLv], (int)(pdata.getHitMaxForLoss()*2f));
		System.out.println("火力等级"+bulletLv);

	}
	private void setPowerBulletMin(){
		if(sms.is_AllFire[ID]){
			bulletLv = 2;
			missileLv=2;
		}	
		bMaker.SetBulletMaker(fireTime, fireBullet[ID][bulletLv], pdata.getHitMaxForLoss());
		System.out.println("火力等级"+bulletLv);
	}
	int bulletLv = 0;
	int missileLv = 0;
	private int fireMaxTime = 0;
	
	/**
	 * Ignored while a special missile mode is on. The boost uses the next three columns of
	 * fireMissile (missileLv + 3) with double damage for 20*60 frames, then bulletFire calls
	 * setPowerMissileMin.
	 */
	public void setPowerMissileMax(){
		if(!isMissileDanMu && !isMissileGenZong){
			if(sms.is_AllFire[ID]){
				missileLv=bulletLv=2;
			}
			System.out.println("导弹最大");
			fireMissileMaxTime = 20*60;
			mMaker.SetMissileMaker(missileTime, fireMissile[ID][missileLv+3], (int)(pdata.getHitMissileMaxForLoss()*2f), false);
		}
	}

	private int fireMissileMaxTime = 0;
	private void setPowerMissileMin(){
		if(sms.is_AllFire[ID]){
			missileLv=bulletLv=2;
		}
		
		System.out.println("导弹最小");
		
		mMaker.SetMissileMaker(missileTime, fireMissile[ID][missileLv], pdata.getHitMissileMaxForLoss(),false);
	}
	//---------------------
	
	public void setIsFire(boolean isFire){//是否发射子弹
		// A dead plane cannot be switched back to firing here.
		if(!pdata.isDead)
			this.isFire = isFire;
	}
	/**
	 * Returns true when the bullet hits. An active shield is tested first with a radius-70 circle,
	 * absorbing the hit with a particle and no red flash; otherwise the rectangle hit box is used.
	 */
	public boolean setCollideBullet(Bullet b){
		if(action_state==ACTION_STATIC && !isYanJingShe && !isYinShen && !pdata.isDead){
			if(HUDUN_state == HUDUN_1 && HuDunCollide(b.x,b.y)){
				Ball.mParticle.add(b.x,b.y,0);
				setHp(b);
				return true;
			}else{
				if(rect_box.contains(b.x,b.y)){
					setHit();
					setHp(b);
					return true;
				}
			}
		}
		return false;
	}
	
	//---------------------------------
	public boolean setCollideMissile(NewMissile nm){
		if(action_state==ACTION_STATIC && !isYanJingShe && !isYinShen && !pdata.isDead){
			if(HUDUN_state == HUDUN_1 && HuDunCollide(nm.getX(),nm.getY())){
				Ball.mParticle.add(nm.getX(),nm.getY(),0);
				setHp(nm);
				return true;
			}else{
				if(rect_box.contains(nm.getX(),nm.getY())){
					setHit();
					setHp(nm);
					return true;
				}
			}

		}
		return false;
	}
	/**
	 * The squared distance is truncated to int before the square root. For dx = 42 and dy = 56 it
	 * is 4900, whose root is exactly 70 and is not below r, so it is a miss.
	 */
	public boolean HuDunCollide(float x,float y){
		float mx = getDrawX();
		float my = getDrawY();

		 int r = 70;	
		 
		 int j=(int) (Math.abs(mx - x) * Math.abs(mx - x) + Math.abs(my - y) * Math.abs(my - y));   
		 if (Math.sqrt(j) < r) return true;   
		 return false;  
	}
	
	private void setHit(){
		isHit = true;
		// The blood effect lands at a random point within ±30 of the centre.
		GamePlay.eEff.addBlood(getDrawX()+MathUtils.random(-30, 30), getDrawY()+MathUtils.random(-30, 30));
	}
	
	private void setHp(Bullet b){
		setHp(-b.hit);	
	}
	
	private void setHp(NewMissile nm){
		setHp(-nm.hit);
	}
	/**
	 * Skipped unless the game is running, the first tutorial is over and the plane is alive.
	 * Damage during HUDUN_1 only lowers shield HP, and any excess past zero is dropped. Otherwise
	 * HP changes directly: for example, hp 10 with -15 reaches -5, which clamps to 0 and triggers
	 * death and GameLose, while healing is capped at MaxHp.
	 */
	public void setHp(int addHit){
		if(GamePlay.Game_state==GamePlay.GAME_RUN && !JiaoXue.isFirst_JiaoXue&&!pdata.isDead){
			if(addHit<0 && HUDUN_state == HUDUN_1){
				HuDun_Hp+=addHit;
				if(HuDun_Hp <= 0){
					HuDun_Hp = 0;
					CloseHuDun();
				}
			}else{
				
				pdata.hp += addHit;
				if(addHit<0){
					MyGdxGame.MGG.openShake();
				}
				if(pdata.hp <= 0){
					setIsFire(false);
					mp_small.setClose();//隐藏小飞机
					pdata.hp = 0;
					pdata.isDead = true;
					GamePlay.eEff.addEff(0, getDrawX(), getDrawY());
					MyGdxGame.MGG.gameplay.GameLose();
					MyMusic.getMusic().playSound(8);
				}else if(pdata.hp>pdata.MaxHp){
					pdata.hp = pdata.MaxHp;
				}
				
				GamePlay.GUI.setHP_100((float)pdata.hp/pdata.MaxHp);
			}
		}
	}
	/**
	 * Heals 30% of MaxHp in integer maths, for example 250 gives 75, subject to setHp's guards.
	 */
	public void setHP_30(){
		setHp(pdata.MaxHp*30/100);
	}
	private void UpDataUI(){//更新ui
		if(!JiaoXue.isFirst_JiaoXue){
			setAddMaxNBB();
		}
	}
	//-----------------
	public void setAddMaxSkill(){
		// Spreads 100 over the skill cooldown; a cooldown of 20 gives 5 per call.
		float add = 100f/pdata.getSkillCDMaxForLoss();
		setAddMaxSkill(add);
	}
	public void setAddMaxSkill(float addnum){
	}
	private void setAddMaxNBB(){
		setAddMaxNBB(0.05f);
	}
	public void setAddMaxNBB(float addnum){
	}	
	//---------------------------------------
	public void SetAddMax(){
		if(MaxNum<5){
			MaxNum++;
		}
	}
	public void AllMax(){
		MaxNum = 5;
	}
	/**
	 * Plane IDs 0–3 each pass their own index to AddSk; any other ID only plays the sound.
	 */
	public void setOpenMaxSkill(){
		if(GamePlay.Game_state == GamePlay.GAME_RUN){				
			if(JiaoXue.JiaoXue_Step == 207){
				GamePlay.jx.setJiaoXue_Strp(JiaoXue.JiaoXue_Step+1);
			}		
			switch(ID){
			case PLANE_0:
				GamePlay.skMax.AddSk(0);
				break;
			case PLANE_1:
				GamePlay.skMax.AddSk(1);
				break;
			case PLANE_2:
				GamePlay.skMax.AddSk(2);
				break;
			case PLANE_3:
				GamePlay.skMax.AddSk(3);
				break;
			}
			
			MyMusic.getMusic().playSound(10);
		}
	}

//-------------------小飞机
	private MyPlane_small mp_small;
	/**
	 * Requires loadFinish to have set atlas, since it reads the region "p" plus the ID.
	 */
	public void OpenPlaneSmall(){//开启小飞机
		mp_small.setID(ID, atlas.findRegion("p"+ID));
		
	}
//-----------------------------
//------------------------------------------
	public void OpenOnlySK(){
		if(GamePlay.Game_state == GamePlay.GAME_RUN){				
			if(JiaoXue.JiaoXue_Step == 209){
				GamePlay.jx.setJiaoXue_Strp(JiaoXue.JiaoXue_Step+1);
			}		
			switch(ID){
				case 1:
					GamePlay.skMax.OpenBoomMax();
					break;
				case 2:
					GamePlay.skMax.OpenBoomMax();
					break;
				case 3:
					OpenHuDun();
					break;
			}
			
			MyMusic.getMusic().playSound(10);
		}
	}

	/**
	 * Revives at full HP, updates the HP bar and replays the entry animation from below the
	 * screen.
	 */
	public void OneLife(){
		pdata.hp = pdata.MaxHp;
		GamePlay.GUI.setHP_100((float)pdata.hp/pdata.MaxHp);
		pdata.isDead = false;
		initAction();
	}

	private void UpDataOnlySK(){
	}
	
//--------------------
	public float getDrawX(){
		return getX() + move_x;
	}
	public float getDrawY(){
		return getY() - move_y;
	}
	
	/**
	 * Records the trail only every fourth frame, so the 13 points span about 52 frames of
	 * movement.
	 */
	public void setShadowXY(){
		if(time_count%4==0){
			for(int i = 0;i < shadow_XY.length-1;i++){
				shadow_XY[i][0] = shadow_XY[i+1][0];
				shadow_XY[i][1] = shadow_XY[i+1][1];
			}
			shadow_XY[shadow_XY.length-1][0] = getDrawX();
			shadow_XY[shadow_XY.length-1][1] = getDrawY();
		}
	}
}
