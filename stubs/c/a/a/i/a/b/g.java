package c.a.a.i.a.b;

import android.graphics.Paint;

/** Stand-in for the engine's Label: text in its style's font, sized from the text. */
public class g extends c.a.a.i.a.b_2 {
    /** The label style: a font and a colour (white when null). */
    public static class a_2 {
        public final c.a.a.e.a.d_2 font;
        public final c.a.a.e.b_2 color;

        public a_2(c.a.a.e.a.d_2 font, c.a.a.e.b_2 color) {
            this.font = font;
            this.color = color;
        }
    }

    public final a_2 style;
    public CharSequence text;
    public float fontScale = 1;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public g(CharSequence text, a_2 style) {
        this.style = style;
        paint.setTypeface(style.font.typeface);
        a(text);
    }

    public void a(CharSequence text) {
        this.text = text;
        size();
    }

    public CharSequence S() {
        return text;
    }

    public void j(float fontScale) {
        this.fontScale = fontScale;
        size();
    }

    void size() {
        paint.setTextSize(c.a.a.e.a.d_2.SIZE * fontScale);
        width = paint.measureText(text.toString());
        height = paint.getFontSpacing();
    }

    @Override
    public void a(c.a.a.e.a.c_2 batch, float parentAlpha) {
        drawTransformed(canvas -> {
            float alpha = parentAlpha * color.M;
            float baseline = -paint.ascent();
            // The black copy drawn 2 px down and right is a shadow that libGDX's Label does not
            // draw.
            paint.setColor(android.graphics.Color.argb(Math.round(255 * alpha), 0, 0, 0));
            canvas.drawText(text.toString(), 2, baseline + 2, paint);
            // The style colour replaces the actor's colour here, while libGDX multiplies the two.
            paint.setColor((style.color != null ? style.color : color).argb(alpha));
            canvas.drawText(text.toString(), 0, baseline, paint);
        });
    }
}
