package game.actors;

import c.a.a.b.b;
import c.a.a.f_2;

import java.util.HashMap;

/**
 * The game's sounds by name, loaded from sounds/NAME.wav, and the one mute flag that every sound
 * checks before it plays.
 */
public class SoundBank {

    public static final String[] NAMES = {"click_button", "divide_card", "door_bell", "eat_card",
            "get_card", "ha_phom", "laser_off", "lose", "ohh", "out_card", "sort_card",
            "sound_background", "tick_chip", "u_bai", "win"};

    public static HashMap<String, b> sounds = new HashMap<String, b>();
    public static boolean muted = false;

    public static void load() {
        for (String name : NAMES) {
            sounds.put(name, new b(f_2.e.a("sounds/" + name + ".wav")));
        }
    }
}
