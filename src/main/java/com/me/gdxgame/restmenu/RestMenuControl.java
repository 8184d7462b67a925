/*
 * Group that draws the rest menu's control view: a large picture of the selected plane, four plane
 * buttons in a two-by-two grid, a fight button that opens the map view, a back button and a music
 * button. loadFinish must run after RestMenu has assigned its atlases, since it builds every
 * region and sprite from them and then creates the buttons. Selecting an unlocked plane writes
 * GamePlayData.ChoosePlane_ID, which drawing reads each frame, while time, advanced in act, drives
 * the highlight and plane animations. While sms.IS_OpenShop is set, each listener added here
 * returns false and the shop is drawn on top.
 */
package com.me.gdxgame.restmenu;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.data.MyString;
import com.lee.planegame.music.MusicButtom;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.app.MyFont;
import com.me.gdxgame.app.PublicRes;
import com.sms.sms;

public class RestMenuControl extends Group implements LoadState, Disposable {
	private TextureRegion tx_k, tx_join, tx_tkK;

	private Array<Sprite> sp_LPlanes;
	private Sprite sp_firstPlane;
	private Array<Sprite> sp_p0, sp_p1, sp_p2, sp_p3;
	private Array<Sprite> sp_xzk;

	private Rectangle[] rect_hlqk;
	private ImageButton[] imb_k;
	private ImageButton imb_join, imb_back;
	private MusicButtom musicB;

	private int planeIndex = 0, chooseIndex = 0;
	/**
	 * Frame order for the selection highlight, which runs 0, 1, 2, 1 and repeats.
	 */
	private int[] chooseArray = { 0, 1, 2, 1 };

	Sprite sp_p;

	public RestMenuControl() {
	}

	@Override
	public void load() {

	}

	@Override
	public void loadFinish() {
		tx_k = new TextureRegion(RestMenu.restMenu.tals.findRegion("ck"));
		tx_tkK = RestMenu.restMenu.tals.findRegion("pk");
		sp_xzk = RestMenu.restMenu.tals.createSprites("pck");

		sp_p0 = RestMenu.restMenu.tals.createSprites("pa");
		sp_p1 = RestMenu.restMenu.tals.createSprites("pb");
		sp_p2 = RestMenu.restMenu.tals.createSprites("pc");
		sp_p3 = RestMenu.restMenu.tals.createSprites("pd");

		sp_LPlanes = RestMenu.restMenu.tals_bg.createSprites("p");
		sp_firstPlane = sp_LPlanes.first();

		tx_join = new TextureRegion(RestMenu.restMenu.tals.findRegion("zd"));

		// Hit areas for the upgrade icon on each plane button: i = 0 to 3 give (83, 211), (323,
		// 211), (83, 108) and (323, 108), each 50 by 30.
		rect_hlqk = new Rectangle[4];
		for (int i = 0; i < 4; i++) {
			rect_hlqk[i] = new Rectangle(i % 2 * 240 + 83, 211 - i / 2 * 103, 50, 30);
		}
		musicB = new MusicButtom();
		addButtom();
	}

