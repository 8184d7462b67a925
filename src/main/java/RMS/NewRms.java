/*
 * Wraps one libGDX Preferences store named plane800 in static put and get helpers; puts only
 * change the in-memory store until setFlush writes it out, and gets fall back to the caller's
 * default when a key is absent.
 */
package RMS;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class NewRms {
	//申明私有的对象config
		private static  Preferences config = Gdx.app.getPreferences("plane800");
		
		/**
		 * 
		 * 储存用
		 * 
		 */
		public static void putInt(String valueName,int value)
		{
			//存储数字
			
			config.putInteger(valueName, value);
		}
		
		public static void putFloat(String valueName,float value)
		{
			//存储数字
			
			config.putFloat(valueName, value);
		}
		
		public static void putStr(String valueName,String value)
		{
			//存储字符串
			
			config.putString(valueName, value);
		}
		
		public static void putBoolean(String valueName,boolean value)
		{
			//存储逻辑值
			
			config.putBoolean(valueName, value);
		}
		
		/***
		 * 
		 * 读取用
		 * 
		 */
		
		public static int getInt(String valueName,int defValue)
		{
			//如果没有找到时会返回默认值，也就是第二个Value
			return config.getInteger(valueName, defValue);
			
		}
		
		
		public static float getFloat(String valueName,float defValue)
		{
			//如果没有找到时会返回默认值，也就是第二个Value
			return config.getFloat(valueName, defValue);
			
		}
		
		
		public static String getStr(String valueName,String defValue)
		{
			//如果没有找到时会返回默认值，也就是第二个Value
			return config.getString(valueName, defValue);
			
		}
		
		
		public static boolean getBoolean(String valueName,boolean defValue)
		{
			//如果没有找到时会返回默认值，也就是第二个Value
			return config.getBoolean(valueName, defValue);
			
		}
		
		/**
		 * 强制储存
		 */
		public static void setFlush()
		{
			config.flush();
		}
		
		/**
		 * 清除数据
		 */
		public static void del()
		{
			// Clears and flushes at once, so the wipe is written without a separate setFlush call.
			Preferences config = Gdx.app.getPreferences("plane800");
			config.clear();
			config.flush();
		}

}
