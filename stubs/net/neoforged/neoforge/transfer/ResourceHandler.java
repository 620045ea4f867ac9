// Stand-in for NeoForge's ResourceHandler (stubs/): something that takes resources inside a transaction.
package net.neoforged.neoforge.transfer;

import net.neoforged.neoforge.transfer.transaction.TransactionContext;

public interface ResourceHandler<T> {
    /** Returns how much was taken. */
    int insert(T resource, int amount, TransactionContext transaction);
}
