/*
 * Spawns, moves, animates and collects pickups for the player plane. addReward adds a Reward to
 * vec_reward. Each tick, act moves each visible reward, tests it against the plane and removes it
 * once it is collected or leaves the -50..530 by -50..850 area. draw renders each reward with a
 * looping frame animation. Types 0–5 are items that bounce inside the 0..480 by 0..800 area for
 * 600 ticks, while types 6–8 are coins that home in on the plane once they are within 300 units.
 * load must run before addReward because it creates the list, loadFinish must run before anything
 * is drawn or updated, and setPlane must run before act.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.FUNC;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;

import java.util.Vector;

/**
 * 奖励物品的管理器
 */
public class RewardManager extends Actor implements LoadState {

	//奖励物品类型
	public static final int REWARD_0 = 0;
	public static final int REWARD_1 = 1;
	public static final int REWARD_2 = 2;
	public static final int REWARD_3 = 3;
	public static final int REWARD_4 = 4;
	public static final int REWARD_5 = 5;
	//奖励币类型
	public static final int REWARD_6 = 6;
	public static final int REWARD_7 = 7;
	public static final int REWARD_8 = 8;
	//资源原始图
	private static TextureAtlas atlas;
	/**
	 * One sprite list per type, indexed by the frame numbers in fIndex. They are static, so every
	 * instance shares them, and each loadFinish rebuilds them.
	 */
	private static Array<Sprite> sp_rewaed_0;//子弹储存起垫原始图
	private static Array<Sprite> sp_rewaed_1;//导弹储存起垫原始图
	private static Array<Sprite> sp_rewaed_2;//护盾储存起垫原始图
	private static Array<Sprite> sp_rewaed_3;//回血储存起垫原始图
	private static Array<Sprite> sp_rewaed_4;//小飞机储存起垫原始图
	private static Array<Sprite> sp_rewaed_5;//核弹机储存起垫原始图
	private static Array<Sprite> sp_rewaed_6;//钱币
	private static Array<Sprite> sp_rewaed_7;//钱币
	private static Array<Sprite> sp_rewaed_8;//钱币
	/**
	 * This class only resets it to 0, in loadFinish.
	 */
	public static int GameIn_money = 0;//游戏内金币数量
	
	
	private MyPlane mp;//玩家类
	private Sprite sp;//显示的图片
	private Array<Sprite> tmSp;//循环用的临时动画储存起垫
	public Vector<Reward> vec_reward;//奖励物品储存起垫
	private boolean isLoadOver=false;
	/**
	 * Each row is indexed by reward type and lists frame numbers in play order. 0,1,2,3,2,1 runs
	 * forward then back, so the loop never jumps from frame 3 straight to 0.
	 */
	private int[][] fIndex = //奖励物品动画关键帧
			{{0,1,2,3,2,1},
			 {0,1,2,3,2,1},
			 {0,1,2,3,2,1},
			 {0,1,2,3,2,1},
			 {0,1,2,3,2,1},
			 {0,1,2,3,2,1},
			 {0,1,2,3,2,1},
			 {0,1,2,3,2,1},
			 {0,1,2,3,2,1}};
	/**
	 * Cursor shared by the draw and act loops; it holds only the element being handled at that
	 * moment.
	 */
	private Reward r=null;
	
	@Override
	public void load() {
		isLoadOver = false;
		// The list is kept across loads but emptied, so rewards from an earlier run do not survive
		// a reload.
		if (vec_reward == null) {
			vec_reward = new Vector<Reward>();
		}
		vec_reward.removeAllElements();
		NowLoading.aManager.load("res/reward.pack",TextureAtlas.class);
	}
	
	@Override
	public void loadFinish() {
		// The static atlas is fetched only once, but the sprite lists below are still rebuilt on
		// every call.
		if (atlas == null) {
			atlas = NowLoading.aManager
					.get("res/reward.pack",TextureAtlas.class);
		}
		sp_rewaed_0 = atlas.createSprites("a");
		sp_rewaed_1 = atlas.createSprites("b");
		sp_rewaed_2 = atlas.createSprites("c");
		sp_rewaed_3 = atlas.createSprites("d");
		sp_rewaed_4 = atlas.createSprites("e");
		sp_rewaed_5 = atlas.createSprites("f");
		sp_rewaed_6 = atlas.createSprites("moneyJ");
		sp_rewaed_7 = atlas.createSprites("moneyY");
		sp_rewaed_8 = atlas.createSprites("moneyT");
		GameIn_money = 0;
		isLoadOver = true;
	}

