package c.a.a.e;

/** Stand-in for the engine's Color: J K L M are red, green, blue and alpha. */
public class b_2 {
    public static final b_2 a = new b_2(1, 1, 1, 1);
    public static final b_2 c_4 = new b_2(0.75f, 0.75f, 0.75f, 1);
    public static final b_2 e = new b_2(0, 0, 0, 1);

    public float J, K, L, M;

    public b_2(float r, float g, float b, float a) {
        J = r;
        K = g;
        L = b;
        M = a;
    }

    public int argb(float alpha) {
        return android.graphics.Color.argb(Math.round(255 * Math.max(0, Math.min(1, alpha))),
                Math.round(255 * J), Math.round(255 * K), Math.round(255 * L));
    }
}
