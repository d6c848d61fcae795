package c.a.a.i.a.c;

/** Stand-in for the engine's TextureRegionDrawable. */
public class l {
    public final c.a.a.e.a.r region;

    public l(c.a.a.e.a.r region) {
        this.region = region;
    }
}
