// Stand-in for Minecraft's Component (stubs/): a literal or translatable text with styles and siblings.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    /** Literal text as is; a translatable one as its key, followed by its arguments in brackets. */
    String getString();

    MutableComponent copy();
}
