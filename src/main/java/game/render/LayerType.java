package game.render;

import java.util.Comparator;

/**
 * The stage's layers, drawn in declaration order. A layer with a comparator has its actors sorted
 * by it every frame; the others keep their insertion order.
 */
public enum LayerType {
    ui(null);

    private final Comparator comparator;
    private LayerActor layer;

    LayerType(Comparator comparator) {
        this.comparator = comparator;
    }

    public Comparator getComparator() {
        return comparator;
    }

    public LayerActor getLayer() {
        return layer;
    }

    public void setLayer(LayerActor layer) {
        this.layer = layer;
    }
}
