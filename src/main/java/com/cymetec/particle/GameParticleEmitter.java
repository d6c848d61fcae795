package com.cymetec.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A particle emitter with the one image path that GameParticleEffect reads after each emitter.
 */
public class GameParticleEmitter extends ParticleEmitter {

    private String imagePath;

    public GameParticleEmitter(BufferedReader reader) throws IOException {
        super(reader);
    }

    /** Sets the image path. */
    public void e(String imagePath) {
        this.imagePath = imagePath;
    }

    /** The image path. */
    public String G() {
        return imagePath;
    }

    /** Sets the sprites. */
    public void b(Array<Sprite> sprites) {
        setSprites(sprites);
    }
}
