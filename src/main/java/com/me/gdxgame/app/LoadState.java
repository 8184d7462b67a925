/*
 * Two-step contract: load queues or prepares resources, then loadFinish builds from them.
 */
package com.me.gdxgame.app;

public interface LoadState {
	public void load();

	public void loadFinish();
}
