// Stand-in for NeoForge's Transaction (stubs/): a close without commit rolls back every change made in it.
package net.neoforged.neoforge.transfer.transaction;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final Deque<Runnable> undo = new ArrayDeque<>();
    private final List<Runnable> afterCommit = new ArrayList<>();
    private boolean committed;

    private Transaction() {
    }

    public static Transaction openRoot() {
        return new Transaction();
    }

    @Override
    public void onRollback(Runnable action) {
        undo.push(action);
    }

    @Override
    public void onCommit(Runnable action) {
        afterCommit.add(action);
    }

    /**
     * Only marks the transaction, and the commit actions wait for close, where NeoForge's commit
     * ends the transaction at once.
     */
    public void commit() {
        committed = true;
    }

    @Override
    public void close() {
        if (committed) {
            afterCommit.forEach(Runnable::run);
        } else {
            undo.forEach(Runnable::run);
        }
        undo.clear();
        afterCommit.clear();
    }
}
