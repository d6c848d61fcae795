/*
 * Runs the deal as a self-repeating chain over the static Deck lists. dealNext attaches a
 * CustomAction wrapping dealCard to the next card back. dealCard gives that back and the matching
 * face to the seat at seatIndex, and ends its animation sequence with advanceSeat, which steps the
 * counters and calls dealNext again. Once 37 cards are out, showCards lays out and animates seat
 * 0's hand. The three counters are the only record of progress, so changing them while a chain
 * runs alters which card and seat come next.
 */
package app.cards;

import c.a.a.e.a.q;
import c.a.a.g.r;
import c.a.a.i.a.a.f;
import c.a.a.i.a.b_2;
import c.a.a.i.a.e_2;
import app.game.actions.CustomAction;
import app.game.actions.ActionUtils;
import game.actors.SoundBank;
import app.game.listeners.TableScreen;
import app.game.GameScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 发牌流程: 依次轮流给四个座位发牌, 发完后翻开并排好本家(0号座位)的手牌.
 */
public class DealController {

    // 代表桌子
    public TableScreen game;
    public q table;
    // 当前发牌的座位
    public int seatIndex = 0;
    // 下一张牌背的索引
    public int dealIndex = 0;
    // 下一张牌面的索引
    public int cardIndex = 0;
    // 代表玩家列表，索引0-3
    public List<PhomTable> players;
    public e_2 actionQueue;

    /**
     * @param actionQueue
     *            放发出去的牌面的容器
     * @param players
     *            参与发牌的座位
     * @param game
     *            当前桌面
     */
    public DealController(e_2 actionQueue, List<PhomTable> players,
                          TableScreen game) {
        super();
        this.table = GameScreen.atlas;
        this.actionQueue = actionQueue;
        this.game = game;
        // Later additions or removals in the caller's list do not change this controller's seats,
        // though the PhomTable objects themselves are shared.
        this.players = new ArrayList<>(players); // 浅拷贝
        // 发牌前洗牌
        Collections.shuffle(Deck.cardFaces);
    }

    // 还有牌要发就让下一张牌背执行发牌动作, 发完后整理本家手牌
    public void dealNext() {
        // Seats repeat in the order 0, 1, 2, 3, so cards 0..36 give seat 0 ten cards (indices 0,
        // 4, ..., 36) and seats 1 to 3 nine each. Once dealIndex reaches 37, the chain stops and
        // showCards runs instead.
        if (dealIndex < 37) {
            Deck.cardBacks.get(dealIndex).sprite
                    .a(CustomAction.create(this::dealCard));
        } else {
            showCards();
        }
    }

    /**
     * Animates seat 0 only. Each table card i runs four actions and then triggers hand card i,
     * whose own action ends in a callback that either resumes play or shows the sort button.
     */
    public final void showCards() {
        players.get(0).layoutHand();
        if (!SoundBank.muted) {
            SoundBank.sounds.get("sort_card").f();
        }
        // The count comes from the table cards but the same index reads getHand(), so the hand
        // must hold at least as many cards; dealCard adds to both lists together.
        int size = players.get(0).getTableCards().size();
        // Counting down schedules slot 0 last. Only slot 0's callback can call dealNextCard; every
        // other slot takes the branch that shows the sort button.
        for (int i = size - 1; i >= 0; i--) {
            final int slot = i;
            // The target x for slot i is startX + i * 70, so slot 3 goes to startX + 210. The
            // target y is worldHeight minus the table card's own y() at the moment the loop runs.
            ActionUtils.runAllThen(players.get(0).getTableCards().get(i).sprite, () -> {
                players.get(0).getHand().get(slot).sprite.a(c.a.a.i.a.a.a_2.c(0.9f,0.9f,0.2f, r.a));
                ActionUtils.runThen(players.get(0).getHand().get(slot).sprite,c.a.a.i.a.a.a_2.c(0.9f, 0.9f, 0.2f, r.a),()->{
                    // 第一张牌的动画结束且不是本家回合时继续流程并隐藏按钮, 否则显示整理按钮
                    if (slot == 0 && game.currentSeat != 0) {
                        game.dealNextCard();
                        game.outCardButton.c(false);
                        game.getCardButton.c(false);
                    } else {
                        game.sortCardButton.c(true);
                    }
                });
            }, c.a.a.i.a.a.a_2.b(0, 0.2f, r.a),
                    c.a.a.i.a.a.a_2.b(players.get(0).startX + i * 70, GameScreen.worldHeight-players.get(0).getTableCards().get(i).sprite.y(), 0.2f, r.a),
                    c.a.a.i.a.a.a_2.a(0.2f),
                    c.a.a.i.a.a.a_2.c(0.0f, 0.9f, 0.2f, r.a));
        }
        // Seats 1 to 3 only get the same first action, a_2.b(0, 0.2f, r.a), that seat 0's table
        // cards get, with no repositioning.
        for (int i = 1; i < players.size(); i++) {
            for (Card card : players.get(i).getTableCards()) {
                card.sprite.a(c.a.a.i.a.a.a_2.b(0, 0.2f,r.a));
            }
        }
    }

