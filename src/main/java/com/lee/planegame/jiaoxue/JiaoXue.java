/*
 * Runs a scripted in-game tutorial as a scene2d Group that draws a tip panel, its text and
 * pointing sprites over the game. setJiaoXue_Strp is the single step switch: it clears the group,
 * looks up the step's text in st_sts, adds the panel actors back and sets the shared static flags.
 * Each press on the panel button, whose listener init installs, moves to the next number, and act
 * advances the timed steps 0 and 12 by itself. Steps 0 to 13 are the first-play walkthrough, while
 * each item tip is shown at X00 and closed at X01.
 */
package com.lee.planegame.jiaoxue;

import RMS.MyRms;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.game.ui.GameUI;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.App;
import com.me.gdxgame.app.MyFont;
import com.me.gdxgame.app.PublicRes;
import com.me.gdxgame.nowload.NowLoading;
import com.fenvilia.tool.OnlyTools;
import com.sms.sms;

public class JiaoXue extends Group implements Disposable {
    ImageButton tipButton;//文字背景
    Image tipImage;
    /**
     * Written only in setJiaoXue_Strp: true while a tip panel shows and during step 12, false at
     * steps 8, 10 and 13 and at each X01 close step.
     */
    public static boolean JiaoXiePlay_OtherStop;//暂停其他功能使用
    /**
     * First-time markers: each item flag is cleared by its matching X01 step, and isFirst_JiaoXue
     * is cleared by step 13.
     */
    public static boolean //教学标签
            isFirst_JiaoXue = true,
    //弹药
    isFirst_ZiDan = true,
    //导弹
    isFirst_DaoDan = true,
    //护盾
    isFirst_HuDun = true,
    //回血
    isFirst_HuiXue = true,
    //小飞机
    isFirst_XiaoFeiJi = true,
    //核弹
    isFirst_HeDan = true,
    //勋章
    isFirst_XunZhang = true;
    /**
     * Current step, shared across the game; -1, set by init, matches no case in act or drawOther,
     * so nothing step-specific runs until a step is set.
     */
    public static int JiaoXue_Step = -1;
    /**
     * Set true only while an item tip (100 to 700) shows; setJiaoXue_Strp resets it to false at
     * the start of every call.
     */
    public static boolean isJiaoXue_OtherUpdataStop = false;// 教学更新停止 冻结游戏内容使用
    public TextureAtlas talas;
    /**
     * Sprites for the current step: other0 blinks and other1 bobs in drawOther, and steps that
     * don't assign them keep the previous regions.
     */
    TextureRegion other0, other1;

    public JiaoXue() {
        load();
    }

    /**
     * Called by the constructor; talas must be loaded before any step calls findRegion on it.
     */
    public void load() {
        talas = new TextureAtlas(Gdx.files.internal("res/jiaoxue.pack"));
        tipButton = new ImageButton(OnlyTools.ForDrawable(PublicRes.tx_tsk));
        tipImage = new Image(talas.findRegion("tx"));
    }

    /**
     * Must run before the first press so tipButton has its listener; it resets the step to -1
     * without clearing children or flags.
     */
    public void init() {


        JiaoXue_Step = -1;
        tipButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false leaves the touch unhandled, so the step does not advance while
                // either flag is set; act freezes on the same two flags.
                if (sms.IS_OpenShop) {
                    return false;
                }
                if (GameUI.isGmaeui) {
                    return false;
                }
                System.out.println("按下下一步");

                // A press always moves to the next number: from 7 this reaches 8, and from 100 it
                // reaches 101, which closes the item tip. Steps that don't add the button back
                // after clear() can't be advanced by it.
                setJiaoXue_Strp(JiaoXue_Step + 1);
                MyMusic.getMusic().playSound(0);
                // InputListener's default touchDown returns false, so no touchUp or drag for this
                // pointer reaches the listener.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

    }

    @Override
    public void dispose() {
        // Removes the next-step listener so the button no longer changes the step.
        tipButton.getListeners().clear();
    }

    /**
     * 教学提示文字
     */

