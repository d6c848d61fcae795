package c.a.a.j;

/** Stand-in for an engine utility object that the renderer only creates. */
public class L {
}
