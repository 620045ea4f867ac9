// Stand-in for NeoForge's LevelEvent (stubs/): events about one level.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public class LevelEvent extends Event {
    private final Level level;

    public LevelEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    /** Posted when the level is saved. */
    public static class Save extends LevelEvent {
        public Save(Level level) {
            super(level);
        }
    }
}
