/*
 * Wraps a single card take as a Runnable: the constructor captures the table reference, both
 * PhomTable instances and the source index, and run() passes them unchanged to
 * TableScreen.eatAfterAnimation.
 */
package app.game.listeners;

import app.cards.PhomTable;

public final class DeferredTask implements Runnable {
    private final TableScreen owner;
    private final int tableRef;
    private final PhomTable destination;
    private final PhomTable source;
    private final int sourceIndex;

    public DeferredTask(TableScreen owner, int tableRef, PhomTable destination, PhomTable source, int sourceIndex) {
        this.owner = owner;
        this.tableRef = tableRef;
        this.destination = destination;
        this.source = source;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public final void run() {
        this.owner.eatAfterAnimation(tableRef, destination, source, sourceIndex);
    }
}
