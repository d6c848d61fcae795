package game.render;

/**
 * The group that holds one layer's actors on the stage.
 */
public class LayerActor extends c.a.a.i.a.e_2 {
}
