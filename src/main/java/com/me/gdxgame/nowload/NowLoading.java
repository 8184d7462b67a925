/*
 * Runs transitions between game states. NowLoadIng records the target state and its data, has the
 * game queue that state's assets on the shared AssetManager, and switches to the loading screen.
 * Each render then advances the AssetManager and animates the Load bar. Once loading is done and
 * the bar reaches exactly 1, loadFinish lets the target set itself up and the game switches to it.
 * All progress state is static, so one transition runs at a time and other screens can poll
 * getIsLoadFinish.
 */
package com.me.gdxgame.nowload;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class NowLoading implements Screen {
    public static AssetManager aManager;
    private static Load load;
    /**
     * Starts true so getIsLoadFinish reports done before any transition has begun.
     */
    private static boolean isFinishLoad = true;
    private static int goState = -1, Data = 0;
    private static float waitTime = 0, loadCount = 0;
    private Stage stage;

    public NowLoading() {
        aManager = new AssetManager();
        load = new Load();
        stage = new Stage(480, 800, false);
        stage.addActor(load);
    }

    @Override
    public void show() {

    }

    /**
     * 下一个game_state  data为携带的参数
     * */
    public static void NowLoadIng(int GAME_STATE, int data) {
        // Order matters. Progress is reset and the target stored, then loadAss queues the target's
        // assets, and only then does the game switch to GAME_LOADING.
        load.init();
        isFinishLoad = false;
        goState = GAME_STATE;
        Data = data;
        waitTime = 3;
        loadCount = 0;
        loadAss();
        MyGdxGame.MGG.setGameSCREEN(MyGdxGame.GAME_LOADING, data);
    }

    /**设置下一个界面预载入资源
     * */
    private static void loadAss() {
        //开始进行装载
        switch (goState) {
            // Only the menu, game, rest menu and CG states queue assets. Any other value queues
            // nothing.
            case MyGdxGame.GAME_MENU:
                MyGdxGame.MGG.initMenu();
                break;
            case MyGdxGame.GAME_GAME:
                MyGdxGame.MGG.initGame();
                break;
            case MyGdxGame.GAME_RestM:
                MyGdxGame.MGG.initRestMenu();
                break;
            case MyGdxGame.GAME_CG:
                MyGdxGame.MGG.initCG();
                break;
        }
    }

    /**下一个界面载入完成后对其进行实例化
     * */
    private static void loadFinish() {
        switch (goState) {
            case MyGdxGame.GAME_MENU:
                MyGdxGame.MGG.finishMenu();
                break;
            case MyGdxGame.GAME_GAME:
                MyGdxGame.MGG.finishGame();
                break;
            case MyGdxGame.GAME_RestM:
                MyGdxGame.MGG.finishRestMenu();
                break;
            case MyGdxGame.GAME_CG:
                MyGdxGame.MGG.finishCG();
                break;
        }
        System.out.println("载入完毕 分配资源完毕");
    }

    /**
     * 是否载入完成
     */
    public static boolean getIsLoadFinish() {
        return isFinishLoad;
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (!isFinishLoad) {
            // update loads a step each frame and returns true once every queued asset is loaded;
            // the flag then stays true until the next NowLoadIng.
            if (aManager.update()) {
                isFinishLoad = true;
            }
        }
        // The bar moves in 0.03 steps up to about 0.81 whether or not loading is done, then only
        // in 0.02 steps after loading finishes. The clamp makes it land on exactly 1, e.g. 0.99 +
        // 0.02 becomes 1, which the equality test below needs.
        if (loadCount < 0.81) {
            loadCount += 0.03;
        } else if (isFinishLoad && loadCount < 1) {
            loadCount += 0.02;
            if (loadCount > 1) {
                loadCount = 1;
            }
        }
        load.setLoad_count(loadCount);

        stage.act();
        stage.draw();
        // Both conditions are required, so even a fast load still plays the full bar animation
        // before switching.
        if (loadCount == 1 && isFinishLoad) {
        	loadFinish();
            MyGdxGame.MGG.setGameSCREEN(goState, Data);
        }
    }


    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        stage.dispose();
        load.dispose();
        aManager.dispose();
    }


}
