/*
 * Drives the game through a Play harness under Robolectric: start builds a fresh Play before each
 * test and keeps its home screen's MenuOverlay. Tests tap actors, advance time and then check
 * actor state, sounds, TableScreen.betUnit and the balance in both the on-screen label and the
 * "myData" preferences.
 */
package app;

import android.content.SharedPreferences;

import app.game.listeners.MainScreen;
import app.game.listeners.TableScreen;
import c.a.a.b.b;
import game.actors.SoundBank;
import game.render.BaseGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The home screen's jobs, played from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Rebuilt by start for each test; tests needing another balance destroy it and make their own.
     */
    Play play;
    app.game.ui.MenuOverlay menu;

    @Before
    public void start() {
        play = new Play();
        // Must be fetched again whenever a new home screen is built, as the gift test does after
        // the table.
        menu = play.home().game;
    }

    static String money() {
        // The label uses dots for thousands, so 1000000 reads "$1.000.000".
        return MainScreen.moneyLabel.S().toString();
    }

    static SharedPreferences prefs() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("myData", 0);
    }

    @Test
    public void startShowsTheAnimatedHomeScreenWithMusic() {
        MainScreen home = play.home();
        // Captured before running so each check proves the animation moved.
        float time = home.girlAnim.stateTime, rotation = menu.btnSetting.rotation, scale = menu.ads.scaleX;
        play.run(0.3);
        // Running 0.3 seconds must add about 0.3 to stateTime, within 0.05.
        assertEquals(time + 0.3f, home.girlAnim.stateTime, 0.05f);
        // Rotation and scale change only if pulseSettings and the growAds and pulseAds loop are
        // running.
        assertNotEquals(rotation, menu.btnSetting.rotation);
        assertNotEquals(scale, menu.ads.scaleX);
        assertSame(home.stage, home.startGameButton.parent);
        assertTrue(home.startGameButton.display.running && home.rankingButton.display.running);
        assertEquals("$1.000.000", money());
        assertEquals("you", MainScreen.nameLabel.S().toString());
        b music = SoundBank.sounds.get("sound_background");
        assertTrue(music.playing && music.looping);
        assertEquals(0.2f, music.volume, 0);
    }

    @Test
    public void firstRunStoresTheBalanceAndALaterRunReadsIt() {
        assertTrue(prefs().getBoolean("isNew", false));
        assertEquals(1000000, prefs().getLong("moneyPlayer", 0));
        assertEquals("you", prefs().getString("namePlayer", null));
        prefs().edit().putLong("moneyPlayer", 250000).commit();
        // Destroying the activity must leave SoundBank.sounds empty.
        play.controller.pause().stop().destroy();
        assertTrue(SoundBank.sounds.isEmpty());
        // A second launch must read the edited 250,000 instead of restoring one million.
        new Play();
        assertEquals(250000, MainScreen.playerMoney);
        assertEquals("$250.000", money());
    }

    @Test
    public void settingsTurnSoundAndMusicOffAndOnAndClose() {
        b click = SoundBank.sounds.get("click_button"), music = SoundBank.sounds.get("sound_background");
        play.tap(menu.btnSetting, 0.6);
        assertSame(play.home().stage, menu.settingsGroup.parent);
        assertEquals(1, menu.settingsGroup.scaleX, 0.01f);
        // Tapping the "on" toggle mutes, since the toggles carry the crossed listeners.
        play.tap(menu.soundToggleOn, 0.3);
        assertTrue(SoundBank.muted);
        assertTrue(menu.soundToggleOff.visible && !menu.soundToggleOn.visible);
        // Stopped so that the later playing check shows the click played again once unmuted.
        click.stop();
        play.tap(menu.musicToggleOn, 0.3);
        assertFalse(music.playing);
        play.tap(menu.musicToggleOff, 0.3);
        assertTrue(music.playing);
        play.tap(menu.soundToggleOff, 0.3);
        assertFalse(SoundBank.muted);
        play.tap(menu.btnClose, 0.5);
        assertTrue(click.playing);
        assertEquals(0, menu.settingsGroup.scaleX, 0.01f);
        assertNull(menu.bgBlackAlpha.parent);
    }

    /** After a trip to the table and back, one YES still pays one million once. */
    @Test
    public void giftYesPaysAMillionAndNoCloses() {
        play.enterTable();
        play.tap(play.table().outGameButton, 1.5);
        // Leaving the table builds a new home screen, so its overlay is fetched again.
        menu = play.home().game;
        play.tap(menu.ads, 0.6);
        assertSame(app.game.ui.MenuOverlay.atlas.b("notifica_gift"), menu.noticePopup.region);
        play.tap(menu.btnYes, 1);
        // One million plus the gift of one million gives 2,000,000, paid once.
        assertEquals(2000000, prefs().getLong("moneyPlayer", 0));
        assertEquals("$2.000.000", money());
        play.tap(menu.ads, 0.6).tap(menu.btnNo, 0.5);
        assertEquals(0, menu.noticeGroup.scaleX, 0.01f);
        assertNull(menu.bgBlackAlpha.parent);
        assertEquals(2000000, prefs().getLong("moneyPlayer", 0));
    }

    @Test
    public void noOverTheChooserRestoresTheFloorToAShortBalance() {
        play.controller.pause().stop().destroy();
        // A 40,000 balance is below the 100,000 that chip10 needs (10,000 times ten).
        play = new Play(40000);
        menu = play.home().game;
        play.tap(play.home().startGameSprite, 0.6).tap(menu.chip10, 0.6);
        assertEquals(1, menu.noticeGroup.scaleX, 0.01f);
        play.tap(menu.btnNo, 0.5);
        // NO here lifts the balance to 100,000, exactly ten of the smallest bet.
        assertEquals(100000, prefs().getLong("moneyPlayer", 0));
        assertEquals("$100.000", money());
        // The chooser must be the stage's last child again, so it draws on top after the notice
        // closes.
        assertSame(menu.chooseMoneyGroup, menu.chooseMoneyGroup.parent.children.get(menu.chooseMoneyGroup.parent.children.size() - 1));
    }

    @Test
    public void theChooserSelectsABetAndCloses() {
        play.tap(play.home().startGameSprite, 0.6);
        assertTrue(menu.chooserOpen);
        assertEquals(1, menu.chooseMoneyGroup.scaleX, 0.01f);
        play.tap(menu.chip50, 0.2);
        assertEquals(50000, TableScreen.betUnit);
        assertEquals(menu.chip50.x - 16, menu.chooseChip.x, 0);
        play.tap(menu.btnX, 0.4);
        assertEquals(0, menu.chooseMoneyGroup.scaleX, 0.01f);
        assertNull(menu.bgBlackAlpha.parent);
    }

    /** Each chip needs ten bets: one less shows the notice and leaves the marker, exactly ten selects. */
    @Test
    public void eachChipNeedsTenBets() {
        play.tap(play.home().startGameSprite, 0.6);
        c.a.a.i.a.b.d_2[] chips = {menu.chip10, menu.chip20, menu.chip50, menu.chip100, menu.chip200, menu.chip500};
        long[] bets = {10000, 20000, 50000, 100000, 200000, 500000};
        for (int i = 0; i < chips.length; i++) {
            // One short of ten bets, for example 99,999 for chip10.
            MainScreen.playerMoney = bets[i] * 10 - 1;
            float marker = menu.chooseChip.x;
            play.tap(chips[i], 0.6);
            assertEquals(1, menu.noticeGroup.scaleX, 0.01f);
            assertEquals(marker, menu.chooseChip.x, 0);
            play.tap(menu.btnNo, 0.5);
            // Exactly ten bets, for example 100,000 for chip10, is enough to select.
            MainScreen.playerMoney = bets[i] * 10;
            play.tap(chips[i], 0.2);
            assertEquals(bets[i], TableScreen.betUnit);
            assertEquals(chips[i].x - 16, menu.chooseChip.x, 0);
        }
    }

    @Test
    public void theTableOpensWithATransitionWhenTenBetsAreCovered() {
        // chip500 needs 5,000,000 against one million, so START shows the notice and the home
        // screen stays.
        play.tap(play.home().startGameSprite, 0.6).tap(menu.chip500, 0.2).tap(menu.btnStart, 0.5);
        assertTrue(play.home() instanceof MainScreen);
        assertEquals(1, menu.noticeGroup.scaleX, 0.01f);
        play.tap(menu.btnNo, 0.5).tap(menu.btnStart, 0.5);
        assertTrue(BaseGame.instance.screen instanceof TableScreen);
        // Child 1 is the old screen's group sliding out on top; an x between 0 and -1280 shows the
        // LEFT slide under way.
        c.a.a.i.a.b_2 leaving = game.render.Renderer.getRoot().children.get(1);
        assertTrue(leaving.x < 0 && leaving.x > -1280);
        play.run(1);
        // Once the transition ends the old group is removed, leaving only the new screen's root
        // child.
        assertEquals(1, game.render.Renderer.getRoot().children.size());
        // Entering the table leaves the first player's money at the full 1,000,000.
        assertEquals(1000000, play.table().players.get(0).money);
    }
}
