package c.a.a;

import c.a.a.a.a.AndroidApplication;
import c.a.a.a.a.AndroidGraphics;

/** Stand-in for the engine's static entry points, set by the Android application on start. */
public class f_2 {
    public static AndroidApplication a;
    public static AndroidGraphics b;
    public static AndroidApplication.Input d;
    public static AndroidApplication.Files e;
    public static AndroidApplication.GL g;
}
