package game.render;

import app.game.transitions.Transitions;

/**
 * A screen of the game: buildScreen puts its actors on the layers, update runs each frame.
 */
public abstract class BaseScreen {

    public abstract void buildScreen();

    public void update() {
    }

    public void hide() {
    }

    public void dispose() {
    }

    /**
     * Builds the next screen on emptied layers while this screen's actors play the transition on
     * top of it; this screen is disposed once the transition ends.
     */
    public void switchScreen(BaseScreen next, Transitions transition) {
        c.a.a.i.a.e_2 previous = new c.a.a.i.a.e_2();
        for (LayerType layerType : LayerType.values()) {
            for (c.a.a.i.a.b_2 actor : new java.util.ArrayList<>(layerType.getLayer().U())) previous.b(actor);
        }
        Renderer.clearAllLayers();
        BaseGame.instance.setScreen(next);
        Renderer.getStage().a(previous);
        transition.play(previous, () -> {
            previous.N();
            dispose();
        });
    }
}
