/*
 * Render hooks given to Renderer.init by GameScreen.setupViewport; both draw methods are empty, so
 * no extra background or foreground is drawn.
 */
package app.game;

import c.a.a.e.a.c_2;
import game.render.Renderer;

/**
 * RenderCallback that draws nothing.
 */
public class EmptyRenderCallback implements Renderer.RenderCallback {

    public final GameScreen screen;

    public EmptyRenderCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void drawBackground(c_2 batch, float width, float height) {}
    @Override
    public void drawForeground(c_2 batch, float width, float height) {}
}
