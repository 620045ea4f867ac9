/*
 * Runs an electric neutron collector. Each server tick it first lets the shared TileIOHandler push
 * the single output slot to the configured sides. Then, while the slot is not full, it draws a
 * fixed amount of energy from its own buffer and advances progress, and when a cycle finishes it
 * places one ExtraCollectorTier.ELECTRIC item in the slot. Progress, cycle length, stored energy
 * and capacity are mirrored into the four-slot data array the menu receives, so that array must be
 * updated whenever those fields change. Side modes, progress and energy persist through
 * saveAdditional and loadAdditional, and side-mode changes are synced to clients from the server.
 */
package dalvevio.ultimateavaritiaadditions.content.collector;

import committee.nova.mods.avaritia.api.common.tile.BaseInventoryTileEntity;
import committee.nova.mods.avaritia.api.common.wrapper.ItemStackWrapper;
import committee.nova.mods.avaritia.core.io.SideConfiguration;
import committee.nova.mods.avaritia.core.io.TileIOHandler;
import committee.nova.mods.avaritia.init.handler.NetworkHandler;

import dalvevio.ultimateavaritiaadditions.init.ModTiles;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.energy.SimpleEnergyHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ElectricNeutronCollectorTile extends BaseInventoryTileEntity implements CollectorSideIO {

    private SideConfiguration sideConfig = new SideConfiguration();
    private final TileIOHandler ioHandler = new TileIOHandler(this, ElectricNeutronCollectorBlock.FACING);

    private int activeOutputTick;

    public static final int PRODUCTION_TICKS = ExtraCollectorTier.ELECTRIC.productionTicks();
    /**
     * With a 2-tick cycle, one item costs 2 × 20,000 = 40,000 energy, so a full 4,000,000 buffer
     * covers 200 ticks, or 100 items.
     */
    public static final int ENERGY_PER_TICK = 20000;
    public static final int ENERGY_CAPACITY = 4_000_000;

    private static final String TAG_PROGRESS = "progress";
    private static final String TAG_SIDE_CONFIG = "SideConfig";
    private static final String TAG_ENERGY = "energy";
    private static final int MAX_STACK = 64;

    private final ItemStackWrapper inventory;
    private final Buffer energy = new Buffer();
    /**
     * Slots read by the menu: 0 is progress, 1 the cycle length, 2 the stored energy and 3 the
     * capacity. Slots 1 and 3 are set once in the constructor because they never change.
     */
    public final SimpleContainerData data = new SimpleContainerData(4);

    private int progress;

    public ElectricNeutronCollectorTile(BlockPos pos, BlockState state) {
        super(ModTiles.ELECTRIC_NEUTRON_COLLECTOR.get(), pos, state);

        // The slot refuses every insert made through the wrapper and is marked as an output slot,
        // so items only leave it. Each content change calls setChangedAndDispatch.
        this.inventory = ItemStackWrapper.create(1, slot -> setChangedAndDispatch(), builder -> {
            builder.setCanInsert((slot, stack) -> false);
            builder.setOutputSlots(0);
        });

        data.set(1, PRODUCTION_TICKS);
        data.set(3, ENERGY_CAPACITY);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ElectricNeutronCollectorTile tile) {
        // Output sides push first, so a full slot still drains while work is stalled.
        tile.ioHandler.tick();

        // Refreshed before the work checks so the menu follows incoming energy even while
        // production is stalled.
        tile.data.set(2, tile.energy.getAmountAsInt());

        if (!tile.canWork()) {
            return;
        }

        // Returns early, without opening a transaction, when one tick's cost cannot be paid.
        if (tile.energy.getAmountAsInt() < ENERGY_PER_TICK) {
            return;
        }
        try (var transaction = Transaction.openRoot()) {
            // If less than the full cost comes out, returning without commit lets the root
            // transaction roll back on close, so no energy is taken and progress does not move.
            if (tile.energy.extract(ENERGY_PER_TICK, transaction) < ENERGY_PER_TICK) {
                return;
            }
            transaction.commit();
        }
        tile.progress++;
        tile.data.set(0, tile.progress);
        tile.data.set(2, tile.energy.getAmountAsInt());
        // Mid-cycle ticks only call setChangedFast; setChangedAndDispatch runs only when an item
        // is made.
        if (tile.progress < PRODUCTION_TICKS) {
            tile.setChangedFast();
            return;
        }

        ItemStack production = ExtraCollectorTier.ELECTRIC.production();
        // An unregistered product gives an empty stack; the cycle restarts and the energy already
        // spent on it is not returned.
        if (production.isEmpty()) {
            tile.progress = 0;
            return;
        }

        ItemStack stack = tile.inventory.getStackInSlot(0);
        if (stack.isEmpty()) {
            // production() builds a new one-item stack on each call, so it can be stored directly.
            tile.inventory.setStackInSlot(0, production);
        } else if (ItemStack.isSameItemSameComponents(stack, production) && stack.getCount() < MAX_STACK) {
            stack.grow(1);
            tile.inventory.setStackInSlot(0, stack);
        }

        tile.progress = 0;
        tile.setChangedAndDispatch();
    }

    private boolean canWork() {
        ItemStack stack = inventory.getStackInSlot(0);
        return stack.isEmpty() || stack.getCount() < MAX_STACK;
    }

    public Buffer getEnergy() {
        return energy;
    }

    public int getProgress() {
        return progress;
    }

    @NotNull
    public ItemStackWrapper getInventory() {
        return inventory;
    }

    @Override
    protected void loadAdditional(@NotNull ValueInput input) {
        super.loadAdditional(input);
        // Missing keys fall back to zero progress and an empty buffer. A side with no stored entry
        // keeps its current mode, and an unknown mode name makes SideMode.valueOf throw.
        this.progress = input.getIntOr(TAG_PROGRESS, 0);
        ValueInput sideConfigTag = input.childOrEmpty(TAG_SIDE_CONFIG);
        for (Direction direction : Direction.values()) {
            sideConfigTag.getString(direction.getSerializedName()).ifPresent(value -> sideConfig.setSideMode(direction, SideConfiguration.SideMode.valueOf(value)));
        }
        energy.set(input.getIntOr(TAG_ENERGY, 0));
        // Mirrors the loaded values so an open menu shows them before the next tick.
        data.set(0, progress);
        data.set(2, energy.getAmountAsInt());
    }

    @Override
    protected void saveAdditional(@NotNull ValueOutput output) {
        super.saveAdditional(output);
        output.putInt(TAG_PROGRESS, progress);
        // Every direction is written under its serialized name, with the mode's enum name as the
        // value, which is the form loadAdditional reads back with valueOf.
        ValueOutput sideOutput = output.child(TAG_SIDE_CONFIG);
        for (Direction direction : Direction.values()) {
            sideOutput.putString(direction.getSerializedName(), sideConfig.getSideMode(direction).name());
        }
        output.putInt(TAG_ENERGY, energy.getAmountAsInt());
    }

    @Override
    public SideConfiguration getSideConfiguration() {
        return sideConfig;
    }

    public void setSideConfiguration(SideConfiguration config) {
        // The configuration is passed through CollectorSideIO.outputOnly before it is stored. The
        // sync packet is sent only on the server and only once the tile has a level.
        this.sideConfig = CollectorSideIO.outputOnly(config);
        setChangedAndDispatch();
        if (level != null && !level.isClientSide()) {
            NetworkHandler.sendSideConfigSync(worldPosition, sideConfig);
        }
    }

    public void setIOChange() {
        setChangedAndDispatch();
    }

    /**
     * Moves one side to the mode CollectorSideIO.nextMode gives for its current mode, then marks
     * and syncs the change the same way setSideConfiguration does.
     */
    public void cycleSideModeForNeutronCollector(Direction direction) {
        SideConfiguration.SideMode currentMode = sideConfig.getSideMode(direction);
        sideConfig.setSideMode(direction, CollectorSideIO.nextMode(currentMode));
        setChangedAndDispatch();
        if (level != null && !level.isClientSide()) {
            NetworkHandler.sendSideConfigSync(worldPosition, sideConfig);
        }
    }

    /**
     * Offers the whole output stack in one root transaction. Only when something is accepted is
     * the transaction committed, the stack shrunk by the accepted count and written back to the
     * slot; for example, 64 offered and 40 accepted leaves 24.
     */
    public void insertToHandler(ResourceHandler<ItemResource> handler, Direction side) {
        ItemStack output = inventory.getStackInSlot(0);
        if (output.isEmpty()) {
            return;
        }

        try (var transaction = Transaction.openRoot()) {
            int inserted = handler.insert(ItemResource.of(output), output.getCount(), transaction);
            if (inserted > 0) {
                transaction.commit();
                output.shrink(inserted);
                inventory.setStackInSlot(0, output);
            }
        }
    }

    /**
     * Energy store for the collector; every change to the stored amount calls setChangedFast on
     * the tile.
     */
    final class Buffer extends SimpleEnergyHandler {
        private Buffer() {
            // The second argument works out to 4,000,000 / 25 = 160,000; the third lets serverTick
            // pay one tick's cost.
            super(ENERGY_CAPACITY, ENERGY_CAPACITY / 25, ENERGY_PER_TICK);
        }

        @Override
        protected void onEnergyChanged(int previousAmount) {
            super.onEnergyChanged(previousAmount);
            setChangedFast();
        }
    }

    @NotNull
    public Component getDisplayName() {
        return Component.translatable(getBlockState().getBlock().getDescriptionId());
    }

    @Nullable
    protected AbstractContainerMenu createMenu(int windowId, @NotNull Inventory inventory) {
        // The menu gets the live data array, so later writes made in serverTick reach it.
        return new ElectricNeutronCollectorMenu(windowId, inventory, getBlockPos(), data);
    }
}
