/*
 * Drives the enemy waves of the chosen map. load queues the npc atlas and parses
 * "npcmaker/make_<map id>.txt" into an ordered MakeEnemy array, and act and draw do nothing until
 * loadFinish has run. Once three seconds of delta have passed, act counts down each entry's wait
 * in frames and spawns the entries in order, holding the countdown while GamePlay.mEmeny reports a
 * live boss. Type 0 entries become MyEnemy_S actors kept in this list, and type 1 entries go to
 * the boss manager. When the queue is spent and the list is empty, a 180-frame pause ends in
 * GameWin.
 */
package com.lee.planegame.actor;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.tools.StringTools;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;

/************************************************
 * @描述 敌军管理者
 */
public class MyEnemy_manager extends Actor implements LoadState{

	public static TextureAtlas atlas;

	/**
	 * Static spawn counter shared with the progress bar. loadFinish resets it, and it counts boss
	 * entries as well as ordinary enemies.
	 */
	public static float AddEnemy_Num = 0;
	public static float Enemy_MaxNum = 0;// 总共要创建的敌人数量 用与计算进度
	public float start_time;// 开始游戏时的时间

	private boolean isLoadOver = false;

	private Array<Actor> enemies;

	/**
	 * Frames left before the next queued entry spawns. It drops by 1 per act call, not by delta.
	 */
	private float time = 0;

	/**
	 * Position of the next entry in makeE. It moves past the last entry once everything has been
	 * spawned.
	 */
	private int index = 0;
	private MakeEnemy[] makeE;// 敌人创建器

	/**
	 * Frames counted after all enemies are gone. GameWin fires when it reaches 180.
	 */
	private int OverTime = 0;

	/**
	 * 所有敌军以被消灭
	 */
	private boolean isMakeAllEnemy;

	public MyEnemy_manager(){
		load();
	}

	@Override
	public void load() {
		isLoadOver = false;
		index = 0;
		OverTime = 0;
		time = 0;
		enemies = new Array<Actor>();
		NowLoading.aManager.load("res/npc.pack", TextureAtlas.class);
		// 加载文表
		loadMakeEnemy(StringTools.loadText("npcmaker/make_" + GamePlayData.ChooseMap_ID + ".txt"));
		System.out.println("GamePlayData.ChooseMap_IDGamePlayData.ChooseMap_ID===" + GamePlayData.ChooseMap_ID);
		// The first entry's wait becomes the starting countdown.
		time = makeE[index].wait;
		isMakeAllEnemy = false;
	}

	@Override
	public void loadFinish() {
		atlas = NowLoading.aManager
				.get("res/npc.pack", TextureAtlas.class);
		AddEnemy_Num = 0;
		start_time = 0;
		isLoadOver = true;
	}

	/**
	 * 添加敌人到关卡里
	 * 
	 * @param makeE
	 *            敌人的创建参数
	 */
	public void addEnemy(MakeEnemy makeE) {
		switch (makeE.type) {
		case 0:
			MyEnemy_S ms = new MyEnemy_S();
			ms.setInitData(makeE);
			enemies.add(ms);
			break;
		case 1:
			GamePlay.mEmeny.addBoss(makeE.ID, GamePlayData.ChooseMap_ID);
			break;
		default:
			break;
		}
		AddEnemy_Num++;
		// Progress fraction: for example, the 3rd of 12 entries gives 3 / 12 = 0.25.
		GamePlay.GUI.setJinDu_Y(AddEnemy_Num / Enemy_MaxNum);
	}

	/**
	 * 移除所有敌人
	 */
	public void removeAllEnemy() {
		enemies.clear();
	}

	/**
	 * 给全屏敌人造成爆炸伤害
	 */
	public void setEnemy_Skill() {
		// Each list entry is a MyEnemy_S, because addEnemy only adds that type, and each gets
		// setHP(-99999).
		for (int i = 0; i < enemies.size; i++) {
			((MyEnemy_S) enemies.get(i)).setHP(-99999);
		}
	}

	/**
	 * 找到一个离主角飞机最近的敌人
	 */
	public Actor getNearEnemy(int x, int y) {
		int index = -1;
		// Search radius. Only enemies whose truncated distance is under 400 count, and the strict
		// comparison keeps the first of equal distances. For example, from (0,0) an enemy at
		// (300,400) is 500 away and ignored, while one at (0,100) is 100 away and chosen.
		int range = 400;
		int distance;
		float f;
		for (int i = 0; i < enemies.size; i++) {
			f = Math.abs(x - enemies.get(i).getX())
					* Math.abs(x - enemies.get(i).getX());
			distance = (int) Math.sqrt((Math.abs(y - enemies.get(i).getY())
					* Math.abs(y - enemies.get(i).getY()) + f));
			if (distance < range) {
				index = i;
				range = distance;
			}
		}
		return index == -1 ? null : enemies.get(index);
	}

	private boolean getIsNullEnemy() {
		return enemies.size <= 0 ? true : false;
	}

