package com.lee.planegame.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.me.gdxgame.app.LoadState;

public class MyEnemy extends Actor implements LoadState {
	public void load() {
	}

	public void loadFinish() {
	}

	public void addBoss(int ID, int mapID) {
	}

	public boolean getIsBossDead() {
		return true;
	}

	public void removeBoss(Actor boss) {
	}

	public void setCollideBullet(Bullet b) {
	}

	public void setCollideMissile(NewMissile nm) {
	}

	public void setEnemy_Skill() {
	}

	public Actor getNearEnemy(int x, int y) {
		return null;
	}

	public int getBox_index(Actor a) {
		return -1;
	}

	public float getBox_x(int i) {
		return 0;
	}

	public float getBox_y(int i) {
		return 0;
	}
}
