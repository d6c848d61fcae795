/*
 * Loads five bitmap fonts through Assets.loadFont once, when the class is first used. formatNumber
 * adds Italian digit grouping, so 1234567 becomes "1.234.567".
 */
package game.cards;

import c.a.a.e.a.d_2;
import game.render.Assets;

import java.text.NumberFormat;
import java.util.Locale;

public class Fonts {
	public static final d_2 goldFont = Assets.loadFont("gold.fnt");
	public static final d_2 silverFont = Assets.loadFont("silver.fnt");
	public static final d_2 nameBotFont = Assets.loadFont("font_name_bot.fnt");
	public static final d_2 roundFont = Assets.loadFont("font_round.fnt");
	public static final d_2 boldFont = Assets.loadFont("san_bold.fnt");
	public static String formatNumber(long value) {
        NumberFormat nf = NumberFormat.getInstance(Locale.ITALY);
        return nf.format(value);
        
	}
}