	//引用玩家类(同时用于碰撞处理)
	public void setPlane(MyPlane mp){
		this.mp = mp;
	}
	
	//添加奖励(type=0~5为物品,type=6~8为币)
	public void addReward(int type,float x,float y,int num){
		Reward reward=new Reward();
		reward.type=type;
		reward.x=x;
		reward.y=y;
		reward.num=num;
		//钱币运动和奖励物品运动区分开
		if (type == REWARD_6 || type == REWARD_7 || type == REWARD_8) {
			reward.speed=10;
		} else {
			reward.speed=2;
			if(MathUtils.random(0,1)==0){
				reward.dir=225;
			}else{
				reward.dir=315;
			}
		}		
		vec_reward.addElement(reward);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(!isLoadOver){
			return;
		}

		for(int i=0;i<vec_reward.size();i++){
			r=vec_reward.elementAt(i);
			drawSp(batch, r);
		}
		
	}
	
	//显示图片
	private void drawSp(SpriteBatch batch,Reward r) {
		switch(r.type){
		case REWARD_0:tmSp=sp_rewaed_0;break;
		case REWARD_1:tmSp=sp_rewaed_1;break;
		case REWARD_2:tmSp=sp_rewaed_2;break;
		case REWARD_3:tmSp=sp_rewaed_3;break;
		case REWARD_4:tmSp=sp_rewaed_4;break;
		case REWARD_5:tmSp=sp_rewaed_5;break;
		case REWARD_6:tmSp=sp_rewaed_6;break;
		case REWARD_7:tmSp=sp_rewaed_7;break;
		case REWARD_8:tmSp=sp_rewaed_8;break;
		}
		// The frame number comes from the type's fIndex row. spIndex steps forward on a draw where
		// r.time is a multiple of 10 and wraps after the sixth entry, e.g. 5 -> 0.
		sp=tmSp.get(fIndex[r.type][r.spIndex]);
		if(r.time%10==0){
			r.spIndex++;
			if(r.spIndex>fIndex[r.type].length-1){
				r.spIndex=0;
			}
		}
		// The reward's x and y are its centre, so the sprite is shifted back by half its size.
		sp.setPosition(r.x-sp.getWidth()/2, r.y-sp.getHeight()/2);
		sp.draw(batch);
	}
	
	
	@Override
	public void act(float delta) {
		if (!isLoadOver) {
			return;
		} 
		if (vec_reward == null || vec_reward.size() == 0) {
			return;
		}
		// i advances only when the element stays, because after removeElementAt the next element
		// moves into slot i.
		for(int i=0;i<vec_reward.size();){
			r=vec_reward.elementAt(i);
			if(r.isVisible){
				r.time++;//时间增加
				setMoveXY(r);
				// The reward is hidden at once, so its effect is applied a single time and the
				// check below drops it in the same pass.
				if(setCollsion(r)){//碰撞处理
					r.isVisible=false;
					setGetRewardOther(r);
				}
			}
			if(!r.isVisible||r.x<-50||r.x>530||r.y<-50||r.y>850){
				vec_reward.removeElementAt(i);
			}else{
				i++;
			}
		}
		super.act(delta);
	}
	
	
	
	// 奖励运动处理
	private void setMoveXY(Reward r) {
		//币运动有区分
		switch(r.type){
		case REWARD_6 :case REWARD_7:case REWARD_8:
			// Distance to the plane, truncated to int. For example, offsets of 180 and 240 give
			// 300, which is not below 300, so the coin keeps drifting by y -= 1.
			int dis=(int)Math.sqrt(Math.abs(r.x-mp.getDrawX())*Math.abs(r.x-mp.getDrawX())+Math.abs(r.y-mp.getDrawY())*Math.abs(r.y-mp.getDrawY()));
			if(dis<300){
				// Within range the coin turns toward the plane every tick. 57.29577951308232 is
				// degrees per radian, so dir is kept in degrees and converted to radians for FUNC.
				r.dir=(float)FUNC.getAngle(r.x, r.y, mp.getDrawX(), mp.getDrawY());
				r.x+=FUNC.getX(r.dir/57.29577951308232, r.speed);
				r.y+=FUNC.getY(r.dir/57.29577951308232, r.speed);
			}else{
				r.y-=1;
			}
			break;
		//物品运动比较特别(规定时间内在屏幕反弹)
		default:
			// Bounces happen only in the first 600 ticks; after that the item keeps its heading
			// and flies out, where act removes it. Only one edge is handled per tick, and the
			// position is clamped to that edge before the heading is flipped.
			if(r.time<600){
				// Each edge flips only the headings listed for it. x < 0 turns 225 into 315 and
				// 135 into 45, and x > 480 does the reverse. y < 0 turns 225 into 135 and 315 into
				// 45, and y > 800 does the reverse.
				if(r.x<0){
					r.x=0;
					if(r.dir==225){
						r.dir=315;
					}
					if(r.dir==135){
						r.dir=45;
					}
				}else if(r.x>480){
					r.x=480;
					if(r.dir==315){
						r.dir=225;
					}
					if(r.dir==45){
						r.dir=135;
					}
				}else if(r.y<0){
					r.y=0;
					if(r.dir==225){
						r.dir=135;
					}
					if(r.dir==315){
						r.dir=45;
					}
				}else if(r.y>800){
					r.y=800;
					if(r.dir==135){
						r.dir=225;
					}
					if(r.dir==45){
						r.dir=315;
					}
				}
			}
			r.x += FUNC.getX(r.dir / 57.29577951308232, r.speed);
			r.y += FUNC.getY(r.dir / 57.29577951308232, r.speed);
			break;
		}
	}

