/*
 * Scrolls a map background built from three stacked regions of one atlas and overlays drifting
 * decorations. load queues the atlas selected through mapGround plus the decoration atlas.
 * loadFinish fetches both and, on the first call only, builds the regions and their positions.
 * Each act moves all three rows down by moveSpeed, recycles the lowest row to the top, then
 * spawns, updates and prunes decorations.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.me.gdxgame.app.LoadState;
import com.me.gdxgame.nowload.NowLoading;

/**
 * 用于游戏中地图的滚动
 */
public class MyMap extends Actor implements LoadState {
	/**
	 * 地图的贴图
	 */
	private static TextureAtlas atlas;
	public static TextureAtlas atlas_frame;

	private Array<Frame> frame;

	private TextureRegion[] map;
	/**
	 * 每张地图的Y坐标[0]和贴图索引[1] 三张地图用于无缝滚动
	 */
	private float[][] mapY;

	/**
	 * Pixels moved per act call, so scroll speed follows the frame rate.
	 */
	private float moveSpeed = 3;

	private boolean isLoadOver = false;

	private int time = 0;
	/**
	 * Maps a map ID to an atlas number. Entries left unset are 0, so map 5 loads "res/map0.pack"
	 * while map 3 loads "res/map1.pack". IDs must be 0 to 34, or 100, which the constructor treats
	 * as 2.
	 */
	private int[] mapGround = new int[35];

	private int mapID = 0;

	public MyMap(int mapId) {
		mapGround[1] = 1;
		mapGround[2] = 2;
		mapGround[3] = 1;
		mapGround[4] = 2;
		mapGround[6] = 2;
		mapGround[8] = 1;
		mapGround[10] = 2;

		mapGround[11] = 1;
		mapGround[13] = 2;
		mapGround[15] = 1;
		mapGround[16] = 2;
		mapGround[17] = 1;
		mapGround[20] = 1;
		mapGround[21] = 2;
		mapGround[23] = 2;
		mapGround[24] = 1;
		mapGround[26] = 2;
		mapGround[27] = 1;
		mapGround[28] = 2;
		mapGround[30] = 1;
		mapGround[31] = 2;
		mapGround[33] = 2;
		mapGround[34] = 1;
		mapID = mapId;
		if (mapID == 100) {
			mapID = 2;
		}
		load();
	}

	@Override
	public void load() {
		isLoadOver = false;
		// 资源加载
		NowLoading.aManager.load("res/map" + mapGround[mapID] + ".pack",
				TextureAtlas.class);
		NowLoading.aManager.load("res/frame.pack", TextureAtlas.class);
	}

	@Override
	public void loadFinish() {
		atlas = NowLoading.aManager.get("res/map" + mapGround[mapID] + ".pack",
				TextureAtlas.class);
		atlas_frame = NowLoading.aManager.get("res/frame.pack",
				TextureAtlas.class);
		// 地图贴图和位置只在首次加载时创建
		if (map == null) {
			map = new TextureRegion[3];
			int i;
			for (i = 0; i < 3; i++) {
				map[i] = new TextureRegion(atlas.findRegions(
						"map" + mapGround[mapID]).get(i));
			}
			mapY = new float[3][2];
			for (i = 0; i < 3; i++) {
				// Rows start at y 0, 800 and 1600, each showing region i.
				mapY[i][0] = i * 800;
				mapY[i][1] = i;
			}
		}
		frame = new Array<Frame>();
		isLoadOver = true;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isLoadOver) {
			for (int i = 0; i < mapY.length; i++) {
				batch.draw(map[(int) mapY[i][1]], 0, mapY[i][0]);
			}
			drawFrame(batch, parentAlpha);
		}
	}

	@Override
	public void act(float delta) {
		if (isLoadOver) {
			int i;
			for (i = 0; i < mapY.length; i++) {
				mapY[i][0] -= moveSpeed;
			}
			// Example with 800-high regions: row 0 starts at 0 and drops below -800 after 267
			// frames of 3 pixels. The array entries then shift left, and the old bottom row is
			// placed 800 above the former top.
			if (mapY[0][0] < -map[0].getRegionHeight()) {
				float[] tm = mapY[0];
				for (i = 0; i < 3; i++) {
					if (i + 1 < 3) {
						mapY[i] = mapY[i + 1];
					}
				}
				mapY[2] = tm;
				mapY[2][0] = mapY[1][0] + 800;
			}
			updataFrame(delta);
			super.act(delta);
		}
	}

	/**
	 * 在屏幕上方添加一个装饰帧
	 * 
	 * @param ID
	 *            装饰类型 0-3
	 */
	private void addFrame(int ID) {
		Frame f = null;
		switch (ID) {
		case 0:
			f = new Frame(atlas_frame.createSprites("3"));
			f.setY(800);
			f.setX(0);
			// Falls 1600 pixels over 5 to 10 seconds, carrying it from y 800 to -800.
			f.addAction(Actions.moveBy(0, -1600, MathUtils.random(5, 10)));
			break;
		case 1:
			f = new Frame(atlas_frame.createSprites("4"));
			f.setY(800);
			f.setX(MathUtils.random(10, 470));
			f.addAction(Actions.moveBy(0, -1600, MathUtils.random(5, 10)));
			break;
		case 2:
			f = new Frame(atlas_frame.createSprites("1"));
			f.setY(800);
			f.setX(MathUtils.random(10, 470));
			// Type 2 gets no movement action, so it stays at y 800.
			break;
		case 3:
			f = new Frame(atlas_frame.createSprites("2"));
			f.setY(800);
			f.setX(MathUtils.random(10, 470));
			f.addAction(Actions.moveBy(0, -1600, MathUtils.random(5, 10)));
			break;
		}
		frame.add(f);
	}

	private void drawFrame(SpriteBatch batch, float parentAlpha) {
		for (int i = 0; i < frame.size; i++) {
			frame.get(i).draw(batch, parentAlpha);
		}
	}

	private void updataFrame(float delta) {
		// time starts at 0, so a decoration appears on the first act and then every 400 frames.
		// MathUtils.random(3) picks a type from 0 to 3.
		if ((time++) % 400 == 0) {
			addFrame(MathUtils.random(3));
		}
		for (int i = 0; i < frame.size; i++) {
			frame.get(i).act(delta);
		}
		for (int i = 0; i < frame.size; i++) {
			// Decorations whose isVisible flag is false are dropped, and i-- keeps the next one
			// from being skipped.
			if (!frame.get(i).isVisible) {
				frame.removeIndex(i);
				i--;
			}
		}
	}

}
