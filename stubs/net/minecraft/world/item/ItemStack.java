// Stand-in for Minecraft's ItemStack (stubs/): an item, a count and its data components.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    /**
     * The empty stack here has a null item where Minecraft's has air, so getItem on it gives null.
     */
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) {
            this.count = count;
        }
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        setCount(count - amount);
    }

    public int getMaxStackSize() {
        return isEmpty() ? 64 : item.getDefaultMaxStackSize();
    }

    /** Takes up to amount off this stack into a new one. */
    public ItemStack split(int amount) {
        ItemStack taken = copyWithCount(Math.min(amount, getCount()));
        shrink(taken.getCount());
        return taken;
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        // Only components set on this stack are seen; Minecraft also falls back to the item's
        // default components.
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public void remove(DataComponentType<?> type) {
        components.remove(type);
    }

    /** The item id, the count and each persistent component encoded by its type's codec. */
    @SuppressWarnings("unchecked")
    public CompoundTag save(HolderLookup.Provider registries) {
        RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        CompoundTag saved = new CompoundTag();
        components.forEach((type, value) -> Optional.ofNullable((Codec<Object>) type.codec())
                .flatMap(codec -> codec.encodeStart(ops, value).resultOrPartial(System.err::println))
                .ifPresent(encoded -> saved.put(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), encoded)));
        tag.put("components", saved);
        return tag;
    }

    /** Empty when the item is unknown; a component that fails to decode is left out. */
    public static Optional<ItemStack> parse(HolderLookup.Provider registries, CompoundTag tag) {
        RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
        return tag.getString("id").flatMap(id -> BuiltInRegistries.ITEM.getOptional(Identifier.parse(id))).map(item -> {
            ItemStack stack = new ItemStack(item, tag.getInt("count").orElse(1));
            tag.getCompound("components").orElseGet(CompoundTag::new).forEach((id, encoded) -> BuiltInRegistries.DATA_COMPONENT_TYPE
                    .getOptional(Identifier.parse(id)).ifPresent(type -> type.codec().parse(ops, encoded)
                            .resultOrPartial(System.err::println).ifPresent(value -> stack.components.put(type, value))));
            return stack;
        });
    }

    public Component getHoverName() {
        return Component.translatable(isEmpty() ? "block.minecraft.air" : item.getDescriptionId());
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return isSameItem(a, b) && Objects.equals(a.components, b.components);
    }

    @Override
    public String toString() {
        return isEmpty() ? "0 air" : count + " " + BuiltInRegistries.ITEM.getKey(item);
    }
}
