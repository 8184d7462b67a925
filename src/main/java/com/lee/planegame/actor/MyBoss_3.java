/*
 * Runs one boss enemy as a scene2d actor that carries its own sprites, hit box, health and firing
 * patterns. init must run first: it loads the atlas, builds the sprites and box, and starts the
 * entry slide, and initData then sets health and opens the boss health bar. Each act frame moves
 * the boss, re-aligns the box and sprites, advances the death countdown, fires the current pattern
 * and pushes health to the bar. Bullets and missiles call the collide methods, which tint the body
 * red for a frame and subtract health.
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

public class MyBoss_3 extends Actor implements MyBoss
{
	// 精灵
	private Sprite boss;
	/**
	 * Four gun sprites sit on the first four fire points; the fifth fire point, the centre, has no
	 * sprite.
	 */
	private Sprite boss_gun0;
	private Sprite boss_gun1;
	private Sprite boss_gun2;
	private Sprite boss_gun3;
	private TextureAtlas talas;
	private Array<Rectangle> rect_box;
	// 状态
	private final int LIFE_0 = 0;// 正常

	/**
	 * No code assigns life_state, so every switch on it takes the LIFE_0 branch.
	 */
	private int life_state = LIFE_0;
	// Boss的HP
	private int[] life_hp = new int[] { 5000 };
	// BOSS碰撞
	private int[][] rect_ = new int[][] {
			{ -115, -30, 230, 60 }, };
	// BOSS火力点
	private int[][] fire_point = new int[][] { { -155, 0 }, { 155, 0 },
			{ -84, -30 }, { 84, -30 }, { 0, 12 } };
	/**
	 * fireCount counts volleys in the current pattern; fireWait delays only pattern 2.
	 */
	private int fireWait = 0;
	private int fireCount = 0;
	// 其它
	private boolean[] isHit = new boolean[1];
	private boolean[] isVisible = new boolean[] { true };
	private boolean[] isDead = new boolean[1];
	/**
	 * Seconds of death explosions before the boss is removed.
	 */
	private float DeadTime = 3;
	/**
	 * Frame counter that wraps past 100000; the death effects use count % 8 to fire on every
	 * eighth frame.
	 */
	private int count = 0;
	float fire_offx;
	float fire_offy;
	// 特殊
	private float actionTime = 0f;// 进入时间
	/**
	 * 0 during the entry, -1 sweeping left, 1 sweeping right.
	 */
	private int moveState = 0;
	// 属性
	int maxHp = 0;
	int Lv = 0;
	int hurt = 0;
	// 上下动画
	int movey = 1;
	/**
	 * The direction flips after 51 frames of 1 pixel each, so the bob spans about 51 pixels.
	 */
	int movey_State = -1;/* -1:up 1:down */
	int movey_time = 0;

	/**
	 * The atlas must be loaded before any sprite is made from it.
	 */
	public void init()
	{

		// 精灵
		talas = new TextureAtlas(Gdx.files.internal("res/boss3.pack"));
		boss = new Sprite(talas.findRegion("1"));
		// 左右
		boss_gun0 = new Sprite(talas.findRegion("2"));
		boss_gun1 = new Sprite(talas.findRegion("2"));
		// 两边
		boss_gun2 = new Sprite(talas.findRegion("3"));
		boss_gun3 = new Sprite(talas.findRegion("3"));

		// Rect
		rect_box = new Array<Rectangle>();
		for (int i = 0; i < rect_.length; i++)
		{
			// One rectangle per row of rect_, filled each frame by setRect.
			rect_box.add(new Rectangle());
		}
		setX(240);
		setY(1000);
		// 进入动作
		addAction(Actions.moveBy(0, -300, 5, Interpolation.pow5Out));
		// actionTime is 4 against the 5-second slide from y 1000 to 700, so the sway starts while
		// the slide's last second is still running, and both move the actor.
		actionTime = 4f;

	}

	public void initData(int ID, int Lv)
	{
		maxHp = EnemyData.bossPlaneData[ID][Lv];
		life_hp[LIFE_0] = maxHp;
		this.Lv = Lv;
		// For example, Lv 5 gives (20 + 50) / 2 = 35 damage per enemy bullet.
		hurt = (Lv * 4 + 50) / 2;
		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp, maxHp);
	}

	// 设置位置
	private void setLinkXY()
	{
		// The actor position is the body's centre; each gun is centred on its fire point offset.
		boss.setX(getX() - boss.getWidth() / 2);
		boss.setY(getY() - boss.getHeight() / 2);
		// 左右
		boss_gun0.setX(getX() + fire_point[0][0] - boss_gun0.getWidth() / 2);
		boss_gun0.setY(getY() + fire_point[0][1] - boss_gun0.getHeight() / 2);
		boss_gun1.setX(getX() + fire_point[1][0] - boss_gun1.getWidth() / 2);
		boss_gun1.setY(getY() + fire_point[1][1] - boss_gun1.getHeight() / 2);
		// 两边
		boss_gun2.setX(getX() + fire_point[2][0] - boss_gun2.getWidth() / 2);
		boss_gun2.setY(getY() + fire_point[2][1] - boss_gun2.getHeight() / 2);
		boss_gun3.setX(getX() + fire_point[3][0] - boss_gun3.getWidth() / 2);
		boss_gun3.setY(getY() + fire_point[3][1] - boss_gun3.getHeight() / 2);

	}

	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// Applies or clears the red hit tint before drawing, so a hit shows for exactly one frame.
		setHitColor();
		boss_gun0.draw(batch);
		boss_gun1.draw(batch);
		boss_gun2.draw(batch);
		boss_gun3.draw(batch);
		// The body is drawn last, over the guns.
		boss.draw(batch);
		super.draw(batch, parentAlpha);
	}

	public void act(float delta)
	{
		count++;
		if (count > 100000)
			count = 0;

		moveAI(delta);
		setRect();
		setLinkXY();

		setRemoveTime(delta);
		setFireBullet();
		UpDataBossHP();
		super.act(delta);
	}

	// ////////////////////////////////////////////
	private void moveAI(float delta)
	{
		// Nothing moves once dead. The entry phase only counts actionTime down and sets moveState
		// to -1 when it goes negative; after that each frame bobs the boss and sweeps it 3 pixels
		// sideways.
		if (isDead[LIFE_0] != true)
		{

			switch (life_state)
			{
			case LIFE_0:
				if (actionTime < 0)
				{
					// 飘动
					if (actionTime < 0)
					{
						if (movey_State == -1)// 升
						{
							this.setY(getY() + movey);
							movey_time++;
							if (movey_time > 50)
							{
								movey_time = 0;
								movey_State = 1;
							}
						} else if (movey_State == 1)// 降
						{
							this.setY(getY() - movey);
							movey_time++;
							if (movey_time > 50)
							{
								movey_time = 0;
								movey_State = -1;

							}
						}

					}
					if (moveState == -1)
					{
						this.translate(-3, 0);
						// Clamping to 80 and 400 keeps the sweep inside that band and reverses it
						// at each edge.
						if (this.getX() < 80)
						{
							this.setX(80);
							moveState = 1;
						}
					} else if (moveState == 1)
					{
						this.translate(3, 0);
						if (this.getX() > 400)
						{
							this.setX(400);
							moveState = -1;
						}
					}
				} else
				{
					actionTime -= delta;
					if (actionTime < 0)
					{
						moveState = -1;

					}
					break;
				}
			default:
				break;

			}
		}
	}

	// 设置碰撞框
	private void setRect()
	{
		for (int i = 0; i < rect_box.size; i++)
		{
			// The box is offset from the centre: at (240, 700) it becomes x 125, y 670, 230 by 60.
			rect_box.get(i).set(getX() + rect_[i][0], getY() + rect_[i][1],
					rect_[i][2], rect_[i][3]);
		}
	}

	// 由子弹调用，与子弹碰撞
	public void setCollideBullet(Bullet b)
	{
		switch (life_state)
		{
		case LIFE_0:
			if (isDead[LIFE_0] != true && rect_box.get(0).contains(b.x, b.y))
			{
				// Hides the bullet, flags the red tint, subtracts its hit value and spawns a hit
				// particle.
				b.isVisible = false;
				setHit(0);
				setHp(0, b);
				Ball.mParticle.add(b.x, b.y, 0);
			}
			break;
		default:
			break;
		}

	}

	// 由导弹调用，与导弹碰撞
	public void setCollideMissile(NewMissile nm)
	{
		switch (life_state)
		{
		case LIFE_0:
			if (isDead[LIFE_0] != true
					&& rect_box.get(0).contains(nm.getX(), nm.getY()))
			{
				nm.isVisible = false;
				setHit(0);
				setHp(0, nm);
				Ball.mParticle.add(nm.getX(), nm.getY(), 0);
			}
			break;
		default:
			break;
		}

	}

	private void setHit(int index)
	{
		isHit[index] = true;
	}

	private void setHitColor()
	{

		for (int i = 0; i < isHit.length; i++)
		{

			switch (i)
			{
			case 0:
				if (isHit[i] == true)
				{
					// The red tint lasts one draw, because the flag is cleared here.
					boss.setColor(1.0f, 0.0f, 0.0f, 1);
					isHit[i] = false;
				} else
				{
					boss.setColor(this.getColor());
				}
				break;
			default:
				break;
			}
		}
	}

	private void setHp(int index, Bullet b)
	{
		setHp(index, b.hit);
	}

	private void setHp(int index, NewMissile nm)
	{
		setHp(index, nm.hit);
	}

	private void setHp(int index, int hit)
	{
		// Damage counts only while the game runs, the player is alive and the boss is not yet
		// dead.
		if (GamePlay.Game_state == GamePlay.GAME_RUN
				&& !GamePlay.mActor.pdata.isDead && !isDead())
		{
			life_hp[index] -= hit;
			if (life_hp[index] <= 0)
			{
				// Health is clamped at 0 so the bar never shows a negative value.
				isDead[index] = true;
				life_hp[index] = 0;
			}
		}
	}

	private void setRemoveTime(float delta)
	{
		// Once dead, DeadTime counts down. Every eighth frame it plays a sound and adds an
		// explosion near the body. When DeadTime drops below zero, the boss is removed, the atlas
		// is disposed and ten rewards worth Lv + 10 each are dropped.
		if (isDead[0])
		{
			DeadTime -= delta;
			if (DeadTime < 0)
			{
				GamePlay.mEmeny.removeBoss(this);
				talas.dispose();
				int money = Lv + 10;
				for (int i = 0; i < 10; i++)
				{
					GamePlay.reward_Manager.addReward(7,
							getX() + MathUtils.random(-50, 50),
							getY() + MathUtils.random(-50, 50), money);
				}
			} else if (count % 8 == 0)
			{
				MyMusic.getMusic().playSound(8);
				GamePlay.eEff.addEff(0,
						getX() + MathUtils.random(-150, 150),
						getY() + MathUtils.random(-50, 50));
			}
		}
	}

	public boolean isDead()
	{

		return isDead[LIFE_0];
	}

	// ///////////////////////////////////////////////////////////////
	// 射击
	// /////////////////////////////////////////////////////////////////
	private int bs0_time = 0;
	/**
	 * bs0_time counts frames since the last reset, and bs0_fire_Step picks pattern 0, 1 or 2.
	 */
	private int bs0_fire_Step = 0;
	private boolean isBulletChange = false;

	private void initFire()
	{
		bs0_time = 0;
		bs0_fire_Step = 0;
		fireWait = 0;
		fireCount = 0;
		// MathUtils.random(2) returns 0, 1 or 2 inclusive.
		bs0_fire_Step = MathUtils.random(2);
	}

	private void setFireBullet()
	{
		if (isDead())
		{
			// isBulletChange makes removeBullet_enemy_Money run once per death, not every frame.
			if (!isBulletChange)// 改变
			{
				isBulletChange = true;
				Ball.bullet.removeBullet_enemy_Money();
			}
		} else
		{
			isBulletChange = false;
			// This is a post-increment test, so firing starts on the frame where the old value is
			// 301.
			if (bs0_time++ > 300)
			{
				switch (bs0_fire_Step)
				{
				case 0:
					// 射击底部
					if (bs0_time % 5 == 0)
					{
						if (fireCount < 15)
						{
							Ball.bullet.addBullet(11, getX() + fire_point[0][0],
									getY() + fire_point[0][1] - 40, 270, 12,
									true, false, hurt);
							Ball.bullet.addBullet(11, getX() + fire_point[1][0],
									getY() + fire_point[1][1] - 40, 270, 12,
									true, false, hurt);
							fireCount++;
						} else
						{
							initFire();
						}
					}
					break;
				case 1:
					if (bs0_time % 20 == 0)// 射击
					{
						if (fireCount < 3)
						{
							// 发射形
							float startDir = 270 - 18;
							float tmAddDir = 18;
							for (int i = 0; i < 5; i++)
							{
								Ball.bullet.addBullet(0,
										(getX() + fire_point[2][0]),
										(getY() + fire_point[2][1] - 40),
										startDir + i * tmAddDir, 8, true,
										false, hurt);
								Ball.bullet.addBullet(0,
										(getX() + fire_point[3][0]),
										(getY() + fire_point[3][1] - 40),
										startDir + i * tmAddDir, 8, true,
										false, hurt);
							}
							fireCount++;
						} else
						{
							initFire();

						}
					}
					break;
				case 2:
					// After a further 61-frame wait, every 20 frames the centre point fires a ring
					// of 36 bullets 10 degrees apart, four rings in all.
					if (fireWait++ > 60)
					{
						if (bs0_time % 20 == 0)// 射击
						{
							if (fireCount < 4)
							{
								// 发射形
								for (int i = 0; i < 36; i++)
								{
									Ball.bullet.addBullet(3,
											getX() + fire_point[4][0], getY()
													+ fire_point[4][1], i * 10,
											3, true, false, hurt);
								}

								fireCount++;
							} else
							{
								initFire();
							}
						}

					}
					break;
				default:
					break;
				}
			}
		}
	}

	public void UpDataBossHP()
	{
		// Sums the health of all parts for the bar; here that is the one part.
		int hp = 0;
		for (int i = 0; i < life_hp.length; i++)
		{
			hp = hp + life_hp[i];
		}
		GamePlay.bUi.setBossHP(hp, maxHp);
	}

	public int GetRandom_box_index()
	{
		// With one part, the index is always 0 and the position helpers ignore their argument.
		return 0;

	}

	public float getIndex_x(int index)
	{
		return getX();
	}

	public float getIndex_y(int index)
	{
		return getY();
	}

	public void setMaxSkill()
	{
		// Deals 10% of maxHp, so 5000 gives 500. It drains the parts in order and carries any
		// leftover to the next part.
		int hit = maxHp * 10 / 100;
		int tp;
		for (int i = 0; i < life_hp.length; i++)
		{
			if (life_hp[i] > 0)
			{
				if (life_hp[i] >= hit)
				{
					setHp(i, hit);
					return;
				} else
				{
					tp = life_hp[i];
					setHp(i, hit);
					hit = hit - tp;
				}
			}
		}
	}

}
