/*
 * Static helpers that change PhomTable seats and their widgets. Chip changes write seat.money
 * immediately and animate the label for one second from the captured start value. slideCardGroups
 * moves a seat's money view, money label and avatar outward and back, and the avatar's callback
 * calls resetStack and assignBot, which ties a random name to the avatar at the same index in
 * Deck.botAvatars. slideBelowThreshold applies this to seats 1 onward whose money is under a
 * limit. showEmote and showResult place an actor beside the avatar according to the seat number
 * parsed from z().
 */
package app.cards;

import c.a.a.e.a.r;
import c.a.a.i.a.e_2;
import app.game.actions.ActionUtils;
import app.game.actions.TimedCallbackAction;
import game.actors.SoundBank;
import game.cards.Fonts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TableHelpers管理座位上的筹码、机器人资料和相关动画
 */
public class TableHelpers {

    /**
     * seat.money changes at once, while the label counts down over 1f. Starting from 1000 with a
     * bet of 250, a t of 0.5 shows $875; the stored result may be negative.
     */
    public static void deductChips(PhomTable seat, long bet) {
        long startMoney = seat.money;
        long gap = bet;
        seat.money = startMoney - gap;
        // The lambda reads the captured startMoney and gap, not seat.money, so later changes to
        // money do not alter this animation.
        seat.moneyLabel.a(TimedCallbackAction.create(
                1f,
                (t, actor) -> seat.moneyLabel.a(
                        (CharSequence) ("$" + Fonts.formatNumber((long) ((double) startMoney - t * (double) gap))))));
    }

    /**
     * Mirrors deductChips: the label counts up from startMoney toward startMoney + bet, while
     * money already holds the new total.
     */
    public static void addChips(PhomTable seat, long bet) {
        long startMoney = seat.money;
        long gap = bet;
        seat.money = seat.money + gap;
        seat.moneyLabel.a(TimedCallbackAction.create(
                1f,
                (t, actor) -> seat.moneyLabel.a(
                        (CharSequence) ("$" + Fonts.formatNumber((long) ((double) startMoney + t * (double) gap))))));
    }

    public static void resetStack(PhomTable seat) {
        // The stack is 0..10000 scaled to 0..50,000,000 in steps of 5,000, and anything under
        // 5,000,000 gets 5,000,000 added. For 734: 0.0734 × 50,000,000 = 3,670,000, which is
        // raised to 8,670,000, so every stack lands in 5,000,000..50,000,000.
        long stack = Math.round(Math.random() * 10000);
        stack = (long) ((stack / 10000d) * 50000000d);
        if (stack < 5000000) {
            stack += 5000000;
        }
        seat.setMoney(stack);
        seat.showMoney();
    }

    /**
     * 随机给座位一个机器人名字, 并返回对应的头像
     * @param seat
     * @return
     */
    public static r assignBot(PhomTable seat) {
        // floor(random * 11) is 0..10. The same index picks the name and the avatar, so 4 pairs
        // botName(4) with region bot5. Deck.initDeck must already have filled botAvatars.
        int i = (int) Math.floor(Math.random() * 11);
        seat.nameLabel.a((CharSequence) TableHelpers.botName(i));
        return Deck.botAvatars.get(i);
    }

    /**
     * 在座位头像旁显示表情, 1.5秒后隐藏
     */
    public static void showEmote(PhomTable seat, e_2 emote,
                                 e_2 clear) {
        // emote 默认缩放
        emote.f(5f);
        emote.c(1);
        // emote 显示
        emote.c(true);
        // emote 根据座位估计显示坐标
        switch (Integer.parseInt(seat.z())) {
            case 0:
                emote.c(seat.botAvatar.J() + 80, seat.botAvatar.K() + 30);
                break;
            case 1:
                emote.c(seat.botAvatar.J() + 10, seat.botAvatar.K() + 180);
                break;
            case 2:
                emote.c(seat.botAvatar.J() + 90, seat.botAvatar.K() + 180);
                break;
            case 3:
                emote.c(seat.botAvatar.J() + 160, seat.botAvatar.K() + 180);
                break;
        }
        emote.d(1000);

        // The 1.5 second wait runs on clear, not on emote, so clear is the actor that carries the
        // timer. emote is hidden from that callback.
        ActionUtils.runThen(emote,c.a.a.i.a.a.a_2.c(1.0f, 1.0f, 0.25f, c.a.a.g.r.h), () -> {
            ActionUtils.runSequence(clear, 1.5f, () -> {
                // 1.5秒后show(false)
                emote.c(false);
            });
        });
    }

