/*
 * Holds a plane's stats. The player constructor binds the base row data and the per-level growth
 * row dataGrowUp from EnemyData by ID. The get...Max methods add level growth to the base, and the
 * ...ForLoss methods then scale that result by the loss percentages that setPlaneData stores;
 * setPlaneData also sets hp. The enemy constructor only fills hp and MaxHp from the enemy or boss
 * table.
 */
package com.lee.planegame.actor;

import com.lee.planegame.data.EnemyData;

public class PlaneData {
	/******主角飞机数据*****/
	int MaxHp, MaxHit, MaxHit_missile, MaxSafe, MaxSkillCD, MaxOnlyCD;

	int hit, hit_missile, safe, skillCD, onlyCD, type;

	//数据损失，按损失的一半计算
	public int MaxHp_loss,MaxHit_loss,MaxHit_missile_loss,MaxSafe_loss,MaxSkillCD_loss,MaxOnlyCD_loss;

	//数据成长等级
	public int hp_Lv,hit_Lv,hit_missile_Lv,safe_Lv,onlyCD_Lv,skillCD_Lv;

	int[] data = null;
	int[] dataGrowUp = null;//每级成长值

	boolean isDead = false;
	public int ID;
	int hp;
	
	/*得到主角飞机全属性*/
	public int getHpForLv(){
		// Each level adds one growth step; with no growth row, levels add nothing.
		return dataGrowUp==null?0:dataGrowUp[0]*hp_Lv;
	}
	public int getHitForLv(){
		return dataGrowUp==null?0:dataGrowUp[1]*hit_Lv;
	}
	public int getHitMissileForLv(){
		return dataGrowUp==null?0:dataGrowUp[2]*hit_missile_Lv;
	}
	public int getSafeForLv(){
		return dataGrowUp==null?0:dataGrowUp[3]*safe_Lv;
	}
	public int getOnlyCdForLv(){
		return dataGrowUp==null?0:dataGrowUp[5]*onlyCD_Lv;
	}
	public int getSkillCDForLv(){
		return dataGrowUp==null?0:dataGrowUp[4]*skillCD_Lv;
	}
	/**
	 * Slots 0 to 3 hold hp, hit, missile hit and safe, slot 4 the skill cooldown and slot 5 the
	 * only cooldown, matching the growth methods.
	 */
	public int getHpMax(){
		return  data[0]+getHpForLv();
	}
	public int getHitMax(){
		return (data[1]+getHitForLv());
	}
	public int getHitMissileMax(){
		return (data[2]+getHitMissileForLv());
	}
	public int getSafeMax(){
		return (data[3]+getSafeForLv());
	}
	/**
	 * Cooldowns subtract growth, so higher levels shorten them.
	 */
	public int getOnlyCdMax(){
		return (data[5]-getOnlyCdForLv());
	}
	public int getSkillCDMax(){
		return (data[4]-getSkillCDForLv());
	}
	/************主角飞机的数据********/

	//主角飞机构造函数
	public PlaneData(int ID,int hplv,int hitlv,int missilelv,int saflv,int skillcdlv,int onlycdlv) {

		this.ID = ID;

		data= EnemyData.myPlaneData[ID];
		dataGrowUp= EnemyData.myPlaneDataGrowUp[ID];


		hp_Lv=hplv;
		hit_Lv=hitlv;
		hit_missile_Lv=missilelv;
		safe_Lv=saflv;
		onlyCD_Lv=onlycdlv;
		skillCD_Lv=skillcdlv;

	}
	public void setPlaneData(int MaxHp_loss,int MaxHit_loss,int MaxHit_missile_loss,int MaxSafe_loss,int MaxSkillCD_loss,int MaxOnlyCD_loss){
		this.MaxHp_loss = MaxHp_loss;
		this.MaxHit_loss = MaxHit_loss;
		this.MaxHit_missile_loss = MaxHit_missile_loss;
		this.MaxSafe_loss = MaxSafe_loss;
		this.MaxOnlyCD_loss = MaxOnlyCD_loss;
		this.MaxSkillCD_loss = MaxSkillCD_loss;
		// For a player plane, hp and MaxHp are set only here, so this call must follow the
		// constructor before hp is used.
		hp = this.getHpMaxForLoss();
		MaxHp = hp;
	}

	/*获取主角飞机最大数值*/
	public int getHpMaxForLoss(){
		// Only half of the missing percentage applies: a loss of 60 gives 100-(40/2)=80, so a max
		// of 1000 becomes 800. Integer division truncates, so a loss of 61 gives 100-19=81.
		return ((getHpMax())*(100-((100-MaxHp_loss))/2))/100;
	};
	public int getHitMaxForLoss(){
		return (getHitMax())*(100-((100-MaxHit_loss))/2)/100;
	};
	public int getHitMissileMaxForLoss(){
		return (getHitMissileMax())*(100-((100-MaxHit_missile_loss))/2)/100;
	};
	public int getSafeMaxForLoss(){
		return (getSafeMax())*(100-((100-MaxSafe_loss))/2)/100;
	};
	public int getOnlyCdMaxForLoss(){
		// Cooldowns grow instead: a loss of 60 gives 120 percent, so a cooldown of 300 becomes
		// 360.
		return (getOnlyCdMax())*(100+((100-MaxOnlyCD_loss))/2)/100;
	};
	public int getSkillCDMaxForLoss(){
		return (getSkillCDMax())*(100+((100-MaxSkillCD_loss))/2)/100;
	};

	//敌人飞机构造函数
	public PlaneData(int type, int ID,int lv) {

		// Any type other than 0 or 1 leaves hp and MaxHp at 0.
		switch(type){
			case 0:
				hp = EnemyData.enemyPlaneData[ID][lv];
				MaxHp = hp;
				break;
			case 1:
				hp = EnemyData.bossPlaneData[ID][lv];
				MaxHp = hp;
				break;
		}

	}

}
