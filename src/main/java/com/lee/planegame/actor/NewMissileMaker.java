package com.lee.planegame.actor;

public class NewMissileMaker {
	public float makeTime;

	public void SetMissileMaker(float fireTime, int type, int hit, boolean flag) {
	}

	public void updata(float x, float y) {
	}
}
