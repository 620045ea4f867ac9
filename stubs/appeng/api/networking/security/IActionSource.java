// Stand-in for AE2's IActionSource (stubs/): who asks for a storage operation; only the empty source exists here.
package appeng.api.networking.security;

public interface IActionSource {
    static IActionSource empty() {
        return new IActionSource() {
        };
    }
}
