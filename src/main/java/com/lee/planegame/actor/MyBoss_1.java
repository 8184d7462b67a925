/*
 * Runs a boss enemy as a scene2d actor. It slides in from above, patrols sideways, aims its centre
 * gun at the player, fires bullet patterns and loses HP to player bullets and missiles. After
 * death it explodes, drops rewards and removes itself. The constructor loads the atlases, init
 * builds the sprites and collision box, and initData sets HP and damage; act and draw need what
 * init creates. Each act frame moves the boss first, then syncs the box and sprites, then handles
 * death, firing, aim and the HP bar, with count pacing every periodic effect.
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

/**
 * 
 * =====boss 结构如下====== 0->飞机本体
 * 
 */

public class MyBoss_1 extends Actor implements MyBoss {

	private Sprite boss;
	private Sprite boss_Gun0;
	private Sprite boss_Gun1;
	private Sprite boss_Gun2;
	private Sprite boss_Gun3;
	private Sprite boss_Gun4;

	float fire_offx;
	float fire_offy;

	private Array<Rectangle> rect_box;// 碰撞矩形

	private final int LIFE_0 = 0;
	private int life_state = LIFE_0;
	/**
	 * HP per life stage; only stage 0 exists, and initData overwrites the 5000.
	 */
	private int[] life_hp = new int[] { 5000 };

	/**
	 * Rows are {x offset, y offset, width, height} from the actor position, so {-100,-50,200,100}
	 * spans 100 either side and 50 below and above the centre.
	 */
	private int rect_[][] = {// 碰撞框
	{ -100, -50, 200, 100 } };

	/**
	 * Offsets from the actor position for gun sprites 0 to 4; index 4 is the centre gun that turns
	 * toward the player.
	 */
	private int[][] fire_point = { { -187, -50 }, { 187, -50 }, { -139, -56 }, { 139, -56 }, { 0, 20 } };

	private int fireWait = 0;
	private int fireCount = 0;

	private boolean isHit[] = new boolean[1];

	private boolean isVisible[] = new boolean[] { true };

	private boolean isDead[] = new boolean[1];

	private float DeadTime = 3;

	private int count = 0;
	private float actionTime = 0;

	private int moveState = 0;

	private int action_Fire[] = { 0, 1, 2, 1 };
	private int action_Fire_Index = 0;

	private int Fire_offXy[][] = { { -100, 90 }, { 0, 120 }, { 100, 90 } };

	int maxHp = 0;
	int Lv = 0;
	int hurt = 0;

	float bs_dir1 = 270;

	private int bs0_time = 0;
	private int bs0_fire_Step = 0;

	private boolean isBulletChange = false;

	private TextureAtlas atlas, fireAtlas;
	private Array<Sprite> fire;

	public MyBoss_1() {
		atlas = new TextureAtlas(Gdx.files.internal("res/boss1.pack"));
		fireAtlas = new TextureAtlas(Gdx.files.internal("res/fire.pack"));
		fire = fireAtlas.createSprites("fire");
	}

	/**
	 * The actor starts at (240, 1000) and eases down 300 units over 5 seconds, while actionTime =
	 * 4 holds the patrol until near the end of that move.
	 */
	public void init() {
		boss = atlas.createSprite("1");
		boss_Gun0 = new Sprite(atlas.findRegion("3"));
		boss_Gun1 = new Sprite(atlas.findRegion("3"));
		boss_Gun2 = new Sprite(atlas.findRegion("3"));
		boss_Gun3 = new Sprite(atlas.findRegion("3"));
		boss_Gun4 = new Sprite(atlas.findRegion("2"));
		rect_box = new Array<Rectangle>();
		for (int i = 0; i < rect_.length; i++) {
			rect_box.add(new Rectangle());
		}

		setX(240);
		setY(1000);

		addAction(Actions.moveBy(0, -300, 5, Interpolation.pow5Out));

		actionTime = 4;
		initFireMaker();
	}

