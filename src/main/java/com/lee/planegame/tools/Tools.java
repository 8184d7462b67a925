/*
 * Point-in-rectangle test with the edges included; for example, (10,10) is inside a 10×10
 * rectangle at (0,0).
 */
package com.lee.planegame.tools;

public class Tools {

	/**
	 * 点(px,py)是否在以(x,y)为左下角、宽w高h的矩形内 边界也算在内
	 */
	public static boolean collisionRect(float px, float py, float x, float y, float w, float h) {
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}
}
