/*
 * Runs a passive neutron collector whose tier comes from its block. Each server tick the shared
 * TileIOHandler first pushes the single output slot to the configured sides. Then, while the slot
 * holds fewer than 64 items, progress rises by one. On reaching the tier's cycle length, one tier
 * product goes into the slot and progress restarts. Progress and cycle length are mirrored into a
 * two-slot data array read by the menu. Side modes and progress persist through saveAdditional and
 * loadAdditional, and side-mode changes are synced to clients from the server.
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
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExtraNeutronCollectorTile extends BaseInventoryTileEntity implements CollectorSideIO {

    private SideConfiguration sideConfig = new SideConfiguration();
    private final TileIOHandler ioHandler = new TileIOHandler(this, ExtraNeutronCollectorBlock.FACING);

    private int activeOutputTick;

    private static final String TAG_PROGRESS = "progress";
    private static final String TAG_SIDE_CONFIG = "SideConfig";
    private static final int MAX_STACK = 64;

    private final ItemStackWrapper inventory;
    /**
     * Read from the block at construction and not saved, so it follows the block the tile sits in;
     * a block of any other type falls back to ULTRA_DENSE.
     */
    private final ExtraCollectorTier tier;
    /**
     * Slot 0 holds progress and slot 1 the tier's cycle length, which is fixed once the tier is
     * known.
     */
    public final SimpleContainerData data = new SimpleContainerData(2);

    private int progress;

    public ExtraNeutronCollectorTile(BlockPos pos, BlockState state) {
        super(ModTiles.EXTRA_NEUTRON_COLLECTOR.get(), pos, state);
        this.tier = state.getBlock() instanceof ExtraNeutronCollectorBlock block
                ? block.getTier()
                : ExtraCollectorTier.ULTRA_DENSE;

        // The slot refuses every insert made through the wrapper and is an output slot, so items
        // only leave it. Each content change calls setChangedAndDispatch.
        this.inventory = ItemStackWrapper.create(1, slot -> setChangedAndDispatch(), builder -> {
            builder.setCanInsert((slot, stack) -> false);
            builder.setOutputSlots(0);
        });

        data.set(1, tier.productionTicks());
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ExtraNeutronCollectorTile tile) {
        // Output sides push first, so a full slot still drains while work is stalled.
        tile.ioHandler.tick();

        // A full stack stops progress, so no cycle is counted while the output cannot grow.
        if (!tile.canWork()) {
            return;
        }

        // For HYPER_DENSE (8 ticks), ticks one to seven only count up and the eighth makes an
        // ingot. An undrained empty slot therefore reaches 64 after 512 ticks.
        tile.progress++;
        tile.data.set(0, tile.progress);
        // Between items nothing marks the tile changed; only a finished item calls
        // setChangedAndDispatch.
        if (tile.progress < tile.tier.productionTicks()) {
            return;
        }

        ItemStack production = tile.tier.production();
        // An unregistered product gives an empty stack, and the cycle simply restarts.
        if (production.isEmpty()) {
            tile.progress = 0;
            return;
        }

        ItemStack stack = tile.inventory.getStackInSlot(0);
        if (stack.isEmpty()) {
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

    public ExtraCollectorTier getTier() {
        return tier;
    }

    public int getProgress() {
        return progress;
    }

    public int getProductionTicks() {
        return tier.productionTicks();
    }

    @NotNull
    public ItemStackWrapper getInventory() {
        return inventory;
    }

    @Override
    protected void loadAdditional(@NotNull ValueInput input) {
        super.loadAdditional(input);
        // Missing progress reads as zero. A side with no stored entry keeps its current mode, and
        // an unknown mode name makes SideMode.valueOf throw.
        this.progress = input.getIntOr(TAG_PROGRESS, 0);
        ValueInput sideConfigTag = input.childOrEmpty(TAG_SIDE_CONFIG);
        for (Direction direction : Direction.values()) {
            sideConfigTag.getString(direction.getSerializedName()).ifPresent(value -> sideConfig.setSideMode(direction, SideConfiguration.SideMode.valueOf(value)));
        }
        // Mirrors the loaded progress so an open menu shows it before the next tick.
        data.set(0, progress);
    }

    @Override
    protected void saveAdditional(@NotNull ValueOutput output) {
        super.saveAdditional(output);
        output.putInt(TAG_PROGRESS, progress);
        // Every direction is written under its serialized name, with the mode's enum name as the
        // value, which loadAdditional reads back.
        ValueOutput sideOutput = output.child(TAG_SIDE_CONFIG);
        for (Direction direction : Direction.values()) {
            sideOutput.putString(direction.getSerializedName(), sideConfig.getSideMode(direction).name());
        }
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
     * and syncs like setSideConfiguration.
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
     * Offers the whole output stack in one root transaction. It commits only when something is
     * accepted, then shrinks the stack by that count and writes it back to the slot.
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

    @NotNull
    public Component getDisplayName() {
        return Component.translatable(getBlockState().getBlock().getDescriptionId());
    }

    @Nullable
    protected AbstractContainerMenu createMenu(int windowId, @NotNull Inventory inventory) {
        // The menu gets the live data array, so later progress writes reach it.
        return new ExtraNeutronCollectorMenu(windowId, inventory, getBlockPos(), data);
    }
}
