package com.lee.planegame.actor;

/**
 * 关卡文表中一行 即一个敌人的创建参数
 */
public class MakeEnemy {
	public byte type;// 0小飞机 1boss
	public byte ID;
	public byte Lv;
	public int x, y;
	public int moveAI_ID;// 移动脚本
	public int bullet_time;// 子弹频率(帧)
	public byte bullet_style;// 子弹样式
	public int bulletHurt;
	public int wait;// 创建前等待的帧数
	public int missile_time;
	public byte missile_style;
	public int missile_hurt;
	public byte reward_type;// 掉落类型 0-8 其他不掉落
	public int reward_num;
}
