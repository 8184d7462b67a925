/*
 * Plain mutable data for one dropped item: its position, motion, animation counters and amount.
 */
package com.lee.planegame.actor;

/**
 * 一个掉落物的数据 由RewardManager移动和拾取
 */
public class Reward {
	public int type;// 0-5道具 6-8勋章
	public float x, y;
	public int num;
	public float speed;
	public float dir;
	public boolean isVisible = true;
	public int time;
	public int spIndex;
}
