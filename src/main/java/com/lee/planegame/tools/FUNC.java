/*
 * Angle helpers: atan2 of the vector from the first point to the second, returned in radians or
 * degrees, and the x and y offsets of a radius at a given angle.
 */
package com.lee.planegame.tools;

public class FUNC {

	public static double getAngle(float x1, float y1, float x2, float y2) {
		return getAngle_radian(x1, y1, x2, y2)*180/Math.PI;
		}
	
	public static double getAngle_radian(float x1, float y1, float x2, float y2) {
		return Math.atan2(1000*(y2-y1), 1000*(x2-x1));
		}
	
	public static float getX(double angle,float r)
	{

		return (float)(Math.cos(angle)*r);
	}
	
	public static float getY(double angle,float r)
	{
		return (float)(Math.sin(angle)*r);
	}
	
}
