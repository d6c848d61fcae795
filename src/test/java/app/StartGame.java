package app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: starts the game from AndroidLauncher, lets it run for the seconds given by
 * -Dseconds (5 by default) and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        Play play = new Play().run(Double.parseDouble(System.getProperty("seconds", "5")));
        System.out.println("screen: " + play.screenshot("screen").getAbsolutePath());
    }
}