	@Override
	public void act(float delta) {
		if(isLoadOver){
		// start_time gathers delta until it reaches 3, so spawning starts about three seconds
		// after loadFinish.
		if (start_time < 3) {
			start_time += delta;
		} else {
			// 游戏开始三秒后继续才开始创建敌军
			if (!isMakeAllEnemy) {
				// The countdown and spawning pause while a boss is alive, but existing enemies
				// below still act.
				if (GamePlay.mEmeny.getIsBossDead()) {
					// During the first tutorial the countdown only runs at tutorial step 10.
					if (JiaoXue.isFirst_JiaoXue) {
						if (JiaoXue.JiaoXue_Step == 10) {
							time -= 1;
						}
					} else {
						time -= 1;
					}
					if (time <= 0) {
						// Once the queue is spent, play ends only when the list is empty too. The
						// tutorial then advances from step 10 to 11.
						if (index > makeE.length - 1) {
							if (getIsNullEnemy()) {
								// 所有敌军以被消灭
								isMakeAllEnemy = true;
								System.out.println("所有敌军以消灭");
								if (JiaoXue.isFirst_JiaoXue) {
									if (JiaoXue.JiaoXue_Step == 10) {
										GamePlay.jx
												.setJiaoXue_Strp(JiaoXue.JiaoXue_Step + 1);
									}
								}
								return;
							}
						} else {
							// If the game is not running, time keeps falling below zero and the
							// entry spawns as soon as the state returns to GAME_RUN.
							if (GamePlay.Game_state == GamePlay.GAME_RUN) {
								addEnemy(makeE[index]);
								index++;
								// The next entry's wait starts only after the current one spawns.
								// If a boss is next in line, the warning opens at the start of its
								// wait.
								if (index < makeE.length) {
									time = makeE[index].wait;
									if (makeE[index].type == 1) {
										GamePlay.bUi.openWarning();
									}
								}
							}
						}
					}
				}
				for (int i = 0; i < enemies.size; i++) {
					enemies.get(i).act(delta);
				}
				for (int i = 0; i < enemies.size; i++) {
					// 移除已死亡的敌人
					if (((MyEnemy_S) enemies.get(i)).pdata.isDead) {
						((MyEnemy_S) enemies.get(i)).dispose();// 回收自己
						// i-- revisits the slot that the following element moved into.
						enemies.removeIndex(i);
						i--;
					}
				}
				super.act(delta);
			} else {
				// Map ID 100 never reaches GameWin from here.
				if (GamePlayData.ChooseMap_ID != 100) {
					if (GamePlay.Game_state == GamePlay.GAME_RUN) {
						// OverTime passes 180 right after the call, so GameWin runs only once.
						if (OverTime == 180) {
							System.out.println("MyEnemy_manager游戏胜利");
							MyGdxGame.MGG.gameplay.GameWin();
							OverTime++;
						} else {
							OverTime++;
						}
					}
				}
			}
		}
		}
	}

	/**
	 * Only visible player bullets are handed to each enemy; enemy bullets are ignored.
	 */
	public void setCollideBullet(Bullet b) {
		for (int i = 0; i < enemies.size; i++) {
			if (b.isVisible) {
				if (!b.isEnemyBullet) {
					((MyEnemy_S) enemies.get(i)).setCollideBullet(b);
				}
			}
		}
	}

	public void setCollideMissile(NewMissile nm) {
		for (int i = 0; i < enemies.size; i++) {
			if (nm.isVisible) {
				if (!nm.isEnemyMissile) {
					((MyEnemy_S) enemies.get(i)).setCollideMissile(nm);
				}
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(isLoadOver){
		for (int i = 0; i < enemies.size; i++) {
			enemies.get(i).draw(batch, parentAlpha);
		}
		super.draw(batch, parentAlpha);
		}
	}

	/**
	 * 读取文表 来创建敌军属性
	 * 使用第一个#之后的部分 每行一个敌人
	 */
	private void loadMakeEnemy(String st) {
			if (st == null) {
				System.out.println("文件错误 hanzi.txt====null");
			} else {
				// Only the second piece after splitting on '#' is parsed, so any text before the
				// first '#' is skipped.
				init_Array(StringTools.split(st.trim(), "#")[1]);
			}
	}

	/**
	 * 初始化数组数据文表数组
	 * 每行字段：类型,敌人ID,等级,x,y,移动AI,子弹频率,子弹样式,子弹伤害,等待时间,
	 * 导弹频率,导弹样式,导弹伤害,掉落类型,掉落数量
	 */
	private void init_Array(String st) {
		// Lines must be separated by "\r\n". Each line needs at least 15 comma-separated fields,
		// or the indexing below throws ArrayIndexOutOfBoundsException.
		String[] st_data = StringTools.split(st.trim(), "\r\n");
		makeE = new MakeEnemy[st_data.length];
		Enemy_MaxNum = makeE.length;
		for (int i = 0; i < makeE.length; i++) {
			String[] datas = StringTools.split(st_data[i].trim(), ",");
			makeE[i] = new MakeEnemy();
			// Byte fields must parse within -128 to 127, or Byte.parseByte throws
			// NumberFormatException.
			makeE[i].type = Byte.parseByte(datas[0].trim());
			makeE[i].ID = Byte.parseByte(datas[1].trim());
			makeE[i].Lv = Byte.parseByte(datas[2].trim());
			makeE[i].x = Integer.parseInt(datas[3].trim());
			makeE[i].y = Integer.parseInt(datas[4].trim());
			makeE[i].moveAI_ID = Integer.parseInt(datas[5].trim());
			makeE[i].bullet_time = Integer.parseInt(datas[6].trim());
			makeE[i].bullet_style = Byte.parseByte(datas[7].trim());
			makeE[i].bulletHurt = Integer.parseInt(datas[8].trim());
			makeE[i].wait = Integer.parseInt(datas[9].trim());
			makeE[i].missile_time = Integer.parseInt(datas[10].trim());
			makeE[i].missile_style = Byte.parseByte(datas[11].trim());
			makeE[i].missile_hurt = Integer.parseInt(datas[12].trim());
			makeE[i].reward_type = Byte.parseByte(datas[13].trim());
			makeE[i].reward_num = Integer.parseInt(datas[14].trim());
		}
		Gdx.app.log("关卡npcmaker", "关卡npcmaker 初始化完毕 npc数量==" + makeE.length);
	}
}
