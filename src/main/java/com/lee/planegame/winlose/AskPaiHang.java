/*
 * Builds one modal confirm window with a yes button at the bottom left, a no button at the bottom
 * right and a centered label whose text OpenDialog sets. Confirm passes the slot from
 * GamePlayData.isNewScrow and the three RMB values to setNewScrow, then saves through MyRms.
 * Cancel sets isNewScore and calls setRMB_0. Both buttons remove the window, call BackMenu when
 * the shop is open or GameUI.isGmaeui is set, and play sound 0.
 */
package com.lee.planegame.winlose;

import RMS.MyRms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.game.ui.GameUI;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.MyFont;
import com.me.gdxgame.app.PublicRes;
import com.sms.sms;

public class AskPaiHang {
	private Window dialogWindow;
	private TableName  tName = new TableName();
	
	public AskPaiHang()
	{
		TextureRegionDrawable WindowDrable = new TextureRegionDrawable(new TextureRegion(PublicRes.tx_tsk));
		// 定义窗口风格
		Window.WindowStyle style = new Window.WindowStyle(MyFont.getFont_Large(), Color.RED, WindowDrable);
		// 定义窗口
		dialogWindow = new Window("", style);
		// 定义窗口的大小、位置等属性
		dialogWindow.setWidth(WindowDrable.getMinWidth());
		dialogWindow.setHeight(WindowDrable.getMinHeight());
		// 240 and 400 are half of the 480 by 800 layout, so the window's center lands on the
		// screen center.
		dialogWindow.setPosition(240-dialogWindow.getWidth()/2, 400-dialogWindow.getHeight()/2);
		dialogWindow.setModal(true);
		// 创建按钮
				
		ImageButton Btn_A_OK = new ImageButton(new TextureRegionDrawable(PublicRes.tx_yes));
		ImageButton Btn_B_Cancel = new ImageButton(new TextureRegionDrawable(new TextureRegion(PublicRes.tx_no)));
		
		
		Btn_A_OK.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) 
			{
				int index=GamePlayData.isNewScrow();
				GamePlayData.setNewScrow(index, GamePlayData.RMB_J, GamePlayData.RMB_Y, GamePlayData.RMB_T);
				dialogWindow.remove();
					if(sms.IS_OpenShop||GameUI.isGmaeui)
					{
						GamePlay.GUI.gMenu.BackMenu();
					}
				
				
				MyRms.rms.save();
				MyMusic.getMusic().playSound(MyMusic.SOUDN_0);
				return super.touchDown(event, x, y, pointer, button);
				
			}
		});
		
		
		
		Btn_B_Cancel.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) 
			{
				GamePlayData.isNewScore=true;
				GamePlayData.setRMB_0();
					if(sms.IS_OpenShop||GameUI.isGmaeui)
					{
						GamePlay.GUI.gMenu.BackMenu();
					}
			
					dialogWindow.remove();
				MyMusic.getMusic().playSound(MyMusic.SOUDN_0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});


		Btn_A_OK.setPosition(0, 0);
		Btn_B_Cancel.setPosition(dialogWindow.getWidth()-Btn_B_Cancel.getWidth(), 0);
		dialogWindow.addActor(Btn_A_OK);
		dialogWindow.addActor(Btn_B_Cancel);
		
		// tName is placed at the window center. Its draw starts 150 to the left and spans 300, so
		// the text is centered on that point.
		dialogWindow.addActor(tName);
		tName.setPosition(dialogWindow.getWidth()/2,dialogWindow.getHeight()/2);
		
	}



	/**
	 * The same window and label actor are reused on every call, so only the text differs between
	 * dialogs.
	 */
	public void OpenDialog(Stage stage,String txt)
	{
		tName.setName(txt);
		stage.addActor(dialogWindow);
	}

	
	class TableName extends Actor {
		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			MyFont.drawTextforLineMiddle(batch,MyFont.getFont_Large(),getName(),getX()-150, getY()+20, 300, Color.WHITE, 1f);
		}
	}


	
}