	private void addButtom() {
		//添加4个飞机控件按钮
		imb_k = new ImageButton[4];
		int offx = 0;
		int offy = 146;
		// Buttons sit in two columns 240 apart and two rows 105 apart: (0, 146), (240, 146), (0,
		// 41) and (240, 41).
		for (int i = 0; i < 4; i++) {
			imb_k[i] = new ImageButton(new TextureRegionDrawable(tx_k));
			imb_k[i].setPosition(i % 2 * 240 + offx, offy - i / 2 * 105);
		}
		for (int i = 0; i < 4; i++) {
			final int index = i;
			// index is copied into a final local so each listener keeps its own button number.
			imb_k[i].addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (sms.IS_OpenShop) {
						return false;
					}
					// A locked plane opens the unlock offer instead of being selected; an unlocked
					// one becomes the chosen plane and its large picture.
					if (!GamePlayData.isPlaneUnLock[index]) {
						MyGdxGame.sms.openPlaneUnLock(index);
					} else {
						GamePlayData.ChoosePlane_ID = index;
						planeIndex = index;
						sp_firstPlane = sp_LPlanes.get(GamePlayData.ChoosePlane_ID);
					}

					MyMusic.getMusic().playSound(0);

					return super.touchDown(event, x, y, pointer, button);
				}

			});
		}
		// Buttons 1 to 3 each get this second listener, which runs after the one from the loop;
		// for an unlocked plane it selects the same plane and sets the animation frame back to 0.
		imb_k[1].addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (sms.IS_OpenShop) {
					return false;
				}
				if (GamePlayData.isPlaneUnLock[1]) {
					GamePlayData.ChoosePlane_ID = 1;
					planeIndex = 0;
					sp_firstPlane = sp_LPlanes.get(GamePlayData.ChoosePlane_ID);
				}

				MyMusic.getMusic().playSound(0);

				return super.touchDown(event, x, y, pointer, button);
			}

		});
		imb_k[2].addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (sms.IS_OpenShop) {
					return false;
				}
				if (GamePlayData.isPlaneUnLock[2]) {
					GamePlayData.ChoosePlane_ID = 2;
					planeIndex = 0;
					sp_firstPlane = sp_LPlanes.get(GamePlayData.ChoosePlane_ID);
				}

				MyMusic.getMusic().playSound(0);

				return super.touchDown(event, x, y, pointer, button);
			}

		});
		imb_k[3].addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (sms.IS_OpenShop) {
					return false;
				}
				if (GamePlayData.isPlaneUnLock[3]) {
					GamePlayData.ChoosePlane_ID = 3;
					planeIndex = 0;
					sp_firstPlane = sp_LPlanes.get(GamePlayData.ChoosePlane_ID);
				}

				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		imb_join = new ImageButton(new TextureRegionDrawable(tx_join));
		imb_join.setPosition(240 - tx_join.getRegionWidth() / 2, 265);
		imb_join.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (sms.IS_OpenShop) {
					return false;
				}
				System.out.println("战斗");
				RestMenu.restMenu.OpenRestMenuMap();
				MyMusic.getMusic().playSound(6);

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		imb_back = new ImageButton(new TextureRegionDrawable(PublicRes.tx_back));
		imb_back.setPosition(480 - PublicRes.tx_back.getRegionWidth(), 800 - PublicRes.tx_back.getRegionHeight());
		imb_back.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (sms.IS_OpenShop) {
					return false;
				}
				System.out.println("返回主菜单");

				// A pending new record (isNewScrow not -1) opens the ranking dialog instead of
				// going back to the menu.
				if (GamePlayData.isNewScrow() != -1) {
					
					MyGdxGame.MGG.askPH.OpenDialog(getStage(), "新纪录已产生,是否加入排行榜?");
				} else {
					RestMenu.restMenu.GoBackMenu();
				}

				MyMusic.getMusic().playSound(0);

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		musicB.setButtomXY(300, 740);
		addListener();
		addActor(imb_k[0]);
		addActor(imb_k[1]);
		addActor(imb_k[2]);
		addActor(imb_k[3]);
		addActor(imb_join);
		addActor(imb_back);
		addActor(musicB);
	}

	public void setAllFireVisible() {

	}

	/**添加监听*/
	private void addListener() {
		// Bounds cover the whole 480 by 800 area, so touches anywhere reach this group's listener;
		// its x and y then match layout coordinates because the group sits at the origin.
		setBounds(0, 0, 480, 800);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (sms.IS_OpenShop) {
					return false;
				}
				for (int i = 0; i < 4; i++) {
					if (rect_hlqk[i].contains(x, y)) {
						// Plane 0 has no upgrade. Planes 1 to 3 open the upgrade offer only when
						// unlocked and not yet fully upgraded, matching where drawCtrlK shows the
						// icon.
						if (i > 0 && GamePlayData.isPlaneUnLock[i] && !sms.is_AllFire[i]) {
							System.out.println("按下火力全开" + i);
							MyGdxGame.sms.openShengJi(i);
						}
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The order sets the layering: the large plane and frame go under the buttons, plane icons
		// and lock or upgrade marks go over them, then the text, and the shop last.
		drawLPlane(batch);
		super.draw(batch, parentAlpha);
		drawCtrlK(batch, parentAlpha);
		drawPlaneTXT(batch);
		if (sms.IS_OpenShop) {
			MyGdxGame.sms.draw(batch);
		}
	}

	/**画大图飞机*/
	private void drawLPlane(SpriteBatch batch) {
		sp_firstPlane.draw(batch);

		batch.draw(tx_tkK, 0, 0);
	}

	/**画4个飞机控制按钮*/
	private void drawCtrlK(SpriteBatch batch, float parentAlpha) {
		for (int i = 0; i < 4; i++) {
			drawPlaneK(batch, i, imb_k[i].getX(), imb_k[i].getY());
			if (!GamePlayData.isPlaneUnLock[i]) {
				batch.draw(PublicRes.tx_sms_openplaneKey, imb_k[i].getX(), imb_k[i].getY());
			} else {
				if (i > 0) {
					if (!sms.is_AllFire[i]) {
						batch.draw(PublicRes.tx_sms_LvUp, rect_hlqk[i].getX(), rect_hlqk[i].getY());
					}
				}
			}
		}
	}

	int time;

	private void drawPlaneK(SpriteBatch batch, int i, float x, float y) {
		if (i == GamePlayData.ChoosePlane_ID) {
			// The highlight frame changes every 4 ticks of time: ticks 0 to 3 use frame 0, 4 to 7
			// frame 1, 8 to 11 frame 2, 12 to 15 frame 1, and tick 16 starts again.
			chooseIndex = chooseArray[(time / 4) % (chooseArray.length)];
			sp_xzk.get(chooseIndex).setPosition(x, y);
			sp_xzk.get(chooseIndex).draw(batch);

			switch (i) {
			case 0:
				sp_p = sp_p0.get(planeIndex);
				break;
			case 1:
				sp_p = sp_p1.get(planeIndex);
				break;
			case 2:
				sp_p = sp_p2.get(planeIndex);
				break;
			case 3:
				sp_p = sp_p3.get(planeIndex);
				break;
			default:
				break;
			}
			// Centres the sprite on the point 70 right of and 50 above the button's corner.
			sp_p.setPosition((x + 70) - sp_p.getRegionWidth() / 2, (y + 50) - sp_p.getRegionHeight() / 2);
			sp_p.draw(batch);

			// The selected plane's animation advances one frame every 5 ticks and wraps after
			// frame 19, so each plane sprite list needs at least 20 entries.
			if (time % 5 == 0) {
				planeIndex++;
				if (planeIndex >= 20) {
					planeIndex = 0;
				}
			}
		} else {
			// Planes that are not selected show still frame 2.
			switch (i) {
			case 0:
				sp_p = sp_p0.get(2);
				break;
			case 1:
				sp_p = sp_p1.get(2);
				break;
			case 2:
				sp_p = sp_p2.get(2);
				break;
			case 3:
				sp_p = sp_p3.get(2);
				break;
			default:
				break;
			}
			sp_p.setPosition((x + 70) - sp_p.getRegionWidth() / 2, (y + 50) - sp_p.getRegionHeight() / 2);
			sp_p.draw(batch);
		}
	}

	private void drawPlaneTXT(SpriteBatch batch) {
		MyFont.drawTextforLineLeft(batch, MyFont.getFont(), MyString.st_planeTxt[GamePlayData.ChoosePlane_ID], 20,
				42, 440, Color.WHITE, 1f);
	}

	@Override
	public void act(float delta) {
		time++;
		// Keeps the tick counter bounded by returning it to 0 once it passes 100000.
		if (time > 100000) {
			time = 0;
		}
		super.act(delta);
	}

	@Override
	public void dispose() {
		tx_join = null;

		// Sprite lists are cleared and dropped here, while the atlases behind them are unloaded by
		// RestMenu.dispose.
		sp_LPlanes.clear();
		sp_LPlanes = null;
		sp_firstPlane = null;

		tx_k = null;

		sp_p0.clear();
		sp_p0 = null;
		sp_p1.clear();
		sp_p1 = null;
		sp_p2.clear();
		sp_p2 = null;
		sp_p3.clear();
		sp_p3 = null;

		// Detaches the music button, drops all listeners on this group and removes the group from
		// its parent.
		musicB.remove();
		getListeners().clear();
		remove();
	}
}
