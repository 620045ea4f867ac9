/*
 * Exposes one infinity cell stack to an AE2 network as storage with no capacity limit, fetching
 * the stack's record on every call. Modulated inserts and extractions mark the view unpersisted,
 * then either ask the host to save or persist at once. Persisting marks the stack dirty and
 * rewrites its cached preview from the record. When no record is found, status falls back to that
 * cached preview.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.ae;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.MEStorage;
import appeng.api.storage.cells.CellState;
import appeng.api.storage.cells.ISaveProvider;
import appeng.api.storage.cells.StorageCell;

import dalvevio.ultimateavaritiaadditions.content.cell.Config;
import dalvevio.ultimateavaritiaadditions.content.cell.item.InfinityStorageCellItem;
import dalvevio.ultimateavaritiaadditions.content.cell.storage.CellPreview;
import dalvevio.ultimateavaritiaadditions.content.cell.storage.InfinityCellRecord;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * A {@link StorageCell} view over a single Infinity Storage Cell stack.
 *
 * <p>All mutation goes through the record looked up for the stack. Changes are reported to the
 * {@link ISaveProvider} when one is present; otherwise they are persisted back to the stack
 * immediately.</p>
 */
public final class InfinityCellInventory implements StorageCell {
    private final ItemStack stack;
    @Nullable
    private final ISaveProvider container;
    /**
     * Starts true, so persist does nothing until a real change has been made.
     */
    private boolean isPersisted = true;

    InfinityCellInventory(ItemStack stack, @Nullable ISaveProvider container) {
        this.stack = stack;
        this.container = container;
    }

    @Override
    public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
        MEStorage.checkPreconditions(what, amount, mode, source);
        // Zero-amount requests return before the record lookup, so they never cause a save.
        if (amount == 0) {
            return 0;
        }
        var record = record();
        if (record == null) {
            return 0;
        }

        // A simulated insert reports the full amount as accepted without touching the record; only
        // MODULATE writes and saves.
        if (mode == Actionable.MODULATE) {
            record.add(what, amount);
            saveChanges();
        }
        return amount;
    }

    @Override
    public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
        MEStorage.checkPreconditions(what, amount, mode, source);
        if (amount == 0) {
            return 0;
        }
        var record = record();
        if (record == null) {
            return 0;
        }

        if (mode == Actionable.SIMULATE) {
            // Simulation caps the answer at the stored amount without changing anything: 40 stored
            // and 100 asked gives 40.
            return Math.min(record.getAmount(what), amount);
        }

        var extracted = record.remove(what, amount);
        // An extraction that removed nothing skips the save, so the stack is not rewritten.
        if (extracted > 0) {
            saveChanges();
        }
        return extracted;
    }

    @Override
    public void getAvailableStacks(KeyCounter out) {
        var record = record();
        if (record != null) {
            record.addAllTo(out);
        }
    }

    @Override
    public boolean isPreferredStorageFor(AEKey what, IActionSource source) {
        // A cell is only ever meant for items it already contains.
        var record = record();
        return record != null && record.getAmount(what) > 0;
    }

    @Override
    public Component getDescription() {
        return stack.getHoverName();
    }

    @Override
    public CellState getStatus() {
        var record = record();
        if (record == null) {
            // No backing record to consult; fall back to the cached preview so the status still
            // reflects whether the infinite cell has anything in it.
            return InfinityStorageCellItem.getPreview(stack).isEmpty()
                    ? CellState.EMPTY
                    : CellState.NOT_EMPTY;
        }
        return record.isEmpty() ? CellState.EMPTY : CellState.NOT_EMPTY;
    }

    @Override
    public double getIdleDrain() {
        return Config.idleDrain();
    }

    @Override
    public boolean canFitInsideCell() {
        return false; // no recursive storage
    }

    @Override
    public void persist() {
        if (isPersisted) {
            return;
        }
        var record = record();
        if (record == null) {
            return;
        }
        // Reached only after a change and with a record present; the preview is rebuilt from the
        // record and capped at the configured entry count.
        InfinityStorageCellItem.markDirty(stack);
        InfinityStorageCellItem.setPreview(stack, CellPreview.of(record, Config.previewEntries()));
        isPersisted = true;
    }

    @Nullable
    private InfinityCellRecord record() {
        return InfinityStorageCellItem.getRecord(stack);
    }

    private void saveChanges() {
        // The flag is cleared first so that the persist call below, or the host's later call,
        // actually writes.
        isPersisted = false;
        if (container != null) {
            container.saveChanges();
        } else {
            persist();
        }
    }
}