	public void initData(int ID, int lv) {
		maxHp = EnemyData.bossPlaneData[ID][lv];
		life_hp[0] = maxHp;
		this.Lv = lv;
		// Integer damage per enemy bullet: Lv 3 gives (12 + 50) / 2 = 31.
		hurt = (Lv * 4 + 50) / 2;
		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp, maxHp);
	}

	private void initFireMaker() {

	}

	private void setLinkXY() {
		// Sprites are centred on the actor position plus their offset, since Sprite coordinates
		// are the lower-left corner.
		boss.setX(getX() - boss.getWidth() / 2);
		boss.setY(getY() - boss.getHeight() / 2);

		boss_Gun0.setX(getX() + fire_point[0][0] - boss_Gun0.getWidth() / 2);
		boss_Gun0.setY(getY() + fire_point[0][1] - boss_Gun0.getHeight() / 2);

		boss_Gun1.setX(getX() + fire_point[1][0] - boss_Gun1.getWidth() / 2);
		boss_Gun1.setY(getY() + fire_point[1][1] - boss_Gun1.getHeight() / 2);

		boss_Gun2.setX(getX() + fire_point[2][0] - boss_Gun2.getWidth() / 2);
		boss_Gun2.setY(getY() + fire_point[2][1] - boss_Gun2.getHeight() / 2);

		boss_Gun3.setX(getX() + fire_point[3][0] - boss_Gun3.getWidth() / 2);
		boss_Gun3.setY(getY() + fire_point[3][1] - boss_Gun3.getHeight() / 2);

		boss_Gun4.setX(getX() + fire_point[4][0] - boss_Gun4.getWidth() / 2);
		boss_Gun4.setY(getY() + fire_point[4][1] - boss_Gun4.getHeight() / 2);

	}

	private void setBossRotate() {
		switch (life_state) {
		case LIFE_0:
			// act calls this after setFireBullet, so a fan shot uses the angle from the previous
			// frame.
			bs_dir1 = (float) FUNC.getAngle(getX() + fire_point[4][0], getY() + fire_point[4][1], GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
			boss_Gun4.setRotation(bs_dir1);
			break;

		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		setHitColor();
		// Guns 0 to 3 are drawn under the body, the centre gun on top.
		boss_Gun0.draw(batch);
		boss_Gun1.draw(batch);
		boss_Gun2.draw(batch);
		boss_Gun3.draw(batch);
		boss.draw(batch);
		boss_Gun4.draw(batch);
		super.draw(batch, parentAlpha);
	}

	private void drawFire(SpriteBatch batch) {
		Sprite sp = fire.get(action_Fire[action_Fire_Index]);
		for (int i = 0; i < Fire_offXy.length; i++) {
			sp.setX(getX() + Fire_offXy[i][0] - sp.getWidth() / 2);
			sp.setY(getY() + Fire_offXy[i][1] - sp.getHeight() / 2);
			sp.draw(batch);
		}

		if (count % 3 == 0) {
			action_Fire_Index++;
			if (action_Fire_Index > action_Fire.length - 1) {
				action_Fire_Index = 0;
			}
		}
	}

	@Override
	public void act(float delta) {

		count++;
		if (count > 100000) {
			count = 0;
		}
		// Movement runs first so the box, sprites and bullet origins set below use this frame's
		// position.
		moveAI(delta);
		setRect();// 设置 碰撞 框
		setLinkXY();
		setRemoveTime(delta);
		setFireBullet();
		setBossRotate();
		UpDataBossHP();

		super.act(delta);
	}

	private void moveAI(float delta) {

		if (!isDead[0]) {
			switch (life_state) {
			case LIFE_0:
				if (actionTime < 0) {
					// After the delay the boss moves one unit per frame, bouncing between x = 140
					// and x = 340 by clamping and reversing.
					if (moveState == -1) {
						translate(-1, 0);
						if (getX() < 140) {
							setX(140);
							moveState = 1;
						}
					} else if (moveState == 1) {
						translate(1, 0);
						if (getX() > 340) {
							setX(340);
							moveState = -1;
						}
					}
				} else {
					// Flipping to moveState -1 when the countdown crosses zero starts the patrol
					// heading left.
					actionTime -= delta;
					if (actionTime < 0) {
						moveState = -1;
					}
				}
				break;

			}
		}
	}

	private void setRect() {
		for (int i = 0; i < rect_box.size; i++) {
			rect_box.get(i).set(getX() + rect_[i][0], getY() + rect_[i][1], rect_[i][2], rect_[i][3]);
		}
	}

	public void setCollideBullet(Bullet b) {
		switch (life_state) {
		case LIFE_0:
			// A hit hides the bullet, flags the red tint, deducts its damage and spawns a particle
			// at the impact point.
			if (!isDead[0] && rect_box.get(0).contains(b.x, b.y)) {
				b.isVisible = false;
				setHit(0);
				setHp(0, b);
				Ball.mParticle.add(b.x, b.y, 0);
			}
			break;
		}
	}

	public void setCollideMissile(NewMissile nm) {
		switch (life_state) {
		case LIFE_0:
			if (!isDead[0] && rect_box.get(0).contains(nm.getX(), nm.getY())) {
				nm.isVisible = false;
				setHit(0);
				setHp(0, nm);
				Ball.mParticle.add(nm.getX(), nm.getY(), 0);
			}
			break;
		}
	}

	private void setHit(int index) {
		isHit[index] = true;
	}

	private void setHitColor() {
		for (int i = 0; i < isHit.length; i++) {
			switch (i) {
			case 0:
				if (isHit[i]) {
					// Red lasts one drawn frame because the flag is cleared here; otherwise the
					// body takes the actor's color.
					boss.setColor(1, 0, 0, 1);
					isHit[i] = false;
				} else {
					boss.setColor(getColor());
				}

				break;
			}
		}
	}

	private void setHp(int index, Bullet b) {
		setHp(index, b.hit);
	}

	private void setHp(int index, NewMissile nm) {
		setHp(index, nm.hit);
	}

	private void setHp(int index, int hit) {
		// Damage counts only while the game runs and both player and boss are alive; HP clamps at
		// 0 and sets isDead.
		if (GamePlay.Game_state == GamePlay.GAME_RUN) {
			if (!GamePlay.mActor.pdata.isDead && !isDead[0]) {
				life_hp[index] -= hit;
				if (life_hp[index] <= 0) {
					isDead[index] = true;
					life_hp[index] = 0;
				}
			}
		}
	}

	private void setRemoveTime(float delta) {
		if (isDead[0]) {
			// For about 3 seconds every 8th frame plays a sound and an explosion near the boss;
			// then it is removed, its atlases disposed and 10 rewards worth Lv + 10 scattered
			// within 50 units.
			DeadTime -= delta;
			if (DeadTime < 0) {
				GamePlay.mEmeny.removeBoss(this);
				atlas.dispose();
				fireAtlas.dispose();
				int money = Lv + 10;
				for (int i = 0; i < 10; i++) {
					GamePlay.reward_Manager.addReward(7, getX() + MathUtils.random(-50, 50), getY() + MathUtils.random(-50, 50), money);
				}
			} else {
				if (count % 8 == 0) {
					MyMusic.getMusic().playSound(8);
					GamePlay.eEff.addEff(0, getX() + MathUtils.random(-150, 150), getY() + MathUtils.random(-50, 50));
				}
			}
		}
	}

	public boolean isDead() {
		return isDead[0];
	}

	private void initFire() {
		bs0_time = 0;
		bs0_fire_Step = 0;
		fireWait = 0;
		fireCount = 0;
		// MathUtils.random(1) returns 0 or 1, choosing the fan shot or the aimed pair.
		bs0_fire_Step = MathUtils.random(1);
		System.out.println("bs0_fire_Step===" + bs0_fire_Step);
	}

	private void setFireBullet() {
		if (isDead()) {
			// isBulletChange makes removeBullet_enemy_Money run once after death instead of every
			// frame.
			if (!isBulletChange) {
				isBulletChange = true;
				Ball.bullet.removeBullet_enemy_Money();
			}
		} else {
			isBulletChange = false;

			// Post-increment means an attack starts on the 182nd frame after a reset, and initFire
			// zeroes bs0_time, so every attack is followed by the same wait.
			if (bs0_time++ > 180) {
				switch (bs0_fire_Step) {
				case 0:

					if (bs0_time % 6 == 0) {
						// Dividing by 180/π turns degrees into radians; bullets start 63 units out
						// along the gun direction.
						fire_offx = FUNC.getX((bs_dir1 / 57.29577951308232), 63);
						fire_offy = FUNC.getY((bs_dir1 / 57.29577951308232), 63);
						// Every 6th frame, five bullets 18 degrees apart, from bs_dir1 - 45 to
						// bs_dir1 + 27.
						int dir = (int) bs_dir1 - 45;
						int offDir = 18;
						for (int i = 0; i < 5; i++) {
							Ball.bullet.addBullet(5, getX() + fire_point[4][0] + fire_offx, getY() + fire_point[4][1] + fire_offy, i * offDir + dir, 8, true, true, hurt);
						}
					}
					// fireWait passes 60 on the 62nd frame, ending the pattern.
					if (fireWait++ > 60) {
						initFire();
					}
					break;
				case 1:

					if (bs0_time % 8 == 0) {
						// Every 8th frame guns 0 and 1 each fire one bullet aimed at the player's
						// draw position.
						float angle = (float) FUNC.getAngle(getX() + fire_point[0][0], getY() + fire_point[0][1], GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
						Ball.bullet.addBullet(12, getX() + fire_point[0][0], getY() + fire_point[0][1], angle, 8, true, true, hurt);
						angle = (float) FUNC.getAngle(getX() + fire_point[1][0], getY() + fire_point[1][1], GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
						Ball.bullet.addBullet(12, getX() + fire_point[1][0], getY() + fire_point[1][1], angle, 8, true, true, hurt);
					}
					if (fireWait++ > 60) {
						initFire();
					}
					break;
				case 2:
					if (fireWait++ > 60 && bs0_time % 20 == 0) {
						if (fireCount < 2) {
							for (int i = 0; i < 36; i++) {
								Ball.bullet.addBullet(3, getX() + fire_point[2][0], getY() + fire_point[2][1], i * 10, 3, true, false, hurt);
								Ball.bullet.addBullet(3, getX() + fire_point[3][0], getY() + fire_point[3][1], i * 10, 3, true, false, hurt);
							}
							fireCount++;
						} else {
							initFire();
						}
					}
					break;
				}
			}
		}
	}

//----------------------------------管理UI
	public void UpDataBossHP() {
		int hp = 0;
		for (int i = 0; i < life_hp.length; i++) {
			hp += life_hp[i];
		}
		GamePlay.bUi.setBossHP(hp, maxHp);
	}

	public int GetRandom_box_index() {
		// With one collision box the missile lock always targets box 0, and getIndex_x and
		// getIndex_y ignore the index.
		int index = 0;

		System.out.println("导弹 锁定框 ==" + index);

		return index;
	}

	public float getIndex_x(int index) {
		return getX();
	}

	public float getIndex_y(int index) {
		return getY();
	}

	public void setMaxSkill() {
		// Takes 10% of maxHp, 500 for 5000, from the first stages with HP left, carrying the rest
		// onward; setHp's checks still apply.
		int hit = (maxHp * 10) / 100;
		for (int i = 0; i < life_hp.length; i++) {
			if (life_hp[i] > 0) {
				if (life_hp[i] >= hit) {
					setHp(i, hit);
					break;
				} else {
					int tp = life_hp[i];
					setHp(i, hit);
					hit -= tp;
				}
			}
		}
	}
}
