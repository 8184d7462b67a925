/*
 * A scene2d actor that toggles background music when touched and draws the on or off icon
 * according to MyMusic.isOpen. Touches are ignored while sms.IS_OpenShop is set. Because draw
 * reads the same static flag every frame, the icon also follows changes made elsewhere.
 */
package com.lee.planegame.music;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.me.gdxgame.app.PublicRes;
import com.sms.sms;

public class MusicButtom extends Actor {

	private float x,y;
	public MusicButtom() {
		//addListener监听
		addListener((new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				boolean returnEvent = false;
				//如果当前不是，商店，内购或免费礼包
				if (!sms.IS_OpenShop) {
					if (MyMusic.isOpen) {
						MyMusic.getMusic().setPlayMusic(false);
						System.out.println("音乐当前 开,,点击后让音乐停止");
					} else {
						MyMusic.getMusic().setPlayMusic(true);
						System.out.println("音乐当前 关,,点击后让音乐开始");
					}
					returnEvent = super.touchDown(event, x, y, pointer, button);
				}
				return returnEvent;
			}
		}));
	}
	
	
	/**
	 * The bounds use the on-icon size for hit testing. x and y are kept in their own fields
	 * because draw places the textures at them.
	 */
	public void setButtomXY(float x,float y)
	{
		setBounds(x, y, PublicRes.tx_musicON.getRegionWidth(),PublicRes.tx_musicON.getRegionHeight());
		this.x=x;
		this.y=y;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(MyMusic.isOpen)
		{
			batch.draw(PublicRes.tx_musicON,x,y);
		}else
		{
			batch.draw(PublicRes.tx_musicOFF,x,y);
		}
		super.draw(batch, parentAlpha);
	}

}
