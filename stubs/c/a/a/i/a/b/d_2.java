package c.a.a.i.a.b;

/** Stand-in for the engine's Image: draws its region stretched over its bounds. */
public class d_2 extends c.a.a.i.a.b_2 {
    public c.a.a.e.a.r region;

    public d_2() {
    }

    public d_2(c.a.a.e.a.r region) {
        this.region = region;
        width = region.width();
        height = region.height();
    }

    /** Sets the drawable. */
    public void a(c.a.a.i.a.c.l drawable) {
        region = drawable.region;
    }

    @Override
    public void a(c.a.a.e.a.c_2 batch, float parentAlpha) {
        if (region != null) drawTransformed(canvas -> batch.draw(region, 0, 0, width, height, color, parentAlpha * color.M));
    }
}
