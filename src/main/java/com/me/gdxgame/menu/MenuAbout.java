/*
 * Shows a static about page. load queues about.pack, and loadFinish takes the background region
 * and adds a back image at the top right that returns to the main menu and plays sound 0. draw
 * paints the background first, so the back image renders above it.
 */
package com.me.gdxgame.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.app.PublicRes;
import com.me.gdxgame.nowload.NowLoading;

public class MenuAbout extends Group implements LoadState,Disposable{
	private TextureAtlas tatlas;
	private TextureRegion tx_bg;
	private float moveY=0;
	Image im_back;
	@Override
	public void load() {
		NowLoading.aManager.load("res/about.pack", TextureAtlas.class);
	}
	@Override
	public void loadFinish() {
		tatlas=NowLoading.aManager.get("res/about.pack", TextureAtlas.class);
		tx_bg=tatlas.findRegion("guanyu");
		moveY=-tx_bg.getRegionHeight();
		im_back=new Image(new TextureRegionDrawable(PublicRes.tx_back));
		im_back.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按下返回");
				Menu.menu.OpenMenu();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Top-right corner of the 480x800 layout: x is 480 minus the width and y is 800 minus the
		// height.
		im_back.setX(480-im_back.getWidth());
		im_back.setY(800-im_back.getHeight());
		addActor(im_back);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Drawn at the origin before super.draw so the children appear on top.
		batch.draw(tx_bg, 0, 0);
		super.draw(batch, parentAlpha);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	@Override
	public void dispose() {
		// Only detaches the back image; about.pack is not unloaded here.
		im_back.remove();
	}

}
