/*
 * Scrollable achievements page. loadFinish builds the background from the menu atlas, the top
 * banner from cj.pack and a back button, then adds the row group and a full-screen drag listener.
 * Dragging writes moveY; each act, while no finger is down, clamps moveY and eases it by 20 per
 * frame toward a row boundary before applying it as the row group's y. The static atlas is shared
 * with the rows.
 */
package com.me.gdxgame.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.app.PublicRes;
import com.me.gdxgame.nowload.NowLoading;

public class MenuChengJiu extends Group implements Disposable,LoadState{
	public MenuChengJiu_tableGroup mCJ_tGroup;
	private Sprite sp_bg;
	/**
	 * Static so each MenuChengJiu_table row can fetch its regions; valid only between loadFinish
	 * and dispose.
	 */
	public static TextureAtlas talas;
	private TextureRegion tx_top;
	private boolean isTouch=false;
	private int offY=0,moveY=0,endY=0,startIndex=0;
	private Image im_back;
	public MenuChengJiu() {
	}

	@Override
	public void load() {
		NowLoading.aManager.load("res/cj.pack", TextureAtlas.class);
		if(mCJ_tGroup==null) mCJ_tGroup=new MenuChengJiu_tableGroup();
		mCJ_tGroup.load();
	}

	@Override
	public void loadFinish() {
		talas=NowLoading.aManager.get("res/cj.pack", TextureAtlas.class);
		sp_bg=new Sprite(Menu.menu.talas.findRegion("bg"));
		tx_top=talas.findRegion("top");
		im_back=new Image(new TextureRegionDrawable(PublicRes.tx_back));
		im_back.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Menu.menu.OpenMenu();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_back.setX(480-im_back.getWidth());
		im_back.setY(800-im_back.getHeight());
		// Rows read MenuChengJiu.talas in their own loadFinish, so talas must already be assigned
		// above.
		mCJ_tGroup.loadFinish();
		addActor(mCJ_tGroup);
		addActor(im_back);
		addTouchMove();
	}
	public void loadAction()
	{
		
	}
	private void addTouchMove()
	{
		// Full-screen bounds make a touch anywhere on the page hit this group's listener.
		this.setBounds(0, 0, 480, 800);
		this.addListener(
				new ClickListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						// Only the first touch sets the offset; a second finger leaves the drag
						// unchanged.
						if(!isTouch){
							isTouch=true;
							// The offset keeps the grabbed point under the finger: group y 200 and
							// touch 500 give offY 300, and dragging to 560 gives moveY 260.
							offY=(int)y-(int)mCJ_tGroup.getY();
						}
						return super.touchDown(event, x, y, pointer, button);
					}
					@Override
					public void touchDragged(InputEvent event, float x, float y,
							int pointer) {
						if(isTouch){
							moveY=(int)y-offY;
						}
						super.touchDragged(event, x, y, pointer);
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if(isTouch){
							isTouch=false;
						}
						super.touchUp(event, x, y, pointer, button);
					}
				}
		);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		sp_bg.draw(batch);
		batch.draw(tx_top,0,800-tx_top.getRegionHeight() );
		super.draw(batch, parentAlpha);
	}
	@Override
	public void act(float delta) {
		// 111 is the row spacing, the same step MenuChengJiu_table uses to place rows.
		int h=111;
		if(!isTouch)
		{
			// Scrolling is limited to the range from -550 to 1110 (10 rows).
			if(moveY>(10*h))
			{
				moveY=10*h;
			}
			else if(moveY<-550){
				moveY=-550;
			}
			endY=moveY;
			// Integer division gives the row at the top: moveY 250 yields 2.
			startIndex=moveY/h;
			System.out.println("startIndex=="+startIndex);
			if(endY>=0)
			{
				// Past row 5, the list eases down 20 per frame until it rests at 555; for example,
				// 700 steps to 680, 660 and so on until it snaps to 555.
				if(startIndex>5)
				{
					if(endY>=(5*h))
					{
						endY+=-20;
						if(endY<=(5*h)){
							endY=(5*h);
							moveY=(5*h);
						}else
						{
								moveY+=-20;
						}
					}
					else moveY=endY;
				}
				else
				{
					// Eases down to the start of the current row: moveY 250 (startIndex 2) becomes
					// 230, then snaps to 222.
					if(endY<=(moveY%h)+startIndex*h)
					{
						endY+=-20;
						if(endY<=0+startIndex*h){
							endY=0+startIndex*h;
							moveY=startIndex*h;
						}else
						{
								moveY+=-20;
						}
					}
					else moveY=endY;
				}
			}else
			{
				// A negative offset eases up 20 per frame to 0; from -550 this takes 28 frames.
				startIndex=0;
				endY+=20;
				if(endY>0){
					endY=0;
					moveY=0;
				}
				else
				{
					moveY+=20;
				}
					
		}
	}
		// This is applied every frame, including during a drag, so the rows follow the finger
		// directly.
		mCJ_tGroup.setY(moveY);
		super.act(delta);
	}
	@Override
	public void dispose() {
		im_back.remove();
		mCJ_tGroup.dispose();
		// Unloads cj.pack, so the static talas and the rows' regions must not be used afterwards.
		NowLoading.aManager.unload("res/cj.pack");
	}

}
