/*
 * Pools two particle effects loaded from res/particle.p and res/wy.p and tracks the ones in play.
 * add obtains an effect from the pool for the type and places it. draw renders every tracked
 * effect and empties the emitters of finished ones. The next act then drops finished effects from
 * the list.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.me.gdxgame.app.LoadState;

import java.util.ArrayList;

/**
 * 游戏中的所有粒子对象
 * 在这里进行管理 由于对象池的特殊性 不要出现BUG没有回收到粒子在池中 导致对象重复利用
 *
 */
public class MyParticle extends Actor implements LoadState {

	ParticleEffect particle;
	ParticleEffect particle2;

	ParticleEffectPool particlepool;
	ParticleEffectPool particlepool2;

	public static final int LZ_0 = 0;
	public static final int LZ_1 = 1;

	ArrayList<ParticleEffect> particlelist;
	ParticleEffect tem;

	int time = 0;

	@Override
	public void load() {
		// The instance is reused by every run: the last run's effects are released first.
		if (particle != null) {
			dispose();
		}
		particle = new ParticleEffect();
		particle2 = new ParticleEffect();
		particle.load(Gdx.files.internal("res/particle.p"),
				Gdx.files.internal("res"));
		particle2.load(Gdx.files.internal("res/wy.p"),
				Gdx.files.internal("res"));
		// Each pool is created with an initial capacity of 5 and a maximum of 10 free effects.
		particlepool = new ParticleEffectPool(particle, 5, 10);
		particlepool2 = new ParticleEffectPool(particle2, 5, 10);
		particlelist = new ArrayList<ParticleEffect>();
	}

	@Override
	public void loadFinish() {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for (int i = 0; i < particlelist.size(); i++) {
			// The second argument is the frame's delta time, which ParticleEffect.draw uses to
			// advance the effect.
			particlelist.get(i).draw(batch, Gdx.graphics.getDeltaTime());
			if (particlelist.get(i).isComplete()) {
				particlelist.get(i).getEmitters().clear();
			}
		}
	}

	@Override
	public void act(float delta) {
		for (int i = 0; i < particlelist.size(); i++) {
			ParticleEffect temparticle = particlelist.get(i);
			if (temparticle.isComplete()) {
				// remove(i--) steps back so the element that shifted into slot i is still checked.
				particlelist.remove(i--);
			}
		}
		super.act(delta);
	}

	/**
	 * 添加一个对象投入屏幕
	 * 
	 * @param x
	 *            放置x
	 * @param y
	 *            放置y
	 * @param typeID
	 *            粒子类型 LZ_0 或 LZ_1
	 */
	public void add(float x, float y, int typeID) {
		// Only LZ_0 and LZ_1 obtain a new effect from a pool.
		switch (typeID) {
		case LZ_0:
			tem = particlepool.obtain();
			tem.setPosition(x, y);
			break;
		case LZ_1:
			tem = particlepool2.obtain();
			tem.setPosition(x, y);
			break;
		}
		particlelist.add(tem);
	}

	private void dispose() {
		particle.dispose();
		particle2.dispose();
		// tem holds the last effect handed out by add.
		if (tem != null) {
			tem.dispose();
		}
		particlepool.clear();
		particlepool2.clear();
	}

}
