/*
 * Keeps the game's shared state in static fields: chosen plane and map, the current three-part
 * coin total, kill count, unlock flags, per-plane level and loss tables, and a 10-row leaderboard.
 * The coin total is split into J (capped at 999), Y (0-9) and T (0-99), and setAddRMB carries
 * overflow from T into Y and from Y into J. isNewScrow finds the rank the current total would
 * take. setNewScrow writes the score at that rank and then zeroes the total, so the rank must be
 * found first. setCJ turns progress flags and kill counts into achievement unlocks.
 */
package com.lee.planegame.data;

import com.lee.planegame.tools.date;

/**
 * 保存每次游戏的操作数据
 */
public class GamePlayData {
    /**选择的飞机id 0-7*/
    public static int ChoosePlane_ID = 0;

    /**选择的地图id*/
    public static int ChooseMap_ID = 0;

    /**选择当前的付费店RMB 江 的数量 999*/
    public static int RMB_J = 0;
    /**选择当前的付费店RMB 月 的数量 9*/
    public static int RMB_Y = 0;
    /**选择当前的付费店RMB 塔 的数量 99*/
    public static int RMB_T = 0;

    /**开启分数上榜排行*/
    public static boolean isNewScore = true;
    /**成就解锁状态--当达成要求时开启 组数为10*/
    public static boolean isCJUnLock[] = new boolean[10];

