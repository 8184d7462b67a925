/*
 * Draws the five pages of level cards that RestMenuMap scrolls, three cards per page for fifteen
 * levels, each level indexed as page*3+tableIndex, and gives each card a play button.
 * GamePlayData.MapUnLock drives everything: -1 hides the button and draws a lock icon with no
 * text, 1 adds the "tg" overlay, and any unlocked value lets the button store the level in
 * GamePlayData.ChooseMap_ID and call RestMenu.restMenu.GoPlay. draw paints the cards itself at the
 * group's own x, and super.draw then draws the buttons, which are children placed in the same page
 * layout. Init must run before the first draw, because the regions and buttons are only set up
 * there.
 */
package com.me.gdxgame.restmenu;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.data.MyString;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.MyFont;
import com.sms.sms;

public class RestMenuMap_Group extends Group {
	private TextureRegion tx_mapk;
	private TextureRegion tx_lock;
	private TextureRegion tx_unLock;
	private TextureRegion[] tx_map;
	private TextureRegion tx_play;
	/**
	 * Picks which of the five "gk" thumbnails each of the fifteen levels shows: level 7 uses
	 * map[7]=2, the "gk3" region.
	 */
	private final int[] map = { 0, 1, 2, 3, 4, 0, 1, 2, 3, 4, 0, 1, 2, 3, 4 };

	private ImageButton[] im_play;

