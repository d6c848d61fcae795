package com.cymetec.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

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

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
