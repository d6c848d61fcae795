/*
 * Keeps one seat's cards in public lists and works out which of them form melds: cards whose rank
 * occurs three or more times, found by findSets, and runs of three consecutive ranks in one suit,
 * found by splitBySuit and findRuns. evaluateHand sorts the cards and can merge in a taken card.
 * It decides which group keeps a card that is claimed by both a set and a run, based on how many
 * set cards there are, then stores the result in meldedCards and calls reorderHand, which puts the
 * melds first and fills leftovers. takeCard, layoutPlayedCards, showOpponentMelds and the layout
 * methods hand sprite actions to ActionUtils; takeCard changes the lists only inside callbacks for
 * seats 1 to 3, and showOpponentMelds works on another PhomTable. The suit lists and the two group
 * lists are scratch state that splitBySuit and groupHand overwrite, initLists must run before any
 * card list is used, and setupAvatar must run before showMoney or runAction.
 */
package app.cards;

import c.a.a.e.a.q;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.b.d_2;
import c.a.a.i.a.b.g;
import c.a.a.i.a.c.l;
import c.a.a.i.a.e_2;
import c.a.a.i.a.j;
import app.game.actions.ActionUtils;
import game.render.TextureRegions;
import app.game.listeners.TableScreen;
import app.game.GameScreen;
import game.cards.Fonts;
import game.actors.SoundBank;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends d_2 and keeps all of its card state in public lists. Other code, including takeCard and
 * showOpponentMelds running on a different table, reads and changes these lists directly rather
 * than through methods.
 */
public class PhomTable extends d_2{
    /**
     * Cards held by this seat. reorderHand rewrites this list in place so that melded cards come
     * first, and showOpponentMelds removes melded cards from it by identity.
     */
    public List<Card> hand;
    /**
     * Cards on the table for this seat. takeCard uses the last element as the card it moves to
     * discards, and dealAnimation reads element 0, so the list must not be empty while those
     * methods run.
     */
    public List<Card> tableCards;
    /**
     * The four suit lists are scratch fields that splitBySuit rebuilds. They hold only the cards
     * that findRuns places in a run, not every card of that suit, and both evaluateHand and
     * groupHand overwrite them.
     */
    public List<Card> spades;
    public List<Card> clubs;
    public List<Card> diamonds;
    public List<Card> hearts;
    /**
     * Replaced, without duplicates, by the melds from the last evaluateHand call made with
     * storeMelds set to true.
     */
    public List<Card> meldedCards;
    /**
     * Each showOpponentMelds call appends meldedCards to this list and never clears it there, so
     * entries build up until clearAll runs.
     */
    public List<Card> opponentMelded;
    /**
     * Cards already committed through a taken card. evaluateHand adds groups and runs that hold a
     * pending card, mergeTakenCard keeps these cards out of the list it evaluates, and reorderHand
     * leaves them out of leftovers.
     */
    public List<Card> knownCards;
    /**
     * Table cards that takeCard has moved off tableCards.
     */
    public List<Card> discards;
    /**
     * Cards this seat has given up through takeCard, kept in order, so the last element is the
     * newest card.
     */
    public List<Card> playedCards;
    /**
     * Hand cards that are neither in the last melds nor in knownCards. reorderHand rebuilds this
     * list on every call.
     */
    public List<Card> leftovers;
    /**
     * First row for the split layouts in showOpponentMelds. It holds either the run chosen by
     * splitRunFromRest or the cards that share the first card's rank.
     */
    public List<Card> sameRankGroup;
    /**
     * Second row for that layout: the cards that groupHand did not put in sameRankGroup.
     */
    public List<Card> remainingGroup;
    /**
     * Set by evaluateHand only when it is given a card: true when the card joins no meld, false
     * when it does.
     */
    public boolean canDiscard = true;
    /**
     * Set to true by reorderHand when there are nine or more meld cards and to false for one to
     * eight; an empty meld list leaves it unchanged.
     */
    public boolean tooManyCards = false;
    /**
     * Left coordinate written by layoutHand. dealAnimation declares its own local value with the
     * same name and does not touch this field.
     */
    public float startX = 0;
    /**
     * Read by showMoney. Changing it through setMoney does not update the label on its own.
     */
    public long money = 0;
    public int pendingCount = 0;
    /**
     * Receives this table in the constructor and the four avatar views in setupAvatar, through b.
     */
    public e_2 scene;
    public TableScreen screen;
    /**
     * Views built by setupAvatar. They stay null until it runs with a seat from 0 to 3, and
     * showMoney and runAction dereference them.
     */
    public d_2 botAvatar;
    public g moneyLabel, nameLabel;
    public d_2 moneyView;
    /**
     * Source of the regions that setupAvatar looks up by name.
     */
    public q atlas;

    public boolean isLocalPlayer = false;

    /**
     * The constructor does not call initLists, so every card list is null until initLists is
     * called separately.
     */
    public PhomTable(e_2 scene, TableScreen screen, q atlas) {
        this.scene = scene;
        scene.b(this);
        this.screen = screen;
        this.atlas = atlas;
    }

    /**
     * Creates new empty lists and drops any previous ones without resetting their sprites;
     * clearAll is the path that resets sprites before emptying the lists.
     */
    public void initLists(){
        hand = new ArrayList<>();
        tableCards = new ArrayList<>();
        meldedCards = new ArrayList<>();
        opponentMelded = new ArrayList<>();
        spades = new ArrayList<>();
        clubs = new ArrayList<>();
        diamonds = new ArrayList<>();
        hearts = new ArrayList<>();
        knownCards = new ArrayList<>();
        playedCards = new ArrayList<>();
        discards = new ArrayList<>();
        leftovers = new ArrayList<>();
        sameRankGroup = new ArrayList<>();
        remainingGroup = new ArrayList<>();
    }

    public void dealAnimation()
    {
        // Centres the hand on worldWidth / 2 with a 70-unit step. For 10 cards totalWidth is 5,
        // startX is worldWidth / 2 - 350, and the cards are given targets from startX to startX +
        // 630.
        float totalWidth = hand.size() / 2.0f;
        // A local variable; the startX field that layoutHand sets is left untouched.
        float startX = GameScreen.worldWidth / 2 - totalWidth * 70f;
        for(int i = 0; i < hand.size(); i++)
        {
            hand.get(i).sprite.d(1000);
            // Each hand card is turned face up before its action is queued.
            hand.get(i).faceDown = false;
            // Each card gets the target i * 70 + startX together with K() of the first table
            // card's sprite. This means tableCards must not be empty whenever hand has cards. The
            // callback passed here is empty.
            ActionUtils.runThen(hand.get(i).sprite, a_2.b(i * 70 + startX, tableCards.get(0).sprite.K(), 0.25f, r.a), () -> {

            });
        }

        // Table cards reuse the hand's startX and step, so table card i is given the same first
        // coordinate as hand card i. The spacing comes from hand.size(), not from
        // tableCards.size().
        for(int i = 0; i < tableCards.size(); i++)
            tableCards.get(i).sprite.a(a_2.b(i * 70 + startX, tableCards.get(0).sprite.K(), 0.25f, r.a));
    }