    private String[][] st_sts = {{"1", "少校!我是您的顾问.目前战争已经打响,若想在战场中获得生存的几率,那么就让我来做一个基础的战机讲解吧!"},

            {"2", "这里是战机的生命值显示;当您的战机生命值为0时则游戏将失败!",},
            {"3", "这里是战机的核弹武器积攒数量,最大可积攒5枚核弹头.每释放一次将减少1枚核弹武器."},
            {"4", "而这里则是释放核弹的按钮,当积攒的核弹武器大于1时可进行点击释放."},
            {"5", "这里是任务的整体进程,方便您了解到当前任务的剩余情况."},
            {"6", "这里是快捷菜单,点击后可暂停游戏并出现菜单选项.",},
            {"7", "很好!我们来学习一下如何操控战机.点击屏幕进行拖动,可操控战机进行移动动作,现在,请尝试移动战机吧!"},
            {"9", "非常棒!您已经学会了最基本的战斗要领,接下来就请消灭前方的小股敌机吧!"},
            {"11", "干的漂亮,少校!敌军战机已经全灭!点击“继续”将接受下一场战斗的任务.祝您好运!再见,少校!"},
            /*介绍*/
            {"100", "弹药升级:获取后战机火力伤害增强!"},
            {"200", "火箭升级:获取后战机火箭伤害增强!"},
            {"300", "护盾:获取后战机可抵抗敌机攻击一段时间!"},
            {"400", "邮箱:获取后战机可增加一些生命值!"},
            {"500", "增援:获取后可立即得到我方小型战机支援并持续一段时间!"},
            {"600", "核弹:获取后可立即积攒一颗核弹头并随时可进行释放爆炸!"},
            {"700", "勋章:获取后可增加勋章荣誉数量；用于排行榜排名！"},};
    /**
     * Set by getStr when a step has text, and read by draw and drawTiShi to show the rectangle and
     * the text.
     */
    private boolean isDrawTxt = false;//教程提示面板

    /**
     * Linear search of st_sts with the step number as a string, so "9" matches the row keyed "9".
     * As a side effect it sets isDrawTxt to whether a match was found.
     */
    private String getStr(String st) {
        for (int i = 0; i < st_sts.length; i++) {
            if (st_sts[i][0].equals(st)) {
                isDrawTxt = true;
                return st_sts[i][1];
            }
        }
        // Keys with no row, such as "8", give an empty string and hide the text.
        isDrawTxt = false;
        return "";
    }

    /**
     * Frame countdown for the timed steps; act decrements it only in steps 0 and 12.
     */
    private int waitTime = 0;

