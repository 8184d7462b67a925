/*
 * Shows a horizontally scrolling level-select screen, 480 by 800, with five pages that the player
 * drags sideways; when the drag ends, act slides the pages onto the nearest page. The touch
 * listener only records the finger position into offX and moveX, and act turns moveX into the
 * snapped offset and PageIndex, then moves the RestMenuMap_Group child to match. draw paints the
 * background sprite, the page dots, the children, a top bar and the page arrows, all from
 * PageIndex. loadFinish must run before setChooseMap, and setChooseMap before the first draw,
 * because rM_G and sp_bg are only created there.
 */
package com.me.gdxgame.restmenu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.music.MusicButtom;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.Def;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.app.PublicRes;

public class RestMenuMap extends Group implements Disposable, LoadState {
	private Sprite sp_bg;
	private TextureRegion tx_page;
	private TextureRegion tx_pageIndex;
	private TextureRegion tx_top;
	private TextureRegion tx_jt1;
	private TextureRegion tx_jt2;
	private RestMenuMap_Group rM_G;
	private ImageButton imb_back;
	private MusicButtom musicB;

	/**
	 * isTouch is true while a finger is down, offX is where the finger sits relative to the pages'
	 * left edge, moveX is the pages' x offset (0 for page 0, -1920 for page 4), and endX is how
	 * far moveX is from a page boundary.
	 */
	private boolean isTouch = false;
	private int offX = 0;
	private int moveX = 0;
	private int endX = 0;
	/**
	 * Zero or negative: -PageIndex is the page shown or being slid to, 0 to 4, and the dots and
	 * arrows read it.
	 */
	private int PageIndex = 0;
	/**
	 * Bobbing offsets for the page arrows: eight steps that rise from 0 to 4 and fall back,
	 * repeating.
	 */
	private int[] jt_offx = { 0, 1, 2, 3, 4, 3, 2, 1 };

	@Override
	public void load() {
	}

	@Override
	public void loadFinish() {
		// Needs RestMenu.restMenu.tals_map to be loaded already.
		tx_page = RestMenu.restMenu.tals_map.findRegion("page1");
		tx_pageIndex = RestMenu.restMenu.tals_map.findRegion("page2");
		tx_top = RestMenu.restMenu.tals_map.findRegion("top");
		tx_jt1 = RestMenu.restMenu.tals_map.findRegion("jt1");
		tx_jt2 = RestMenu.restMenu.tals_map.findRegion("jt2");
		addTouchMove();
		// Created before addButtom runs, because addButtom places and adds it.
		musicB = new MusicButtom();
		rM_G = new RestMenuMap_Group();
		rM_G.Init();
		// Added before the buttons so the back and music buttons are drawn above the pages.
		addActor(rM_G);
		addButtom();
	}

	/**
	 * Also the only place sp_bg is assigned, so draw fails until this has run; it picks sprite id
	 * from the "p" sprites and puts the view back on page 0.
	 */
	public void setChooseMap(int id) {
		sp_bg = RestMenu.restMenu.tals_bg.createSprites("p").get(id);
		moveX = 0;
		offX = 0;
		endX = 0;
		rM_G.setX(moveX);
	}

