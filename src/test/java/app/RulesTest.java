/*
 * Tests PhomTable's hand evaluation, TableScreen's swapCards and settleRound, and
 * TableHelpers.sortByScore on hand-built seats rather than dealt rounds. Each test first opens the
 * table through Play, so the screen, its four players and Deck.cardFaces exist. Hands are then
 * filled with named cards from that deck. Cards are shared objects, so a flag such as pending set
 * in one part of a test stays on the card for the rest of it.
 */
package app;

import app.cards.Card;
import app.cards.PhomTable;
import app.cards.TableHelpers;
import app.game.GameScreen;
import app.game.listeners.TableScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules that the table's jobs rest on: melds, the taken card, ranking and the settlement. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    Play play;
    TableScreen table;

    @Before
    public void start() {
        play = new Play();
        table = play.enterTable();
    }

    /**
     * Play.card throws IllegalArgumentException for a name not in Deck.cardFaces, so a mistyped
     * card fails the test at once.
     */
    static PhomTable hand(PhomTable seat, String... cards) {
        seat.initLists();
        for (String card : cards) seat.hand.add(Play.card(card));
        return seat;
    }

    PhomTable hand(String... cards) {
        return hand(new PhomTable(new c.a.a.i.a.e_2(), table, GameScreen.atlas), cards);
    }

    static List<String> names(List<Card> cards) {
        List<String> names = new ArrayList<>();
        for (Card card : cards) names.add(card.sprite.z());
        return names;
    }

    @Test
    public void setsAndRunsMeldFirstAndTheRestAreLeftovers() {
        PhomTable seat = hand("seven_heart", "king_club", "three_spade", "seven_diamond", "five_spade", "two_heart", "seven_club", "four_spade");
        seat.evaluateHand(null, true, null);
        // Sets come first, then runs in rising order, then the cards in no meld in their given
        // order: the three sevens, three-four-five of spades, then two of hearts and king of
        // clubs.
        assertEquals(Arrays.asList("seven_heart", "seven_diamond", "seven_club", "three_spade", "four_spade", "five_spade", "two_heart", "king_club"), names(seat.hand));
        assertEquals(Arrays.asList("two_heart", "king_club"), names(seat.leftovers));
        assertFalse(seat.tooManyCards);

        seat = hand("five_spade", "six_spade", "seven_spade", "seven_heart", "seven_diamond", "seven_club", "king_club");
        seat.evaluateHand(null, true, null);
        // The seven of spades could join either meld; the expected result keeps the other three
        // sevens as the set and puts it in the five-six-seven run, melding six cards.
        assertEquals(Arrays.asList("seven_heart", "seven_diamond", "seven_club", "five_spade", "six_spade", "seven_spade"), names(seat.meldedCards));

        seat = hand("two_club", "two_heart", "two_spade", "five_club", "five_heart", "five_spade", "nine_club", "nine_heart", "nine_spade");
        seat.evaluateHand(null, false, null);
        // Three sets meld all nine cards, which sets tooManyCards, the flag TableTest reads as a U
        // win.
        assertTrue(seat.tooManyCards);
    }

    /** A run of four melds whole beside one set in another suit, and beside two sets. */
    @Test
    public void aRunOfFourMeldsBesideOneOrTwoSets() {
        PhomTable seat = hand("seven_heart", "seven_diamond", "seven_spade", "two_club", "three_club", "four_club", "five_club", "king_heart");
        seat.evaluateHand(null, true, null);
        // The two-to-five club run stays four long beside the set of sevens, so seven cards meld
        // and only the king of hearts is left.
        assertEquals(Arrays.asList("seven_heart", "seven_diamond", "seven_spade", "two_club", "three_club", "four_club", "five_club"), names(seat.meldedCards));

        seat = hand("seven_heart", "seven_diamond", "seven_club", "nine_heart", "nine_diamond", "nine_club", "two_spade", "three_spade", "four_spade", "five_spade");
        seat.evaluateHand(null, true, null);
        assertEquals(10, seat.meldedCards.size());
        assertTrue(seat.tooManyCards);
    }

    /** With the eater and the thrower even, the card comes off the top of the seat that threw more. */
    @Test
    public void anEvenSwapTakesTheTopCardOfTheSeatThatThrewMore() {
        String[][] thrown = {{"two_club"}, {"three_club"}, {"four_club"}, {"five_club", "six_club"}};
        for (int i = 0; i < 4; i++) {
            hand(table.players.get(i));
            for (String card : thrown[i]) table.players.get(i).playedCards.add(Play.card(card));
        }
        table.swapCards(table.players.get(1), table.players.get(0), 1);
        // Seat 0 ends with its own two of clubs and the six of clubs, the top of seat 3's pile;
        // seat 3 keeps only its five.
        assertEquals(Arrays.asList("two_club", "six_club"), names(table.players.get(0).playedCards));
        assertEquals(Arrays.asList("five_club"), names(table.players.get(3).playedCards));
    }

    @Test
    public void aTakenCardJoinsTheHandOnlyWhenItMelds() {
        Card seven = Play.card("seven_club"), king = Play.card("king_heart");
        seven.pending = king.pending = true;
        PhomTable seat = hand("seven_heart", "two_club", "seven_diamond", "nine_spade");
        // The seven of clubs makes a set with the two sevens held, so it joins the hand and
        // knownCards, and canDiscard turns false.
        seat.evaluateHand(seven, false, null);
        assertFalse(seat.canDiscard);
        assertTrue(seat.hand.contains(seven));
        assertEquals(Arrays.asList("seven_heart", "seven_diamond", "seven_club"), names(seat.knownCards));
        assertEquals(Arrays.asList("two_club", "nine_spade"), names(seat.leftovers));

        seat = hand("seven_heart", "two_club", "seven_diamond", "nine_spade");
        // The king of hearts melds with nothing here, so it stays out of the hand and canDiscard
        // stays true.
        seat.evaluateHand(king, false, null);
        assertTrue(seat.canDiscard);
        assertFalse(seat.hand.contains(king));
        assertTrue(seat.knownCards.isEmpty());
    }

    @Test
    public void handsRankByTheSumOfTheirRanks() {
        PhomTable high = hand("king_club", "queen_club"), low = hand("ace_club"), middle = hand("five_club", "two_club");
        List<PhomTable> ranked = TableHelpers.sortByScore(Arrays.asList(high, low, middle));
        // Ascending by the sum of ranks, ace as one: ace 1, five plus two 7, king plus queen 13 +
        // 12 = 25, which is kept in pendingCount.
        assertEquals(Arrays.asList(low, middle, high), ranked);
        assertEquals(25, high.pendingCount);
    }

    /**
     * The lowest hand takes the pot: the others pay one bet per place below it (no more than they
     * have), a hand still holding nine cards pays four bets and gets a mom, and a bot left with less
     * than ten bets is replaced.
     */
    @Test
    public void theSettlementPaysByPlaceAndPenalisesAHandWithNoMeld() {
        PhomTable me = hand(table.players.get(0), "ace_spade"), rich = hand(table.players.get(1), "king_club", "queen_club"),
                poor = hand(table.players.get(2), "two_club"),
                noMeld = hand(table.players.get(3), "three_heart", "four_club", "six_diamond", "eight_spade", "ten_heart", "jack_club", "queen_diamond", "king_spade", "five_heart");
        me.money = 1000000;
        rich.money = 5000000;
        poor.money = 5000;
        noMeld.money = 3000000;
        // With betUnit 10000 from Play, the ace (1) wins. The two (2) owes one bet but has only
        // 5000, so it pays 5000. King-queen (25) pays two bets, 20000. The nine-card hand pays
        // four bets, 40000. The winner gets 5000 + 20000 + 40000 = 65000.
        table.settleRound();
        assertEquals(0, table.currentSeat);
        assertEquals(0, poor.money);
        assertEquals(4980000, rich.money);
        assertEquals(2960000, noMeld.money);
        assertEquals(1065000, me.money);
        assertEquals("+$65.000", table.gainLabel.S().toString());
        assertEquals("-$20.000", table.lossLabelSeat2.S().toString());
        assertEquals(1065000, HomeTest.prefs().getLong("moneyPlayer", 0));
        assertSame(table.tableGroup, table.momLeft.parent);
        assertTrue(table.rateButtons.get(2).visible && !table.rateButtons.get(3).visible);
        play.run(1.2);
        // After 1.2 seconds the seat left with nothing, under ten bets, has been replaced by one
        // holding at least 5,000,000.
        assertTrue(poor.money >= 5000000);
    }
}
