/*
 * Screen for the rest menu between rounds. load clears the shared game stage, queues three atlases
 * on NowLoading's AssetManager and prepares the control and map groups. loadFinish is called once
 * loading is done; it fetches the atlases, lets both groups build from them through the static
 * restMenu reference, and then shows the control view. The two views swap on the shared stage.
 * GoPlay and GoBackMenu start the next transition and free this menu's groups and atlases.
 */
package com.me.gdxgame.restmenu;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.Def;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;
import com.sms.sms;

public class RestMenu implements Screen,LoadState,InputProcessor {
	
	private RestMenuControl rMenuCtrl;
	private RestMenuMap rMenuMap;
	
	/**
	 * Set by the constructor; the child groups read the atlases through it.
	 */
	public static RestMenu restMenu;
	
	public TextureAtlas tals;
	public TextureAtlas tals_map;
	public TextureAtlas tals_bg;

	public InputMultiplexer mulitiplexer;
	
	
	
	public RestMenu(){
		restMenu=this;
	}


	@Override
	public void show() {
		

	}
	/**加載圖片等 數據*/
	@Override
	public void load() {
		MyGdxGame.getGameStage().clear();
		
		if(mulitiplexer==null){
			mulitiplexer = new InputMultiplexer();
		}
		mulitiplexer.clear();
		
		NowLoading.aManager.load("res/restmenu.pack", TextureAtlas.class);
		NowLoading.aManager.load("res/restmenu_map.pack", TextureAtlas.class);
		NowLoading.aManager.load("res/restmenu_bg.pack", TextureAtlas.class);
		
		if(rMenuCtrl==null){
			rMenuCtrl = new RestMenuControl();
		}
		rMenuCtrl.load();
		
		if(rMenuMap==null){
			rMenuMap  = new RestMenuMap();
		}
		rMenuMap.load();
	}
       /**加載完成后*/
	@Override
	public void loadFinish() {

		// These must be assigned before the children's loadFinish below, which reads them;
		// AssetManager.get fails for an asset that has not finished loading.
		tals = NowLoading.aManager.get("res/restmenu.pack", TextureAtlas.class);
		tals_map = NowLoading.aManager.get("res/restmenu_map.pack", TextureAtlas.class);
		tals_bg = NowLoading.aManager.get("res/restmenu_bg.pack", TextureAtlas.class);
		
		
		if(rMenuCtrl!=null){
			rMenuCtrl.loadFinish();
		}
		if(rMenuMap!=null){
			rMenuMap.loadFinish();
		}
		openRestMenuCtrl();
		
		startMusic();
	}
	private void startMusic(){
		MyMusic.getMusic().PlayMusicForID(6);
	}
	
	/**当有火力全开的时候*/
	public void setAllFireVisible(){
		rMenuCtrl.setAllFireVisible();
	}
	/**打开控制界面*/
	public void openRestMenuCtrl(){
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rMenuCtrl);
		// In the control view the stage handles input first and this screen second, so touchDown
		// below can pass touches on to the shop overlay.
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		mulitiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(mulitiplexer);
	}
	/**打开地图界面*/
	public void OpenRestMenuMap(){
		MyGdxGame.getGameStage().clear();
		rMenuMap.setChooseMap(GamePlayData.ChoosePlane_ID);
		MyGdxGame.getGameStage().addActor(rMenuMap);
		// The map view gets only the stage, so this screen's touch forwarding is off there.
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}
	
	 /**进入游戏*/
	public void GoPlay(){
		NowLoading.NowLoadIng(MyGdxGame.GAME_GAME, GamePlayData.ChooseMap_ID);
		dispose();
	}
	 /**返回主菜单*/
	public void GoBackMenu(){
		NowLoading.NowLoadIng(MyGdxGame.GAME_MENU, 0);
		dispose();
	}
	

	@Override
	public void render(float delta) {
		// Skips drawing until the loading screen reports assets ready, since the groups' textures
		// are set only in loadFinish.
		if(NowLoading.getIsLoadFinish()){
			MyGdxGame.getGameStage().act();
			MyGdxGame.getGameStage().draw();	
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
		System.out.println("restMenu 释放");
		rMenuCtrl.dispose();
		// Nulling the groups makes the next load create fresh ones.
		rMenuCtrl = null;
		rMenuMap.dispose();
		rMenuMap = null;
		NowLoading.aManager.unload("res/restmenu.pack");
		NowLoading.aManager.unload("res/restmenu_map.pack");
		NowLoading.aManager.unload("res/restmenu_bg.pack");
		
	}


	@Override
	public boolean keyDown(int keycode) {
		
		return false;
	}


	@Override
	public boolean keyUp(int keycode) {
		
		return false;
	}


	@Override
	public boolean keyTyped(char character) {
		
		return false;
	}


	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if(sms.IS_OpenShop){
			// Divides screen pixels by the scale and flips y against a height of 800, since touch
			// y grows downward; with both scales at 2, a touch at (200, 100) becomes (100, 750).
			float x = screenX/Def.OFFX;
			float y = screenY/Def.OFFY;
			y = 800-y;
			MyGdxGame.sms.touch(x, y);
		}
		return false;
	}


	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		
		return false;
	}


	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
		return false;
	}


	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		
		return false;
	}


	@Override
	public boolean scrolled(int amount) {
		
		return false;
	}
}
