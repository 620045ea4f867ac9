// Stand-in for AE2's Actionable (stubs/): whether a storage operation really happens or is only simulated.
package appeng.api.config;

public enum Actionable {
    MODULATE,
    SIMULATE
}
