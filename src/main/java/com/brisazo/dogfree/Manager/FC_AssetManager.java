/*
 * Adds lookup of a named image region from the atlas at "Image/Image.p", which must already be
 * loaded before get is called.
 */
package com.brisazo.dogfree.Manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FC_AssetManager extends AssetManager {

    public FC_AssetManager() {
    }

    public TextureRegion getTextureRegion(String name) {
        TextureAtlas textureAtlas = this.get("Image/Image.p", TextureAtlas.class);
        return textureAtlas.findRegion(name);
    }

}
