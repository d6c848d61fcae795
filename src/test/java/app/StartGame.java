package app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: starts the game from AndroidLauncher, lets it run for the seconds given by
 * -Dseconds (5 by default) and writes the screen to target/screen.png. -Dscreen=chooser, settings
 * or table taps through to that screen first (the table with its cards dealt).
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        Play play = new Play();
        String screen = System.getProperty("screen", "home");
        if (screen.equals("chooser") || screen.equals("table")) play.tap(play.home().startGameSprite, 1);
        if (screen.equals("settings")) play.tap(play.home().game.btnSetting, 1);
        if (screen.equals("table")) play.tap(play.home().game.btnStart, 1.5).deal(null);
        play.run(Double.parseDouble(System.getProperty("seconds", "5")));
        System.out.println("screen: " + play.screenshot("screen").getAbsolutePath());
    }
}
