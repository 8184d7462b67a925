/*
 * Main menu screen that owns five sub-panels and an exit dialog, swapping them on the shared game
 * stage. load queues the menu atlas and has each panel queue its own assets, and loadFinish then
 * resolves them, shows the main panel and starts music. Each Open method clears the stage, adds
 * one panel and routes input to the stage through the multiplexer. Panels navigate back through
 * the static menu reference.
 */
package com.me.gdxgame.menu;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.exitDialog.ExitDialog;
import com.me.gdxgame.nowload.NowLoading;

public class Menu implements Screen,LoadState{
	/**
	 * Set in the constructor, so it points at the most recently constructed Menu; back buttons
	 * call Menu.menu.OpenMenu through it.
	 */
	public static Menu menu;
	private MenuControl menuC;
	private MenuChengJiu menuCJ;
	private MenuPaiHang MenuPH;
	private MenuHelp menuHelp;
	private MenuAbout menuAbout;
	public  InputMultiplexer mulitiplexer;
	public TextureAtlas talas;
	private ExitDialog exitDialog;
	public Menu()
	{
		menu=this;
	}

	@Override
	public void load() {
		// Only queued here; talas stays unset until loadFinish fetches it.
		NowLoading.aManager.load("res/menu.pack", TextureAtlas.class);
		mulitiplexer=new InputMultiplexer();
		// The null checks reuse existing panels; dispose nulls them, so a later load builds fresh
		// ones.
		if(menuC==null) menuC=new MenuControl();
		menuC.load();
		if(menuCJ==null) menuCJ=new MenuChengJiu();
		menuCJ.load();
		if(MenuPH==null) MenuPH=new MenuPaiHang();
		MenuPH.load();
		if(menuHelp==null) menuHelp=new MenuHelp();
		menuHelp.load();
		if(menuAbout==null) menuAbout=new MenuAbout();
		menuAbout.load();
		// Unlike the panels, exitDialog is never nulled in dispose, so it survives across reloads.
		if(exitDialog==null) exitDialog=new ExitDialog();
	}

	@Override
	public void loadFinish() {
		// This must come before the panels' loadFinish calls, because MenuChengJiu reads
		// Menu.menu.talas for its background.
		talas=NowLoading.aManager.get("res/menu.pack", TextureAtlas.class);
		menuC.loadFinish();
		menuCJ.loadFinish();
		MenuPH.loadFinish();
		menuHelp.loadFinish();
		menuAbout.loadFinish();
		OpenMenu();
		this.startMusic();
	}
	private void startMusic()
	{
		MyMusic.getMusic().PlayMusicForID(0);
	}
	/**
	 * Queues the next load (GAME_CG or GAME_RestM depending on isFrist_CG), then tears the menu down.
	 */
	public void OpenNewGame()
	{
		// The flag chooses which screen is loaded next; dispose then clears the stage and unloads
		// menu.pack.
		if(GamePlayData.isFrist_CG)
		NowLoading.NowLoadIng(MyGdxGame.GAME_CG, 0);
		else
			NowLoading.NowLoadIng(MyGdxGame.GAME_RestM, 0);
		dispose();
	}
	public void OpenMenu()
	{
		// Clearing also removes an open exit dialog, along with whichever panel was showing.
		MyGdxGame.getGameStage().clear();
		menuC.loadAction();
		MyGdxGame.getGameStage().addActor(menuC);
		// Only the main panel gets keyboard focus; the other Open methods leave focus unchanged.
		MyGdxGame.getGameStage().setKeyboardFocus(menuC);
		// Clearing first keeps the stage from being registered in the multiplexer twice.
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer); 
	}
	public void OpenChengJiu()
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(menuCJ);
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer); 
	}
	public void OpenPaiHang()
	{
		MyGdxGame.getGameStage().clear();
		MenuPH.loadAction();
		MyGdxGame.getGameStage().addActor(MenuPH);
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer); 
	}
	public void OpenHelp()
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(menuHelp);
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer); 
	}
	public void OpenAbout()
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(menuAbout);
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer); 
	}
	/**添加退出确认层*/
	public void OpenExitDialog()
	{
		exitDialog.OpenDialog(MyGdxGame.getGameStage());

	}
	public void OpenExitDialog(Stage stage)
	{
		exitDialog.OpenDialog(stage);
	}
	@Override
	public void render(float delta) {
		// Nothing acts or draws until NowLoading reports completion, so panels with unfetched
		// atlases are never drawn.
		if(NowLoading.getIsLoadFinish()){
		MyGdxGame.getGameStage().act();
		MyGdxGame.getGameStage().draw();
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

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
		System.out.println("menu  dispose自身释放");
		// Each panel releases its own resources, then detaches from the stage, and is then nulled
		// so the next load recreates it.
		menuC.dispose();
		menuC.remove();
		menuC=null;
		
		menuCJ.dispose();
		menuCJ.remove();
		menuCJ=null;
		
		MenuPH.dispose();
		MenuPH.remove();
		MenuPH=null;
		
		menuHelp.dispose();
		menuHelp.remove();
		menuHelp=null;
		
		menuAbout.dispose();
		menuAbout.remove();
		menuAbout=null;

		MyGdxGame.getGameStage().clear();
		// After this unload, talas must not be used until loadFinish fetches it again.
		NowLoading.aManager.unload("res/menu.pack");

	}

}
