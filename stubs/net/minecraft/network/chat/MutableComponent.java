// Stand-in for Minecraft's MutableComponent (stubs/).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final Set<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public String key() {
        return key;
    }

    public List<Object> args() {
        return List.of(args);
    }

    public Set<ChatFormatting> styles() {
        return styles;
    }

    /**
     * Styles just gather in a set; Minecraft merges formatting into one Style, so a later color
     * replaces an earlier one.
     */
    public MutableComponent withStyle(ChatFormatting style) {
        styles.add(style);
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : key);
        if (args.length > 0) {
            out.append(Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toList());
        }
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.styles.addAll(styles);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String toString() {
        return getString();
    }
}
