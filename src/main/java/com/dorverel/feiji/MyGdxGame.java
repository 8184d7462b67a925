/*
 * Runs a libGDX game on a fixed 480x800 virtual screen, keeping one object per screen and
 * switching between them through setGameSCREEN. create scales Def.OFFX and Def.OFFY from the real
 * display size, builds the game and message stages, reads saved data and shows the logo. Each
 * render applies a short random camera shake, renders the current screen, draws stage_message over
 * it and advances a shared frame counter. Static fields such as MGG, activity, stage_message and
 * nowloading let other code reach this instance and its stages.
 */
package com.dorverel.feiji;

import RMS.MyRms;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.Def;
import com.lee.planegame.winlose.AskPaiHang;
import com.me.gdxgame.Logo.Logo;
import com.me.gdxgame.app.App;
import com.me.gdxgame.app.PublicRes;
import com.me.gdxgame.cg.CG_Screen;
import com.me.gdxgame.menu.Menu;
import com.me.gdxgame.nowload.NowLoading;
import com.me.gdxgame.restmenu.RestMenu;
import com.fenvilia.tool.Tooltip;
import com.sms.sms;

public class MyGdxGame extends Game implements ApplicationListener
{
	public final static int GAME_LOGO 		= 0;
	public final static int GAME_MENU 		= 1;
	public final static int GAME_GAME 		= 2;
	public final static int GAME_RestM 		= 3;
	public final static int GAME_CG			= 4;
	public final static int GAME_LOADING	= 100;
	
	public static int GAME_state 			= -1; // 状态机
	
	public static  sms sms;
	public static Activity activity;
	public static MyGdxGame MGG;
    private static Stage stage_Game;
    public static Stage stage_message;
    
    private OrthographicCamera cam;
    
	public Logo logo;
	public CG_Screen cg;
	public Menu menu;
	public RestMenu restM;
	public GamePlay gameplay;
	public static NowLoading nowloading;
	public AskPaiHang askPH;
	
	public MyGdxGame(Activity activity)
	{
		MyGdxGame.activity = activity;
		sms = new sms();
	}
	
	@Override
	public void create()
	{
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		
		// Scale factors from the 480x800 design size to the device, e.g. a 720x1280 display gives
		// 1.5 on both axes.
		Def.OFFX = w/480;
		Def.OFFY = h/800;

		MGG = this;
		stage_Game = new Stage(480,800,false);
		stage_message = new Stage(480,800,false);
		
		// Only the game stage gets this camera, so the shake in render moves game content while
		// stage_message keeps its own view.
		cam = new OrthographicCamera(480, 800);
		stage_Game.setCamera(cam);
		MyRms.rms.read();
		initLoad();
		initLogo();
		setScreen(logo);
		App.init();
		new PublicRes();
		askPH = new AskPaiHang();
		Tooltip.tooltip = new Tooltip();
		Gdx.input.setCatchBackKey(true);
	}
	
	/**
	 * Each initX builds its screen object once but calls load() on every call; the matching
	 * finishX calls loadFinish() and needs initX to have run first, since the field is null until
	 * then.
	 */
	public void initLogo()
	{
		if(logo == null)
		{
			logo = new Logo();			
		}
		logo.load();
	}
	
	public  void initCG()
	{
		if(cg == null)
		{
			cg = new CG_Screen();			
		}
		cg.load();
	}
	
	public  void finishCG()
	{
		cg.loadFinish();
	}
	
	public void initMenu()
	{		
		if(menu == null)
		{
			menu = new Menu();			
		}
		menu.load();
	}
	
	public void finishMenu()
	{
		menu.loadFinish();
	}
	
	public void initRestMenu()
	{		
		if(restM == null)
		{
			restM = new RestMenu();			
		}
		restM.load();
	}
	
	public void finishRestMenu()
	{
		restM.loadFinish();
	}
		
	public void initGame()
	{
		if(gameplay == null)
		{
			gameplay = new GamePlay();
		}
		gameplay.load();
	}
	
	public void finishGame()
	{
		gameplay.loadFinish();
	}
	
	private void initLoad()
	{
		if(nowloading == null)
		{
			nowloading = new NowLoading();			
		}
	}


	
	public static Stage getGameStage()
	{
		return stage_Game;
	}
	
	private int iTime = 0;// 震动轴
	/**
	 * Starts a 5-frame shake; a call while one is still running does not restart it.
	 */
	public void openShake(){ // 开启震动
		if (iTime == 0){
			iTime = 5;
		}
	}
	private int Offx = 0;// 震动Xoff
	private int Offy = 0;// 震动Yoff
	/**
	 * From 5 the counter steps through 4, 3, 2, 1, 0; new offsets in -10..10 are picked at 4 and
	 * 2, and at 0 both are cleared so the camera returns to centre.
	 */
	private void updataShake(){// 更新震动
		if(iTime > 0){
			iTime--;
			if(iTime % 2 ==  0){
				Offx = MathUtils.random(-10,10);
				Offy = MathUtils.random(-10,10);
			}
			if (iTime == 0){
				Offx = 0;
				Offy = 0;
			}
			
		}
	}
	
	/**
	 * GAME_state is stored even when the value matches no case, and in that case the shown screen
	 * stays as it was.
	 */
	public void setGameSCREEN(int GameState,int data)
	{		
		GAME_state = GameState;
		switch(GAME_state)
		{
		case GAME_LOGO:// logo
			setScreen(logo);
			break;
		case GAME_LOADING:// 加载
			setScreen(nowloading);
			break;
		case GAME_MENU:// menu
			setScreen(menu);
			break;
		case GAME_GAME:// game
			setScreen(gameplay);
			break;
		case GAME_RestM:// restM
			setScreen(restM);
			break;
		case GAME_CG:// CG
			setScreen(cg);
			break;
		default:
			break;
		}		
	}
	
	

	@Override
	public void dispose()
	{		
		MyMusic.getMusic().removeMusic();
		System.out.println("游戏彻底释放");
		super.dispose();
		// Ends the process once the music is removed and Game.dispose has run.
		System.exit(0);
	}
	
	
	public void openUrl(){}// 打开链接
	public void exit(){Gdx.app.exit();}// 退出程序
	
	@Override
	public void render()
	{
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 1);	
		
		updataShake();// 震动更新
		
		cam.update();
		// Centres the 480x800 view on (240,400), shifted by the current shake offset.
		cam.position.set(240+Offx,400+Offy,0);		
		cam.viewportWidth = 480;
		cam.viewportHeight= 800;
		
		super.render();
		stage_message.act();
		stage_message.draw();
		
		// Frame counter wraps to 0 once it passes 1,000,000.
		Def.time_count++;
		if(Def.time_count > 1000000){
			Def.time_count = 0;
		}
		
	}
	
	@Override
	public void resize(int width, int height)
	{
		// The real window size is ignored; screens always receive the 480x800 design size.
		super.resize(480, 800);
	}
	
	@Override
	public void pause()
	{
		super.pause();
	}
	@Override
	public void resume()
	{
		super.resume();
	}
}
