package c.a.a.i.a;

/** Stand-in for the engine's Touchable. */
public enum j {
    enabled, disabled
}