    /**
     * 在座位头像旁显示结果
     */
    public static void showResult(PhomTable s, e_2 result) {
        // result 默认缩放
        result.f(5f);
        result.c(1);
        // result 显示
        result.c(true);
        // result 根据座位估计显示坐标
        switch (Integer.parseInt(s.z())) {
            case 0:
                result.c(s.botAvatar.J() + 550, s.botAvatar.K());
                break;
            case 1:
                result.c(s.botAvatar.J() - 100, s.botAvatar.K() + 200);
                break;
            case 2:
                result.c(s.botAvatar.J() + 60, s.botAvatar.K() + 230);
                break;
            case 3:
                result.c(s.botAvatar.J() + 300, s.botAvatar.K() + 200);
                break;
        }
        result.d(1000);
        // Unlike showEmote, there is no timed hide: the null callback leaves result visible until
        // other code hides it.
        ActionUtils.runThen(result,c.a.a.i.a.a.a_2.c(1.0f, 1.0f, 0.25f, c.a.a.g.r.h),null);
    }

    /**
     * 返回按手牌点数和从小到大排序的新列表.
     *
     * @param sprites
     * @return
     */
    public static List<PhomTable> sortByScore(
            List<PhomTable> sprites) {
        // Sorts a copy of the list, but pendingCount is written on the shared seat objects,
        // overwriting any earlier value.
        List<PhomTable> dirty = new ArrayList<>(sprites);
        int high;
        for (PhomTable seat : dirty) {
            high = 0;
            for (Card card : seat.getHand()) {
                // A seat's score is the sum of rank.ordinal() over its hand, so every hand card
                // needs a non-null rank.
                high += card.rank.ordinal();
            }
            seat.pendingCount = high;
        }
        // 对拷贝排序, 升序
        Collections.sort(dirty, (o1, o2) -> {
            return o1.pendingCount - o2.pendingCount;
        });
        return dirty;
    }

