package app.game.listeners;

import app.cards.PhomTable;
import java.util.List;

// Deferred call that passes the stored arguments to TableScreen.eatAfterAnimationList.
public final class DeferredListTask implements Runnable {
    private final TableScreen owner;
    private final int slot;
    private final List cards;
    private final PhomTable source;
    private final PhomTable target;
    private final int count;

    public DeferredListTask(TableScreen owner, int slot, List cards, PhomTable source, PhomTable target, int count) {
        this.owner = owner;
        this.slot = slot;
        this.cards = cards;
        this.source = source;
        this.target = target;
        this.count = count;
    }

    @Override
    public final void run() {
        // Passes on the references stored at construction; the cards list is not copied, so
        // changes made to it before run are seen by eatAfterAnimationList.
        this.owner.eatAfterAnimationList(this.slot, this.cards, this.source, this.target, this.count);
    }
}