    /** 杀敌数*/
    public static int killNum = 0 ;
    /** 通关第0关--只要进入了酒吧 就算通关 */
    public static boolean isMapWin_0 = false;
    /** 杀死第1BOSS(克星) */
    public static boolean isBossWin_1 = false;
    /** 杀死第15BOSS(小飞机)*/
    public static boolean isBossWin_15 = false;
    /**是否第一次进入 CG动画  */
    public static boolean isFrist_CG = true;
    /**飞机解锁状态*/
    public static boolean [] isPlaneUnLock = {true,false,false,false};
    /** 飞机等级 */
    public static int plane_Lv[][] =  {
            /*生命   攻击力   贯穿 震地 闪电 吸魂*/ /*编号*/
            {0,0,0,0,0,0},//黑飞      [0]
            {0,0,0,0,0,0},//白飞      [1]
            {0,0,0,0,0,0},//蓝飞      [2]
            {0,0,0,0,0,0},//黄飞      [3]
            {0,0,0,0,0,0},//绿飞      [4]
            {0,0,0,0,0,0},//粉飞      [5]
            {0,0,0,0,0,0},//青飞      [6]
            {0,0,0,0,0,0},//大飞      [7]
    };
    /** 飞机损耗 */
    public static int plane_loss[][] =  {
            /*生命   攻击力   贯穿 震地 闪电 吸魂*/ /*编号*/
            {100, 100 ,  100,   100,    100,   100},//黑飞      [0][]
            {100, 100 ,  100,   100,    100,   100},//白飞      [1][]
            {100, 100 ,  100,   100,    100,   100},//蓝飞      [2][]
            {100, 100 ,  100,   100,    100,   100},//黄飞      [3][]
            {100, 100 ,  100,   100,    100,   100},//绿飞      [4][]
            {100, 100 ,  100,   100,    100,   100},//粉飞      [5][]
            {100, 100 ,  100,   100,    100,   100},//青飞      [6][]
            {100, 100 ,  100,   100,    100,   100},//大飞      [7][]
    };
    /*  地图解锁  ============*/
    public static int MapUnLock[] = new int[]{
            0,  // 第一个为游戏最初始显示的 关卡区---0号关， 为咖啡店
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
    };
    ////新的分数龙虎榜
    public static int data_PaiHang[][] ={
            //{名次, 飞机编号, 年, 月, 日, 金币, 月, 塔},
            {0   , -1 ,    0,      0, 0  , 0, 0,   0},//  0名
            {1   , -1 ,    0,      0, 0  , 0, 0,   0},//  1名
            {2   , -1 ,    0,      0, 0  , 0, 0,   0},//  2名
            {3   , -1 ,    0,      0, 0  , 0, 0,   0},//  3名
            {4   , -1 ,    0,      0, 0  , 0, 0,   0},//  4名
            {5   , -1 ,    0,      0, 0  , 0, 0,   0},//  5名
            {6   , -1 ,    0,      0, 0  , 0, 0,   0},//  6名
            {7   , -1 ,    0,      0, 0  , 0, 0,   0},//  7名
            {8   , -1 ,    0,      0, 0  , 0, 0,   0},//  8名
            {9   , -1 ,    0,      0, 0  , 0, 0,   0},//  9名
    };
    /** 当前金币清零 */
    public static void setRMB_0(){
        // Clears every part of the total; setNewScrow calls this as its last step.
        GamePlayData.RMB_J = 0;
        GamePlayData.RMB_Y = 0;
        GamePlayData.RMB_T = 0;
    }
    /** -1 为没上榜,  数字0-9 为排名*/
    public static int isNewScrow(){
        // i is declared outside the loop so its final value shows where the scan stopped; 10 means
        // every row was at least as high as the current total.
        int i = 0;
        for (i = 0; i < 10; i++) {
            // Columns 5, 6 and 7 hold the three parts, compared in order J, then Y, then T. For
            // example, a current 5/3/10 against a row of 5/3/20 ties on J and Y, loses on T, and
            // the scan moves to the next row.
            int J =  data_PaiHang[i][5];
            int Y =  data_PaiHang[i][6];
            int T =  data_PaiHang[i][7];
            if(RMB_J>J){
                break;
            }else if (RMB_J==J) {// 金A  月A
                if (RMB_Y>Y){
                    break;
                }else if (RMB_Y==Y) {//月A 塔A0
                    // A total equal in all three parts does not break, so a new score that ties an
                    // existing one ranks below it.
                    if (RMB_T>T){
                        break;
                    }
                }
            }
        }
        // Returns -1 when the score misses the table, otherwise the 0-based rank.
        return i==10?-1:i;
    }
    /**给当前的金币增加多少*/
    public static void setAddRMB(int J, int Y, int T) {
        // When the total is already at 999/9/99, the whole addition is skipped.
        if(RMB_J == 999&& RMB_Y == 9 && RMB_T == 99){
            System.out.println("金币最大值");
        }else {
            RMB_J += J ;
            RMB_Y += Y ;
            RMB_T += T ;
            // Subtracts 100 only once and carries one into Y. For example, T 90 plus 25 gives 115,
            // which becomes 15 with Y raised by one.
            if(RMB_T>99){
                RMB_T -= 100 ;
                RMB_Y ++;
            }
            // Runs after the T carry so that carry can push Y past 9. For example, Y 9 plus that
            // carry gives 10, which becomes 0 with J raised by one.
            if(RMB_Y>9){
                RMB_Y -= 10 ;
                RMB_J ++;
            }
            // Past 999 the total stops at the cap of 999/9/99.
            if(RMB_J>999){
                RMB_J = 999 ;
                RMB_Y = 9 ;
                RMB_T = 99 ;
            }
        }
    }
    /**在Index名次插入新分数，后面的名次依次后移，然后清零当前金币*/
    public static void setNewScrow(int Index, int J, int Y, int T){
        // Index must be 0-9, so a -1 from isNewScrow has to be filtered out before the call. Rows
        // shift from the bottom up so each row copies the one above it before that row is
        // overwritten. The old row 9 is dropped. For example, with Index 2, rows 9 through 3 take
        // the data of rows 8 through 2.
        for (int i = 9; i >= 0; i--) {
            if (i > Index) {
                // The rank column is set to the row's own position rather than copied, so it
                // always matches the index.
                data_PaiHang[i][0] = i ;
                data_PaiHang[i][1] = data_PaiHang[i-1][1];
                data_PaiHang[i][2] = data_PaiHang[i-1][2];
                data_PaiHang[i][3] = data_PaiHang[i-1][3];
                data_PaiHang[i][4] = data_PaiHang[i-1][4];
                data_PaiHang[i][5] = data_PaiHang[i-1][5];
                data_PaiHang[i][6] = data_PaiHang[i-1][6];
                data_PaiHang[i][7] = data_PaiHang[i-1][7];
            }
        }
        // The row at Index is overwritten only after the shift has saved its old data one row
        // down.
        data_PaiHang[Index][0] = Index;
        data_PaiHang[Index][1] = ChoosePlane_ID;//飞机编号
        data_PaiHang[Index][2] = date.getDataYearMonthDate(2);//年
        data_PaiHang[Index][3] = date.getDataYearMonthDate(3);//月
        data_PaiHang[Index][4] = date.getDataYearMonthDate(4);//日
        // J, Y and T are stored exactly as passed, and the current total is cleared right after,
        // so the caller passes the values to record.
        data_PaiHang[Index][5] = J;//金币
        data_PaiHang[Index][6] = Y;//月
        data_PaiHang[Index][7] = T;//塔
        GamePlayData.setRMB_0();
    }
    /**
     * Only ever sets flags to true and never clears them, so calling it again is harmless. Each
     * loop index maps through the switch to one condition. For example, killNum 1600 unlocks
     * achievements 3, 4 and 5 in a single call.
     */
    public static void setCJ(){
        for (int i = 0; i < 10; i++) {
            switch (i){
                case 0://通关第0关
                    if (isMapWin_0) {
                        isCJUnLock[i] = true;
                    }
                    break;
                case 1://BOSS1
                    if (isBossWin_1) {
                        isCJUnLock[i] = true;
                    }
                    break;
                case 2://BOSS15
                    if (isBossWin_15) {
                        isCJUnLock[i] = true;
                    }
                    break;
                case 3:// 杀敌数---500
                    if (killNum >= 500) {
                        isCJUnLock[i] = true;
                    }
                    break;
                case 4:// 杀敌数---1000
                    if (killNum >=1000) {
                        isCJUnLock[i] = true;
                    }
                    break;
                case 5:// 杀敌数---1500
                    if (killNum >=1500) {
                        isCJUnLock[i] = true;
                    }
                    break;
                case 6:// 杀敌数---2500
                    if (killNum >=2500) {
                        isCJUnLock[i] = true;
                    }
                    break;
                case 7:// 杀敌数---3000
                    if (killNum >= 3000) {
                        isCJUnLock[i] = true;
                    }
                    break;
                case 8:// 杀敌数---3500
                    if (killNum >= 3500) {
                        isCJUnLock[i] = true;
                    }
                    break;
                case 9:// 杀敌数---6000
                    if (killNum >= 6000) {
                        isCJUnLock[i] = true;
                    }
                    break;
            }
        }
    }
}
