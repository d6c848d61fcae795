/*
 * In f(), loads the texture atlas and shared assets, opens preferences, fixes the world size for
 * the renderer and shows the main screen; e() releases GameAssets and the atlas. Its static fields
 * hold the atlas, preferences, world size and PlatformServices for other game code to read.
 */
package app.game;

import app.cards.ParticlePresets;
import game.actors.GirlAnimations;
import game.actors.SoundBank;
import app.game.assets.GameAssets;
import app.game.listeners.MainScreen;
import app.game.ui.MenuOverlay;
import app.platform.PlatformServices;
import c.a.a.e.a.q;
import c.a.a.f_2;
import c.a.a.m;
import game.render.AtlasLoader;
import game.render.BaseGame;
import game.render.Renderer;
import game.render.BaseScreen;

/**
 * Main game: loads the atlas and shared assets, sets up the renderer and
 * shows the main screen.
 */
public class GameScreen extends BaseGame {

    public static q atlas;
    public static int worldHeight;
    public static int worldWidth;
    public static m prefs;
    public static PlatformServices platform;

    public GameScreen(PlatformServices platform) {
        // This is stored statically, so each new GameScreen replaces the platform that all game
        // code sees.
        GameScreen.platform = platform;
    }

    public static BaseScreen createMainScreen() {
        return new MainScreen(new MenuOverlay(null));
    }

    public final void setupViewport() {
        float offsetX = 0;
        float offsetY = 0;

        float squareWidth = 800.0f;
        float squareHeight = 480.0f;

        // This is width over height; for example, 1920 by 1080 gives about 1.78.
        float currentRatio = (float) f_2.b.getWidth() / f_2.b.getHeight();

        if (currentRatio != 0.0f) {
            if (currentRatio < 0) {
                offsetX = (squareHeight - currentRatio * 848.0f) / 2;
            } else if (currentRatio > 0) {
                worldHeight = (int) (Math.max(squareWidth, squareHeight / currentRatio) + 0.5f);
            }
        }

        // The renderer always receives a 1280 by 720 world. offsetY stays 0, and offsetX is
        // nonzero only for a negative ratio.
        worldWidth = 1280;
        worldHeight = 720;
        Renderer.init(worldWidth, worldHeight, offsetX, offsetY, new EmptyRenderCallback(this));
    }

    @Override
    public void e() {
        platform.logMessage("############## gmain dispose");
        GameAssets.dispose();
        atlas.e();
        super.e();
    }

    @Override
    public void f() {
        atlas = AtlasLoader.load("PhomAtlas.atlas");
        ParticlePresets.initParticles();
        GirlAnimations.loadAnimations();
        SoundBank.load();
        prefs = f_2.a.a("myData");
        setupViewport();
        // Runs last, so the main screen is created after the atlas, prefs and world size are set.
        setScreen(createMainScreen());
    }
}
