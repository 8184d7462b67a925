/*
 * Persists game progress through NewRms key-value storage: save copies static fields of
 * GamePlayData, JiaoXue and sms into keys and flushes, read copies them back with a default for
 * each missing key, and del wipes everything. Both methods must use identical key strings, so
 * renaming a key on one side alone makes that value fall back to its default on the next read. The
 * three slot arrays are separate in-memory state, reset whenever an instance is built.
 */
package RMS;

import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.sms.sms;

public class MyRms {
	//区别三个游戏存档
		public static int SAVE_ID=0;
		/**
		 * Slot flags, -1 meaning unused; setInterRms sets an entry to 1.
		 */
		public static int []mySave={-1,-1,-1};
		public static String []mySaveStr={"","",""};		
		public static MyRms rms=new MyRms();
	
	/**
	 * Marks slot id as used and records its string; id must be 0 to 2 or the array access throws.
	 */
	public void setInterRms(int id,String str)
	{
		SAVE_ID=id;
		mySave[id]=1;
		mySaveStr[id]=str;
	}
	
	/**
	 * Reassigns the shared static arrays, so building any instance clears all three slots.
	 */
	public MyRms()
	{
		mySave = new int[]{-1,-1,-1};
		mySaveStr = new String[]{"","",""};		
	}
	
	/**
	 * 存档
	 */
	public void save()
 {		
	
	// Assumes data_PaiHang has at least ten rows; the key is the row and column appended, e.g. row
	// 3 column 1 gives 排行31.
	for (int i = 0; i < 10; i++) {
		for (int j = 0; j < GamePlayData.data_PaiHang[i].length; j++) {
			NewRms.putInt("排行"+i+j, GamePlayData.data_PaiHang[i][j]);
		}
	}
	
	for (int i = 0; i < 4; i++) {
		NewRms.putBoolean("飞机解锁"+i, GamePlayData.isPlaneUnLock[i]);
	}
	
	for (int i = 0; i < 15; i++) {
		NewRms.putInt("地图"+i, GamePlayData.MapUnLock[i]);
	}
	
	NewRms.putBoolean("CG", GamePlayData.isFrist_CG);
	NewRms.putBoolean("成就第一关", GamePlayData.isMapWin_0);
	NewRms.putBoolean("成就boss1", GamePlayData.isBossWin_1);
	NewRms.putBoolean("成就boss15", GamePlayData.isBossWin_15);
	NewRms.putInt("成就击杀", GamePlayData.killNum);
	
	NewRms.putBoolean("教学0", JiaoXue.isFirst_JiaoXue);
	NewRms.putBoolean("教学1", JiaoXue.isFirst_ZiDan);
	NewRms.putBoolean("教学2", JiaoXue.isFirst_DaoDan);
	NewRms.putBoolean("教学3", JiaoXue.isFirst_HuDun);
	NewRms.putBoolean("教学4", JiaoXue.isFirst_HuiXue);
	NewRms.putBoolean("教学5", JiaoXue.isFirst_XiaoFeiJi);
	NewRms.putBoolean("教学6", JiaoXue.isFirst_HeDan);
	NewRms.putBoolean("教学7", JiaoXue.isFirst_XunZhang);
		
	NewRms.putBoolean("游戏激活", sms.is_jihuo);
	for (int i = 0; i < 4; i++) {
		NewRms.putBoolean("火力"+i, sms.is_AllFire[i]);
	}
	
	//强制储存
	NewRms.setFlush();	
	
}

/**
 * 读档
 */
public void read()
{				
	
	for (int i = 0; i < 10; i++) {
		for (int j = 0; j < GamePlayData.data_PaiHang[i].length; j++) {
			// Missing entries default to the row index in column 0, -1 in column 1 and 0 in later
			// columns.
			if(j==0)
			GamePlayData.data_PaiHang[i][j] = NewRms.getInt("排行"+i+j,i);
			else if(j==1){
				GamePlayData.data_PaiHang[i][j] = NewRms.getInt("排行"+i+j,-1);
			}
			else
			GamePlayData.data_PaiHang[i][j] = NewRms.getInt("排行"+i+j,0);
		}
			
	}
	
	for (int i = 0; i < 4; i++) {
		if(i==0)
		GamePlayData.isPlaneUnLock[i] = NewRms.getBoolean("飞机解锁"+i, true);
		else
			GamePlayData.isPlaneUnLock[i] = NewRms.getBoolean("飞机解锁"+i, false);
	}
	
	for (int i = 0; i < 15; i++) {
		if(i==0)
		GamePlayData.MapUnLock[i] = NewRms.getInt("地图"+i,0);
		else{
			GamePlayData.MapUnLock[i] = NewRms.getInt("地图"+i,-1);
			
		}
	}
	
	GamePlayData.isFrist_CG = NewRms.getBoolean("CG", true);
	GamePlayData.isMapWin_0 = NewRms.getBoolean("成就第一关", false);
	GamePlayData.isBossWin_1 = NewRms.getBoolean("成就boss1", false);
	GamePlayData.isBossWin_15 = NewRms.getBoolean("成就boss15", false);
	GamePlayData.killNum = NewRms.getInt("成就击杀",0);

	
	JiaoXue.isFirst_JiaoXue = NewRms.getBoolean("教学0", true);
	JiaoXue.isFirst_ZiDan = NewRms.getBoolean("教学1", true);
	JiaoXue.isFirst_DaoDan = NewRms.getBoolean("教学2", true);
	JiaoXue.isFirst_HuDun = NewRms.getBoolean("教学3", true);
	JiaoXue.isFirst_HuiXue = NewRms.getBoolean("教学4", true);
	JiaoXue.isFirst_XiaoFeiJi = NewRms.getBoolean("教学5", true);
	JiaoXue.isFirst_HeDan = NewRms.getBoolean("教学6", true);
	JiaoXue.isFirst_XunZhang = NewRms.getBoolean("教学7", true);
	
	sms.is_jihuo =NewRms.getBoolean("游戏激活", false);
	for (int i = 0; i < 4; i++) {
		sms.is_AllFire[i] = NewRms.getBoolean("火力"+i, false);
	}
	// Runs last so it sees every value loaded above.
	GamePlayData.setCJ();
}

/**
 * 删档
 */
public void del()
{
	NewRms.del();
}
	
}
