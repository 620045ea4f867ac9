// Stand-in for NeoForge's SimpleEnergyHandler (stubs/): a buffer with a capacity and per-call insert and extract limits.
package net.neoforged.neoforge.transfer.energy;

import net.neoforged.neoforge.transfer.transaction.TransactionContext;

public class SimpleEnergyHandler implements EnergyHandler {
    private final int capacity;
    private final int maxInsert;
    private final int maxExtract;
    private int amount;

    public SimpleEnergyHandler(int capacity, int maxInsert, int maxExtract) {
        this.capacity = capacity;
        this.maxInsert = maxInsert;
        this.maxExtract = maxExtract;
    }

    @Override
    public int getAmountAsInt() {
        return amount;
    }

    @Override
    public int getCapacityAsInt() {
        return capacity;
    }

    /** Sets the amount outside any transaction, as a load does. */
    public void set(int amount) {
        int previous = this.amount;
        this.amount = amount;
        onEnergyChanged(previous);
    }

    @Override
    public int insert(int amount, TransactionContext transaction) {
        // A negative amount becomes a removal here, where NeoForge rejects negative amounts with
        // an exception.
        return change(Math.min(Math.min(amount, maxInsert), capacity - this.amount), transaction);
    }

    @Override
    public int extract(int amount, TransactionContext transaction) {
        return -change(-Math.min(Math.min(amount, maxExtract), this.amount), transaction);
    }

    private int change(int delta, TransactionContext transaction) {
        if (delta == 0) {
            return 0;
        }
        int previous = amount;
        amount += delta;
        transaction.onRollback(() -> amount = previous);
        transaction.onCommit(() -> onEnergyChanged(previous));
        return delta;
    }

    protected void onEnergyChanged(int previousAmount) {
    }
}
