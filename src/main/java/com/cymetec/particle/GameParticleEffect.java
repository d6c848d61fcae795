/*
 * Loads particle effects through GameParticleEmitter and attaches their images. loadEmitters reads
 * the effect file block by block, and each emitter keeps one image path. Either loadEmitterImages
 * overload later turns that path into a single sprite, looked up by name in an atlas or loaded as
 * a texture from a directory.
 */
package com.cymetec.particle;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StreamUtils;
import app.game.GameScreen;
import com.cymetec.engine.render.AssetTracker;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GameParticleEffect
        extends ParticleEffect {

    public GameParticleEffect() {
    }

    @Override
    public ParticleEmitter newEmitter(BufferedReader reader) throws IOException {
        return new GameParticleEmitter(reader);
    }

    @Override
    public void loadEmitters(FileHandle emitterFile) {
        BufferedReader reader = null;
        try {
            InputStream input = emitterFile.read();
            // Clearing first means that reloading replaces the emitters instead of adding to them.
            this.getEmitters().clear();
            reader = new BufferedReader(new InputStreamReader(input), 512);
            // Each block is parsed by the GameParticleEmitter constructor. Then one line is
            // skipped and the next line is the image path. The condition uses up two lines between
            // blocks and ends the loop at end of stream.
            do {
                GameParticleEmitter emitter = new GameParticleEmitter(reader);
                reader.readLine();
                emitter.setImagePath(reader.readLine());
                this.getEmitters().add(emitter);
            } while (reader.readLine() != null && reader.readLine() != null);
            return;
        } catch (Exception ex) {
            GameScreen.platform.logMessage("load Emitter failed " + emitterFile.name());
        } finally {
            StreamUtils.closeQuietly(reader);
        }
    }

    public GameParticleEffect(ParticleEffect effect) {
        super(effect);
    }

    @Override
    public void loadEmitterImages(TextureAtlas atlas, String imgPrefix) {
        // The atlas key is the file name without folders or extension, plus the prefix if one is
        // given; for example "images\spark.png" with prefix "fx_" becomes "fx_spark".
        int count = this.getEmitters().size;
        for (int i = 0; i < count; ++i) {
            GameParticleEmitter emitter = (GameParticleEmitter) this.getEmitters().get(i);
            String imagePath = emitter.getImagePath();
            Array<Sprite> imgList = new Array<Sprite>();
            String imageName = new File(imagePath.replace('\\', '/')).getName();
            int lastIndex = imageName.lastIndexOf('.');
            if (lastIndex != -1) {
                imageName = imageName.substring(0, lastIndex);
            }
            if (imgPrefix != null) {
                imageName = imgPrefix + imageName;
            }
            Sprite sprite = atlas.createSprite(imageName);
            // An image missing from the atlas stops loading with an exception instead of leaving
            // the emitter without a sprite.
            if (sprite == null) {
                throw new IllegalArgumentException("SpriteSheet missing image: " + imageName);
            }
            imgList.add(sprite);
            emitter.setSprites(imgList);
        }
    }

    @Override
    public void loadEmitterImages(FileHandle emitterFile) {
        // Whatever sprites the superclass sets here are replaced below by a single texture per
        // emitter, or by an empty array when the emitter has no image path.
        super.loadEmitterImages(emitterFile);
        int count = this.getEmitters().size;
        for (int i = 0; i < count; ++i) {
            GameParticleEmitter emitter = (GameParticleEmitter) this.getEmitters().get(i);
            Array<Sprite> images = new Array<Sprite>();
            String imagePath = emitter.getImagePath();
            if (imagePath != null) {
                imagePath = imagePath.replace('\\', '/');
                // The tracking key combines the handle's name with the normalized image path, for
                // example "particle/fx/images/spark.png".
                String key = "particle/" + emitterFile.name() + "/" + imagePath;
                AssetTracker.track(key);
                // Only the bare file name is used, so the texture is loaded straight from the
                // given handle and not from any subfolder in the stored path.
                images.add(new Sprite(this.loadTexture(emitterFile.child(new File(imagePath).getName()))));
            }
            emitter.setSprites(images);
        }
    }
}
