/*
 * Flies a formation of three or four copies of one texture from below y=0 to slots around the
 * actor's position, fires from each copy, then flies them back and hides them. setID picks the
 * formation and starts entry (state -1); act advances a per-formation state machine each frame,
 * and draw renders the copies only while state is -1, 0 or 1. Every slot is an offset from
 * getX()/getY(), so moving the actor through setLinkXY drags the formation with it. Slot positions
 * and arrival flags are kept in separate arrays per formation.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.tools.FUNC;
import com.lee.planegame.tools.Tools;
import com.me.gdxgame.app.Ball;
import com.me.gdxgame.app.LoadState;

public class MyPlane_small extends Actor implements Disposable,LoadState {
	/**
	 * The one region drawn for every copy; it is only assigned in setID, so draw needs setID to
	 * have run first.
	 */
	private TextureRegion tx;
	
	/**
	 * Formation ids matched against ps_ID; any other id makes draw and act skip the switch
	 * entirely, so nothing moves, fires or changes state.
	 */
	private final int PLANE_0 = 0;
	private final int PLANE_1 = 1;
	private final int PLANE_2 = 2;
	private final int PLANE_3 = 3;
	
	private int ps_ID = 0;
	/**
	 * Frames of firing left in state 0; setID sets it to 1200.
	 */
	private int lifeTime =0;
	
	private int state = 2;// -1:入场 0:正常 1:将结束 2:结束
	
	
	/**
	 * Per-copy step vector, recomputed before use in every loop pass, so nothing depends on its
	 * value between frames.
	 */
	float offx;
	float offy;
	
	/**
	 * Absolute spawn and return points for formations 0 to 2, indexed by copy.
	 */
	private final float[][] p_StartXY = {
			{140, -100},
			{240, -100},
			{340, -100}};
	private final float p_moveSpeed = 10;
	
	/**
	 * Formation 0 circles the actor at radius 100; its three copies start 120 degrees apart (90,
	 * 210, 330).
	 */
	private final int p0_r = 100;
	private float p0_dir[] = {90,210,330};
	private final float p0_changeDir = 1;
	/**
	 * The isEnd flags mean "reached its slot" during entry and "still not back below the start
	 * row" during exit, so exit waits for each to drop back to false.
	 */
	private boolean[] p0_isEnd = new boolean[3];
	private float[][] p0_xy = {
			{140, -100},
			{240, -100},
			{340, -100}};
	
	private boolean[] p1_isEnd = new boolean[3];
	/**
	 * Slot offsets from the actor: one copy 60 ahead and two 60 behind to each side.
	 */
	private final float[][] p1_EndXY = {
			{0,60},{-60,-60},{60,-60}};
	private float[][] p1_xy = {
			{140, -100},
			{240, -100},
			{340, -100}};
	
	private boolean[] p2_isEnd = new boolean[3];
	private final float[][] p2_EndXY = {
			{0,100},{-40,50},{40,50}};
	private float[][] p2_xy = {
			{140, -100},
			{240, -100},
			{340, -100}};
	
	/**
	 * Formation 3 has four copies in a line across the actor, so it needs its own start table
	 * instead of the three-row p_StartXY.
	 */
	private boolean[] p3_isEnd = new boolean[4];
	private final float[][] p3_EndXY = {
			{-100,0},{100,0},{-60,0},{60,0}};
	private float[][] p3_xy = {
			{160, -100},
			{320, -100},
			{80, -100},
			{400, -100}};
	private final float[][] p3_StartXY = {
			{160, -100},
			{320, -100},
			{80, -100},
			{400, -100}};
	
	
	/**
	 * Arms a formation: clears its arrival flags (and for formation 0 the circle angles) so entry
	 * starts from scratch; positions are left where the last exit put them.
	 */
	public void setID(int _ID,TextureRegion _tx){
		ps_ID = _ID;
		tx =_tx;
		state = -1;
		lifeTime = 60*20;
		switch(ps_ID){
		case PLANE_0:
			p0_dir = new float[]{90,210,330};
			p0_isEnd = new boolean[3];
			break;
		case PLANE_1:
			p1_isEnd = new boolean[3];
			break;
		case PLANE_2:
			p2_isEnd = new boolean[3];
			break;
		case PLANE_3:
			p3_isEnd = new boolean[4];
			break;
		}
	}
	
	/**
	 * Starts the exit early; only entry or normal state switch to 1, so a formation already
	 * leaving or finished is unaffected.
	 */
	public void setClose(){
		if (state<1){
			state = 1;
		}
	}
	
	public MyPlane_small(){
		
	}
	
	@Override
	public void load() {
		
	}
	@Override
	public void loadFinish() {
	}
	@Override
	public void dispose() {
	}
	
	public void setLinkXY(float _x,float _y){
		this.setPosition(_x, _y);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// State 2 draws nothing, which is how a finished formation disappears without being
		// removed.
		if (state <= 1){
			switch(ps_ID){
					case PLANE_0:
						for (int i=0;i<3;i++){
							// Subtracting half the region size centres the texture on each copy's
							// point.
							batch.draw(tx, p0_xy[i][0]-tx.getRegionWidth()/2,p0_xy[i][1]-tx.getRegionHeight()/2 );
						}
						break;
					case PLANE_1:
						for (int i=0;i<3;i++){
							batch.draw(tx, p1_xy[i][0]-tx.getRegionWidth()/2,p1_xy[i][1]-tx.getRegionHeight()/2 );
						}
						break;
					case PLANE_2:
						for (int i=0;i<3;i++){
							batch.draw(tx, p2_xy[i][0]-tx.getRegionWidth()/2,p2_xy[i][1]-tx.getRegionHeight()/2 );
						}
						break;
					case PLANE_3:
						for (int i=0;i<4;i++){
							batch.draw(tx, p3_xy[i][0]-tx.getRegionWidth()/2,p3_xy[i][1]-tx.getRegionHeight()/2 );
						}
						break;
					}
			super.draw(batch, parentAlpha);
		}
	}

	@Override
	public void act(float delta) {
		if(state <= 1){
			switch(ps_ID){
			case PLANE_0:
				switch(state){
				case -1:
					for (int i=0;i<3;i++){
						// Dividing by 180/π turns the degree angle into radians; the slot is the
						// point on the radius-100 circle at this copy's current angle.
						float x = FUNC.getX(p0_dir[i]/57.29577951308232, p0_r);
						float y = FUNC.getY(p0_dir[i]/57.29577951308232, p0_r);
						float dir_Rad = (float) FUNC.getAngle(p0_xy[i][0], p0_xy[i][1], this.getX()+x, this.getY()+y);
						
						offx = FUNC.getX(dir_Rad/57.29577951308232, p_moveSpeed);
						offy = FUNC.getY(dir_Rad/57.29577951308232, p_moveSpeed);
						
						// An arrived copy is pinned to its slot each frame so it follows the actor
						// while the others are still flying in.
						if (p0_isEnd[i]){//已至最终点
							p0_xy[i][0] = this.getX()+x;
							p0_xy[i][1] = this.getY()+y;
						}else{
							p0_xy[i][0] += offx;
							p0_xy[i][1] += offy;
							
							// The target box reaches one step (10 units) on every side of the
							// slot, giving a copy moving 10 per frame a window to be caught in.
							if (Tools.collisionRect(p0_xy[i][0], p0_xy[i][1], this.getX()+x-p_moveSpeed, this.getY()+y-p_moveSpeed, 2*p_moveSpeed, 2*p_moveSpeed)){
								p0_isEnd[i] = true;
							}
						}

					}
					// Firing begins only when every copy has arrived.
					if (p0_isEnd[0]==true&&p0_isEnd[1]==true&&p0_isEnd[2]==true){
						state = 0;
					}
					break;
				case 0:
					for (int i=0;i<3;i++){
						// One degree per frame, wrapped to stay below 360, so a full lap takes 360
						// frames.
						p0_dir[i] +=p0_changeDir;
						p0_dir[i] %= 360;
						float x = FUNC.getX(p0_dir[i]/57.29577951308232, p0_r);
						float y = FUNC.getY(p0_dir[i]/57.29577951308232, p0_r);
						p0_xy[i][0] = this.getX()+x;
						p0_xy[i][1] = this.getY()+y;
						// A volley every 8 frames: with lifeTime 1200 this fires at 1200, 1192 …
						// 0, which is 151 volleys unless setClose cuts it short.
						if (lifeTime%8==0)
							Ball.bullet.addBullet(0, p0_xy[i][0], p0_xy[i][1], 90, 8, false, false, 1);
					}
					
					// Post-decrement compares first: the frame with lifeTime 0 still fires, then
					// switches to exit and leaves lifeTime at -1.
					if (lifeTime--<=0){
						state = 1;
					}
					break;
				case 1:
					for (int i=0;i<3;i++){
						// Each copy heads back toward its own spawn point at the same 10-unit
						// step.
						float dir_Rad = (float) FUNC.getAngle(p0_xy[i][0], p0_xy[i][1], p_StartXY[i][0], p_StartXY[i][1]);
						offx = FUNC.getX(dir_Rad/57.29577951308232, p_moveSpeed);
						offy = FUNC.getY(dir_Rad/57.29577951308232, p_moveSpeed);
						p0_xy[i][0] += offx;
						p0_xy[i][1] += offy;
						
						// Falling below y -100 marks this copy as gone.
						if (p0_xy[i][1] <-100f)
							p0_isEnd[i] = false;
						
						// Once all flags are false the formation ends; this copy and the later
						// ones in this pass are put back on their spawn points for the next setID.
						if (!p0_isEnd[0]&&!p0_isEnd[1]&&!p0_isEnd[2]){
							state = 2;
							p0_xy[i][0] = p_StartXY[i][0];
							p0_xy[i][1] = p_StartXY[i][1];
						}
							
					}
					break;
				}
				
				break;
				
		case PLANE_1:
			switch(state){
			case -1:
				for (int i=0;i<3;i++){
					// Formations 1 to 3 repeat formation 0's entry logic, with fixed slot offsets
					// instead of circle points.
					float dir_Rad = (float) FUNC.getAngle(p1_xy[i][0], p1_xy[i][1], this.getX()+p1_EndXY[i][0], this.getY()+p1_EndXY[i][1]);
					
					offx = FUNC.getX(dir_Rad/57.29577951308232, p_moveSpeed);
					offy = FUNC.getY(dir_Rad/57.29577951308232, p_moveSpeed);
					
					if (p1_isEnd[i]){//已至最终点
						p1_xy[i][0] = this.getX()+p1_EndXY[i][0];
						p1_xy[i][1] = this.getY()+p1_EndXY[i][1];
					}else{
						p1_xy[i][0] += offx;
						p1_xy[i][1] += offy;
						
						if (Tools.collisionRect(p1_xy[i][0], p1_xy[i][1], this.getX()+p1_EndXY[i][0]-p_moveSpeed, this.getY()+p1_EndXY[i][1]-p_moveSpeed, 2*p_moveSpeed, 2*p_moveSpeed)){
							p1_isEnd[i] = true;
						}
					}
				}
				if (p1_isEnd[0]==true&&p1_isEnd[1]==true&&p1_isEnd[2]==true){
					state = 0;
				}
				break;
			case 0:
				for (int i=0;i<3;i++){
					// Slots are fixed offsets here, so in state 0 the copies hold their places
					// around the actor.
					p1_xy[i][0] = this.getX()+p1_EndXY[i][0];
					p1_xy[i][1] = this.getY()+p1_EndXY[i][1];
					if (lifeTime%8==0)
						Ball.bullet.addBullet(0, p1_xy[i][0], p1_xy[i][1], 90, 8, false, false, 1);
				}
				
				if (lifeTime--<=0){
					state = 1;
				}
				break;
			case 1:
				for (int i=0;i<3;i++){
					float dir_Rad = (float) FUNC.getAngle(p1_xy[i][0], p1_xy[i][1], p_StartXY[i][0], p_StartXY[i][1]);
					offx = FUNC.getX(dir_Rad/57.29577951308232, p_moveSpeed);
					offy = FUNC.getY(dir_Rad/57.29577951308232, p_moveSpeed);
					p1_xy[i][0] += offx;
					p1_xy[i][1] += offy;
					
					if (p1_xy[i][1] <-100f)
						p1_isEnd[i] = false;
					
					if (!p1_isEnd[0]&&!p1_isEnd[1]&&!p1_isEnd[2]){
						state = 2;
						p1_xy[i][0] = p_StartXY[i][0];
						p1_xy[i][1] = p_StartXY[i][1];
					}
						
				}
				break;
			}
			break;
			
		case PLANE_2:
			switch(state){
			case -1:
				for (int i=0;i<3;i++){
					float dir_Rad = (float) FUNC.getAngle(p2_xy[i][0], p2_xy[i][1], this.getX()+p2_EndXY[i][0], this.getY()+p2_EndXY[i][1]);
					
					offx = FUNC.getX(dir_Rad/57.29577951308232, p_moveSpeed);
					offy = FUNC.getY(dir_Rad/57.29577951308232, p_moveSpeed);
					
					if (p2_isEnd[i]){//已至最终点
						p2_xy[i][0] = this.getX()+p2_EndXY[i][0];
						p2_xy[i][1] = this.getY()+p2_EndXY[i][1];
					}else{
						p2_xy[i][0] += offx;
						p2_xy[i][1] += offy;
						
						if (Tools.collisionRect(p2_xy[i][0], p2_xy[i][1], this.getX()+p2_EndXY[i][0]-p_moveSpeed, this.getY()+p2_EndXY[i][1]-p_moveSpeed, 2*p_moveSpeed, 2*p_moveSpeed)){
							p2_isEnd[i] = true;
						}
					}
				}
				if (p2_isEnd[0]==true&&p2_isEnd[1]==true&&p2_isEnd[2]==true){
					state = 0;
				}
				break;
			case 0:
				for (int i=0;i<3;i++){
					p2_xy[i][0] = this.getX()+p2_EndXY[i][0];
					p2_xy[i][1] = this.getY()+p2_EndXY[i][1];
					if (lifeTime%8==0)
						Ball.bullet.addBullet(0, p2_xy[i][0], p2_xy[i][1], 90, 8, false, false, 1);
				}
				
				if (lifeTime--<=0){
					state = 1;
				}
				break;
			case 1:
				for (int i=0;i<3;i++){
					float dir_Rad = (float) FUNC.getAngle(p2_xy[i][0], p2_xy[i][1], p_StartXY[i][0], p_StartXY[i][1]);
					offx = FUNC.getX(dir_Rad/57.29577951308232, p_moveSpeed);
					offy = FUNC.getY(dir_Rad/57.29577951308232, p_moveSpeed);
					p2_xy[i][0] += offx;
					p2_xy[i][1] += offy;
					
					if (p2_xy[i][1] <-100f)
						p2_isEnd[i] = false;
					
					if (!p2_isEnd[0]&&!p2_isEnd[1]&&!p2_isEnd[2]){
						state = 2;
						p2_xy[i][0] = p_StartXY[i][0];
						p2_xy[i][1] = p_StartXY[i][1];
					}
						
				}
				break;
			}
			break;
			
		case PLANE_3:
			switch(state){
			case -1:
				for (int i=0;i<4;i++){
					float dir_Rad = (float) FUNC.getAngle(p3_xy[i][0], p3_xy[i][1], this.getX()+p3_EndXY[i][0], this.getY()+p3_EndXY[i][1]);
					
					offx = FUNC.getX(dir_Rad/57.29577951308232, p_moveSpeed);
					offy = FUNC.getY(dir_Rad/57.29577951308232, p_moveSpeed);
					
					if (p3_isEnd[i]==true){//已至最终点
						p3_xy[i][0] = this.getX()+p3_EndXY[i][0];
						p3_xy[i][1] = this.getY()+p3_EndXY[i][1];
					}else{
						p3_xy[i][0] += offx;
						p3_xy[i][1] += offy;
						
						if (Tools.collisionRect(p3_xy[i][0], p3_xy[i][1], this.getX()+p3_EndXY[i][0]-p_moveSpeed, this.getY()+p3_EndXY[i][1]-p_moveSpeed, 2*p_moveSpeed, 2*p_moveSpeed)){
							p3_isEnd[i] = true;
						}
					}
				}
				// Formation 3 needs all four copies in place, not three.
				if (p3_isEnd[0]==true&&p3_isEnd[1]==true&&p3_isEnd[2]==true&&p3_isEnd[3]==true){
					state = 0;
				}
				break;
			case 0:
				for (int i=0;i<4;i++){
					p3_xy[i][0] = this.getX()+p3_EndXY[i][0];
					p3_xy[i][1] = this.getY()+p3_EndXY[i][1];
					
					if (lifeTime%8==0)
						Ball.bullet.addBullet(0, p3_xy[i][0], p3_xy[i][1], 90, 8, false, false, 1);
				}
				
				if (lifeTime--<=0){
					state = 1;
				}
				break;
			case 1:
				for (int i=0;i<4;i++){
					// Formation 3 returns to its own four spawn points.
					float dir_Rad = (float) FUNC.getAngle(p3_xy[i][0], p3_xy[i][1], p3_StartXY[i][0], p3_StartXY[i][1]);
					offx = FUNC.getX(dir_Rad/57.29577951308232, p_moveSpeed);
					offy = FUNC.getY(dir_Rad/57.29577951308232, p_moveSpeed);
					p3_xy[i][0] += offx;
					p3_xy[i][1] += offy;
					if (p3_xy[i][1] <-100f)
						p3_isEnd[i] = false;
					
					if (!p3_isEnd[0]&&!p3_isEnd[1]&&!p3_isEnd[2]&&!p3_isEnd[3]){
						state = 2;
						p3_xy[i][0] = p3_StartXY[i][0];
						p3_xy[i][1] = p3_StartXY[i][1];
					}
						
				}
				break;
			}
			break;
			
			}
		
			// Actor's own actions run only while the formation is active.
			super.act(delta);
		}
	}

}