	private void addTouchMove() {
		// The listener only gets touches inside these bounds, so the whole screen takes drags.
		this.setBounds(0, 0, 480, 800);
		this.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!isTouch) {
					isTouch = true;
					// Keeping the grab point means the pages follow the finger without jumping:
					// pages at -480 touched at x=100 give offX=580, and dragging to x=50 gives
					// moveX=-530.
					offX = (int) x - (int) rM_G.getX();
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				if (isTouch) {
					moveX = (int) x - offX;
				}
				super.touchDragged(event, x, y, pointer);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isTouch) {
					isTouch = false;
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	private void addButtom() {
		imb_back = new ImageButton(new TextureRegionDrawable(
				PublicRes.tx_back));
		// Top-right corner of the 480 by 800 screen.
		imb_back.setPosition(480 - PublicRes.tx_back.getRegionWidth(), 800
				- PublicRes.tx_back.getRegionHeight());
		imb_back.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				RestMenu.restMenu.openRestMenuCtrl();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		musicB.setButtomXY(300, 800 - 60);
		addActor(imb_back);
		addActor(musicB);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The top bar is drawn after the children so it covers the scrolling pages, and the arrows
		// go over everything.
		sp_bg.draw(batch);
		drawPage(batch, 240, 12);
		super.draw(batch, parentAlpha);
		batch.draw(tx_top, 0, 800 - tx_top.getRegionHeight());
		drawJT(batch);
	}

	private void drawPage(SpriteBatch batch, float x, float y) {
		// The five dots are 18 apart, starting 45 to the left of x; the one for page -PageIndex
		// uses the highlighted region.
		int offx = (int) (x - 45 - tx_page.getRegionWidth() / 2), offy = (int) (y - tx_page
				.getRegionHeight() / 2);
		for (int i = 0; i < 5; i++) {
			if (-PageIndex == i) {
				batch.draw(tx_pageIndex, i * 18 + offx, offy);
			} else {
				batch.draw(tx_page, i * 18 + offx, offy);
			}
		}
	}

	private void drawJT(SpriteBatch batch) {
		if (-PageIndex > 0) {
			// Each offset is held for three counts of Def.time_count, so time_count=13 gives
			// 13/3=4 and 4%8=4, an offset of 4.
			batch.draw(tx_jt1,
					0 + jt_offx[Def.time_count / 3 % jt_offx.length], 400);
		}
		if (-PageIndex < 4) {
			batch.draw(
					tx_jt2,
					480 - tx_jt2.getRegionWidth()
							- jt_offx[Def.time_count / 3 % jt_offx.length],
					400);
		}
	}

	@Override
	public void act(float delta) {
		// when not dragging, slide the pages towards the nearest page
		if (!isTouch) {
			// Keeps the drag within one page beyond either end, 479 or -2399.
			if (moveX >= 480) {
				moveX = 479;
			} else if (moveX <= -480 * 4 - 480) {
				moveX = -480 * 4 - 479;
			}
			// Java's % and / keep the sign of moveX: -1000 gives endX=-40 and PageIndex=-2, and
			// -1300 gives endX=-340 and PageIndex=-2.
			endX = moveX % 480;
			PageIndex = moveX / 480;
			if (endX <= 0) {
				// Within half a page of the boundary to the right, slide right 20 a frame: -1000
				// goes to -980 and then snaps to -960, page 2.
				if (endX >= -240) {
					endX += 20;
					if (endX >= 0) {
						endX = 0;
						moveX = PageIndex * 480;
					} else {
						moveX += 20;
					}
				} else {
					// Past half a page, aim at the next page to the left; below page 4 this
					// instead slides back right toward -1920.
					PageIndex--;
					if (PageIndex < -4) {
						endX += 20;
						if (endX >= 0) {
							endX = 0;
							moveX = -480 * 4;
						} else {
							moveX += 20;
						}
					} else {
						// -1300 moves 20 left each frame until moveX reaches -1440, and endX 0
						// then holds it on page 3.
						endX -= 20;
						if (endX < -480) {
							endX = -480;
							moveX = PageIndex * 480;
						} else {
							moveX -= 20;
						}
					}
				}
			} else {
				// A positive offset is a drag past page 0 to the right; it slides left in steps of
				// 20 until moveX is 0.
				PageIndex = 0;
				endX -= 20;
				if (endX < 0) {
					endX = 0;
					moveX = 0;
				} else {
					moveX -= 20;
				}
			}
		}
		// Runs during a drag too, so the pages follow the finger live.
		rM_G.setX(moveX);
		super.act(delta);
	}

	@Override
	public void dispose() {
		// Removes the drag listener and this group, then clears the page group's children and
		// detaches both buttons.
		getListeners().clear();
		this.remove();
		rM_G.clear();
		imb_back.remove();
		musicB.remove();
	}

}