	//碰撞实现
	private boolean setCollsion(Reward r){
		
		// A dead plane collects nothing; the reward stays and keeps moving.
		if(mp.pdata.isDead){
			return false;
		}
		// Only the reward's centre point is tested against the plane's box; the reward's sprite
		// size plays no part.
		if(mp.rect_box.contains(r.x,r.y)){
			return true;
		}
		return false;
	}
	
	private void setGetRewardOther(Reward r){
		// The pickup effect is placed at GamePlay.mActor's position, not at mp, the plane used for
		// the collision test.
		GamePlay.eEff.addMaxOnly(r.type,  GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
		switch(r.type){
		case REWARD_0:
			GamePlay.mActor.setPowerBulletMax();//子弹火力最大
			GamePlay.eEff.addEff(1, r.x, r.y);
			// Each first-pickup flag starts its own tutorial step, 100 through 600 for the items;
			// all three coin types share step 700.
			if (JiaoXue.isFirst_ZiDan) {
				GamePlay.jx.setJiaoXue_Strp(100);
			}
			break;
		case REWARD_1:
			GamePlay.mActor.setPowerMissileMax();//导弹火力最大
			GamePlay.eEff.addEff(1, r.x, r.y);
			if (JiaoXue.isFirst_DaoDan) {
				GamePlay.jx.setJiaoXue_Strp(200);
			}
			break;
		case REWARD_2:
			GamePlay.mActor.OpenHuDun();
			if (JiaoXue.isFirst_HuDun) {
				GamePlay.jx.setJiaoXue_Strp(300);
			}
			break;
		case REWARD_3:
			GamePlay.mActor.setHP_30();
			GamePlay.eEff.addEff(3, r.x, r.y);
			if (JiaoXue.isFirst_HuiXue) {
				GamePlay.jx.setJiaoXue_Strp(400);
			}
			break;
		case REWARD_4:
			GamePlay.mActor.OpenPlaneSmall();
			GamePlay.eEff.addEff(2, r.x, r.y);
			if (JiaoXue.isFirst_XiaoFeiJi) {
				GamePlay.jx.setJiaoXue_Strp(500);
			}
			break;
		case REWARD_5:
			GamePlay.mActor.SetAddMax();
			GamePlay.eEff.addEff(2, r.x, r.y);
			if (JiaoXue.isFirst_HeDan) {
				GamePlay.jx.setJiaoXue_Strp(600);
			}
			break;
		case REWARD_6:
			GamePlayData.setAddRMB(1, 0, 0);
			if (JiaoXue.isFirst_XunZhang) {
				GamePlay.jx.setJiaoXue_Strp(700);
			}
			break;
			
		case REWARD_7:
			GamePlayData.setAddRMB(0, 1, 0);
			if (JiaoXue.isFirst_XunZhang) {
				GamePlay.jx.setJiaoXue_Strp(700);
			}
			break;
		case REWARD_8:
			GamePlayData.setAddRMB(0, 0, 1);
			if (JiaoXue.isFirst_XunZhang) {
				GamePlay.jx.setJiaoXue_Strp(700);
			}
			break;
		
		}
		if(r.type == REWARD_7 || r.type == REWARD_6 || r.type == REWARD_8){
			MyMusic.getMusic().playSound(1);
		}else{
			MyMusic.getMusic().playSound(2);
		}
	}
}
