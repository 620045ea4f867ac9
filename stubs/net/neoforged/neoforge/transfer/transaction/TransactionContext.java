// Stand-in for NeoForge's TransactionContext (stubs/): an open transaction that changes can join.
package net.neoforged.neoforge.transfer.transaction;

public interface TransactionContext {
    /** Runs undo, newest first, if the transaction closes without commit. */
    void onRollback(Runnable undo);

    /** Runs after the transaction commits. */
    void onCommit(Runnable action);
}
