package app;

import app.game.listeners.TableScreen;
import game.render.BaseGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void round() throws Exception {
        Play play = new Play();
        for (String su : new String[]{"spade","club","diamond","heart"}) for (int j = 0; j < 13; j++) { String n = app.cards.Deck.rankName(j) + "_" + su; if (app.game.GameScreen.atlas.b(n) == null) System.out.println("MISSING " + n); }
        System.out.println("regions " + app.game.GameScreen.atlas.regions.size());
        app.game.listeners.MainScreen home = (app.game.listeners.MainScreen) BaseGame.instance.screen;
        play.tap(home.startGameSprite, 1);
        play.screenshot("s1-chooser");
        play.tap(home.game.btnStart, 2);
        play.screenshot("s2-table");
        TableScreen table = (TableScreen) BaseGame.instance.screen;
        play.tap(table.divideButton, 12);
        play.screenshot("s3-dealt");
        for (int i = 0; i < 4; i++) System.out.println("seat " + i + " hand " + table.players.get(i).hand.size() + " table " + table.players.get(i).tableCards.size());
        state(table);
        play.tap(table.players.get(0).hand.get(0).sprite, 0.5);
        play.screenshot("s4-selected");
        play.tap(table.outCardButton, 1.5);
        play.screenshot("s5-played");
        state(table);
        for (int k = 0; k < 6; k++) { play.run(2); state(table); }
        play.screenshot("s6-bots");
    }

    static void state(TableScreen table) {
        for (int i = 0; i < 4; i++) System.out.println("seat " + i + " hand " + table.players.get(i).hand.size() + " table " + table.players.get(i).tableCards.size() + " played " + table.players.get(i).playedCards.size() + " discards " + table.players.get(i).discards.size());
        System.out.println("getCard visible " + table.getCardButton.visible + " out " + table.outCardButton.visible + " sort " + table.sortCardButton.visible + " seat " + table.currentSeat);
    }
}
