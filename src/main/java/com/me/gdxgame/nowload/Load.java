/*
 * Draws a loading bar as a scene2d actor. The first atlas region is drawn whole, centred at (240,
 * 400). The second region is drawn over it through a clip whose width grows with progress, so it
 * is revealed from its left edge. Progress comes in through setLoad_count as a fraction, and
 * dispose releases the atlas and font that the constructor creates.
 */
package com.me.gdxgame.nowload;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class Load extends Actor implements Disposable {
    float count = 0;
    /**
     * Visible width of the second region in pixels, kept at 1 or more.
     */
    float clipWidth = 1;
    private TextureAtlas talas;
    private TextureRegion firstRegion, secondRegion;

    private BitmapFont font;

    public Load() {
        talas = new TextureAtlas(Gdx.files.internal("res/loading.pack"));
        firstRegion = talas.findRegion("1");
        secondRegion = talas.findRegion("2");
        font = new BitmapFont();
        init();
    }

    public void load() {

    }

    public void init() {
        count = 0;
    }


    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.draw(firstRegion, 240 - firstRegion.getRegionWidth() / 2, 400 - firstRegion.getRegionHeight() / 2);
        // The batch is ended before clipping and restarted inside the clip, so draws already
        // queued are flushed unclipped and only the second region is cut by the clip area.
        batch.end();
        clipBegin(240 - secondRegion.getRegionWidth() / 2, 400 - secondRegion.getRegionHeight() / 2, clipWidth, secondRegion.getRegionHeight());
        batch.begin();
        batch.draw(secondRegion, 240 - secondRegion.getRegionWidth() / 2, 400 - secondRegion.getRegionHeight() / 2);
        batch.end();
        clipEnd();
        batch.begin();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void setLoad_count(float count) {
        this.count = count;
        // Scales the region width by the fraction, e.g. a 200-pixel region at 0.5 gives 100; a
        // fraction of 0 gives 0, which the check below lifts to 1 so the clip area is never empty.
        clipWidth = secondRegion.getRegionWidth() * count;
        System.out.println(clipWidth);
        if (clipWidth < 1) {
            clipWidth = 1;
        }
    }


    @Override
    public void dispose() {
        font.dispose();
        talas.dispose();
    }


}