    /**
     * 教学步骤管理
     *
     * @param JX_Step 要进入的教学步骤
     */
    public void setJiaoXue_Strp(int JX_Step) {

        // The number is stored before the switch, so a value with no case, such as 14 or 102,
        // still changes the step but leaves the current children on screen.
        JiaoXue_Step = JX_Step;
        System.out.println("教学ID==" + JiaoXue_Step);
        // Both flags start false on every call. Text steps set isDrawTxt again through getStr, and
        // only item tips set the freeze flag again.
        isDrawTxt = false;
        isJiaoXue_OtherUpdataStop = false;
        switch (JX_Step) {
            case 0://战机飞入
                // clear() removes the actors added by the previous step. Text steps then add
                // tipImage and tipButton back in that order, so the button is drawn above the
                // image.
                clear();
                // Starting from 120, act's post-decrement test first sees -1 on its 122nd call and
                // moves on to step 1.
                waitTime = 120;
                break;
            case 1://开场文字
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用
                break;
            case 2://生命值学习
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用


                // Step 2 blinks other0 at the top-left and bobs other1 around (119, 681), as
                // drawOther places them.
                other0 = talas.findRegion("jx3");
                other1 = talas.findRegion("sz1");
                break;
            case 3://核弹数量学习
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用

                other0 = talas.findRegion("jx4");
                other1 = talas.findRegion("sz1");
                break;
            case 4://核弹按钮学习
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用
                // Only other1 is set because drawOther's step 4 case draws just the bobbing
                // sprite, at (386, 137).
                other1 = talas.findRegion("sz4");
                break;
            case 5://任务条学习
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用

                other0 = talas.findRegion("jx7");
                other1 = talas.findRegion("sz2");
                break;
            case 6://菜单学习显示
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用

                other0 = talas.findRegion("jx6");
                other1 = talas.findRegion("sz2");
                break;
            case 7://飞机拖动学习
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用

                break;
            case 8://等待飞机移动
                // No panel here: only the blinking other0 hint is drawn and play resumes, so
                // moving on to 9 needs a call to setJiaoXue_Strp from outside this class.
                clear();
                isDrawTxt = false;
                JiaoXiePlay_OtherStop = false;

                other0 = talas.findRegion("top0");
                break;
            case 9://小怪文字出现
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用
                break;
            case 10://等待小怪死亡
                // setIsFire(true) is called on GamePlay.mActor before play resumes; reaching 11
                // again needs an outside call.
                GamePlay.mActor.setIsFire(true);
                clear();
                isDrawTxt = false;
                JiaoXiePlay_OtherStop = false;
                break;
            case 11://胜利文字出现
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;

                // Eases the player actor to (240, 160) over one second while the victory text
                // shows.
                GamePlay.mActor.addAction(Actions.moveTo(240.0F, 160.0F, 1, Interpolation.pow5Out));
                GamePlay.mActor.initPlaneXY();
                break;
            case 12://战机退出
                clear();
                isDrawTxt = false;
                JiaoXiePlay_OtherStop = true;
                // waitTime is not reset here, so step 12 reuses the 120 left by step 11, where act
                // doesn't count down. The two-second upward move of 960 runs during the 122 frames
                // act counts before step 13.
                GamePlay.mActor.addAction(Actions.moveBy(0, 960.00006F, 2, Interpolation.pow5In));
                GamePlay.mActor.initPlaneXY();
                break;
            case 13://进入下一关
                clear();
                JiaoXiePlay_OtherStop = false;
                // The flag is cleared before MyRms.rms.save() is called, and then NowLoadIng is
                // passed MyGdxGame.GAME_RestM and 0.
                isFirst_JiaoXue = false;
                MyRms.rms.save();
                NowLoading.NowLoadIng(MyGdxGame.GAME_RestM, 0);
                break;
            // Every item tip has the same shape: X00 shows its text and sets the freeze flag. The
            // next press calls X01, which clears the group, lifts both flags and marks the item as
            // seen.
            case 100://弹药升级
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用
                isJiaoXue_OtherUpdataStop = true;
                break;
            case 101://弹药升级
                clear();
                JiaoXiePlay_OtherStop = false;
                isFirst_ZiDan = false;
                isJiaoXue_OtherUpdataStop = false;
                break;
            case 200://导弹升级
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用
                isJiaoXue_OtherUpdataStop = true;
                break;
            case 201://导弹升级
                clear();
                JiaoXiePlay_OtherStop = false;
                isFirst_DaoDan = false;
                isJiaoXue_OtherUpdataStop = false;
                break;
            case 300://护盾
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用
                isJiaoXue_OtherUpdataStop = true;
                break;
            case 301://护盾
                clear();
                JiaoXiePlay_OtherStop = false;
                isFirst_HuDun = false;
                isJiaoXue_OtherUpdataStop = false;
                break;
            case 400://回血
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用
                isJiaoXue_OtherUpdataStop = true;
                break;
            case 401://回血
                clear();
                JiaoXiePlay_OtherStop = false;
                isFirst_HuiXue = false;
                isJiaoXue_OtherUpdataStop = false;
                break;
            case 500://小飞机
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用
                isJiaoXue_OtherUpdataStop = true;
                break;
            case 501://小飞机
                clear();
                JiaoXiePlay_OtherStop = false;
                isFirst_XiaoFeiJi = false;
                isJiaoXue_OtherUpdataStop = false;
                break;
            case 600://核弹
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用
                isJiaoXue_OtherUpdataStop = true;
                break;
            case 601://核弹
                clear();
                JiaoXiePlay_OtherStop = false;
                isFirst_HeDan = false;
                isJiaoXue_OtherUpdataStop = false;
                break;
            case 700://勋章
                clear();
                tipText = getStr(JX_Step + "");
                addActor(tipImage);
                addActor(tipButton);
                waitTime = 120;
                JiaoXiePlay_OtherStop = true;//暂停其他效果使用
                isJiaoXue_OtherUpdataStop = true;
                break;
            case 701://勋章
                clear();
                JiaoXiePlay_OtherStop = false;
                isFirst_XunZhang = false;
                isJiaoXue_OtherUpdataStop = false;
                break;
        }
    }

    /**
     * Text for the current panel, drawn only while isDrawTxt is true.
     */
    String tipText = "";

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Whenever text shows, a full 480 by 800 rectangle is drawn behind the panel with the
        // arguments 1, 1, 1, .2f.
        if (isDrawTxt) {
            App.drawRect_TM(batch, 0, 0, 480, 800, 1, 1, 1, .2f);
        }

