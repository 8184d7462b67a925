/*
 * Global constants for a 480 by 800 layout, plus mutable static offsets, a counter and a demo
 * flag.
 */
package com.lee.planegame.tools;

public class Def {
	public static     final	int SCREEN_W=480;
	public static     final	int SCREEN_H=800;
	
	//偏离屏幕
	public static float OFFX=0;
	public static float OFFY=0;
	
	
	public static int time_count=0;
	
	public static boolean isDemo=false;
	
	
}
