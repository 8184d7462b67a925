/*
 * Wraps a TextureRegion for scene2d use: one helper builds an Image actor from it, and the other
 * builds a TextureRegionDrawable for any place that expects a Drawable.
 */
package com.fenvilia.tool;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class OnlyTools {

	public static Image setForIamge(TextureRegion region) {
		return new Image(region);
	}

	public static Drawable ForDrawable(TextureRegion region) {
		return new TextureRegionDrawable(region);
	}
}