    /**
     * Calls t() and then N() on the sprite of each card in thirteen lists. leftovers is skipped,
     * but its cards come from hand and are reached there. A card that sits in several lists is
     * visited once for each list.
     */
    public final void resetSprites() {
        for (Card c : hand) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : tableCards) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : playedCards) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : discards) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : knownCards) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : meldedCards) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : sameRankGroup) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : remainingGroup) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : spades) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : clubs) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : diamonds) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : hearts) {
            c.sprite.t();
            c.sprite.N();
        }
        for (Card c : opponentMelded) {
            c.sprite.t();
            c.sprite.N();
        }
    }

    public void clearAll(){
        // resetSprites has to run while the lists still hold cards, because it walks them to reach
        // the sprites; clearing first would leave it nothing to reset.
        resetSprites();
        meldedCards.clear();
        tableCards.clear();
        hand.clear();
        spades.clear();
        clubs.clear();
        diamonds.clear();
        hearts.clear();
        knownCards.clear();
        leftovers.clear();
        playedCards.clear();
        discards.clear();
        sameRankGroup.clear();
        remainingGroup.clear();
        opponentMelded.clear();
    }

    public void layoutHand()
    {
        // The spacing comes from tableCards.size(), but the loop indexes hand, so hand must hold
        // at least as many cards as tableCards. With 4 table cards, startX is worldWidth / 2 -
        // 140, and hand cards 3 down to 0 get startX + 210 down to startX.
        float totalWidth = tableCards.size() / 2.0f;
        // Writes the field, unlike dealAnimation, which keeps its value local.
        startX = GameScreen.worldWidth / 2 - totalWidth * 70f;

        for(int i = tableCards.size() - 1; i >= 0; i--)
            hand.get(i).sprite.c(startX + i * 70, GameScreen.worldHeight - hand.get(i).sprite.y());

        // enableFlip runs on each hand card, including any beyond tableCards.size() that the loop
        // above did not position.
        for(Card c:hand)
            c.enableFlip();
    }

    public List<Card> getTableCards() {
        return tableCards;
    }

    public List<Card> getHand() {
        return hand;
    }

    public void showMoney() {
        // Formats money with Fonts.formatNumber and puts a dollar sign in front. moneyLabel is
        // created by setupAvatar, which must have run first.
        moneyLabel.a((CharSequence) ("$"+ Fonts.formatNumber(money)));
    }

    public void animateMeldPhase(int seat, PhomTable player)
    {
        // Seats 1 to 3 move player's hand cards; seat 0 and any other value do nothing. The
        // spacing is computed from this table's hand size, while the cards that move are player's.
        switch (seat) {
            case 1: {
                // Cases 1 and 3 are identical: card k gets J() of player's first table card and k
                // * 45 + startY - 5. With 4 cards in this hand, half is 2 and startY is
                // worldHeight / 2 - 150, so the cards get startY - 5, startY + 40, startY + 85 and
                // startY + 130.
                float half = hand.size() / 2.0f;
                float startY = GameScreen.worldHeight / 2 - half * 75f;
                for (Card card : player.tableCards)
                    card.sprite.c(false);
                for (int k = 0; k < player.hand.size(); k++) {
                    player.hand.get(k).sprite.d(1000);
                    player.hand.get(k).sprite.f(0.5f);
                    // Reads player.tableCards.get(0), so player needs at least one table card
                    // whenever its hand has cards.
                    ActionUtils.runThen(player.hand.get(k).sprite, a_2.b(player.tableCards.get(0).sprite.J(), k * 45 + startY - 5f, 0.25f, r.a), null);
                }
                break;
            }
            case 2: {
                float half = hand.size() / 2.0f;
                // Seat 2 spreads the cards along the first coordinate in steps of 40, starting
                // from worldWidth / 2 - half * 60, and takes K() from player's first table card.
                float startX = GameScreen.worldWidth / 2 - half * 60f;
                for (Card card : player.tableCards)
                    card.sprite.c(false);
                for (int k = 0; k < player.hand.size(); k++) {
                    player.hand.get(k).sprite.d(1000);
                    player.hand.get(k).sprite.f(0.5f);
                    ActionUtils.runThen(player.hand.get(k).sprite, a_2.b(k * 40 + startX, player.tableCards.get(0).sprite.K(), 0.25f, r.a), null);
                }
                break;
            }
            case 3: {
                float half = hand.size() / 2.0f;
                float startY = GameScreen.worldHeight / 2 - half * 75f;
                for (Card card : player.tableCards)
                    card.sprite.c(false);
                for (int k = 0; k < player.hand.size(); k++) {
                    player.hand.get(k).sprite.d(1000);
                    player.hand.get(k).sprite.f(0.5f);
                    ActionUtils.runThen(player.hand.get(k).sprite, a_2.b(player.tableCards.get(0).sprite.J(), k * 45 + startY - 5f, 0.25f, r.a), null);
                }
                break;
            }
        }
    }

    public final void removeDuplicates(List<Card> cards) {
        // Rebuilds the list in place from a copy, keeping the first occurrence of each card in its
        // original order. List.contains compares with equals, and the nested scan makes the cost
        // grow with the square of the list size.
        List<Card> copy = new ArrayList<>(cards);
        cards.clear();
        for (Card c : copy) {
            if (!cards.contains(c))
                cards.add(c);
        }
    }

    // Cards whose rank occurs at least three times, sorted by rank
    public final List<Card> findSets(List<Card> cards) {
        // Each rank adds at least three entries, so in evaluateHand a size of 3 means one rank
        // with three cards and a size of 4 means one rank with four. For example, ranks 5, 5, 5,
        // 7, 7, 9 give [5, 5, 5].
        List<Card> sets = new ArrayList<>();
        for (Card c : cards) {
            int count = 0;
            for (Card other : cards) {
                if (other.rank == c.rank)
                    count++;
            }
            if (count >= 3)
                sets.add(c);
        }
        // Collections.sort is stable, so cards of the same rank keep their input order.
        Collections.sort(sets, (c1, c2) -> c1.rank.ordinal() - c2.rank.ordinal());
        return sets;
    }

    public final void splitBySuit(List<Card> cards) {
        // The suit fields are cleared first and afterwards hold only cards that findRuns places in
        // a run, so a suit with cards but no run ends up empty. findRuns compares neighbours in
        // list order, so the cards must already be sorted by rank; evaluateHand sorts them before
        // calling.
        spades.clear();
        clubs.clear();
        diamonds.clear();
        hearts.clear();
        List<Card> spadeCards = new ArrayList<>();
        List<Card> clubCards = new ArrayList<>();
        List<Card> diamondCards = new ArrayList<>();
        List<Card> heartCards = new ArrayList<>();
        for (Card c : cards) {
            // Cards with any other suit value are dropped.
            switch (c.suit) {
                case Spade:
                    spadeCards.add(c);
                    break;
                case Club:
                    clubCards.add(c);
                    break;
                case Diamond:
                    diamondCards.add(c);
                    break;
                case Heart:
                    heartCards.add(c);
                    break;
                default:
                    break;
            }
        }
        // A suit needs at least three cards before findRuns has a window to check.
        if (spadeCards.size() > 2)
            findRuns(spadeCards, spades);
        if (clubCards.size() > 2)
            findRuns(clubCards, clubs);
        if (diamondCards.size() > 2)
            findRuns(diamondCards, diamonds);
        if (heartCards.size() > 2)
            findRuns(heartCards, hearts);
    }

    public void setupAvatar(int seat) {
        // Seats 0 to 3 place an avatar, a money background, a money label and a name label at
        // fixed positions and add all four to scene; any other seat leaves the views as they were.
        // Seat 0 takes its name from the namePlayer preference, and the other seats use fixed
        // names.
        switch (seat) {
            case 0:
                botAvatar = TextureRegions.findRegion(atlas, "bot1");
                botAvatar.a(170f, 590f, 1);
                botAvatar.f(0.6f);
                botAvatar.c(1);
                moneyView = TextureRegions.findRegion(atlas, "show_money");
                moneyView.a(170f, 650f, 1);
                moneyView.c(1);
                // The label starts with the text "0"; showMoney replaces it later.
                moneyLabel = new g("0", new g.a_2(Fonts.goldFont, null));
                moneyLabel.c(130f, 595f);
                moneyLabel.j(0.5f);
                nameLabel = new g(GameScreen.prefs.getString("namePlayer"), new g.a_2(Fonts.nameBotFont, null));
                nameLabel.c(150f, 625f);
                nameLabel.j(0.8f);
                scene.b(botAvatar);
                scene.b(moneyView);
                scene.b(moneyLabel);
                scene.b(nameLabel);
                break;
            case 1:
                botAvatar = TextureRegions.findRegion(atlas, "bot2");
                botAvatar.a(1200f, 210f, 1);
                botAvatar.f(0.5f);
                botAvatar.c(1);
                moneyView = TextureRegions.findRegion(atlas, "show_money");
                moneyView.a(1200f, 260f, 1);
                moneyView.f(0.8f);
                moneyView.c(1);
                moneyLabel = new g("0", new g.a_2(Fonts.goldFont, null));
                moneyLabel.c(1165f, 210f);
                moneyLabel.j(0.4f);
                nameLabel = new g("Daniel", new g.a_2(Fonts.nameBotFont, null));
                nameLabel.c(1180f, 240f);
                nameLabel.j(0.6f);
                scene.b(botAvatar);
                scene.b(moneyView);
                scene.b(moneyLabel);
                scene.b(nameLabel);
                break;
            case 2:
                botAvatar = TextureRegions.findRegion(atlas, "bot7");
                botAvatar.a(630f, 30f, 1);
                botAvatar.f(0.4f);
                botAvatar.c(1);
                moneyView = TextureRegions.findRegion(atlas, "show_money");
                moneyView.a(630f, 70f, 1);
                moneyView.f(0.8f);
                moneyView.c(1);
                moneyLabel = new g("0", new g.a_2(Fonts.goldFont, null));
                moneyLabel.c(595f, 20f);
                moneyLabel.j(0.4f);
                nameLabel = new g("July", new g.a_2(Fonts.nameBotFont, null));
                nameLabel.c(680f, -10f);
                nameLabel.j(0.6f);
                scene.b(botAvatar);
                scene.b(moneyView);
                scene.b(moneyLabel);
                scene.b(nameLabel);
                break;
            case 3:
                botAvatar = TextureRegions.findRegion(atlas, "bot3");
                botAvatar.a(70f, 210f, 1);
                botAvatar.f(0.5f);
                botAvatar.c(1);
                moneyView = TextureRegions.findRegion(atlas, "show_money");
                moneyView.a(70f, 260f, 1);
                moneyView.f(0.8f);
                moneyView.c(1);
                moneyLabel = new g("0", new g.a_2(Fonts.goldFont, null));
                moneyLabel.c(35f, 210f);
                moneyLabel.j(0.4f);
                nameLabel = new g("David", new g.a_2(Fonts.nameBotFont, null));
                nameLabel.c(50f, 240f);
                nameLabel.j(0.6f);
                scene.b(botAvatar);
                scene.b(moneyView);
                scene.b(moneyLabel);
                scene.b(nameLabel);
                break;
        }
    }

    public void setNameIndex(int index) {
        // Turns the index into a string by concatenation and passes it to the inherited a.
        a("" + index);
    }

    public final boolean sharesCard(List<Card> first, List<Card> second) {
        // Compares by identity and returns true at the first object found in both lists; an empty
        // list on either side gives false. evaluateHand depends on identity here, because its set
        // list and suit lists hold the same Card objects taken from one sorted list.
        for (Card c : first) {
            for (Card other : second) {
                if (c == other)
                    return true;
            }
        }
        return false;
    }

    // Collects every three consecutive ranks of one suit
    public final void findRuns(List<Card> suitCards, List<Card> runs) {
        // Checks each window of three neighbouring entries, with i up to size - 3, for ordinals r,
        // r + 1 and r + 2. For ordinals 3, 4, 5, 6 both windows match, and the six entries
        // collapse to 3, 4, 5, 6. For 3, 4, 6, 7, 8 only 6, 7, 8 is kept. Two cards of the same
        // rank in a suit break the adjacency.
        List<Card> found = new ArrayList<>();
        for (int i = 0; i < suitCards.size() - 2; i++) {
            if (suitCards.get(i).rank.ordinal() + 1 == suitCards.get(i + 1).rank.ordinal()
                    && suitCards.get(i).rank.ordinal() + 2 == suitCards.get(i + 2).rank.ordinal()) {
                found.add(suitCards.get(i));
                found.add(suitCards.get(i + 1));
                found.add(suitCards.get(i + 2));
            }
        }
        // Appends to runs without clearing it first and skips cards already present, so callers
        // clear runs themselves.
        for (Card c : found) {
            if (!runs.contains(c))
                runs.add(c);
        }
    }

    // Removes from target one card of the same rank and suit for each card in source
    public final void removeMatching(List<Card> source, List<Card> target) {
        // Leaving the inner loop right after target.remove stops the for-each iterator from moving
        // on over a changed list, which would throw ConcurrentModificationException. Each source
        // card removes at most one card from target.
        for (Card c : source) {
            for (Card other : target) {
                if (other.rank == c.rank && other.suit == c.suit) {
                    target.remove(other);
                    break;
                }
            }
        }
    }

    public void raiseCards(List<Card> cards) {
        // Calls d(1000) on each card's sprite; an empty list does nothing.
        for (Card c : cards)
            c.sprite.d(1000);
    }

    public final void groupHand(List<Card> cards) {
        // Both groups are cleared and the suit fields are rebuilt from a copy, so the caller's
        // list stays unchanged, but this table's suit fields are overwritten.
        sameRankGroup.clear();
        remainingGroup.clear();
        List<Card> copy = new ArrayList<>(cards);
        splitBySuit(copy);
        // The first suit that has a run, checked in the order spades, clubs, diamonds, hearts,
        // becomes sameRankGroup. Every other card, including runs in later suits, goes to
        // remainingGroup.
        if (spades.size() > 0) {
            splitRunFromRest(copy, spades);
        } else if (clubs.size() > 0) {
            splitRunFromRest(copy, clubs);
        } else if (diamonds.size() > 0) {
            splitRunFromRest(copy, diamonds);
        } else if (hearts.size() > 0) {
            splitRunFromRest(copy, hearts);
        } else {
            // Without a run, sameRankGroup takes the cards that share the first card's rank: ranks
            // 8, 8, 8, 2 give the three 8s, and remainingGroup gets the 2. An empty list skips the
            // loop, so get(0) is never reached.
            for (Card c : copy) {
                if (copy.get(0).rank.ordinal() == c.rank.ordinal())
                    sameRankGroup.add(c);
            }
            // Removal is by identity and breaks out at once, which keeps the copy's iterator
            // valid.
            for (Card c : sameRankGroup) {
                for (Card other : copy) {
                    if (c == other) {
                        copy.remove(other);
                        break;
                    }
                }
            }
            remainingGroup.addAll(copy);
            for (Card c : sameRankGroup)
                c.sprite.d(1000);
            for (Card c : remainingGroup)
                c.sprite.d(1000);
        }
    }

    public void layoutPlayedCards(int seat) {
        raiseCards(playedCards);
        // Seats 0 and 1 anchor the newest card, the last one in playedCards, at 1000 and step 20
        // back for each older card, so 3 cards get 960, 980 and 1000. Seats 2 and 3 start at 165
        // and step 20 forward. Seats 0 and 3 use 400 as the second argument and seats 1 and 2 use
        // 110; any other seat only gets raiseCards.
        switch (seat) {
            case 0:
                for (int k = playedCards.size() - 1; k >= 0; k--)
                    ActionUtils.runThen(playedCards.get(k).sprite, a_2.b(1000 - (playedCards.size() - 1 - k) * 20, 400f, 0.2f, r.a), null);
                break;
            case 1:
                for (int k = playedCards.size() - 1; k >= 0; k--)
                    ActionUtils.runThen(playedCards.get(k).sprite, a_2.b(1000 - (playedCards.size() - 1 - k) * 20, 110f, 0.2f, r.a), null);
                break;
            case 2:
                for (int k = playedCards.size() - 1; k >= 0; k--)
                    ActionUtils.runThen(playedCards.get(k).sprite, a_2.b(k * 20 + 165, 110f, 0.2f, r.a), null);
                break;
            case 3:
                for (int k = playedCards.size() - 1; k >= 0; k--)
                    ActionUtils.runThen(playedCards.get(k).sprite, a_2.b(k * 20 + 165, 400f, 0.2f, r.a), null);
                break;
        }
    }

    public void evaluateHand(Card card, boolean storeMelds, List<Card> cards) {
        // Works on a copy: of cards when it is given, otherwise of hand, so the list passed in is
        // not reordered here. hand itself is rewritten at the end by reorderHand.
        List<Card> sorted = new ArrayList<>();
        if (cards != null) {
            sorted.addAll(cards);
        } else {
            sorted.addAll(hand);
        }
        // Sorting by rank comes first because findRuns only finds runs between neighbouring
        // entries.
        Collections.sort(sorted, (c1, c2) -> c1.rank.ordinal() - c2.rank.ordinal());
        List<Card> melds = new ArrayList<>();
        // With a taken card, cards already in knownCards are taken out of the working list, and
        // then either the card or the group from findFours is added back, so cards that are
        // already known are not counted twice.
        if (card != null) {
            List<Card> fours = findFours(knownCards, card);
            mergeTakenCard(knownCards, sorted, fours, card);
        }
        // sets and the suit lists both hold objects from sorted, so one card can sit in a set and
        // a run at the same time. The branches below decide, by the size of sets, which group
        // keeps such a card.
        List<Card> sets = findSets(sorted);
        splitBySuit(sorted);
        // Seven or more set cards are melded on their own, and runs are not considered.
        if (sets.size() >= 7) {
            melds.addAll(sets);
        } else if (sets.size() == 6) {
            // With six set cards, addTakenGroups runs whenever a card was taken, and every set
            // card is melded. Runs then lose any card that matches a set card by rank and suit,
            // and are melded only if three or more cards remain.
            if (card != null)
                addTakenGroups(sets, knownCards);
            melds.addAll(sets);
            for (Card setCard : sets) {
                for (Card c : spades) {
                    if (c.rank == setCard.rank && c.suit == setCard.suit) {
                        spades.remove(c);
                        break;
                    }
                }
                for (Card c : clubs) {
                    if (c.rank == setCard.rank && c.suit == setCard.suit) {
                        clubs.remove(c);
                        break;
                    }
                }
                for (Card c : diamonds) {
                    if (c.rank == setCard.rank && c.suit == setCard.suit) {
                        diamonds.remove(c);
                        break;
                    }
                }
                for (Card c : hearts) {
                    if (c.rank == setCard.rank && c.suit == setCard.suit) {
                        hearts.remove(c);
                        break;
                    }
                }
            }
            // This pattern repeats below: a run of three or more is melded, and it is also added
            // to knownCards when it holds a pending card and a taken card is being evaluated.
            if (spades.size() >= 3) {
                if (containsTaken(spades) && card != null)
                    knownCards.addAll(spades);
                melds.addAll(spades);
            }
            if (clubs.size() >= 3) {
                if (containsTaken(clubs) && card != null)
                    knownCards.addAll(clubs);
                melds.addAll(clubs);
            }
            if (diamonds.size() >= 3) {
                if (containsTaken(diamonds) && card != null)
                    knownCards.addAll(diamonds);
                melds.addAll(diamonds);
            }
            if (hearts.size() >= 3) {
                if (containsTaken(hearts) && card != null)
                    knownCards.addAll(hearts);
                melds.addAll(hearts);
            }
        } else if (sets.size() == 4) {
            // A single rank of four gives up its cards that also sit in a run, because
            // removeMatching removes from sets and leaves the runs whole. With one shared card the
            // set keeps three and both groups are melded; with two shared cards the set falls to
            // two and is not melded.
            removeMatching(spades, sets);
            removeMatching(clubs, sets);
            removeMatching(diamonds, sets);
            removeMatching(hearts, sets);
            if (sets.size() >= 3) {
                if (containsTaken(sets) && card != null)
                    addTakenGroups(sets, knownCards);
                melds.addAll(sets);
            }
            if (spades.size() >= 3) {
                if (containsTaken(spades) && card != null)
                    knownCards.addAll(spades);
                melds.addAll(spades);
            }
            if (clubs.size() >= 3) {
                if (containsTaken(clubs) && card != null)
                    knownCards.addAll(clubs);
                melds.addAll(clubs);
            }
            if (diamonds.size() >= 3) {
                if (containsTaken(diamonds) && card != null)
                    knownCards.addAll(diamonds);
                melds.addAll(diamonds);
            }
            if (hearts.size() >= 3) {
                if (containsTaken(hearts) && card != null)
                    knownCards.addAll(hearts);
                melds.addAll(hearts);
            }
        } else if (sets.size() == 3) {
            // A single triple with two or more runs: the runs keep their cards and the triple
            // loses any card it shares with them, so it survives only if none are shared.
            if (countRunGroups(spades, clubs, diamonds, hearts) >= 2) {
                if (spades.size() >= 3) {
                    if (containsTaken(spades) && card != null)
                        knownCards.addAll(spades);
                    melds.addAll(spades);
                }
                if (clubs.size() >= 3) {
                    if (containsTaken(clubs) && card != null)
                        knownCards.addAll(clubs);
                    melds.addAll(clubs);
                }
                if (diamonds.size() >= 3) {
                    if (containsTaken(diamonds) && card != null)
                        knownCards.addAll(diamonds);
                    melds.addAll(diamonds);
                }
                if (hearts.size() >= 3) {
                    if (containsTaken(hearts) && card != null)
                        knownCards.addAll(hearts);
                    melds.addAll(hearts);
                }
                removeMatching(spades, sets);
                removeMatching(clubs, sets);
                removeMatching(diamonds, sets);
                removeMatching(hearts, sets);
                if (sets.size() >= 3) {
                    if (containsTaken(sets) && card != null)
                        addTakenGroups(sets, knownCards);
                    melds.addAll(sets);
                }
            } else if (spades.size() < 4 && clubs.size() < 4 && diamonds.size() < 4 && hearts.size() < 4) {
                // Keep whichever of the set or the runs has the higher rank total
                int setRankSum = 0;
                for (Card c : sets)
                    setRankSum += c.rank.ordinal();
                int runRankSum = 0;
                for (Card c : spades)
                    runRankSum += c.rank.ordinal();
                for (Card c : clubs)
                    runRankSum += c.rank.ordinal();
                for (Card c : diamonds)
                    runRankSum += c.rank.ordinal();
                for (Card c : hearts)
                    runRankSum += c.rank.ordinal();
                // Ties go to the runs, and the run sum includes runs that share nothing with the
                // set. A set 5, 5, 5 (15) against a run 3, 4, 5 (12) is kept, and the run loses
                // its 5 and drops to two cards. Against a run 5, 6, 7 (18) the run wins, and the
                // set loses its 5 and drops to two cards.
                if (setRankSum > runRankSum) {
                    if (containsTaken(sets) && card != null)
                        addTakenGroups(sets, knownCards);
                    melds.addAll(sets);
                    for (Card setCard : sets) {
                        for (Card c : spades) {
                            if (c.rank == setCard.rank && c.suit == setCard.suit) {
                                spades.remove(c);
                                break;
                            }
                        }
                        for (Card c : clubs) {
                            if (c.rank == setCard.rank && c.suit == setCard.suit) {
                                clubs.remove(c);
                                break;
                            }
                        }
                        for (Card c : diamonds) {
                            if (c.rank == setCard.rank && c.suit == setCard.suit) {
                                diamonds.remove(c);
                                break;
                            }
                        }
                        for (Card c : hearts) {
                            if (c.rank == setCard.rank && c.suit == setCard.suit) {
                                hearts.remove(c);
                                break;
                            }
                        }
                    }
                    if (spades.size() >= 3) {
                        if (containsTaken(spades) && card != null)
                            knownCards.addAll(spades);
                        melds.addAll(spades);
                    }
                    if (clubs.size() >= 3) {
                        if (containsTaken(clubs) && card != null)
                            knownCards.addAll(clubs);
                        melds.addAll(clubs);
                    }
                    if (diamonds.size() >= 3) {
                        if (containsTaken(diamonds) && card != null)
                            knownCards.addAll(diamonds);
                        melds.addAll(diamonds);
                    }
                    if (hearts.size() >= 3) {
                        if (containsTaken(hearts) && card != null)
                            knownCards.addAll(hearts);
                        melds.addAll(hearts);
                    }
                } else {
                    removeMatching(spades, sets);
                    removeMatching(clubs, sets);
                    removeMatching(diamonds, sets);
                    removeMatching(hearts, sets);
                    if (sets.size() >= 3) {
                        if (containsTaken(sets) && card != null)
                            addTakenGroups(sets, knownCards);
                        melds.addAll(sets);
                    }
                    if (spades.size() >= 3) {
                        if (containsTaken(spades) && card != null)
                            knownCards.addAll(spades);
                        melds.addAll(spades);
                    }
                    if (clubs.size() >= 3) {
                        if (containsTaken(clubs) && card != null)
                            knownCards.addAll(clubs);
                        melds.addAll(clubs);
                    }
                    if (diamonds.size() >= 3) {
                        if (containsTaken(diamonds) && card != null)
                            knownCards.addAll(diamonds);
                        melds.addAll(diamonds);
                    }
                    if (hearts.size() >= 3) {
                        if (containsTaken(hearts) && card != null)
                            knownCards.addAll(hearts);
                        melds.addAll(hearts);
                    }
                }
            } else if (sharesCard(sets, spades)) {
                // Reached when some suit holds a run of four or more. Only sets.get(0) is compared
                // with the run's ends. If it is neither end, the set gives up its cards that match
                // spades and the run is melded whole; otherwise that card is removed from spades
                // and both lists are melded as they are.
                Card first = sets.get(0);
                if (first != spades.get(0) && first != spades.get(spades.size() - 1)) {
                    removeMatching(spades, sets);
                    if (sets.size() >= 3) {
                        if (containsTaken(sets) && card != null)
                            addTakenGroups(sets, knownCards);
                        melds.addAll(sets);
                    }
                    if (containsTaken(spades) && card != null)
                        knownCards.addAll(spades);
                    melds.addAll(spades);
                } else {
                    spades.remove(first);
                    if (containsTaken(sets) && card != null)
                        addTakenGroups(sets, knownCards);
                    melds.addAll(sets);
                    if (containsTaken(spades) && card != null)
                        knownCards.addAll(spades);
                    melds.addAll(spades);
                }
            } else if (sharesCard(sets, clubs)) {
                // The same choice as for spades, applied to the club run.
                Card first = sets.get(0);
                if (first != clubs.get(0) && first != clubs.get(clubs.size() - 1)) {
                    removeMatching(clubs, sets);
                    if (sets.size() >= 3) {
                        if (containsTaken(sets) && card != null)
                            addTakenGroups(sets, knownCards);
                        melds.addAll(sets);
                    }
                    if (containsTaken(clubs) && card != null)
                        knownCards.addAll(clubs);
                    melds.addAll(clubs);
                } else {
                    clubs.remove(first);
                    if (containsTaken(sets) && card != null)
                        addTakenGroups(sets, knownCards);
                    melds.addAll(sets);
                    if (containsTaken(clubs) && card != null)
                        knownCards.addAll(clubs);
                    melds.addAll(clubs);
                }
            } else if (sharesCard(sets, diamonds)) {
                // The same choice as for spades, applied to the diamond run.
                Card first = sets.get(0);
                if (first != diamonds.get(0) && first != diamonds.get(diamonds.size() - 1)) {
                    removeMatching(diamonds, sets);
                    if (sets.size() >= 3) {
                        if (containsTaken(sets) && card != null)
                            addTakenGroups(sets, knownCards);
                        melds.addAll(sets);
                    }
                    if (containsTaken(diamonds) && card != null)
                        knownCards.addAll(diamonds);
                    melds.addAll(diamonds);
                } else {
                    diamonds.remove(first);
                    if (containsTaken(sets) && card != null)
                        addTakenGroups(sets, knownCards);
                    melds.addAll(sets);
                    if (containsTaken(diamonds) && card != null)
                        knownCards.addAll(diamonds);
                    melds.addAll(diamonds);
                }
            } else if (sharesCard(sets, hearts)) {
                // The same choice as for spades, applied to the heart run.
                Card first = sets.get(0);
                if (first != hearts.get(0) && first != hearts.get(hearts.size() - 1)) {
                    removeMatching(hearts, sets);
                    if (sets.size() >= 3) {
                        if (containsTaken(sets) && card != null)
                            addTakenGroups(sets, knownCards);
                        melds.addAll(sets);
                    }
                    if (containsTaken(hearts) && card != null)
                        knownCards.addAll(hearts);
                    melds.addAll(hearts);
                } else {
                    hearts.remove(first);
                    if (containsTaken(sets) && card != null)
                        addTakenGroups(sets, knownCards);
                    melds.addAll(sets);
                    if (containsTaken(hearts) && card != null)
                        knownCards.addAll(hearts);
                    melds.addAll(hearts);
                }
            } else {
                // No run shares a card with the set, so the set and every run are melded as they
                // stand.
                if (containsTaken(sets) && card != null)
                    addTakenGroups(sets, knownCards);
                melds.addAll(sets);
                if (containsTaken(spades) && card != null)
                    knownCards.addAll(spades);
                melds.addAll(spades);
                if (containsTaken(clubs) && card != null)
                    knownCards.addAll(clubs);
                melds.addAll(clubs);
                if (containsTaken(diamonds) && card != null)
                    knownCards.addAll(diamonds);
                melds.addAll(diamonds);
                if (containsTaken(hearts) && card != null)
                    knownCards.addAll(hearts);
                melds.addAll(hearts);
            }
        } else {
            // Set sizes not covered above, such as zero, leave only the runs to meld.
            if (spades.size() >= 3) {
                if (containsTaken(spades) && card != null)
                    knownCards.addAll(spades);
                melds.addAll(spades);
            }
            if (clubs.size() >= 3) {
                if (containsTaken(clubs) && card != null)
                    knownCards.addAll(clubs);
                melds.addAll(clubs);
            }
            if (diamonds.size() >= 3) {
                if (containsTaken(diamonds) && card != null)
                    knownCards.addAll(diamonds);
                melds.addAll(diamonds);
            }
            if (hearts.size() >= 3) {
                if (containsTaken(hearts) && card != null)
                    knownCards.addAll(hearts);
                melds.addAll(hearts);
            }
        }
        if (storeMelds) {
            // meldedCards is replaced only when storeMelds is true, and repeated cards in melds
            // are kept once.
            meldedCards.clear();
            for (Card c : melds) {
                if (!meldedCards.contains(c))
                    meldedCards.add(c);
            }
        }
        if (card != null) {
            // A taken card that joins no meld is dropped from hand, and discarding stays allowed.
            // A card that joins a meld is added to hand and canDiscard becomes false. Removing a
            // card that is not in hand changes nothing.
            if (!melds.contains(card)) {
                hand.remove(card);
                canDiscard = true;
                // With no melds, this branch leaves the hand order unchanged.
                if (melds.size() > 0)
                    reorderHand(melds, hand);
            } else {
                canDiscard = false;
                hand.add(card);
                reorderHand(melds, hand);
            }
        } else {
            reorderHand(melds, hand);
        }
    }

    public final void reorderHand(List<Card> melds, List<Card> handCards) {
        List<Card> meldCopy = new ArrayList<>(melds);
        List<Card> rest = new ArrayList<>();
        List<Card> unmatched = new ArrayList<>();
        // No melds: the hand is only sorted by rank. Nine or more meld cards: tooManyCards is set
        // and the hand is left as it is. Otherwise the hand becomes the melds in their given order
        // followed by the other cards sorted by rank, which adds to handCards any meld card it did
        // not already hold.
        if (melds.size() <= 0) {
            Collections.sort(handCards, (c1, c2) -> c1.rank.ordinal() - c2.rank.ordinal());
        } else if (melds.size() >= 9) {
            tooManyCards = true;
        } else {
            tooManyCards = false;
            for (Card c : handCards) {
                if (!meldCopy.contains(c))
                    rest.add(c);
            }
            Collections.sort(rest, (c1, c2) -> c1.rank.ordinal() - c2.rank.ordinal());
            handCards.clear();
            handCards.addAll(melds);
            handCards.addAll(rest);
        }
        // leftovers is recomputed in all three cases as the hand minus one identity match for each
        // meld card and each known card. For example, a 9-card hand with 3 melded cards and 1
        // other known card leaves 5. The breaks keep the iteration over unmatched valid after each
        // removal.
        leftovers.clear();
        unmatched.addAll(handCards);
        for (Card meld : melds) {
            for (Card c : unmatched) {
                if (meld == c) {
                    unmatched.remove(c);
                    break;
                }
            }
        }
        for (Card known : knownCards) {
            for (Card c : unmatched) {
                if (known == c) {
                    unmatched.remove(c);
                    break;
                }
            }
        }
        leftovers.addAll(unmatched);
    }

    public void addToHand(Card card) {
        hand.add(card);
    }

    /**
     * Takes the run out of cards by reference. What is left goes to remainingGroup.
     */
    public final void splitRunFromRest(List<Card> cards, List<Card> run) {
        // sameRankGroup is appended to and not cleared, so the clear in groupHand is what keeps
        // the groups from carrying over. Removal from cards breaks after each identity match to
        // keep the iterator valid.
        sameRankGroup.addAll(run);
        for (Card c : sameRankGroup) {
            for (Card other : cards) {
                if (c == other) {
                    cards.remove(other);
                    break;
                }
            }
        }
        remainingGroup.addAll(cards);
        // Calls d(1000) on the sprites of both groups, as the other branch of groupHand does.
        for (Card c : sameRankGroup)
            c.sprite.d(1000);
        for (Card c : remainingGroup)
            c.sprite.d(1000);
    }

    // Adds every card sharing a rank with a taken card to target
    public final void addTakenGroups(List<Card> cards, List<Card> target) {
        // A card counts as taken when its pending flag is set, which takeCard does. For a set 7,
        // 7, 7 with one pending 7, all three cards are added. Two pending 7s add them twice, and
        // the removeDuplicates pass over the whole target collapses that, along with any
        // duplicates target already held.
        List<Card> taken = new ArrayList<>();
        for (Card c : cards) {
            if (c.pending)
                taken.add(c);
        }
        if (taken.size() > 0) {
            for (Card t : taken) {
                for (Card c : cards) {
                    if (t.rank.ordinal() == c.rank.ordinal())
                        target.add(c);
                }
            }
        }
        removeDuplicates(target);
    }

    public final boolean containsTaken(List<Card> cards) {
        // Returns at the first pending card; an empty list gives false.
        for (Card c : cards) {
            if (c.pending)
                return true;
        }
        return false;
    }

    public final void mergeTakenCard(List<Card> known, List<Card> cards, List<Card> fours, Card card) {
        // Known cards are removed from cards by identity, one match each, breaking at once so the
        // iteration over cards stays valid.
        for (Card k : known) {
            for (Card c : cards) {
                if (k == c) {
                    cards.remove(c);
                    break;
                }
            }
        }
        // The fours group replaces card only when it has four or more entries with at most one
        // pending. Otherwise card alone is added, so an empty fours list leads to card being
        // added.
        int takenCount = 0;
        for (Card c : fours) {
            if (c.pending)
                takenCount++;
        }
        if (fours.size() >= 4 && takenCount <= 1) {
            cards.addAll(fours);
        } else {
            cards.add(card);
        }
        // Sorted again because the added cards were appended at the end.
        Collections.sort(cards, (c1, c2) -> c1.rank.ordinal() - c2.rank.ordinal());
    }

    public final List<Card> findFours(List<Card> cards, Card extra) {
        // Counts how often the same object occurs in cards plus extra, and adds each occurrence of
        // an object seen exactly four times, so such an object appears four times in the result.
        // Cards that only share a rank are not counted together.
        List<Card> result = new ArrayList<>();
        List<Card> all = new ArrayList<>(cards);
        all.add(extra);
        for (Card c : all) {
            int count = 0;
            for (Card other : all) {
                if (c == other)
                    count++;
            }
            if (count == 4)
                result.add(c);
        }
        return result;
    }

    public final int countRunGroups(List<Card> first, List<Card> second, List<Card> third, List<Card> fourth) {
        // Counts the lists that hold three or more cards; sizes 3, 0, 4 and 2 give 2.
        int count;
        if (first.size() >= 3) {
            count = 1;
        } else {
            count = 0;
        }
        if (second.size() >= 3)
            count++;
        if (third.size() >= 3)
            count++;
        return fourth.size() >= 3 ? count + 1 : count;
    }

    public void takeCard(int seat, Card card, PhomTable next) {
        // tableCards must not be empty, because its last card is the one moved to discards.
        List<Card> table = tableCards;
        Card lastTableCard = table.get(table.size() - 1);
        // pending marks the card as taken for containsTaken, addTakenGroups and mergeTakenCard.
        card.pending = true;
        card.sprite.a(c.a.a.e.b_2.c_4);
        playedCards.add(card);
        hand.remove(card);
        // The sound is stopped whether or not sound is muted; f is called on it only when
        // SoundBank.muted is false.
        SoundBank.sounds.get("out_card").stop();
        if (!SoundBank.muted)
            SoundBank.sounds.get("out_card").f();

        switch (seat) {
            case 0:
                // Seat 0 moves the table card to discards at once, gives the played cards the same
                // targets as layoutPlayedCards for seat 0, and then calls dealAnimation, which
                // needs a table card left whenever hand has cards.
                discards.add(lastTableCard);
                tableCards.remove(lastTableCard);
                for (int k = playedCards.size() - 1; k >= 0; k--) {
                    ActionUtils.runAllThen(playedCards.get(k).sprite, null,
                            a_2.b(1000 - (playedCards.size() - 1 - k) * 20, 400f, 0.2f, r.j),
                            a_2.c(0.5f, 0.5f, 0.2f, r.a));
                }
                raiseCards(playedCards);
                dealAnimation();
                break;
            case 1:
                // Seats 1 to 3 move the table card to discards only inside the innermost callback,
                // so tableCards still holds that card until the queued actions complete.
                card.sprite.c(1000f, 110f);
                lastTableCard.sprite.d(1000);
                lastTableCard.sprite.f(0.7f);
                ActionUtils.runAllThen(lastTableCard.sprite, () -> {
                    for (int k = playedCards.size() - 1; k >= 0; k--) {
                        // k changes on each pass of the loop, so the lambda needs an effectively
                        // final copy.
                        int index = k;
                        ActionUtils.runThen(playedCards.get(k).sprite, a_2.b(1000 - (playedCards.size() - 1 - k) * 20, 110f, 0.2f, r.j), () -> {
                            // k starts at the last index, so this test matches the newest card.
                            // playedCards.size() is read when the callback runs, not when it is
                            // queued.
                            if (index == playedCards.size() - 1) {
                                ActionUtils.runThen(lastTableCard.sprite, a_2.c(0f, 0.5f, 0.15f, r.a), () -> {
                                    ActionUtils.runThen(card.sprite, a_2.c(0.5f, 0.5f, 0.1f, r.a), null);
                                    discards.add(lastTableCard);
                                    tableCards.remove(lastTableCard);
                                    // When the next table has four or more played cards, its melds
                                    // are shown, with this seat number as the layout case.
                                    if (next.playedCards.size() >= 4)
                                        showOpponentMelds(next, 1, null);
                                    raiseCards(playedCards);
                                });
                            }
                        });
                    }
                }, new c.a.a.i.a.a_2[]{a_2.b(1000f, 110f, 0.2f, r.j), a_2.c(0.5f, 0.5f, 0.2f, r.a)});
                break;
            case 2:
                // The newest card starts at 165 plus 20 for each earlier card, matching
                // layoutPlayedCards for seat 2.
                card.sprite.c((playedCards.size() - 1) * 20 + 165, 110f);
                lastTableCard.sprite.d(1000);
                lastTableCard.sprite.f(0.7f);
                ActionUtils.runAllThen(lastTableCard.sprite, () -> {
                    for (int k = playedCards.size() - 1; k >= 0; k--) {
                        int index = k;
                        ActionUtils.runThen(playedCards.get(k).sprite, a_2.b(k * 20 + 165, 110f, 0.2f, r.j), () -> {
                            if (index == playedCards.size() - 1) {
                                ActionUtils.runThen(lastTableCard.sprite, a_2.c(0f, 0.5f, 0.1f, r.a), () -> {
                                    ActionUtils.runThen(card.sprite, a_2.c(0.5f, 0.5f, 0.1f, r.a), null);
                                    discards.add(lastTableCard);
                                    tableCards.remove(lastTableCard);
                                    if (next.playedCards.size() >= 4)
                                        showOpponentMelds(next, 2, null);
                                    raiseCards(playedCards);
                                });
                            }
                        });
                    }
                }, new c.a.a.i.a.a_2[]{a_2.b((playedCards.size() - 1) * 20 + 165, 110f, 0.2f, r.j),
                        a_2.c(0.5f, 0.5f, 0.2f, r.a)});
                break;
            case 3:
                // Like seat 2, but with 400 as the second coordinate, matching layoutPlayedCards
                // for seat 3.
                card.sprite.c((playedCards.size() - 1) * 20 + 165, 400f);
                lastTableCard.sprite.d(1000);
                lastTableCard.sprite.f(0.7f);
                ActionUtils.runAllThen(lastTableCard.sprite, () -> {
                    for (int k = playedCards.size() - 1; k >= 0; k--) {
                        int index = k;
                        ActionUtils.runThen(playedCards.get(k).sprite, a_2.b(k * 20 + 165, 400f, 0.2f, r.j), () -> {
                            if (index == playedCards.size() - 1) {
                                ActionUtils.runThen(lastTableCard.sprite, a_2.c(0f, 0.5f, 0.1f, r.a), () -> {
                                    ActionUtils.runThen(card.sprite, a_2.c(0.5f, 0.5f, 0.1f, r.a), null);
                                    discards.add(lastTableCard);
                                    tableCards.remove(lastTableCard);
                                    if (next.playedCards.size() >= 4)
                                        showOpponentMelds(next, 3, null);
                                    raiseCards(playedCards);
                                });
                            }
                        });
                    }
                }, new c.a.a.i.a.a_2[]{a_2.b((playedCards.size() - 1) * 20 + 165, 400f, 0.2f, r.j),
                        a_2.c(0.5f, 0.5f, 0.2f, r.a)});
                break;
        }
    }

    public void showOpponentMelds(PhomTable opponent, int selfMeldType, List<Card> tableCopy)
    {
        // With a null card, evaluateHand leaves knownCards and canDiscard alone and only reorders
        // the opponent's hand. A null tableCopy makes it evaluate the opponent's hand itself.
        opponent.evaluateHand(null,true, tableCopy);

        // opponentMelded builds up across calls, so cards from earlier calls are laid out again
        // below.
        opponent.opponentMelded.addAll(opponent.meldedCards);

        for(Card c: opponent.meldedCards) {
            c.sprite.a(j.disabled);
            // Each melded card leaves the opponent's hand by identity, stopping at the first
            // match.
            for (int i = 0; i < opponent.hand.size(); i++)
                if (c == opponent.hand.get(i)) {
                    opponent.hand.remove(opponent.hand.get(i));
                    break;
                }
        }


        SoundBank.sounds.get("ha_phom").stop();

        // The sound and layout run only when the opponent's meldedCards is non-empty.
        // animateMeldPhase below runs either way.
        if(opponent.meldedCards.size() > 0) {
            if (!SoundBank.muted)
                SoundBank.sounds.get("ha_phom").f();

            // selfMeldType picks the layout area. Fewer than 6 cards, or exactly 9, go in one row
            // 25 apart; 6 split into the first three and the last three; 7 or 8 are split by
            // groupHand; 10 or more get no offset actions.
            switch (selfMeldType) {
                case 0:
                    for (Card c : opponent.opponentMelded) {
                        c.sprite.f(0.5f);
                        c.sprite.d(1000);
                        c.sprite.c(GameScreen.worldWidth / 2 - 110, 410);
                    }
                    if (opponent.opponentMelded.size() < 6 || opponent.opponentMelded.size() == 9)
                        for (int k = 0; k < opponent.opponentMelded.size(); k++)
                            ActionUtils.runThen(opponent.opponentMelded.get(k).sprite, a_2.a(k * 25, 0, 0.2f, r.a), null);
                    else if (opponent.opponentMelded.size() == 6) {
                        List<Card> second = new ArrayList<Card>(opponent.opponentMelded.subList(3, opponent.opponentMelded.size()));
                        List<Card> first = new ArrayList<Card>(opponent.opponentMelded.subList(0, 3));
                        for (int i = 0; i < first.size(); i++)
                            ActionUtils.runThen(first.get(i).sprite, a_2.a(i * 25.0f, -30, 0.2f, r.a), null);
                        for (int i = 0; i < second.size(); i++)
                            ActionUtils.runThen(second.get(i).sprite, a_2.a(i * 25, 15, 0.2f, r.a), null);
                    } else if (opponent.opponentMelded.size() == 7 || opponent.opponentMelded.size() == 8) {
                        // groupHand fills this table's own groups and suit fields from the
                        // opponent's cards, not the opponent's fields.
                        groupHand(opponent.opponentMelded);

                        for (int i = 0; i < sameRankGroup.size(); i++)
                            ActionUtils.runThen(sameRankGroup.get(i).sprite, a_2.a(i * 25f, -30, 0.2f, r.a), null);

                        for (int i = 0; i < remainingGroup.size(); i++)
                            ActionUtils.runThen(remainingGroup.get(i).sprite, a_2.a(i * 25, 15, 0.2f, r.a), null);
                    }

                    // Only case 0 calls dealAnimation on the opponent.
                    opponent.dealAnimation();
                    break;

                case 1:
                    for (int i = 0; i < opponent.opponentMelded.size(); i++) {
                        opponent.opponentMelded.get(i).sprite.d(1000);
                        opponent.opponentMelded.get(i).sprite.f(0.5f);
                        opponent.opponentMelded.get(i).sprite.c(1025, 250);
                    }
                    if (opponent.opponentMelded.size() < 6 || opponent.opponentMelded.size() == 9)
                        for (int k = 0; k < opponent.opponentMelded.size(); k++)
                            ActionUtils.runThen(opponent.opponentMelded.get(k).sprite, a_2.a(-(opponent.opponentMelded.size() - k) * 25, 0, 0.25f, r.a), null);
                    else if (opponent.opponentMelded.size() == 6) {
                        List<Card> second = new ArrayList<Card>(opponent.opponentMelded.subList(3, opponent.opponentMelded.size()));
                        List<Card> first = new ArrayList<Card>(opponent.opponentMelded.subList(0, 3));
                        for (int i = 0; i < first.size(); i++)
                            ActionUtils.runThen(first.get(i).sprite, a_2.a(-(first.size() - i) * 25, -20, 0.2f, r.a), null);
                        for (int i = 0; i < second.size(); i++)
                            ActionUtils.runThen(second.get(i).sprite, a_2.a(-(second.size() - i) * 25, 20, 0.2f, r.a), null);
                    } else if (opponent.opponentMelded.size() == 7 || opponent.opponentMelded.size() == 8) {
                        groupHand(opponent.opponentMelded);

                        for (int i = 0; i < sameRankGroup.size(); i++)
                            ActionUtils.runThen(sameRankGroup.get(i).sprite, a_2.a(-(sameRankGroup.size() - i) * 25, -20, 0.2f, r.a), null);

                        for (int i = 0; i < remainingGroup.size(); i++)
                            ActionUtils.runThen(remainingGroup.get(i).sprite, a_2.a(-(remainingGroup.size() - i) * 25, 20, 0.2f, r.a), null);
                    }


                    break;

                case 2:
                    for (Card c : opponent.opponentMelded) {
                        c.sprite.f(0.5f);
                        c.sprite.d(1000);
                        c.sprite.c(GameScreen.worldWidth / 2 - 110, 140);
                    }
                    if (opponent.opponentMelded.size() < 6 || opponent.opponentMelded.size() == 9)
                        for (int k = 0; k < opponent.opponentMelded.size(); k++)
                            ActionUtils.runThen(opponent.opponentMelded.get(k).sprite, a_2.a(k * 25, 0, 0.25f, r.a), null);

                    else if (opponent.opponentMelded.size() == 6) {
                        List<Card> second = new ArrayList<Card>(opponent.opponentMelded.subList(3, opponent.opponentMelded.size()));
                        List<Card> first = new ArrayList<Card>(opponent.opponentMelded.subList(0, 3));
                        for (int i = 0; i < first.size(); i++)
                            ActionUtils.runThen(first.get(i).sprite, a_2.a(i * 25, 0, 0.2f, r.a), null);
                        for (int i = 0; i < second.size(); i++)
                            ActionUtils.runThen(second.get(i).sprite, a_2.a(i * 25, 35, 0.2f, r.a), null);
                    } else if (opponent.opponentMelded.size() == 7 || opponent.opponentMelded.size() == 8) {
                        groupHand(opponent.opponentMelded);

                        for (int i = 0; i < sameRankGroup.size(); i++)
                            ActionUtils.runThen(sameRankGroup.get(i).sprite, a_2.a(i * 25, 0, 0.2f, r.a), null);

                        for (int i = 0; i < remainingGroup.size(); i++)
                            ActionUtils.runThen(remainingGroup.get(i).sprite, a_2.a(i * 25, 35, 0.2f, r.a), null);
                    }


                    break;

                case 3:
                    for (Card c : opponent.opponentMelded) {
                        c.sprite.f(0.5f);
                        c.sprite.d(1000);
                        c.sprite.c(165, 250);
                    }
                    if (opponent.opponentMelded.size() < 6 || opponent.opponentMelded.size() == 9)
                        for (int k = 0; k < opponent.opponentMelded.size(); k++)
                            ActionUtils.runThen(opponent.opponentMelded.get(k).sprite, a_2.a(k * 25.0f, 0, 0.25f, r.a), null);

                    else if (opponent.opponentMelded.size() == 6) {
                        List<Card> second = new ArrayList<Card>(opponent.opponentMelded.subList(3, opponent.opponentMelded.size()));
                        List<Card> first = new ArrayList<Card>(opponent.opponentMelded.subList(0, 3));
                        for (int i = 0; i < first.size(); i++)
                            ActionUtils.runThen(first.get(i).sprite, a_2.a(i * 25.0f, -20, 0.2f, r.a), null);
                        for (int i = 0; i < second.size(); i++)
                            ActionUtils.runThen(second.get(i).sprite, a_2.a(i * 25, 20, 0.2f, r.a), null);
                    } else if (opponent.opponentMelded.size() == 7 || opponent.opponentMelded.size() == 8) {
                        groupHand(opponent.opponentMelded);

                        for (int i = 0; i < sameRankGroup.size(); i++)
                            ActionUtils.runThen(sameRankGroup.get(i).sprite, a_2.a(i * 25f, -20, 0.2f, r.a), null);

                        for (int i = 0; i < remainingGroup.size(); i++)
                            ActionUtils.runThen(remainingGroup.get(i).sprite, a_2.a(i * 25, 20, 0.2f, r.a), null);
                    }


                    break;
            }

        }
        // Runs even when no melds were found; selfMeldType 0 does nothing there.
        animateMeldPhase(selfMeldType, opponent);

        for(Card c: Deck.cardBacks)
            c.sprite.d(1000);
    }

    public void addCard(Card card) {
        // Appends, so takeCard later picks this card as the last table card.
        tableCards.add(card);
    }

    public void setMoney(long i) {
        // Only stores the value; call showMoney to update moneyLabel.
        money = i;
    }

    public void runAction(c.a.a.e.a.r region) {
        // botAvatar is null until setupAvatar has run with a seat from 0 to 3.
        botAvatar.a(new l(region));
    }
}
