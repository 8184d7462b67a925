/*
 * Plain mutable record of one bullet. The constructor copies every argument and also starts the
 * spin angle mDir equal to the travel direction dir, so the two angles begin the same.
 */
package com.lee.planegame.actor;

/**
 * 一颗子弹的数据 由BulletManager移动、碰撞和绘制
 */
public class Bullet {
	public int type;// 子弹图片类型 0-29
	public float x, y;// 中心点
	public float dir;// 角度 90为向上
	public float mDir;// 旋转动画的当前角度
	public float speed;// 每帧移动的像素
	public boolean isEnemyBullet;
	public boolean isRotate;
	public boolean isVisible = true;
	public int hit;// 伤害
	public int time = 0;
	public int spIndex = 0;// 当前帧

	public Bullet(int type, float x, float y, float dir, float speed, boolean isEnemyBullet, boolean isRotate, int hit) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.dir = dir;
		this.mDir = dir;
		this.speed = speed;
		this.isEnemyBullet = isEnemyBullet;
		this.isRotate = isRotate;
		this.hit = hit;
	}
}
