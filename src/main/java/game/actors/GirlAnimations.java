/*
 * Fills a static map with one entry, "girl_anim", holding the 21 frames fetched from atlas as
 * "girl" indices 0 to 20. atlas is copied from GameScreen.atlas when this class loads.
 */
package game.actors;

import app.game.GameScreen;
import c.a.a.e.a.q;
import c.a.a.e.a.r;

import java.util.HashMap;

public class GirlAnimations {
    public static q atlas = GameScreen.atlas;
    public static HashMap<String, r[]> animations = new HashMap<String, r[]>();
    public static r[] frames;
	
	public static void loadAnimations() {
		frames = new r[21];
		for (int i = 0; i < 21; i++) 
			frames[i] = atlas.a("girl",i);
		animations.put("girl_anim", frames);
		
	}
}
