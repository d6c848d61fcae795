/*
 * Loads one particle effect through libGDX's AssetManager with GameParticleEffectLoader registered
 * for GameParticleEffect, inside a headless application whose GL is a proxy answering zero, false
 * or null. Paths resolve against the working directory and the load finishes synchronously. The
 * test then checks the single emitter, the image name it keeps, its one sprite's texture and the
 * key AssetTracker recorded for the image.
 */
package app;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.cymetec.engine.render.AssetTracker;
import com.cymetec.particle.GameParticleEffect;
import com.cymetec.particle.GameParticleEffectLoader;
import com.cymetec.particle.GameParticleEmitter;

import org.junit.Test;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The caller's part: a particle effect loaded with libGDX's own AssetManager through GameParticleEffectLoader. */
public class ParticleLoaderTest {

    @Test
    public void anEffectLoadsWithItsImageFromItsOwnFolder() {
        HeadlessApplication application = new HeadlessApplication(new ApplicationAdapter() {
        });
        // No GPU here: textures are made against a GL whose calls answer zero.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
        try {
            // LocalFileHandleResolver resolves the src/main/assets path against the working
            // directory, so the test must run from the project root.
            AssetManager manager = new AssetManager(new LocalFileHandleResolver());
            manager.setLoader(GameParticleEffect.class, new GameParticleEffectLoader(manager.getFileHandleResolver()));
            manager.load("src/main/assets/particles/win/win.p", GameParticleEffect.class);
            // finishLoading blocks until every queued asset is done; get throws for an asset that
            // is not yet loaded.
            manager.finishLoading();
            GameParticleEffect effect = manager.get("src/main/assets/particles/win/win.p", GameParticleEffect.class);
            assertEquals(1, effect.getEmitters().size);
            GameParticleEmitter emitter = (GameParticleEmitter) effect.getEmitters().first();
            assertEquals("win.png", emitter.getImagePath());
            assertEquals(1, emitter.getSprites().size);
            // The width comes from the image data, not from the stubbed GL, which would answer
            // zero.
            assertEquals(32, emitter.getSprites().first().getTexture().getWidth());
            assertTrue(AssetTracker.tracked.contains("particle/win/win.png"));
        } finally {
            application.exit();
        }
    }
}
