/*
 * Queues the game's texture atlases, then, once loading is done, builds shared regions, digit
 * images and the sound toggle buttons from the public atlas. The sound toggle is two buttons at
 * the same spot. Tapping the visible one removes it and flips MyMusic.isOpen, and addMusicB then
 * shows the other button and starts or stops the music to match.
 */
package com.fenvilia.tool;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.nowload.NowLoading;

public class OnlyApp {

	
	/**
	 * Only queues the loads. The atlases are ready once NowLoading.aManager finishes, and loadIcon
	 * must not run before that, because the manager's get fails for an asset that is not loaded.
	 */
	public static void loadPack(){

		NowLoading.aManager.load("res/public.pack", TextureAtlas.class);
		NowLoading.aManager.load("res/gameui.pack", TextureAtlas.class);
		NowLoading.aManager.load("res/mycg.pack", TextureAtlas.class);
		NowLoading.aManager.load("res/jindu.pack", TextureAtlas.class);

	}
	
	public static TextureRegion textFH,Numb[],BlueNumb[];
	public static Image MyMoneyDK;
	public static TextureRegion MyDK,myTip,myOK,myNo;
	
	public static void loadIcon(){

		TextureAtlas atlas = NowLoading.aManager.get("res/public.pack", TextureAtlas.class);

		textFH = new TextureRegion(atlas.findRegion("fanhui"));
		
		// Ten digit regions named n0 to n9, so Numb[d] is the image for digit d.
		Numb = new TextureRegion[10];
		for (int i = 0; i < Numb.length; i++) {
			Numb[i] = new TextureRegion(atlas.findRegion("n"+i));
		}
		
		// Twelve regions, named b0 to b11.
		BlueNumb = new TextureRegion[12];
		for (int i = 0; i < BlueNumb.length; i++) {
			BlueNumb[i] = new TextureRegion(atlas.findRegion("b"+i));
		}
		
		
		MyMoneyDK = OnlyTools.setForIamge(new TextureRegion(atlas.findRegion("money")));
		myTip = new TextureRegion(atlas.findRegion("tishi"));
		MyDK = new TextureRegion(atlas.findRegion("anse"));
		
		
		myMusicOFF = new ImageButton(OnlyTools.ForDrawable(atlas.findRegion("shengyin2")));
		myMusicOn = new ImageButton(OnlyTools.ForDrawable(atlas.findRegion("shengyin1")));
		
		myOK = new TextureRegion(atlas.findRegion("ok"));
		myNo = new TextureRegion(atlas.findRegion("no"));
		
		
	}
	
	
	
	public static ImageButton myMusicOFF,myMusicOn;
	
	public static void addMusiclis(final Stage stage,final float dx,final float dy){
		// Clearing first keeps repeated calls from stacking listeners on these shared static
		// buttons, which would fire several toggles on one tap.
		myMusicOn.getListeners().clear();
		myMusicOFF.getListeners().clear();
		myMusicOn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("点击开启音乐 到关闭");
				myMusicOn.remove();
				stage.getRoot().removeActor(myMusicOn);
				MyMusic.isOpen = false;
				addMusicB(stage,dx,dy);
				// The default InputListener touchDown returns false, so no touchUp or drag follows
				// for this touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		myMusicOFF.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("关闭音乐 到开启");
				myMusicOFF.remove();
				MyMusic.isOpen = true;
				stage.getRoot().removeActor(myMusicOFF);
				addMusicB(stage,dx,dy);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addMusicB(stage,dx,dy);
	}
	
	
	/**
	 * Shows the button that matches MyMusic.isOpen at dx, dy and brings playback in line with it.
	 * The off branch stops the music only if it is playing.
	 */
	private static void addMusicB(Stage stage,float dx,float dy){
		if (MyMusic.isOpen) {
			myMusicOn.setPosition(dx, dy);
			stage.addActor(myMusicOn);
			System.out.println("添加关"+myMusicOn.getX()+myMusicOn.getY());
			MyMusic.getMusic().setPlayMusic(true);
			System.out.println("设置音乐开启  true");

		} else {
			myMusicOFF.setPosition(dx, dy);
			stage.addActor(myMusicOFF);
			if (MyMusic.getMusic().music.isPlaying()) {
				MyMusic.getMusic().setPlayMusic(false);
				System.out.println("设置音乐关闭  false");

			}
			System.out.println("添加开"+myMusicOn.getX()+myMusicOn.getY());
		}
	}
	
	public static void updata(){
		
	}
	
}
