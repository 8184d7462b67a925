/*
 * A scene2d group that plays a three-panel intro. load queues the cg atlas with the shared asset
 * manager. loadFinish takes its cg sprites, resets to the first panel and its caption, then adds a
 * skip button. Each act step fades in the picture and, after a delay, the caption. draw paints the
 * picture, then the caption, then children such as the button. Each touch on the button moves to
 * the next panel; past the third, it calls CG_Screen to start the game.
 */
package com.me.gdxgame.cg;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.data.MyString;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.app.MyFont;
import com.me.gdxgame.app.PublicRes;
import com.me.gdxgame.nowload.NowLoading;

public class CG extends Group implements Disposable, LoadState {

	Sprite sp_cg;
	private String st_cg;

	/**
	 * Current opacities of picture and caption, from 0 to 1.
	 */
	private float sp_alpha = 0, st_alpha = 0;

	private Array<Sprite> sps_cg;
	private int cgIndex = 0;
	/**
	 * Counted in frames, not seconds, since act adds 1 per call.
	 */
	private int waitTime = 0;

	TextureAtlas talas;

	ImageButton im_skip;

	@Override
	public void load() {
		NowLoading.aManager.load("res/cg.pack", TextureAtlas.class);

	}

	@Override
	public void loadFinish() {
		talas = NowLoading.aManager.get("res/cg.pack", TextureAtlas.class);
		sps_cg = talas.createSprites("cg");
		initCG();
		addButtom();
	}

	private void addButtom() {
		im_skip = new ImageButton(new TextureRegionDrawable(
				PublicRes.tx_skip));
		im_skip.setPosition(
				480 - PublicRes.tx_skip.getRegionWidth(), 0);
		// Removes the listeners the button installs on construction, so only the handler below
		// reacts to touches.
		im_skip.getListeners().clear();
		im_skip.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				nextCG();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addActor(im_skip);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawCg(batch);
		drawTxt(batch);
		super.draw(batch, parentAlpha);
	}

	private void drawCg(SpriteBatch batch) {
		sp_cg.setColor(1, 1, 1, sp_alpha);
		sp_cg.draw(batch);
	}

	private void drawTxt(SpriteBatch batch) {
		MyFont.drawTextforLineLeft_alpha(batch, MyFont.getFont_Large(), st_cg,
				10, 470, 460, 1, 1, 1, st_alpha, 1);
	}

	private void initCG() {
		waitTime = 0;
		cgIndex = 0;
		st_alpha = 0;
		sp_alpha = 0;
		sp_cg = sps_cg.first();
		// Puts the image's top edge at y=800.
		sp_cg.setPosition(0, 800 - sp_cg.getRegionHeight());
		st_cg = MyString.st_CG[cgIndex];
	}

	private void nextCG() {
		cgIndex++;
		// Needs at least three cg sprites and three captions; the third touch ends the sequence
		// instead of indexing further.
		if (cgIndex >= 3) {
			over();
		} else {
			st_alpha = 0;
			sp_alpha = 0;
			sp_cg = sps_cg.get(cgIndex);
			sp_cg.setPosition(0, 800 - sp_cg.getRegionHeight());
			waitTime = 0;
			st_cg = MyString.st_CG[cgIndex];
		}
	}

	private void over() {
		CG_Screen.cgs.OpenNewGame();
	}

	@Override
	public void act(float delta) {

		waitTime++;
		// A fixed 0.004 per frame, whatever delta is: full opacity after 250 frames, about 4
		// seconds at 60 FPS.
		sp_alpha += 0.004f;
		if (sp_alpha > 1) {
			sp_alpha = 1;
		}

		// The caption starts fading in at frame 101 of a panel and reaches full opacity 250 frames
		// later.
		if (waitTime > 100) {
			st_alpha += 0.004f;
			if (st_alpha > 1) {
				st_alpha = 1;
			}
		}
		super.act(delta);
	}

	@Override
	public void dispose() {

	}

}
