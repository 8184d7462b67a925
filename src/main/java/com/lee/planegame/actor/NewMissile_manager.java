/*
 * Owns every live bullet. load queues the missile atlas; loadFinish then fetches it into the
 * static atlas that NewMissile reads and creates the bullet list, and until then draw and act do
 * nothing. Each act steps every bullet and advances its time. It tests enemy bullets against the
 * player and player bullets against both enemy groups, then removes bullets that were hidden or
 * have left the play area.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;

public class NewMissile_manager extends Actor implements LoadState{
	public static final int TYPE_0=0,TYPE_1=1,TYPE_2=2,TYPE_3=3;
	/*存储子弹的数组*/
	Array<NewMissile> missiles;
	public static	TextureAtlas atlas;	
	private NewMissile TMnm;
	/*判断是否加载完毕*/
	private boolean isLoadOver=false;
	@Override
	public void load() {
		isLoadOver=false;
		NowLoading.aManager.load("res/missile.pack",
				TextureAtlas.class);
	}

	@Override
	public void loadFinish() {
		// The atlas is static and fetched only while null, so later loads reuse it while the list
		// is recreated empty.
		if(atlas==null)
			atlas = NowLoading.aManager.get("res/missile.pack",
				TextureAtlas.class);
		missiles = new Array<NewMissile>();
		isLoadOver=true;
	}
	/**
	 * @param type 子弹种类
	 * @param x 发射位置 x
	 * @param y 发射位置 y
	 * @param dir 子弹发射方向
	 * @param speed 子弹移动速度
	 * @param isEnemyMissile 是否为敌人发射的子弹
	 * @param isRotate 是否追踪敌人
	 * @param hit 子弹伤害
	 * @param LMR 开始偏移的参数,负数向左，正数向右
	 * */
	public void addMissile(int type,float x,float y,float dir,float speed,boolean isEnemyMissile,boolean isRotate,int hit,int LMR){//一般子弹
		NewMissile missile = new NewMissile(type,x, y, dir,speed, isEnemyMissile, isRotate,hit,LMR);
		missiles.add(missile);
	}



	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(isLoadOver){
			for(int i=0;i<missiles.size;i++)
			{
				missiles.get(i).draw(batch, parentAlpha);
			}
			super.draw(batch, parentAlpha);
		}
	}
	
	@Override
	public void act(float delta) {
		if(isLoadOver){

			// i advances only when the bullet at i stays, because removeIndex shifts the next
			// bullet into slot i.
			for(int i=0;i<missiles.size;){

		
				
				TMnm = missiles.get(i);
				TMnm.act(delta);
				if (TMnm.isVisible) {
					// time is bumped after act, so a new bullet's first act sees time 0.
					TMnm.time++;



					if(TMnm.isEnemyMissile){
						if(GamePlay.mActor.setCollideMissile(TMnm))
						{
							//进入碰撞判断，碰到时直接设定isVisible=false
							TMnm.isVisible = false;
						}
					}
					else{
						// The enemy calls return nothing that is used here; a hit shows up only as
						// isVisible turning false, which is checked below.
						if(GamePlay.mEmeny_manager!=null)
							GamePlay.mEmeny_manager.setCollideMissile(TMnm);
						if(GamePlay.mEmeny!=null){

							GamePlay.mEmeny.setCollideMissile(TMnm);
						}
					}

					// Any bullet hidden this frame, player or enemy, charges the skill gauge and
					// plays sound 7.
					if (!TMnm.isVisible) {
						if(GamePlay.mActor!=null)
							GamePlay.mActor.setAddMaxSkill();
						MyMusic.getMusic().playSound(7);
					}
				}




				if(!TMnm.isVisible){
					missiles.removeIndex(i);
				}
				else if(TMnm.getX()<-50||(TMnm.getX()>480+50)||(TMnm.getY()<-50)||(TMnm.getY()>800+50)){
					missiles.removeIndex(i);
				}
				else
					i++;

			}
		
		
			super.act(delta);
		}
	}
	public void removeMissile_Enemy()
	{
		for(int i=0;i<missiles.size;i++){
		
			if(missiles.get(i).isEnemyMissile){
				missiles.removeIndex(i);
				// Steps back so the slot that removeIndex refilled is checked again.
				i--;
			}
		
		}
	}
	public void removeMissile()
	{
		if(missiles!=null)
		{
			missiles.clear();
		}
	}
	public void removeMissile_Enemy_money()
	{

		for(int i=0;i<missiles.size;i++){
			if(missiles.get(i).isEnemyMissile){
				// Each enemy bullet leaves a reward at its last position before it is removed.
				GamePlay.reward_Manager.addReward(7, missiles.get(i).getX(), missiles.get(i).getY(), 1);
				missiles.removeIndex(i);
				i--;
			}

		}

	}
}