	public void Init() {
		tx_mapk = RestMenu.restMenu.tals_map.findRegion("xgk");
		tx_lock = RestMenu.restMenu.tals_map.findRegion("lock");
		tx_unLock = RestMenu.restMenu.tals_map.findRegion("tg");
		tx_map = new TextureRegion[5];

		int i, j;
		for (i = 0; i < 5; i++) {
			tx_map[i] = RestMenu.restMenu.tals_map.findRegion("gk" + (i + 1));
		}
		tx_play = RestMenu.restMenu.tals_map.findRegion("play");
		im_play = new ImageButton[15];
		// Button for page i and row j sits at x 338+i*480 and y 503-j*240, the same spacing
		// drawPage uses, so page 2 row 1 is im_play[7] at (1298, 263).
		for (i = 0; i < 5; i++) {
			for (j = 0; j < 3; j++) {
				im_play[i * 3 + j] = new ImageButton(new TextureRegionDrawable(
						tx_play));
				im_play[i * 3 + j].setPosition(60 + 218 + 60+i * 480,503-(j * 240));
				addActor(im_play[i * 3 + j]);
			}
		}
		// Each of the fifteen listeners only starts its level when MapUnLock for that index is not
		// -1, and plays sound 6 after calling GoPlay.
		im_play[0].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[0] != -1) {
					GamePlayData.ChooseMap_ID = 0;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[1].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Level 1 checks sms.is_jihuo first; while it is false, the touch calls
				// MyGdxGame.sms.openJiHuo and never starts the level, whatever its MapUnLock value
				// is.
				if(sms.is_jihuo==false){
					MyGdxGame.sms.openJiHuo();
				}
				else 
				if (GamePlayData.MapUnLock[1] != -1) {
					GamePlayData.ChooseMap_ID = 1;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[2].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[2] != -1) {
					GamePlayData.ChooseMap_ID = 2;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[3].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[3] != -1) {
					GamePlayData.ChooseMap_ID = 3;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[4].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[4] != -1) {
					GamePlayData.ChooseMap_ID = 4;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[5].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[5] != -1) {
					GamePlayData.ChooseMap_ID = 5;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[6].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[6] != -1) {
					GamePlayData.ChooseMap_ID = 6;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[7].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[7] != -1) {
					GamePlayData.ChooseMap_ID = 7;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[8].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[8] != -1) {
					GamePlayData.ChooseMap_ID = 8;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[9].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[9] != -1) {
					GamePlayData.ChooseMap_ID = 9;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[10].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[10] != -1) {
					GamePlayData.ChooseMap_ID = 10;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[11].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[11] != -1) {
					GamePlayData.ChooseMap_ID = 11;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[12].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[12] != -1) {
					GamePlayData.ChooseMap_ID = 12;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[13].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[13] != -1) {
					GamePlayData.ChooseMap_ID = 13;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_play[14].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (GamePlayData.MapUnLock[14] != -1) {
					GamePlayData.ChooseMap_ID = 14;
					RestMenu.restMenu.GoPlay();
					MyMusic.getMusic().playSound(6);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Locked levels lose their button; this runs only in Init, so a level unlocked later shows
		// no button until Init runs again.
		for (i = 0; i < GamePlayData.MapUnLock.length; i++) {
			if (GamePlayData.MapUnLock[i] == -1) {
				im_play[i].setVisible(false);
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawAllPage(batch, parentAlpha, this.getX(), this.getY());
		super.draw(batch, parentAlpha);
	}

	private void drawAllPage(SpriteBatch batch, float parentAlpha, float x,
			float y) {
		for (int i = 0; i < 5; i++) {
			// Only pages whose left edge lies between -480 and 960 are drawn: at x=-1000 pages 2
			// and 3 (left edges -40 and 440) are drawn, and page 1 at -520 is skipped.
			if (i * 480 + x > -480 && i * 480 + x < 960) {
				drawPage(batch, parentAlpha, i, x + i * 480, y);
			}
		}
	}

	private void drawPage(SpriteBatch batch, float parentAlpha, int page,
			float x, float y) {
		for (int i = 0; i < 3; i++) {
			// The rows sit 240 apart from y 503 down, the same as the buttons, with a 38 inset on
			// the left.
			drawTable(batch, parentAlpha, page, i, x + 38, 503 + y - i * 240);
		}
	}

	private void drawTable(SpriteBatch batch, float parentAlpha, int page,
			int tableIndex, float x, float y) {
		// The thumbnail is drawn before the tx_mapk frame so the frame covers its edges; the
		// offsets place the name, the two text lines and the map text inside the card.
		drawMap(batch, parentAlpha, page, tableIndex, x + 8, y + 106);
		batch.draw(tx_mapk, x, y);
		drawMapName(batch, parentAlpha, page, tableIndex, x + 42, y + 233);
		drawTxt_Lose(batch, parentAlpha, page, tableIndex, x + 104, y + 32);
		drawTxt_Win(batch, parentAlpha, page, tableIndex, x + 104, y + 80);
		drawTxt_Map(batch, parentAlpha, page, tableIndex, x + 238, y + 113);
	}

	private void drawTxt_Win(SpriteBatch batch, float parentAlpha, int page,
			int tableIndex, float x, float y) {
		// Locked levels draw no text, and the three text arrays are read at the same
		// page*3+tableIndex index as MapUnLock.
		if (GamePlayData.MapUnLock[page * 3 + tableIndex] == -1) {
		} else {
			MyFont.drawTextforLeft(
					batch,
					MyFont.getFont_Large(),
					MyString.st_Rest_WinTxt[page * 3 + tableIndex],
					x,
					y,
					Color.WHITE, 1);
		}
	}

	private void drawTxt_Lose(SpriteBatch batch, float parentAlpha, int page,
			int tableIndex, float x, float y) {
		if (GamePlayData.MapUnLock[page * 3 + tableIndex] == -1) {
		} else {
			MyFont.drawTextforLeft(
					batch,
					MyFont.getFont_Large(),
					MyString.st_Rest_LoseTxt[page * 3 + tableIndex],
					x,
					y,
					Color.WHITE, 1);
		}
	}

	private void drawTxt_Map(SpriteBatch batch, float parentAlpha, int page,
			int tableIndex, float x, float y) {
		if (GamePlayData.MapUnLock[page * 3 + tableIndex] == -1) {
		} else {
			// The map text is wrapped to a width of 150 and drawn 108 above the y it gets, so it
			// starts at card y+221.
			MyFont.drawTextforLineLeft(batch, MyFont.getFont(),
					MyString.st_Rest_MapTxt[page * 3 + tableIndex], x,
					y + 108, 150, Color.WHITE, 1);
		}
	}

	private void drawMap(SpriteBatch batch, float parentAlpha, int page,
			int tableIndex, float x, float y) {
		// The thumbnail is always drawn; the lock icon covers it at -1, and the "tg" overlay goes
		// 19 higher at 1.
		batch.draw(tx_map[map[page * 3 + tableIndex]], x, y);
		if (GamePlayData.MapUnLock[page * 3 + tableIndex] == -1) {
			batch.draw(tx_lock, x, y);
		} else if (GamePlayData.MapUnLock[page * 3 + tableIndex] == 1) {
			batch.draw(tx_unLock, x, y + 19);
		}
	}

	private void drawMapName(SpriteBatch batch, float parentAlpha, int page,
			int tableIndex, float x, float y) {
		if (GamePlayData.MapUnLock[page * 3 + tableIndex] == -1) {

		} else {
			// Centers the name in a band 28 high and 140 wide: a large font 20 high lowers it by
			// (28-20)/2=4.
			MyFont.drawTextforMiddle(
					batch,
					MyFont.getFont_Large(),
					MyString.st_Rest_MapName[page * 3 + tableIndex],
					x,
					y - (28 - MyFont.GetFontH_Large()) / 2,
					140, Color.WHITE, 1);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

}
