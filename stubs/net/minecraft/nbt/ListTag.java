// Stand-in for Minecraft's ListTag (stubs/): an NBT list whose elements all have one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ListTag implements Tag, Iterable<Tag> {
    private final List<Tag> items = new ArrayList<>();

    @Override
    public byte getId() {
        return 9;
    }

    // Throws IllegalArgumentException if tag's type differs from the elements already in the list.
    public void add(Tag tag) {
        if (!items.isEmpty() && items.get(0).getId() != tag.getId()) {
            throw new IllegalArgumentException("Cannot add tag type " + tag.getId() + " to a list of type " + items.get(0).getId());
        }
        items.add(tag);
    }

    public Tag get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public Stream<Tag> stream() {
        return items.stream();
    }

    @Override
    public Iterator<Tag> iterator() {
        return items.iterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListTag list && items.equals(list.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return items.stream().map(Tag::toString).collect(Collectors.joining(",", "[", "]"));
    }
}
