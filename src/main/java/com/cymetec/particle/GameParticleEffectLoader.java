/*
 * Lets AssetManager load GameParticleEffect assets synchronously. getDependencies asks for a
 * TextureAtlas only when the parameter names one. load then takes the image source from the
 * parameter in a fixed order: a named atlas first, then an explicit image directory, then the
 * effect file's own folder.
 */
package com.cymetec.particle;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class GameParticleEffectLoader
        extends SynchronousAssetLoader<GameParticleEffect, GameParticleEffectLoader.ParticleEffectParameter> {
    public GameParticleEffectLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, ParticleEffectParameter parameter) {
        // Returning null means no dependencies, which is the case when the parameter is missing or
        // names no atlas.
        Array<AssetDescriptor> dependencies = null;
        if (parameter != null) {
            String atlasName = parameter.imageName;
            if (atlasName != null) {
                dependencies = new Array<AssetDescriptor>();
                dependencies.add(new AssetDescriptor<TextureAtlas>(atlasName, TextureAtlas.class));
            }
        }
        return dependencies;
    }

    @Override
    public GameParticleEffect load(AssetManager assetManager,
                                   String fileName, FileHandle emitterFile, ParticleEffectParameter parameter) {
        GameParticleEffect effect = new GameParticleEffect();
        // An atlas name wins over imageFile when both are set; the atlas is already loaded,
        // because getDependencies declared it.
        if (parameter != null && parameter.imageName != null) {
            TextureAtlas atlas = assetManager.get(parameter.imageName, TextureAtlas.class);
            effect.load(emitterFile, atlas, parameter.imagePrefix);
        } else if (parameter != null && parameter.imageFile != null) {
            effect.load(emitterFile, parameter.imageFile);
        } else {
            // With no parameter, or with neither field set, images are looked up next to the
            // effect file, for example "fx/spark.p" uses the "fx" folder.
            effect.load(emitterFile, emitterFile.parent());
        }
        return effect;
    }

    /**
     * imageName is the atlas asset name, imagePrefix is put in front of each image name looked up
     * in that atlas, and imageFile is the image directory used when no atlas is named.
     */
    public static class ParticleEffectParameter
            extends AssetLoaderParameters<GameParticleEffect> {
        public FileHandle imageFile;
        public String imagePrefix;
        public String imageName;
    }
}