    // 一张牌发完后调用, 换到下一个座位并继续发牌
    public final void advanceSeat() {
        SoundBank.sounds.get("divide_card").stop();
        // 1. 移到下一个座位
        seatIndex++;
        // 2. 下一张牌面和牌背
        cardIndex++;
        dealIndex++;
        // After seat 3, seatIndex reaches 4 and wraps to 0, while dealIndex and cardIndex keep
        // counting together. The dealNext call below is how each finished card starts the next
        // one.
        if (seatIndex == 4) {
            seatIndex = 0;
        }
        dealNext();
    }

    /**
     * Hides only the backs not yet dealt. With 52 backs and dealIndex at 37, backs 37 to 51 get
     * c(false) and the dealt backs are left alone.
     */
    public void hideDeck() {
        for (int i = dealIndex; i < Deck.cardBacks.size(); i++) {
            Deck.cardBacks.get(i).sprite.c(false);
        }
    }

    // 洗牌, 并把所有牌背加入容器
    public void shuffleDeck() {
        // Only the faces are reordered, since all 52 backs come from the same region. The
        // constructor also shuffles, so calling this afterwards shuffles the faces a second time.
        Collections.shuffle(Deck.cardFaces);
        for (int i = 0; i < Deck.cardBacks.size(); i++) {
            Deck.cardBacks.get(i).sprite.f(0.7f);
            actionQueue.b(Deck.cardBacks.get(i).sprite);
        }
    }

    // 把牌背错开叠成一摞
    public void fanOutDeck() {
        // Offsets grow with distance from the last back. Of 52 backs, back 51 gets (0, 0) and back
        // 0 gets (20.4, -20.4), because offset / 2.5f is float division.
        int j = Deck.cardBacks.size() - 1;
        for (int i = Deck.cardBacks.size() - 1; i >= 0; i--) {
            Deck.cardBacks.get(i).sprite.d(1000);
            int offset = j - i;
            Deck.cardBacks.get(i).sprite.a(offset / 2.5f, -offset / 2.5f);
        }
    }

