package c.a.a.e.a;

import android.graphics.Typeface;

/** Stand-in for the engine's BitmapFont: the font file is a TrueType font drawn at 40 px. */
public class d_2 {
    public static final float SIZE = 40;
    public final Typeface typeface;

    public d_2(c.a.a.d.b_2 file) {
        typeface = Typeface.createFromAsset(file.assets, file.path);
    }
}
