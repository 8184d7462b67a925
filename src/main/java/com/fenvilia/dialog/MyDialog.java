/*
 * Shows a prompt: an image with centered white text that slides up from below the screen, plus OK
 * and NO buttons that follow its height each frame. Call initBJ first, then initButton (it reads
 * the image's x), then addListener and setAddActorForStage. removeForDialog takes the whole dialog
 * down. This actor draws and acts the image itself, and DialogManege.isOpenDialog records whether
 * a dialog is showing.
 */
package com.fenvilia.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.fenvilia.tool.MyText;
import com.fenvilia.tool.OnlyTools;

public class MyDialog extends Actor {

	Image myDialog;
	String strMM;
	Stage stageOneStage;

	public InputMultiplexer mulitiplexer;

	/**
	 * Sends input only to the given stage, through a new multiplexer that replaces the current
	 * input processor.
	 */
	public void setInput(Stage stage) {
		mulitiplexer = new InputMultiplexer();
		mulitiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	public void initBJ(TextureRegion tip, String string) {
		myDialog = OnlyTools.setForIamge(tip);
		// Centers the image on a 480-wide screen and starts it off-screen at y -200, so a 300-wide
		// image gets x 90.
		myDialog.setPosition(240 - myDialog.getWidth() / 2, -200);
		strMM = string;
	}

	/**
	 * These are static, so every dialog shares the same two buttons, and initButton on a new
	 * dialog replaces them.
	 */
	public static Button OK_Button, NO_Button;
	
	
	public void initButton(TextureRegion ok, TextureRegion no){
		
		NinePatch n1 = new NinePatch(ok);
		OK_Button = new Button(new NinePatchDrawable(n1), new NinePatchDrawable(n1));
		NinePatch n2 = new NinePatch(no);
		NO_Button = new Button(new NinePatchDrawable(n2), new NinePatchDrawable(n2));

		// The y of 10 is overwritten in act, which keeps both buttons 20 above the image's bottom.
		OK_Button.setPosition(myDialog.getX() + 20, 10);
		NO_Button.setPosition(myDialog.getX() + myDialog.getWidth() - 20 - NO_Button.getWidth(), 10);
		
	}
	
	public void addListener(InputListener inputOK, InputListener inputNO){
		OK_Button.addListener(inputOK);
		NO_Button.addListener(inputNO);
	}

	
	public void addButton(Stage stage){
		stage.addActor(OK_Button);
		stage.addActor(NO_Button);
	}

	
	/**
	 * When isTime is set, time counts act calls, not seconds: after 60 calls the dialog removes
	 * itself.
	 */
	int time = 60;
	boolean isTime = false;


	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		myDialog.draw(batch, parentAlpha);
		MyText.drawTextforMiddle(batch, parentAlpha, strMM, myDialog.getX(), myDialog.getY() + myDialog.getHeight() - 50, myDialog.getWidth(), Color.WHITE, 1);
	}

	public void removeForDialog() {
		this.remove();
		myDialog.remove();
		OK_Button.remove();
		NO_Button.remove();
		DialogManege.isOpenDialog = false;
	}

	public void setAddActorForStage(Stage st) {
		MoveToAction mToA = new MoveToAction();
		mToA.setDuration(1);
		// Slides to y 400 over one second with an ease-out. The x is the same centered value
		// initBJ gave, so a 300-wide image stays at x 90.
		mToA.setPosition((480 - myDialog.getWidth()) / 2, 400);
		mToA.setInterpolation(Interpolation.pow5Out);

		SequenceAction moveAction = new SequenceAction();
		moveAction.addAction(mToA);

		myDialog.addAction(moveAction);
		st.addActor(this);
		addButton(st);
		DialogManege.isOpenDialog = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		myDialog.act(delta);
		OK_Button.setY(myDialog.getY() + 20);
		NO_Button.setY(myDialog.getY() + 20);
		if (isTime) {
			time--;
			if (time <= 0) {
				time = 0;
				removeForDialog();
				isTime = false;
			}
		}
	}
}