    /**
     * 把当前牌背交给当前座位, 牌面飞到座位上, 动画完成后调用advanceSeat()
     */
    public final boolean dealCard(float delta, b_2 target) {
        f sequence = c.a.a.i.a.a.a_2.b();

        // 同时执行的移动和旋转效果
        f parallelFX = c.a.a.i.a.a.a_2.a();

        // Stopping divide_card before replaying it makes each card start the sound anew.
        // advanceSeat stops it again when the sequence reaches its end.
        target.d(1000);
        SoundBank.sounds.get("divide_card").stop();
        if (!SoundBank.muted) {
            SoundBank.sounds.get("divide_card").f();
        }
        // The switch has no default. A seatIndex outside 0..3 leaves the sequence empty, so
        // advanceSeat never runs and dealing halts.
        switch (seatIndex) {
            case 0:
                // 本家: 牌面放到底部中间
                players.get(0).addCard(Deck.cardBacks.get(dealIndex));
                players.get(0).addToHand(Deck.cardFaces.get(cardIndex));
                Deck.cardFaces.get(cardIndex).sprite.d(0, 0.9f);
                actionQueue.b(Deck.cardFaces.get(cardIndex).sprite);
                (Deck.cardFaces.get(cardIndex).sprite).c(GameScreen.worldWidth / 2 - target.I() / 2f,
                        GameScreen.worldHeight - target.y());
                parallelFX.a(c.a.a.i.a.a.a_2.b(GameScreen.worldWidth / 2 - target.I() / 2f, GameScreen.worldHeight - target.y(),
                        0.125f, r.a));
                parallelFX.a(c.a.a.i.a.a.a_2.a(0.9f, 0.9f));
                // 随机角度
                parallelFX.a(c.a.a.i.a.a.a_2.a(Deck.randomAngle(), 0.125f, r.a));
                sequence.a(parallelFX);
                sequence.a(c.a.a.i.a.a.a_2.a(this::advanceSeat));
                break;
            case 1:
                // Seat 1's face goes to (worldWidth - 200, worldHeight / 3). Seat 3 uses x 90 at
                // the same height, and seat 2 uses x worldWidth / 2 - 60 with a y derived from
                // target.y().
                target.f(0.5f);
                players.get(1).addCard(Deck.cardBacks.get(dealIndex));
                players.get(1).addToHand(Deck.cardFaces.get(cardIndex));
                Deck.cardFaces.get(cardIndex).sprite.d(0, 0.5f);
                Deck.cardFaces.get(cardIndex).sprite
                        .c(GameScreen.worldWidth - 200,
                                GameScreen.worldHeight / 3);
                actionQueue.b(Deck.cardFaces.get(cardIndex).sprite);
                parallelFX.a(c.a.a.i.a.a.a_2.b(
                        GameScreen.worldWidth - 200,
                        GameScreen.worldHeight / 3, 0.125f,r.a));
                parallelFX.a(c.a.a.i.a.a.a_2.a(Deck.randomAngle(), 0.125f,r.a));
                sequence.a(parallelFX);
                sequence.a(c.a.a.i.a.a.a_2.a(this::advanceSeat));
                break;
            case 2:
                target.f(0.5f);
                players.get(2).addCard(Deck.cardBacks.get(dealIndex));
                players.get(2).addToHand(Deck.cardFaces.get(cardIndex));
                Deck.cardFaces.get(cardIndex).sprite.d(0, 0.5f);
                Deck.cardFaces.get(cardIndex).sprite.c(GameScreen.worldWidth / 2 - 60, target.y() / 3 - 5);
                actionQueue.b(Deck.cardFaces.get(cardIndex).sprite);
                parallelFX.a(c.a.a.i.a.a.a_2.a(Deck.randomAngle(), 0.125f, r.a));
                parallelFX.a(c.a.a.i.a.a.a_2.b(GameScreen.worldWidth / 2 - 60, target.y() / 3 - 5,
                        0.125f,r.a));
                sequence.a(parallelFX);
                sequence.a(c.a.a.i.a.a.a_2.a(this::advanceSeat));
                break;
            case 3:
                target.f(0.5f);
                players.get(3).addCard(Deck.cardBacks.get(dealIndex));
                players.get(3).addToHand(Deck.cardFaces.get(cardIndex));
                Deck.cardFaces.get(cardIndex).sprite.d(0, 0.5f);
                Deck.cardFaces.get(cardIndex).sprite.c(90, GameScreen.worldHeight / 3);
                actionQueue.b(Deck.cardFaces.get(cardIndex).sprite);
                parallelFX.a(c.a.a.i.a.a.a_2.a(Deck.randomAngle(), 0.125f, r.a));
                parallelFX.a(c.a.a.i.a.a.a_2.b(90, GameScreen.worldHeight / 3, 0.125f, r.a));
                sequence.a(parallelFX);
                // 动画完成后换座位
                sequence.a(c.a.a.i.a.a.a_2.a(this::advanceSeat));
                break;
        }
        game.outGameGroup.d(1000);
        game.game.btnSetting.d(1000);
        // The sequence is attached only after every step has been added. dealCard always returns
        // true.
        target.a(sequence);
        return true;
    }
}
