/*
 * Plays rounds through Play as a player would, tapping buttons and cards and letting the clock run
 * the bots' turns. It then checks seats, money, the stored balance and screens. The fixed hands
 * below are stacked onto the deck by Play.deal. Thirty-seven cards go out seat by seat from the
 * seat dealt first, which takes ten, and any named extra cards follow as the first draws. Each
 * test starts a new Play, which resets statics such as betUnit to 10000.
 */
package app;

import android.content.SharedPreferences;

import app.cards.Card;
import app.cards.PhomTable;
import app.game.listeners.MainScreen;
import app.game.listeners.TableScreen;
import game.render.BaseGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The table's jobs, played from the launcher with stacked decks where the bots' choices matter. */
@RunWith(RobolectricTestRunner.class)
public class TableTest {
    /** You hold four pairs; every card that seat 3 can throw makes one of them a set. No bot can eat. */
    static final String[][] PAIRS = {
            {"ace_spade", "ace_heart", "five_spade", "five_heart", "nine_spade", "nine_heart", "jack_spade", "jack_heart", "king_club", "queen_diamond"},
            {"two_diamond", "three_diamond", "four_diamond", "six_spade", "seven_spade", "eight_spade", "ten_club", "queen_spade", "king_heart"},
            {"six_heart", "seven_heart", "eight_heart", "two_heart", "three_heart", "four_heart", "ten_diamond", "queen_club", "king_spade"},
            {"two_club", "three_club", "four_club", "six_club", "seven_club", "eight_club", "ace_diamond", "five_diamond", "nine_diamond"}};
    /**
     * The first three cards drawn after the deal, taken by the bots on their first turns. Seat 3's
     * jack of diamonds, like the diamonds it holds, matches one of your pairs.
     */
    static final String[] PAIRS_DRAWS = {"ten_heart", "ten_spade", "jack_diamond"};
    /** Seat 1 holds three melds: it draws the king of hearts, throws it and wins (U). */
    static final String[][] U = {PAIRS[0],
            {"two_diamond", "three_diamond", "four_diamond", "six_spade", "seven_spade", "eight_spade", "ten_club", "ten_diamond", "ten_heart"},
            {"six_heart", "seven_heart", "eight_heart", "two_heart", "three_heart", "four_heart", "queen_spade", "queen_club", "king_spade"},
            PAIRS[3]};

    /** Seat 1, the last winner, is dealt first: it throws its king of hearts and wins U again. */
    static final String[][] U_AGAIN = {Arrays.copyOf(PAIRS[0], 9),
            {"two_diamond", "three_diamond", "four_diamond", "six_spade", "seven_spade", "eight_spade", "ten_club", "ten_diamond", "ten_heart", "king_heart"},
            U[2], U[3]};
    /**
     * Every hand holds two four-of-a-kinds and junk of ranks that no one holds three of, so no bot
     * can eat or win U, and the round runs its full course whichever junk the bots throw.
     */
    static final String[][] FOURS = {
            {"nine_spade", "nine_heart", "nine_diamond", "nine_club", "jack_spade", "jack_heart", "jack_diamond", "jack_club", "ace_spade", "king_club"},
            {"two_spade", "two_heart", "two_diamond", "two_club", "six_spade", "six_heart", "six_diamond", "six_club", "ace_heart"},
            {"three_spade", "three_heart", "three_diamond", "three_club", "seven_spade", "seven_heart", "seven_diamond", "seven_club", "ace_diamond"},
            {"four_spade", "four_heart", "four_diamond", "four_club", "eight_spade", "eight_heart", "eight_diamond", "eight_club", "ace_club"}};

    Play play;
    TableScreen table;

    @Before
    public void start() {
        play = new Play();
        table = play.enterTable();
    }

    PhomTable seat(int i) {
        return table.players.get(i);
    }

