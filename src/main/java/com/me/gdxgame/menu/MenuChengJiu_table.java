/*
 * One achievement row. Init fills the name, description and progress text for an index from
 * MyString and GamePlayData. loadFinish picks the frame and icon from MenuChengJiu.talas and
 * places the row by index. draw paints the frame, the centred icon and two text lines. Init must
 * run before loadFinish because the icon and position depend on ID.
 */
package com.me.gdxgame.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.data.MyString;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.app.MyFont;

public class MenuChengJiu_table extends Actor implements Disposable,LoadState{
	private TextureRegion tx_cj,tx_icon;
	private String st_Name,st_jd,st_txt;
	private int ID=0;
	public MenuChengJiu_table()
	{
	
	}
	@Override
	public void load() {
		
	}
	public void Init(int Index)
	{
		ID=Index;
		this.st_Name=MyString.st_CJ_Name[ID];
		this.st_txt=MyString.st_CJ_TXT[ID];
		// Progress is the label, a space, then a fraction. Cases 0 to 2 show 1/1 or 0/1; cases 3
		// to 9 show killNum over the target, or the full target once unlocked. For example, ID 4
		// locked with killNum 320 gives "... 320/1000".
		this.st_jd=""+MyString.st_CJ_JD[ID]+" ";
		switch (ID) {
		case 0:
			if(GamePlayData.isCJUnLock[ID])
				st_jd+="1/1";
			else st_jd+="0/1";
			break;
		case 1:
			if(GamePlayData.isCJUnLock[ID])
				st_jd+="1/1";
			else st_jd+="0/1";
			break;
		case 2:
			if(GamePlayData.isCJUnLock[ID])
				st_jd+="1/1";
			else st_jd+="0/1";
			break;
		case 3: //击沉敌将500
			if(GamePlayData.isCJUnLock[ID])st_jd+="500/500";//已解锁
			else st_jd+=GamePlayData.killNum+"/500";
			break;
		case 4:
			if(GamePlayData.isCJUnLock[ID])st_jd+="1000/1000";//已解锁
			else st_jd+=GamePlayData.killNum+"/1000";
			break;
		case 5:
			if(GamePlayData.isCJUnLock[ID])st_jd+="1500/1500";//已解锁
			else st_jd+=GamePlayData.killNum+"/1500";
			break;
		case 6:
			if(GamePlayData.isCJUnLock[ID])st_jd+="2500/2500";//已解锁
			else st_jd+=GamePlayData.killNum+"/2500";
			break;
		case 7:
			if(GamePlayData.isCJUnLock[ID])st_jd+="3000/3000";//已解锁
			else st_jd+=GamePlayData.killNum+"/3000";
			break;
		case 8:
			if(GamePlayData.isCJUnLock[ID])st_jd+="3500/3500";//已解锁
			else st_jd+=GamePlayData.killNum+"/3500";
			break;
		case 9:
			if(GamePlayData.isCJUnLock[ID])st_jd+="6000/6000";//已解锁
			else st_jd+=GamePlayData.killNum+"/6000";
			break;
		// Any other index keeps only the label and the trailing space.
		default:
			break;
		}
	}
	@Override
	public void loadFinish() {
		tx_cj=MenuChengJiu.talas.findRegion("cj");
		// An unlocked achievement uses the region named by its ID digits; a locked one uses the
		// shared "uncj" region.
		if(GamePlayData.isCJUnLock[ID])//已解锁
		tx_icon=MenuChengJiu.talas.findRegion(""+ID);
		else
		tx_icon=MenuChengJiu.talas.findRegion("uncj");
		// Centred horizontally in 480 using integer division; rows step down 111 each, so row 0
		// sits at y 518 and row 9 at y -481.
		setPosition(480/2-tx_cj.getRegionWidth()/2, 800-282-ID*111);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawCJ(batch, parentAlpha,getX(),getY());
		super.draw(batch, parentAlpha);
	}
	private void drawCJ(SpriteBatch batch, float parentAlpha,float x,float y)
	{
		batch.draw(tx_cj, x, y);
		// The icon is centred on the point 47,47 inside the frame.
		batch.draw(tx_icon, x+47-tx_icon.getRegionWidth()/2, y+47-tx_icon.getRegionHeight()/2);
		// The description is drawn at offset 160,80 and the progress below it at 160,32, both with
		// the large font.
		MyFont.drawTextforLeft(batch, MyFont.getFont_Large(),st_txt, x+160, y+80, Color.WHITE, 1.0f);
		MyFont.drawTextforLeft(batch, MyFont.getFont_Large(), st_jd, x+160, y+32, Color.WHITE, 1.0f);
	}
	@Override
	public void dispose() {
		// Drops the region references only; the atlas itself is unloaded by MenuChengJiu.
		tx_cj=null;
		tx_icon=null;
	}

}
