/*
 * Moves one bullet sprite on screen. The constructor places it, loads its frames from
 * NewMissile_manager's shared atlas and starts a short sideways easing chosen by LMR; during that
 * time act only counts down ActionOverTime. Once the countdown passes zero, each act steps the
 * actor along dir by speed. A homing bullet first turns dir two degrees toward a boss hit box or
 * the nearest ordinary enemy. The manager increments time after each act, which drives the frame
 * cycling, and it reads isVisible to drop the bullet.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.tools.FUNC;

public class NewMissile extends Actor {
	private static final int[] missile_R=new int[]{20,20+10,20,20+30,20+40,20+20,20+10};
	private float newDir;
	float mDir;
	Array<Sprite> sprite;
	/**
	 * IndexSprite is the frame that gets drawn, and it cycles over every sprite of the type; only
	 * NewMissile_manager.act advances time.
	 */
	int IndexSprite,time;
	/**
	 * Stays false until the launch easing window ends; while it is false, act neither steers nor
	 * moves along dir.
	 */
	boolean isActionOver=true;
	float ActionOverTime=0;
	private boolean isBoss=false;
	/**
	 * Index of the boss hit box being chased; it is valid only while isBoss is true.
	 */
	private int boss_box_index=0;
	int hit,type;

	int spIndex;
	boolean isEnemyMissile;
	float dir,speed;
	/*LMR 开始偏移的参数,负数向左，正数向右*/
	int LMR;
	/**
	 * Current homing target; null makes act look for a new one on its next steering frame.
	 */
	Actor actor;

	boolean isRotate;

	/**
	 * Collision code reached from NewMissile_manager reads and clears this; once it is false, the
	 * manager removes the bullet.
	 */
	boolean isVisible;


	public NewMissile(int type,float px,float py,float pdir,float speed,boolean isEnemyMissile,boolean isRotate,int hit,int LMR){
		this.setX(px);
		this.setY(py);
		this.isEnemyMissile = isEnemyMissile;
		this.dir = pdir;
		this.isVisible = true;
		this.speed = speed;
		this.time = 0;
		spIndex = 0;
		this.isRotate = isRotate;
		mDir = dir;

		this.hit = hit;
		this.type = type;
		//以上先初始化需要使用到的数据
		loadSprite();


		this.LMR = LMR;


		// Player bullets fan out by LMR. Values ±1 to ±4 shift 60, 80, 100 or 120 px sideways and
		// 10 px down, and 0 drops 20 px straight down. Every case runs over 0.3 s with pow5Out
		// easing, so most of the shift happens early; an LMR outside -4..4 matches no case and the
		// action moves by zero.
		if (!isEnemyMissile) {
			MoveByAction mb = new MoveByAction();
			isActionOver = false;
			switch (LMR) {
				case -4:// 偏移最左
					mb.setAmount(-120f, -10f);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case -3:
					mb.setAmount(-100f, -10f);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case -2:
					mb.setAmount(-80f, -10f);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case -1:
					mb.setAmount(-60f, -10f);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case 0:
					mb.setAmount(0f, -20f);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case 1:
					mb.setAmount(60f, -10f);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case 2:
					mb.setAmount(80f, -10f);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case 3:
					mb.setAmount(100f, -10);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case 4:// 偏移最右
					mb.setAmount(120f, -10);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
			}
			SequenceAction sequenceAction = new SequenceAction();
			sequenceAction.addAction(mb);
			// super.act runs this action from act, whether or not the isActionOver gate is open.
			this.addAction(mb);
			// The 0.2 s window is shorter than the 0.3 s easing, so straight flight starts while
			// the last 0.1 s of the offset is still being applied.
			ActionOverTime = 0.2f;
		}
		else{

			// Enemy bullets use the same sideways offsets with no vertical drop, except LMR 1,
			// which also moves 10 px up.
			MoveByAction mb = new MoveByAction();
			isActionOver = false;
			switch (LMR) {
				case -4:// 偏移最左
					mb.setAmount(-120f, 0);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case -3:
					mb.setAmount(-100f, 0);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case -2:
					mb.setAmount(-80f, 0f);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case -1:
					mb.setAmount(-60f, 0);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case 0:
					mb.setAmount(0, 0);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case 1:
					mb.setAmount(60f, 10f);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case 2:
					mb.setAmount(80f, 0f);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case 3:
					mb.setAmount(100f, 0);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
				case 4:// 偏移最右
					mb.setAmount(120f, 0);
					mb.setDuration(0.3f);
					mb.setInterpolation(Interpolation.pow5Out);
					break;
			}
			SequenceAction sequenceAction = new SequenceAction();
			sequenceAction.addAction(mb);
			this.addAction(mb);
			ActionOverTime = 0.2f;

		}

		if(isRotate){
			// This first lock checks only ordinary enemies; boss targets are tried in act while
			// actor is still null.
			actor = GamePlay.mEmeny_manager.getNearEnemy((int)px, (int)py);
		}


		IndexSprite=0;
		// Only the first frame is rotated here; act rotates every frame before drawing.
		sprite.get(IndexSprite).setRotation(dir);
	};

	/**
	 * Picks the atlas sprite set named after type and offsets each sprite by half its size, so its
	 * centre sits on the actor's position.
	 */
	private void loadSprite() {
		switch (type) {
			case NewMissile_manager.TYPE_0:
				sprite = NewMissile_manager.atlas.createSprites("0");
				break;
			case NewMissile_manager.TYPE_1:
				sprite = NewMissile_manager.atlas.createSprites("1");
				break;
			case NewMissile_manager.TYPE_2:
				sprite = NewMissile_manager.atlas.createSprites("2");
				break;
			case NewMissile_manager.TYPE_3:
				sprite = NewMissile_manager.atlas.createSprites("3");
				break;
		}
		for (int i = 0; i < sprite.size; i++) {
			sprite.get(i).setX(getX() - sprite.get(i).getWidth() / 2f);
			sprite.get(i).setY(getY() - sprite.get(i).getHeight() / 2f);
		}
	}


	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		// Only the current frame is drawn; the other frames are kept rotated and placed, so
		// switching frames needs no extra update.
		sprite.get(IndexSprite).draw(batch);

		super.draw(batch, parentAlpha);
	}




	@Override
	public void act(float delta) {
		if(isActionOver) {


			if (isRotate) {
				if(actor==null) {
					//先尝试锁定boss，找不到再锁定普通敌机
					{

						// A boss found here is kept only if getBox_index gives a hit box for it;
						// -1 clears the lock so the next frame searches again.
						actor = GamePlay.mEmeny.getNearEnemy((int)this.getX(),(int)this.getY());
						if(actor!=null)
						{
							isBoss = true;
							boss_box_index = GamePlay.mEmeny.getBox_index(actor);
							if(boss_box_index==-1){
								actor=null;
								isBoss = false;
							}
						}
						else{
							actor = GamePlay.mEmeny_manager.getNearEnemy((int)this.getX(),(int)this.getY());
						}
					}

				}
				if (actor != null) {
					float tm_dir=0;


					if(isBoss)
					{
						float bx=0,by=0;
						bx = GamePlay.mEmeny.getBox_x(boss_box_index);
						by = GamePlay.mEmeny.getBox_y(boss_box_index);
						tm_dir = (float) FUNC
								.getAngle(this.getX(), this.getY(), bx, by);

					}
					else{
						tm_dir = (float) FUNC
								.getAngle(this.getX(), this.getY(), actor.getX(),
										actor.getY());
					}
						/*防止溢出，也好判断左右方向*/
					tm_dir = (tm_dir + 360) % 360;
					// Steering compares angles numerically and turns 2 degrees per frame: dir 80
					// with a target of 90 becomes 82, while dir 350 with a target of 10 becomes
					// 348 and keeps turning downward.
					if (dir > tm_dir) {
						dir -= 2;
					} else if (dir < tm_dir) {
						dir += 2;
					}
					// Keeps a growing dir below 360; Java's remainder keeps the sign, so a dir
					// pushed below 0 stays negative.
					dir %= 360;
					// A hidden target is dropped after this turn, so the next steering frame picks
					// a new one.
					if(!actor.isVisible()){
						actor = null;
						isBoss = false;
					}
				}
			}


			// 57.29577951308232 is 180/π, so dir in degrees is passed to FUNC in radians. The step
			// is speed per call and does not scale with delta.
			translate(FUNC.getX(dir / 57.29577951308232, speed), FUNC.getY(dir / 57.29577951308232, speed));


			for (int i = 0; i < sprite.size; i++) {
				sprite.get(i).setRotation(dir);
				sprite.get(i).setX(getX() - sprite.get(i).getWidth() / 2f);
				sprite.get(i).setY(getY() - sprite.get(i).getHeight() / 2f);
			}
			int i = time % 6;



		} else{
			// The countdown uses delta, so the launch window lasts 0.2 s of game time at any frame
			// rate.
			ActionOverTime-=delta;
			if(ActionOverTime<0){
				isActionOver = true;
			}
		}

		// Runs after both branches, so the sprites also follow the launch offset. super.act
		// applies the action afterwards, so the sprites show the position from before this frame's
		// action step.
		for (int i = 0; i < sprite.size; i++) {
			sprite.get(i).setRotation(dir);
			sprite.get(i).setX(getX() - sprite.get(i).getWidth() / 2f);
			sprite.get(i).setY(getY() - sprite.get(i).getHeight() / 2f);
		}

		// Advances the frame on every third tick of time and wraps to 0 after the last frame; with
		// 4 frames, times 0, 3, 6 and 9 switch to frames 1, 2, 3 and 0.
		if (time % 3 == 0)
		{
			IndexSprite++;
			if(IndexSprite>sprite.size-1)
				IndexSprite=0;
		}
		// Runs the MoveByAction added in the constructor.
		super.act(delta);
	}
}
