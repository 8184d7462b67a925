package com.lee.planegame.ai;

public class AI_Array {
	public AI_Array() {
	}
}
