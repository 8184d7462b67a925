/*
 * Builds a modal exit-confirmation window from the exit.pack atlas and slides it onto whichever
 * stage it is given. The constructor sizes the window to its background region and wires two image
 * buttons: the left one ends the application and the right one detaches the window. OpenDialog
 * resets the window to y 800 and queues a bouncing move to the centre, so the same instance can be
 * shown again after being dismissed.
 */
package com.me.gdxgame.exitDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ExitDialog {
	private TextureAtlas talas;
	private Window dialogWindow;
	public ExitDialog() {
		// The atlas is loaded directly here rather than queued through NowLoading.aManager, so
		// building an ExitDialog reads the pack file immediately.
		talas=new TextureAtlas("res/exit.pack");
		TextureRegionDrawable WindowDrable =new TextureRegionDrawable(new TextureRegion(talas.findRegion("tsk")));
		Window.WindowStyle style =new Window.WindowStyle(new BitmapFont(),Color.RED, WindowDrable);
		dialogWindow=new Window("退出", style);
		dialogWindow.setWidth(WindowDrable.getMinWidth());
		dialogWindow.setHeight(WindowDrable.getMinHeight());
		// Centring assumes a 480x800 layout, so x is 240 minus half the width; for example, width
		// 300 gives x 90.
		dialogWindow.setPosition(240-dialogWindow.getWidth()/2, 400-dialogWindow.getHeight()/2);
		// Modal, so while it is on the stage, touches outside it do not reach the actors behind
		// it.
		dialogWindow.setModal(true);
		ImageButton Btn_A_OK=new ImageButton(new TextureRegionDrawable(talas.findRegion("keyyes")));//选是
		ImageButton Btn_B_Cancel=
				new ImageButton(new TextureRegionDrawable(new TextureRegion(talas.findRegion("keyno"))));//选否
		Btn_A_OK.addListener(new InputListener(){//yes
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Gdx.app.exit();
				// InputListener's default touchDown returns false, so no touchUp is routed back to
				// this listener.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		Btn_B_Cancel.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only detaches the window; the instance and its buttons stay intact for the next
				// OpenDialog.
				dialogWindow.remove();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		Btn_A_OK.setPosition(0, 0);
		// Right-aligns the cancel button: for example, window width 300 and button width 100 give
		// x 200.
		Btn_B_Cancel.setPosition(dialogWindow.getWidth()-Btn_B_Cancel.getWidth(), 0);
		dialogWindow.addActor(Btn_A_OK);
		dialogWindow.addActor(Btn_B_Cancel);
	}
	public void OpenDialog(Stage stage)
	{
		// Starts at the top edge, y 800, and drops to 400 - height/2 over 2 s, centred on the
		// screen. For example, height 200 lands at y 300.
		dialogWindow.setPosition(240-dialogWindow.getWidth()/2, 800);
		// Clearing first stops a second open during the slide from stacking another move.
		dialogWindow.getActions().clear();
		dialogWindow.addAction(Actions.moveTo(240-dialogWindow.getWidth()/2, 400-dialogWindow.getHeight()/2, 2.0f, Interpolation.bounceOut));
		stage.addActor(dialogWindow);
	}
}