    static SharedPreferences prefs() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("myData", 0);
    }

    /** Selects the card and plays it, then lets the bots take their turns. */
    void discard(String card) {
        // The short wait lets the selection take effect before the play button is tapped; the ten
        // seconds cover the three bots' turns.
        play.tap(Play.card(card).sprite, 0.3).tap(table.outCardButton, 10);
    }

    /** Plays your turns until the round ends: draw, lay down when asked, throw a card in no meld. */
    void playRound() {
        // Capped at 60 steps so a stalled round ends the loop instead of hanging; it stops once
        // NEW GAME shows. Each pass does one thing: laying down first, then throwing or drawing on
        // your turn, otherwise waiting a second.
        for (int step = 0; step < 60 && !table.newGameButton.visible; step++) {
            if (table.haPhomButton.visible) {
                play.tap(table.haPhomButton, 3);
            } else if (table.outCardButton.visible && table.currentSeat == 0) {
                // Evaluating first refreshes leftovers. The last card in no meld is thrown, or the
                // last card of the hand when everything melds.
                seat(0).evaluateHand(null, false, null);
                List<Card> free = seat(0).leftovers.isEmpty() ? seat(0).hand : seat(0).leftovers;
                play.tap(free.get(free.size() - 1).sprite, 0.3).tap(table.outCardButton, 3);
            } else if (table.getCardButton.visible && table.currentSeat == 0) {
                play.tap(table.getCardButton, 2);
            } else {
                play.run(1);
            }
        }
        play.run(3);
    }

    /**
     * Sum of the four seats' money, used to show the settlement only moves money between them.
     */
    long total() {
        long sum = 0;
        for (PhomTable p : table.players) sum += p.money;
        return sum;
    }

    @Test
    public void theDealGivesTenAndNineCardsAndLaysOutYourHand() {
        play.deal(null);
        // 10 + 9 + 9 + 9 = 37 cards dealt; the shuffled deck is used as is, since no hands are
        // given.
        assertEquals(37, table.round.dealIndex);
        int[] sizes = {10, 9, 9, 9};
        for (int i = 0; i < 4; i++) assertEquals(sizes[i], seat(i).getHand().size());
        for (int i = 0; i < 10; i++) {
            c.a.a.i.a.b.d_2 sprite = seat(0).hand.get(i).sprite;
            // Your cards lie 70 apart from startX, flush with the top of the 720-high world, at
            // 0.9 scale.
            assertEquals(seat(0).startX + i * 70, sprite.x, 0.5f);
            assertEquals(720 - sprite.height, sprite.y, 0.5f);
            assertEquals(0.9f, sprite.scaleX, 0.01f);
        }
        assertTrue(table.outCardButton.visible && table.sortCardButton.visible);
    }

    @Test
    public void yourTurnThrowsEatsDrawsAndSorts() {
        // The king of clubs pairs with nothing and is thrown first. The first draws are
        // PAIRS_DRAWS, so seat 3 throws a card you can eat.
        play.deal(PAIRS, PAIRS_DRAWS);
        Card king = Play.card("king_club");
        play.tap(king.sprite, 0.3);
        assertTrue(king.faceDown);
        play.tap(table.outCardButton, 10);
        assertTrue(table.anPhomButton.visible && table.getCardButton.visible);
        Card eaten = table.currentCard;
        long money = seat(0).money;
        // Eating a first throw earns one bet, 10000.
        play.tap(table.anPhomButton, 3);
        assertTrue(seat(0).hand.contains(eaten));
        assertEquals(money + 10000, seat(0).money);
        assertTrue(table.outCardButton.visible);
        discard("queen_diamond");
        // The table's current card is left out of the count if it sits in your hand list, so the
        // draw must add exactly one card.
        int cards = seat(0).hand.size() - (seat(0).hand.contains(table.currentCard) ? 1 : 0);
        play.tap(table.getCardButton, 2);
        assertEquals(cards + 1, seat(0).hand.size());
        play.tap(table.sortCardButton, 1);
        List<Card> hand = seat(0).hand;
        // After sorting, a set leads the hand, and the eaten card sits in a meld rather than among
        // the leftovers.
        assertTrue(hand.get(0).rank == hand.get(1).rank && hand.get(1).rank == hand.get(2).rank);
        assertFalse(seat(0).leftovers.contains(eaten));
    }

    /** Gives the seat three earlier throws beneath its own, from the deck's last twelve cards. */
    void threeEarlierThrows(int i) {
        for (int k = 0; k < 3; k++) {
            // Seat i gets cards 51-3i down to 49-3i, so the four seats share indices 40 to 51,
            // past the 37 dealt and the draws at 37 to 39. Each card goes in at index 0, beneath
            // the seat's own throws. It is flagged pending like a thrown card and added to
            // tableGroup so it shows.
            Card card = app.cards.Deck.cardFaces.get(51 - 3 * i - k);
            card.pending = true;
            table.tableGroup.b(card.sprite);
            seat(i).playedCards.add(0, card);
        }
    }

    @Test
    public void eatingYourNeighboursFourthThrowTakesFourBets() {
        play.deal(PAIRS, PAIRS_DRAWS);
        discard("king_club");
        // Added after the bots' turns, so seat 3's throw already on the table becomes its fourth.
        // Eating a fourth throw moves four bets, 40000, from the thrower to you.
        threeEarlierThrows(3);
        long money = seat(0).money, thrower = seat(3).money;
        play.tap(table.anPhomButton, 3);
        assertEquals(money + 40000, seat(0).money);
        assertEquals(thrower - 40000, seat(3).money);
    }

    /** Seat 1 holds six, seven and eight of spades, so it eats your fourth throw, the nine. */
    @Test
    public void aBotEatingYourFourthThrowTakesFourBets() {
        play.deal(PAIRS, PAIRS_DRAWS);
        // With three earlier throws under every seat, your nine of spades is your fourth throw,
        // and seat 1's six-seven-eight of spades eats it for four bets.
        for (int i = 0; i < 4; i++) threeEarlierThrows(i);
        long money = seat(0).money, eater = seat(1).money;
        discard("nine_spade");
        play.tap(table.haPhomButton, 3);
        assertTrue(seat(1).opponentMelded.contains(Play.card("nine_spade")));
        assertEquals(eater + 40000, seat(1).money);
        assertEquals("+$40.000", table.gainLabel.S().toString());
        assertEquals(money - 40000, seat(0).money);
    }

    @Test
    public void theBotsDrawAndThrowOneAfterAnother() {
        play.deal(FOURS, null);
        play.tap(Play.card("king_club").sprite, 0.3).tap(table.outCardButton, 1);
        assertEquals(1, table.currentSeat);
        assertTrue(seat(2).playedCards.isEmpty() && seat(3).playedCards.isEmpty());
        play.run(9);
        assertEquals(0, table.currentSeat);
        // Nine more seconds let all three bots draw and throw: 37 dealt plus three draws gives 40.
        // Each bot is back at nine cards with one pending throw, and the turn is back at seat 0.
        assertEquals(40, table.round.cardIndex);
        for (int i = 1; i < 4; i++) {
            assertEquals(9, seat(i).hand.size());
            assertEquals(1, seat(i).playedCards.size());
            assertTrue(seat(i).playedCards.get(0).pending);
        }
        assertTrue(seat(3).playedCards.contains(table.currentCard));
    }

    @Test
    public void aRoundEndsInMeldsLaidDownAndASavedSettlement() {
        play.deal(FOURS, null);
        long total = total();
        discard("king_club");
        playRound();
        assertTrue(table.newGameButton.visible);
        // All 52 cards have been drawn. You threw four times, laid down both four-of-a-kinds
        // (eight cards) and kept one card.
        assertEquals(52, table.round.cardIndex);
        assertEquals(4, seat(0).playedCards.size());
        assertEquals(8, seat(0).opponentMelded.size());
        assertEquals(1, seat(0).hand.size());
        // Settlement moves money between seats without creating or losing any, and your balance is
        // saved.
        assertEquals(total, total());
        assertEquals(seat(0).money, prefs().getLong("moneyPlayer", 0));
        for (int i = 0; i < 4; i++) assertTrue(table.rateButtons.get(i).visible);
    }

    @Test
    public void aBotWithThreeMeldsWinsU() {
        // The king of hearts is stacked as the first draw, so seat 1 draws it, throws it and wins
        // U on nine melded cards.
        play.deal(U, "king_heart");
        discard("king_club");
        assertTrue(seat(1).tooManyCards);
        assertTrue(table.newGameButton.visible);
        // 1,000,000 less five bets of 10000 lost to the U.
        assertEquals(950000, seat(0).money);
    }

    /**
     * The first round is settled by play (you keep an ace and win it), so NEW GAME is tapped at its
     * centre over the closed U image; the later rounds end in seat 1's U.
     */
    @Test
    public void aNewGameDealsAgainWithAnInterstitialEveryThirdGame() {
        play.deal(FOURS, null);
        discard("king_club");
        playRound();
        c.c.c.analytics.FirebaseAnalytics analytics = play.activity.analytics;
        for (int game = 2; game <= 4; game++) {
            // Game 2 stacks U, with seat 1 drawing the king of hearts. Games 3 and 4 use U_AGAIN
            // with nothing after the deal, since seat 1, the last winner, is dealt first and holds
            // ten.
            play.deal(table.newGameButton, game == 2 ? U : U_AGAIN, game == 2 ? new String[]{"king_heart"} : new String[0]);
            assertEquals(game, table.turnCounter);
            assertEquals("VÁN " + game, table.titleLabel.S().toString());
            assertEquals(37, table.round.dealIndex);
            // Counted right after each new deal, the interstitial appears only at game 4.
            assertEquals(game == 4 ? 1 : 0, shows(analytics));
            if (game == 2) discard("king_club");
            else play.run(4);
            assertTrue(seat(1).tooManyCards && table.newGameButton.visible);
        }
    }

    static int shows(c.c.c.analytics.FirebaseAnalytics analytics) {
        int shows = 0;
        for (android.util.Pair<String, android.os.Bundle> event : analytics.events) if (event.first.equals("fullscreenShow")) shows++;
        return shows;
    }

    /** Starts with exactly ten bets stored and loses five of them to a bot's U. */
    void loseFiveBetsOfTen() {
        // 100000 stored is exactly ten bets. The U costs five, leaving 50000, below ten bets,
        // which brings up the low-money prompt.
        play = new Play(100000);
        table = play.enterTable();
        play.deal(U, "king_heart");
        discard("king_club");
    }

    @Test
    public void lowMoneyBuysTenBetsWithARewardedVideo() {
        loseFiveBetsOfTen();
        assertEquals(50000, seat(0).money);
        assertEquals(1, table.notificationGroup.scaleX, 0.01f);
        play.tap(table.yesButton, 1);
        // The rewarded video adds ten bets: 50000 + 100000 = 150000, saved at once.
        assertEquals(150000, seat(0).money);
        assertEquals(150000, prefs().getLong("moneyPlayer", 0));
        assertNull(table.blackAlphaBackground.parent);
    }

    @Test
    public void lowMoneySavesAndGoesHome() {
        loseFiveBetsOfTen();
        // Declining saves the 50000 left and returns home, where the label shows it with a dot
        // separator.
        play.tap(table.noButton, 1.5);
        assertEquals(50000, prefs().getLong("moneyPlayer", 0));
        assertTrue(BaseGame.instance.screen instanceof MainScreen);
        assertEquals("$50.000", MainScreen.moneyLabel.S().toString());
    }

    @Test
    public void leavingBeforeTheDealGoesStraightHome() {
        play.tap(table.outGameButton, 1.5);
        assertTrue(BaseGame.instance.screen instanceof MainScreen);
        assertEquals(1000000, prefs().getLong("moneyPlayer", 0));
    }

    @Test
    public void leavingARoundInPlayAsksAndExitChargesTenBets() {
        play.deal(null);
        play.tap(table.outGameButton, 0.6);
        // scaleX 1 means the leave prompt is open; continue shrinks it to 0 and removes the dim
        // background.
        assertEquals(1, table.outGameGroup.scaleX, 0.01f);
        play.tap(table.continueButton, 0.4);
        assertEquals(0, table.outGameGroup.scaleX, 0.01f);
        assertNull(table.blackAlphaBackground.parent);
        play.tap(table.outGameButton, 0.6).tap(table.exitButton, 1.5);
        // Exiting a round in play charges ten bets: 1,000,000 - 100,000 = 900,000.
        assertEquals(900000, prefs().getLong("moneyPlayer", 0));
        assertTrue(BaseGame.instance.screen instanceof MainScreen);
    }

    @Test
    public void exitNeverStoresLessThanNothing() {
        play.deal(null);
        // With 30000 stored, charging ten bets of 10000 stops at 0. The -1 fallback shows that a
        // value was written.
        prefs().edit().putLong("moneyPlayer", 30000).commit();
        play.tap(table.outGameButton, 0.6).tap(table.exitButton, 1.5);
        assertEquals(0, prefs().getLong("moneyPlayer", -1));
    }
}
