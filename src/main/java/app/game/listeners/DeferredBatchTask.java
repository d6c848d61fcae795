/*
 * Holds the arguments for a batched card take so that TableScreen.eatAfterLastAnimation runs only
 * when this runnable is executed, for example once the last animation has finished, rather than
 * when the task is created.
 */
package app.game.listeners;

import app.cards.PhomTable;
import java.util.List;

public final class DeferredBatchTask implements Runnable {
    private final TableScreen owner;
    private final int sourceIndex;
    private final List sprites;
    private final PhomTable destination;
    private final PhomTable source;
    private final int tableRef;

    public DeferredBatchTask(TableScreen owner,
                             int sourceIndex,
                             List sprites,
                             PhomTable destination,
                             PhomTable source,
                             int tableRef) {
        this.owner = owner;
        this.sourceIndex = sourceIndex;
        this.sprites = sprites;
        this.destination = destination;
        this.source = source;
        this.tableRef = tableRef;
    }

    @Override
    public final void run() {
        // Every captured value is passed on unchanged, so the owner sees the same lists and tables
        // that existed when the task was built.
        this.owner.eatAfterLastAnimation(sourceIndex, sprites, destination, source, tableRef);
    }
}