    /**
     * 座位的头像、筹码图和筹码值移出屏幕, 换一个新机器人和筹码后再移回来.
     * x 为座位号, 决定移动方向.
     */
    public static void slideCardGroups(
            PhomTable seat, int x) {
        if (!SoundBank.muted) {
            SoundBank.sounds.get("door_bell").f();
        }
        // x picks the direction. Case 1 moves +200 in x, case 2 moves -400 in y and case 3 moves
        // -200 in x, and each return move uses the opposite numbers. Any other x only plays the
        // door_bell sound.
        switch (x) {
            case 1:
                ActionUtils.runThen(
                        seat.moneyView,
                        c.a.a.i.a.a.a_2.a(200, 0, 0.5f, c.a.a.g.r.N),
                        () -> ActionUtils.runThen(seat.moneyView,
                                c.a.a.i.a.a.a_2.a(-200, 0, 0.5f, c.a.a.g.r.O),
                                null));
                ActionUtils.runThen(
                        seat.moneyLabel,
                        c.a.a.i.a.a.a_2.a(
                                200,
                                0,
                                0.5f, c.a.a.g.r.N),
                        () -> ActionUtils.runThen(seat.moneyLabel,
                                c.a.a.i.a.a.a_2.a(-200, 0, 0.5f, c.a.a.g.r.O),
                                null));
                // Only the avatar's callback swaps the bot, between its outward and return moves,
                // so the new name, stack and avatar are set while the group is away.
                ActionUtils.runThen(
                        seat.botAvatar,
                        c.a.a.i.a.a.a_2.a(
                                200,
                                0,
                                0.5f, c.a.a.g.r.N),
                        () -> {
                            resetStack(seat);
                            // assignBot sets the name label and returns the avatar region, which
                            // is then passed to seat.runAction.
                            seat.runAction(assignBot(seat));
                            ActionUtils.runThen(
                                    seat.botAvatar,
                                    c.a.a.i.a.a.a_2.a(
                                            -200,
                                            0,
                                            0.5f, c.a.a.g.r.O),
                                    null);
                        });
                break;
            case 2:
                ActionUtils.runThen(
                        seat.moneyView,
                        c.a.a.i.a.a.a_2.a(0, -400, 0.5f, c.a.a.g.r.N),
                        () -> ActionUtils.runThen(seat.moneyView,
                                c.a.a.i.a.a.a_2.a(0, 400, 0.5f, c.a.a.g.r.O),
                                null));
                ActionUtils.runThen(
                        seat.moneyLabel,
                        c.a.a.i.a.a.a_2.a(0, -400, 0.5f, c.a.a.g.r.N),
                        () -> ActionUtils.runThen(seat.moneyLabel,
                                c.a.a.i.a.a.a_2.a(0, 400, 0.5f, c.a.a.g.r.O),
                                null));
                ActionUtils.runThen(
                        seat.botAvatar,
                        c.a.a.i.a.a.a_2.a(0, -400,
                                0.5f, c.a.a.g.r.N),
                        () -> {
                            resetStack(seat);
                            seat.runAction(assignBot(seat));
                            ActionUtils.runThen(
                                    seat.botAvatar,
                                    c.a.a.i.a.a.a_2.a(0, 400,
                                            0.5f, c.a.a.g.r.O),
                                    null);
                        });
                break;
            case 3:
                ActionUtils.runThen(
                        seat.moneyView,
                        c.a.a.i.a.a.a_2.a(-200, 0, 0.5f, c.a.a.g.r.N),
                        () -> ActionUtils.runThen(seat.moneyView,
                                c.a.a.i.a.a.a_2.a(200, 0, 0.5f, c.a.a.g.r.O),
                                null));
                ActionUtils.runThen(
                        seat.moneyLabel,
                        c.a.a.i.a.a.a_2.a(
                                -200,
                                0,
                                0.5f, c.a.a.g.r.N),
                        () -> ActionUtils.runThen(seat.moneyLabel,
                                c.a.a.i.a.a.a_2.a(200, 0, 0.5f, c.a.a.g.r.O),
                                null));
                ActionUtils.runThen(
                        seat.botAvatar,
                        c.a.a.i.a.a.a_2.a(
                                -200,
                                0,
                                0.5f, c.a.a.g.r.N),
                        () -> {
                            resetStack(seat);
                            seat.runAction(assignBot(seat));
                            ActionUtils.runThen(
                                    seat.botAvatar,
                                    c.a.a.i.a.a.a_2.a(
                                            200,
                                            0,
                                            0.5f, c.a.a.g.r.O),
                                    null);
                        });
                break;
        }
    }

    /**
     * 除本家(索引0)外, 筹码低于threshold的座位换成新机器人.
     */
    public static void slideBelowThreshold(
            List<PhomTable> sprites, long threshold) {
        // Starts at 1, so seat 0 is never replaced. The list position doubles as the direction for
        // slideCardGroups, so only positions 1 to 3 move. Money exactly equal to threshold is
        // kept.
        for (int cursor = 1; cursor < sprites.size(); cursor++) {
            if (sprites.get(cursor).money < threshold) {
                slideCardGroups(sprites.get(cursor), cursor);
            }
        }
    }

    /**
     * 机器人名字表, 共11个
     */
    public static String botName(int number) {
        // Indices 0..10 map to the 11 names, and any other number returns an empty string.
        String name = "";
        switch (number) {
            case 0:
                name = "Lionel";
                break;
            case 1:
                name = "Jonathan";
                break;
            case 2:
                name = "Daniel";
                break;
            case 3:
                name = "Mr.Kent";
                break;
            case 4:
                name = "Clack";
                break;
            case 5:
                name = "Lex";
                break;
            case 6:
                name = "Heli";
                break;
            case 7:
                name = "Chole";
                break;
            case 8:
                name = "Lana";
                break;
            case 9:
                name = "Annette";
                break;
            case 10:
                name = "Hana";
                break;
        }
        return name;
    }
}
