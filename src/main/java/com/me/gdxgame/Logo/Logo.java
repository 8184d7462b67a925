/*
 * Logo splash screen: each frame clears to black, steps and draws the shared game stage, and adds
 * the frame time to a timer. Every 2 seconds it resets the timer and advances an index. Indexes 1
 * and 2 swap in the next of three centered logo images, each fading in over those same 2 seconds.
 * Once the index passes 2, it asks NowLoading for the menu. show also requests the menu load right
 * away, and loadFinish puts the first logo on the stage with the timer reset.
 */
package com.me.gdxgame.Logo;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.me.gdxgame.nowload.NowLoading;

public class Logo implements Screen {

	private Image im_logo1;
	private Image im_logo2;
	private Image im_logo3;

	/**
	 * Seconds since the current logo appeared; reset to 0 whenever a new step starts.
	 */
	private float time = 0;

	/**
	 * Which logo step is current: it starts at 0 and render increments it before each nextImage
	 * call.
	 */
	private int index = 0;

	@Override
	public void show() {
		NowLoading.NowLoadIng(MyGdxGame.GAME_MENU, 0);
	}

	public void load() {

	}

	public void loadFinish() {
		time = 0;
		MyGdxGame.getGameStage().addActor(im_logo1);
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		MyGdxGame.getGameStage().act();
		MyGdxGame.getGameStage().draw();

		time += delta;
		// For example, at 60 FPS the delta is about 0.0167, so this fires after roughly 121
		// frames.
		if (time > 2) {
			time = 0;
			index++;
			if (index > 2) {
				NowLoading.NowLoadIng(MyGdxGame.GAME_MENU, 0);
			} else {
				nextImage(index);
			}
		}
	}

	private void nextImage(int index) {
		System.out.println("Next Image==" + index);
		// Clearing first leaves only the newly added logo on the stage.
		MyGdxGame.getGameStage().clear();
		switch (index) {
		case 0:
			im_logo1.clearActions();
			im_logo1.setColor(1, 1, 1, 0);
			// Centers on x=240 and y=400; a 200 by 100 image lands at (140, 350).
			im_logo1.setX(240
					- im_logo1.getWidth() / 2);
			im_logo1.setY(400
					- im_logo1.getHeight() / 2);
			// Fades from the alpha of 0 set above to 1 over 2 seconds, the same span as the render
			// timer.
			im_logo1.addAction(Actions.alpha(1, 2));
			MyGdxGame.getGameStage().addActor(im_logo1);
			break;
		case 1:
			im_logo2.clearActions();
			im_logo2.setColor(1, 1, 1, 0);
			im_logo2.setX(240
					- im_logo2.getWidth() / 2);
			im_logo2.setY(400
					- im_logo2.getHeight() / 2);
			im_logo2.addAction(Actions.alpha(1, 2));
			MyGdxGame.getGameStage().addActor(im_logo2);
			break;
		case 2:
			im_logo3.clearActions();
			im_logo3.setColor(1, 1, 1, 0);
			im_logo3.setX(240
					- im_logo3.getWidth() / 2);
			im_logo3.setY(400
					- im_logo3.getHeight() / 2);
			im_logo3.addAction(Actions.alpha(1, 2));
			MyGdxGame.getGameStage().addActor(im_logo3);
			break;

		default:
			break;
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
		im_logo1.remove();
		im_logo2.remove();
		im_logo3.remove();
		MyGdxGame.getGameStage().clear();
	}
}
