/*
 * Plays three kinds of short-lived overlay: frame-by-frame effects from the effect atlas, a
 * health-bar image that fades out, and reward icons that fade out. Each kind has its own list.
 * load() empties the lists and queues two atlases and one texture, loadFinish() builds the
 * sprites, and isLoadOver keeps act() and draw() idle until then. Each act() advances effect
 * animations every 5 ticks, lowers bar alpha by 0.02 and icon alpha by 0.01, and removes finished
 * entries. draw() renders effects, then bars, then icons, so icons sit on top.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;

import java.util.Vector;

public class EasyEff extends Actor implements LoadState {

	/**
	 * Effect type codes matched in drawSp() and act_sp(); 0 to 3 select the frame lists named
	 * "boom", "addbuff", "max" and "addhp".
	 */
	public static final int EFF_0 = 0;
	public static final int EFF_1 = 1;
	public static final int EFF_2 = 2;
	public static final int EFF_3 = 3;

	private boolean isLoadOver = false;
	/**
	 * Static and shared between instances; only loadFinish() fills them.
	 */
	private static Array<Sprite> sp_eff_0;
	private static Array<Sprite> sp_eff_1;
	private static Array<Sprite> sp_eff_2;
	private static Array<Sprite> sp_eff_3;
	private Sprite currentSprite;
	private Array<Sprite> tmSp;// 临时的

	//奖励精灵
	private Sprite sp_xuezi;
	private Sprite sp_buff1; 
	private Sprite sp_buff2;
	private Sprite sp_buff3;	
	private Sprite sp_buff4;	
	private Sprite sp_buff5;	
	private Sprite sp_Max;
	private Sprite sp_rmb_J;
	private Sprite sp_rmb_Y;
	private Sprite sp_rmb_T;


	public Vector<eff> vec_eff;// 存放eff的容器
	public Vector<Blood> vec_blood;// 存放blood的容器
	public Vector<MaxOnly> vec_max;//存放maxonly的功能
	private static TextureAtlas atlas = null;// 特效纹理 eff.pack
	private static TextureAtlas atlas_reward = null;//奖励的效果纹理

	/**
	 * One running effect: spIndex is the frame shown and time counts act() ticks since the effect
	 * was added.
	 */
	class eff {// 播放实例
		int type;
		float x;
		float y;
		int indexSize;
		int spIndex;
		int time;
		boolean isVisible = true;
	}

	/**
	 * One fading health-bar image at a fixed point; Alpha starts at 1 and falls by 0.02 per act().
	 */
	class Blood{//血条类
		float x;
		float y;
		boolean isVisible=true;
		float Alpha=1;
	}

	/**
	 * One fading reward icon. type picks the sprite in drawMax(), from 0 to 8, and Alpha falls by
	 * 0.01 per act().
	 */
	class MaxOnly{//渐隐的奖励图标
		int type;
		float x;
		float y;
		boolean isVisible = true; 
		float Alpha = 1;
	}
	
	/**
	 * 1读取
	 * */
	@Override
	public void load() {
		// The lists are emptied on every load, so effects left from an earlier run never survive a
		// reload.
		isLoadOver = false;
		if (vec_eff == null) {
			vec_eff = new Vector<eff>();
		}
		vec_eff.removeAllElements();
		
		if(vec_blood==null){
			vec_blood = new Vector<Blood>();
		}
		vec_blood.removeAllElements();
		
		if(vec_max==null){
			vec_max = new Vector<MaxOnly>();
		}
		vec_max.removeAllElements();

		// loadFinish() must run only after these three assets have finished loading, because it
		// asks the loader for each of them directly.
		NowLoading.aManager.load("res/eff.pack", TextureAtlas.class);// 读取图集
		NowLoading.aManager.load("res/xuezi.png", Texture.class);// 读取便捷血条

		NowLoading.aManager.load("res/eff_reward.pack", TextureAtlas.class);//奖励效果图
	}

	/**
	 * 2检测加载是否成功
	 * */
	@Override
	public void loadFinish() {
		atlas = NowLoading.aManager.get("res/eff.pack", TextureAtlas.class);// 读取图集
		atlas_reward =  NowLoading.aManager.get("res/eff_reward.pack", TextureAtlas.class);// 读取图集
		sp_eff_0 = atlas.createSprites("boom");
		sp_eff_1 = atlas.createSprites("addbuff");
		sp_eff_2 = atlas.createSprites("max");
		sp_eff_3 = atlas.createSprites("addhp");
		
		//初始化血条
		sp_xuezi = new Sprite(NowLoading.aManager.get("res/xuezi.png", Texture.class));
		

		sp_buff1 = new Sprite(atlas_reward.createSprite("r1"));
		sp_buff2 = new Sprite(atlas_reward.createSprite("r2"));
		sp_buff3 = new Sprite(atlas_reward.createSprite("r3"));
		sp_buff4 = new Sprite(atlas_reward.createSprite("r4"));
		sp_buff5 = new Sprite(atlas_reward.createSprite("r5"));
		sp_Max = new Sprite(atlas_reward.createSprite("r6"));
		
		// The second argument picks the "rmb" region with that index, so three differently indexed
		// regions become three separate sprites.
		sp_rmb_J = new Sprite(atlas_reward.createSprite("rmb",1000));
		sp_rmb_Y = new Sprite(atlas_reward.createSprite("rmb",100));
		sp_rmb_T = new Sprite(atlas_reward.createSprite("rmb",1));

		
		isLoadOver = true;
	}

	/**
	 * 添加eff
	 * */
	public void addEff(int type, float x, float y) {
		// New effects start at frame 0 with time 0, and none is shown until loading has finished.
		eff b = new eff();
		b.type = type;
		b.x = x;
		b.y = y;
		vec_eff.addElement(b);
	}
	
	/**添加血条
	 * */
	public void addBlood(float x,float y){
		Blood blood = new Blood();
		blood.x = x;
		blood.y = y;
		vec_blood.add(blood);
	}
	
	/**
	 * 增加渐隐的奖励图标
	 * */
	public void addMaxOnly(int type,float x,float y){
		MaxOnly mo = new MaxOnly();
		mo.type = type;
		mo.x = x;
		mo.y = y;
		vec_max.add(mo);
	}
	
	

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isLoadOver) {
			for (int i = 0; i < vec_eff.size(); i++) {
				eff r = vec_eff.elementAt(i);
				drawSp(batch, r);
			}
			
			for (int i = 0; i < vec_blood.size(); i++) {
				Blood b = vec_blood.elementAt(i);
				drawBlood(batch, b);
			}
			
			for(int i =0;i<vec_max.size();i++){
				MaxOnly b = vec_max.elementAt(i);
				drawMax(batch, b);
			}
		}
	}

	/**
	 * Frame lists are shared by every effect of a type, so the frame's position is set again on
	 * each call, centring it on the effect's point.
	 */
	private void drawSp(SpriteBatch batch, eff r) {
		if (!r.isVisible)
			return;
		switch (r.type) {
		case EFF_0:
			tmSp = sp_eff_0;
			break;
		case EFF_1:
			tmSp = sp_eff_1;
			break;
		case EFF_2:
			tmSp = sp_eff_2;
			break;
		case EFF_3:
			tmSp = sp_eff_3;
			break;

		default:
			break;
		}
		currentSprite = tmSp.get(r.spIndex);
		currentSprite.setPosition(r.x - currentSprite.getWidth() / 2, r.y
				- currentSprite.getHeight() / 2);
		currentSprite.draw(batch);

	}

	
	private void drawBlood(SpriteBatch batch,Blood b){
		
		// Half the sprite size is subtracted because sprite positions are bottom-left corners.
		sp_xuezi.setX(b.x - sp_xuezi.getWidth()/2);
		sp_xuezi.setY(b.y - sp_xuezi.getHeight()/2);
		// Colour is multiplied into the texture, so only alpha changes and the image keeps its own
		// colours.
		sp_xuezi.setColor(1, 1, 1, b.Alpha);
		sp_xuezi.draw(batch);
	}
	
	/**
	 * 画效果
	 * **/	
	private void drawMax(SpriteBatch batch,MaxOnly mo){
		// Types 0 to 4 are the five buff icons, 5 is the "r6" icon and 6 to 8 are the three "rmb"
		// regions; any other type draws nothing.
		switch (mo.type) {
		case 0:
			sp_buff1.setX(mo.x - sp_buff1.getWidth()/2);
			sp_buff1.setY(mo.y - sp_buff1.getHeight()/2);
			sp_buff1.setColor(1, 1, 1, mo.Alpha);
			sp_buff1.draw(batch);

			break;
		case 1:
			sp_buff2.setX(mo.x - sp_buff2.getWidth()/2);
			sp_buff2.setY(mo.y - sp_buff2.getHeight()/2);
			sp_buff2.setColor(1, 1, 1, mo.Alpha);
			sp_buff2.draw(batch);

			break;
		case 2:
			sp_buff3.setX(mo.x - sp_buff3.getWidth()/2);
			sp_buff3.setY(mo.y - sp_buff3.getHeight()/2);
			sp_buff3.setColor(1, 1, 1, mo.Alpha);
			sp_buff3.draw(batch);

			break;
		case 3:
			sp_buff4.setX(mo.x - sp_buff4.getWidth()/2);
			sp_buff4.setY(mo.y - sp_buff4.getHeight()/2);
			sp_buff4.setColor(1, 1, 1, mo.Alpha);
			sp_buff4.draw(batch);

			break;
		case 4:
			sp_buff5.setX(mo.x - sp_buff5.getWidth()/2);
			sp_buff5.setY(mo.y - sp_buff5.getHeight()/2);
			sp_buff5.setColor(1, 1, 1, mo.Alpha);
			sp_buff5.draw(batch);
			break;
		case 5:
			sp_Max.setX(mo.x - sp_Max.getWidth()/2);
			sp_Max.setY(mo.y - sp_Max.getHeight()/2);
			sp_Max.setColor(1, 1, 1, mo.Alpha);
			sp_Max.draw(batch);
			break;
		case 6:
			sp_rmb_J.setX(mo.x - sp_rmb_J.getWidth()/2);
			sp_rmb_J.setY(mo.y - sp_rmb_J.getHeight()/2);
			sp_rmb_J.setColor(1, 1, 1, mo.Alpha);
			sp_rmb_J.draw(batch);
			break;
		case 7:
			sp_rmb_Y.setX(mo.x - sp_rmb_Y.getWidth()/2);
			sp_rmb_Y.setY(mo.y - sp_rmb_Y.getHeight()/2);
			sp_rmb_Y.setColor(1, 1, 1, mo.Alpha);
			sp_rmb_Y.draw(batch);
			break;
		case 8:
			sp_rmb_T.setX(mo.x - sp_rmb_T.getWidth()/2);
			sp_rmb_T.setY(mo.y - sp_rmb_T.getHeight()/2);
			sp_rmb_T.setColor(1, 1, 1, mo.Alpha);
			sp_rmb_T.draw(batch);
		default:
			break;
		}


	}

	@Override
	public void act(float delta) {
		if (!isLoadOver)
			return;
		// Effects, bars and icons are updated separately, and each method removes its own finished
		// entries.
		act_sp();
		act_Blood();
		act_MaxOnly();
		super.act(delta);
	}

	private void act_sp() {
		if (vec_eff == null || vec_eff.size() == 0)
			return;
		for (int i = 0; i < vec_eff.size();) {
			eff r = vec_eff.elementAt(i);
			if (r.isVisible) {
				r.time++;
				// The frame steps every 5th tick. With 4 frames it steps at ticks 5, 10 and 15,
				// and at tick 20 the index passes the last frame, so the effect is hidden and
				// removed in that same act().
				if (r.time % 5 == 0) {
					r.spIndex++;

					switch (r.type) {
					case EFF_0:
						tmSp = sp_eff_0;
						break;
					case EFF_1:
						tmSp = sp_eff_1;
						break;
					case EFF_2:
						tmSp = sp_eff_2;
						break;
					case EFF_3:
						tmSp = sp_eff_3;
						break;

					default:
						break;
					}

					if (r.spIndex > tmSp.size - 1) {
						r.spIndex = 0;
						r.isVisible = false;
					}

				}

			}
			// The index advances only when the entry stays, because a removal shifts the next
			// entry into slot i.
			if (!r.isVisible) {
				vec_eff.removeElementAt(i);
			} else {
				i++;
			}
		}

	}

	private void act_Blood(){
		if(vec_blood==null||vec_blood.size()== 0)
			return;
		for (int i = 0; i < vec_blood.size();) {
			Blood b = vec_blood.elementAt(i);						
			// Starting from 1, alpha reaches 0 after about 50 ticks; the clamp stops it from going
			// negative before the entry is removed.
			b.Alpha = b.Alpha-0.02f;		
			if(b.Alpha<=0){
				b.Alpha = 0;
				b.isVisible = false;
			}
		
		
			if(!b.isVisible){
				vec_blood.removeElementAt(i);
			}else{
				i++;
			}
		}	
	}
	
	private void act_MaxOnly(){
		if(vec_max==null||vec_max.size()==0)
			return;
		for(int i=0;i<vec_max.size();){
			MaxOnly b = vec_max.elementAt(i);
			// Half the bar's fade rate, so an icon stays about twice as long, roughly 100 ticks.
			b.Alpha = b.Alpha - 0.01f;
			if(b.Alpha<=0){
				b.Alpha = 0;
				b.isVisible = false;
			}
			
			if(!b.isVisible){
				vec_max.removeElementAt(i);
			}else{
				i++;
			}
		}
	}
	
}
