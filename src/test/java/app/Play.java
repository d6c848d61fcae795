package app;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jkstudiogroup.template.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the game from AndroidLauncher as a player would: the looper's clock runs the frames, and
 * taps go to the game's view at an actor's place on the screen.
 */
public class Play {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;

    /** Starts the launcher as a new process would, and lets it run for a second. */
    public Play() {
        this(-1);
    }

    /** Starts the launcher as a later run would, with that balance stored (none when negative). */
    public Play(long storedBalance) {
        if (storedBalance >= 0) {
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("myData", 0).edit()
                    .putBoolean("isNew", true).putLong("moneyPlayer", storedBalance).putString("namePlayer", "you").commit();
        }
        app.game.listeners.MainScreen.soundLoaded = -1;
        app.game.listeners.TableScreen.betUnit = 10000L;
        game.actors.SoundBank.muted = false;
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        run(1);
    }

    /** Lets the looper's clock run for that many seconds. */
    public Play run(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        return this;
    }

    /** Taps the view where a point of the 1280x720 world shows. */
    public Play tapWorld(float worldX, float worldY) {
        android.view.View view = activity.graphics;
        float x = worldX * view.getWidth() / 1280f, y = worldY * view.getHeight() / 720f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        return this;
    }

    /** Taps the centre of an actor, as the screen shows it now. */
    public Play tap(c.a.a.i.a.b_2 actor) {
        float[] p = center(actor);
        return tapWorld(p[0], p[1]);
    }

    /** Taps an actor and lets the game run for that many seconds. */
    public Play tap(c.a.a.i.a.b_2 actor, double seconds) {
        return tap(actor).run(seconds);
    }

    /** The centre of an actor in world coordinates, through its parents' transforms. */
    public static float[] center(c.a.a.i.a.b_2 actor) {
        float px = actor.width / 2, py = actor.height / 2;
        for (c.a.a.i.a.b_2 a = actor; a != null; a = a.parent) {
            float lx = (px - a.originX) * a.scaleX, ly = (py - a.originY) * a.scaleY;
            double r = Math.toRadians(a.rotation);
            px = (float) (lx * Math.cos(r) - ly * Math.sin(r)) + a.originX + a.x;
            py = (float) (lx * Math.sin(r) + ly * Math.cos(r)) + a.originY + a.y;
        }
        return new float[]{px, py};
    }

    public app.game.listeners.MainScreen home() {
        return (app.game.listeners.MainScreen) game.render.BaseGame.instance.screen;
    }

    public app.game.listeners.TableScreen table() {
        return (app.game.listeners.TableScreen) game.render.BaseGame.instance.screen;
    }

    /** From the home screen: start, then the chooser's start button, and the transition. */
    public app.game.listeners.TableScreen enterTable() {
        tap(home().startGameSprite, 1);
        tap(home().game.btnStart, 1.5);
        return table();
    }

    /**
     * Taps the divide button and, when hands are given, stacks the shuffled deck so that each seat
     * is dealt its cards (the seat dealt first ten, the others nine) and the rest come next; then
     * lets the deal run.
     */
    public app.game.listeners.TableScreen deal(String[][] hands, String... rest) {
        return deal(table().divideButton, hands, rest);
    }

    /** The same, through another button that deals (the new game button). */
    public app.game.listeners.TableScreen deal(c.a.a.i.a.b_2 button, String[][] hands, String... rest) {
        app.game.listeners.TableScreen table = table();
        tap(button);
        if (hands != null) {
            java.util.List<app.cards.Card> order = new java.util.ArrayList<>();
            int[] next = new int[4];
            for (int i = 0, seat = table.round.seatIndex; i < 37; i++, seat = (seat + 1) % 4) order.add(card(hands[seat][next[seat]++]));
            if (rest != null) for (String name : rest) order.add(card(name));
            for (app.cards.Card card : app.cards.Deck.cardFaces) if (!order.contains(card)) order.add(card);
            app.cards.Deck.cardFaces.clear();
            app.cards.Deck.cardFaces.addAll(order);
        }
        run(10);
        return table;
    }

    /** The face card of that name, such as "ace_spade". */
    public static app.cards.Card card(String name) {
        for (app.cards.Card card : app.cards.Deck.cardFaces) if (name.equals(card.sprite.z())) return card;
        throw new IllegalArgumentException(name);
    }

    /** Writes the last frame to target/NAME.png. */
    public File screenshot(String name) throws Exception {
        Bitmap frame = activity.graphics.frame;
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