        // The panel is drawn first and the step sprites after it, so the pointers appear over the
        // panel.
        drawTiShi(batch, parentAlpha, 66, 200);
        drawOther(batch);
    }

    /**
     * Bob offsets rise from 0 to 5 and fall back. drawOther holds each entry for 3 frames, so one
     * cycle lasts 30 frames.
     */
    private int[] OffMove = {0, 1, 2, 3, 4, 5, 4, 3, 2, 1};

    /**
     * Uses whatever other0 and other1 the current step set; steps without a case draw nothing
     * extra.
     */
    private void drawOther(SpriteBatch batch) {
        switch (JiaoXue_Step) {
            case 2:
                // Blinks on an 80-frame period: visible while time % 80 is 0 to 49 and hidden for
                // the other 30 frames.
                if (time % 80 < 50) {
                    batch.draw(other0, 0, 800 - other0.getRegionHeight());
                }
                // Centres other1 on (119, 681) by subtracting half its size, then adds the bob. At
                // time 14, 14 / 3 = 4 and 4 % 10 = 4, so it is shifted 4 along y.
                batch.draw(other1, 119 - other1.getRegionWidth() / 2, 681 - other1.getRegionHeight() / 2 + OffMove[time / 3 % OffMove.length]);
                break;
            case 3:
                if (time % 80 < 50) {
                    batch.draw(other0, 59, 800 - other0.getRegionHeight());
                }
                batch.draw(other1, 155 - other1.getRegionWidth() / 2, 734 - other1.getRegionHeight() / 2 + OffMove[time / 3 % OffMove.length]);
                break;
            case 4:
                batch.draw(other1, 386 - other1.getRegionWidth() / 2, 137 - other1.getRegionHeight() / 2 + OffMove[time / 3 % OffMove.length]);
                break;
            case 5:
                if (time % 80 < 50) {
                    batch.draw(other0, 480 - other0.getRegionWidth() + 6, 800 - other0.getRegionHeight() - 118);
                }
                batch.draw(other1, 431 - other1.getRegionWidth() / 2, 392 - other1.getRegionHeight() / 2 + OffMove[time / 3 % OffMove.length]);
                break;
            case 6:
                if (time % 80 < 50) {
                    batch.draw(other0, 480 - other0.getRegionWidth(), 800 - other0.getRegionHeight());
                }
                batch.draw(other1, 410 - other1.getRegionWidth() / 2, 702 - other1.getRegionHeight() / 2 + OffMove[time / 3 % OffMove.length]);
                break;
            case 8:
                // Uses <=, so the hint shows for 51 of every 80 frames, one more than in the other
                // blink cases.
                if(time % 80 <= 50)
                    batch.draw(other0, 240 - other0.getRegionWidth() / 2, 500.0F);
                break;
        }

    }

    /**
     * Frame counter for the blink and bob; act advances it once per call, except while the shop or
     * game UI flag is set.
     */
    public int time = 0;

    @Override
    public void act(float delta) {
        // These early returns skip time, the step timers and super.act, so the children's actions
        // pause too.
        if (sms.IS_OpenShop) {
            return;
        }
        if (GameUI.isGmaeui) {
            return;
        }
        time++;
        // Wrapping keeps time bounded, and the blink and bob phases jump once at the wrap.
        if (time > 1000000) {
            time = 0;
        }
        switch (JiaoXue_Step) {
            case 0:
                if (waitTime-- < 0) {
                    setJiaoXue_Strp(JiaoXue_Step + 1);
                }
                break;
            case 4:
                // Called on every frame while step 4 is active.
                GamePlay.GUI.OpneMaxEff();
                break;
            case 12:
                if (waitTime-- < 0) {
                    setJiaoXue_Strp(JiaoXue_Step + 1);
                }
                break;
        }
        // Runs the actions of the child actors.
        super.act(delta);
    }

    private void drawTiShi(SpriteBatch batch, float parentAlpha, float x, float y) {
        // Positions are set every frame from the (66, 200) origin that draw passes in, which puts
        // tipImage at (287, 295) and tipButton at (66, 200).
        tipImage.setX(347 + x - 126);
        tipImage.setY(95 + y);
        tipButton.setX(x);
        tipButton.setY(y);
        // Draws only the group's current children, so after clear() in steps without a panel
        // neither panel actor appears.
        super.draw(batch, parentAlpha);

        if (isDrawTxt) {
            // For that origin the text starts at (86, 280), with 307 passed to the font helper as
            // the line width.
            MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), tipText, x + 20, y + 80, 307, Color.WHITE, 1f);
        }


    }
}
