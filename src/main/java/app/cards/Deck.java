/*
 * Holds the shared card data as static lists. initDeck fills 52 face cards, one per suit and rank,
 * plus a matching list of 52 card backs all drawn from "card_down", and 11 bot avatar regions.
 * rankOf and rankName turn a 0..12 index into a Rank and a region-name prefix, and randomAngle
 * picks an angle that DealController passes into each deal animation. The lists are reassigned on
 * each initDeck call and are read directly by DealController and TableHelpers, so initDeck has to
 * run before them.
 */
package app.cards;

import c.a.a.e.a.q;
import c.a.a.e.a.r;
import game.cards.Rank;
import game.cards.Suit;
import app.game.GameScreen;

import java.util.ArrayList;
import java.util.List;

public class Deck {

    // 一副扑克: 牌面和对应数量的牌背
    public static q stage;
    public static List<Card> cardFaces;
    public static List<Card> cardBacks;
    //机器人头像
    public static List<r> botAvatars;

    public static void initDeck() {
        stage = GameScreen.atlas;
        cardFaces = new ArrayList<>();
        cardBacks = new ArrayList<>();
        botAvatars = new ArrayList<>();
        // 黑桃, 梅花, 方块, 红心. 0, 1, 2, 3 对应 Suit
        Card proto, back;
        String revised;
        // i runs from 0 to 4, but only 0..3 have cases. The result is 52 faces and 52 backs in
        // spade, club, diamond, heart order, Ace to King within each suit.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    for (int j = 0; j < 13; j++) {
                        // Region names join the rank word and the suit. In the spade pass, j = 0
                        // gives "ace_spade" with Rank.Ace, and j = 11 gives "queen_spade".
                        revised = rankName(j);
                        proto = new Card(stage, revised + "_spade", Suit.Spade, rankOf(j));
                        // Every back is a separate Card with its own sprite, so each one can be
                        // animated and handed to a seat on its own.
                        back = new Card(stage, "card_down", null, null);
                        cardFaces.add(proto);
                        cardBacks.add(back);
                    }
                    break;
                case 1:
                    for (int j = 0; j < 13; j++) {
                        revised = rankName(j);
                        proto = new Card(stage, revised + "_club", Suit.Club, rankOf(j));
                        back = new Card(stage, "card_down", null, null);
                        cardFaces.add(proto);
                        cardBacks.add(back);
                    }
                    break;
                case 2:
                    for (int j = 0; j < 13; j++) {
                        revised = rankName(j);
                        proto = new Card(stage, revised + "_diamond", Suit.Diamond, rankOf(j));
                        back = new Card(stage, "card_down", null, null);
                        cardFaces.add(proto);
                        cardBacks.add(back);
                    }
                    break;
                case 3:
                    for (int j = 0; j < 13; j++) {
                        revised = rankName(j);
                        proto = new Card(stage, revised + "_heart", Suit.Heart, rankOf(j));
                        back = new Card(stage, "card_down", null, null);
                        cardFaces.add(proto);
                        cardBacks.add(back);
                    }
                    break;
            }
        }
        // Avatars bot1 to bot11 land at indices 0 to 10, so index i holds bot(i+1).
        // TableHelpers.assignBot draws an index in exactly that range.
        for (int j = 1; j < 12; j++) {
            botAvatars.add(stage.b("bot" + j));
        }
    }

    /**
     * floor(random * 10) is 0..9, each with a 1/10 chance. Cases 1 and 7 keep 65, so 65 comes out
     * twice as often as any other angle, and the default branch never runs.
     */
    public static int randomAngle() {
        double random = Math.random();
        double percentage = random * 10;
        int angle = 65;
        switch ((int) Math.floor(percentage)) {
            case 0:
                angle = 45;
                break;
            case 1:
            case 7:
                break;
            case 2:
                angle = 90;
                break;
            case 3:
                angle = 120;
                break;
            case 4:
                angle = 180;
                break;
            case 5:
                angle = 30;
                break;
            case 6:
                angle = 270;
                break;
            case 8:
                angle = 20;
                break;
            case 9:
                angle = 85;
                break;
            default:
                angle = 0;
                break;
        }
        return angle;
    }

    /**
     * Takes a 0-based index: 0 gives Ace and 12 gives King, and anything outside 0..12 yields
     * null.
     */
    public static Rank rankOf(int i) {
        switch (i + 1) {
            case 1:
                return Rank.Ace;
            case 2:
                return Rank.Two;
            case 3:
                return Rank.Three;
            case 4:
                return Rank.Four;
            case 5:
                return Rank.Five;
            case 6:
                return Rank.Six;
            case 7:
                return Rank.Seven;
            case 8:
                return Rank.Eight;
            case 9:
                return Rank.Nine;
            case 10:
                return Rank.Ten;
            case 11:
                return Rank.Jack;
            case 12:
                return Rank.Queen;
            case 13:
                return Rank.King;
            default:
                return null;
        }
    }

    /**
     * Uses the same 0..12 indexing as rankOf and returns null outside that range. The words must
     * match the atlas region prefixes that initDeck builds from them.
     */
    public static String rankName(int i) {
        String revised = null;
        switch (i) {
            case 0:
                revised = "ace";
                break;
            case 1:
                revised = "two";
                break;
            case 2:
                revised = "three";
                break;
            case 3:
                revised = "four";
                break;
            case 4:
                revised = "five";
                break;
            case 5:
                revised = "six";
                break;
            case 6:
                revised = "seven";
                break;
            case 7:
                revised = "eight";
                break;
            case 8:
                revised = "nine";
                break;
            case 9:
                revised = "ten";
                break;
            case 10:
                revised = "jack";
                break;
            case 11:
                revised = "queen";
                break;
            case 12:
                revised = "king";
                break;
        }
        return revised;
    }
}
