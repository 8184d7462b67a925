/*
 * Shows a timed message box that slides down from the top, stays for the given time, slides back
 * up and then removes itself. openMessage must run before the stage acts or draws this actor,
 * because act and draw use the image it creates.
 */
package com.fenvilia.tool;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.me.gdxgame.app.PublicRes;

public class Tooltip extends Actor {
	
	/**
	 * Points to the most recently constructed Tooltip, since the constructor overwrites it.
	 */
	public static Tooltip  tooltip = new Tooltip();
	
	public Tooltip() {
		tooltip = this;
	}

	private Image mytip;
	private boolean isOpen; 
	private boolean isColse;
	public void openMessage(float time,String str,Stage stage){
		isOpen = true;
		isColse = false;
		strMessage = str;
		myTime = time;
		mytip = new Image(PublicRes.tx_tsk);
		mytip.setY(800);
		mytip.setPosition(240 - mytip.getWidth()/2, 800);
		// Moves the box from y 800 down to 350 over half a second.
		mytip.addAction(Actions.moveBy(0, -450,.5f, Interpolation.pow5Out));
		stage.addActor(this); 	
	}
	private float myTime;
	private String strMessage;
	

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		mytip.draw(batch, parentAlpha);
		MyText.drawTextforMiddle(batch, parentAlpha, strMessage, mytip.getX()+10, mytip.getY()+70, mytip.getWidth() - 20, Color.WHITE, 1);
	}

	@Override
	public void act(float delta) {
		mytip.act(delta);
		if(!isColse){
			myTime -= delta;
			if(myTime <= 0){
				mytip.addAction(Actions.moveBy(0, 500,.5f, Interpolation.pow5In));
				isColse = true;
				myTime = 0;
			}
		}else {
			// Once closing starts, myTime counts back up from zero, and at 0.5 seconds, matching
			// the slide-out, the actor leaves the stage. So openMessage(2, ...) removes it about
			// 2.5 seconds after opening.
			myTime += delta;
			if (myTime >= .5f) {
				remove();
				isOpen = false;
			}
		}
		
		
	}
}
