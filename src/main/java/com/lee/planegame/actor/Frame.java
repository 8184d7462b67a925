/*
 * Scene2d actor that cycles through a list of sprites and draws the current one at the actor
 * position. It clears its visible flag once it is lower than the current sprite's height below
 * zero, or once it has no actions left, so it needs a movement action from the start.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/************************************************
 * @描述 地图上飘过的装饰(云等) 位置为图片左下角
 */
public class Frame extends Actor {
	/** 为false时由MyMap移除 */
	public boolean isVisible = true;
	private Array<Sprite> sprites;
	private int index = 0;
	private int time = 0;

	public Frame(Array<Sprite> sprites) {
		this.sprites = sprites;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Sprite sp = sprites.get(index);
		sp.setPosition(getX(), getY());
		sp.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The index advances on the 10th, 20th, 30th call and so on, and wraps back to 0 after the
		// last sprite.
		if (++time % 10 == 0) {
			index = (index + 1) % sprites.size;
		}
		// 飘出屏幕下方 或没有移动动作时结束
		if (getY() < -sprites.get(index).getHeight() || getActions().size == 0) {
			isVisible = false;
		}
	}
}
