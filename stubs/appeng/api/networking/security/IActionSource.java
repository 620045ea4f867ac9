// Stand-in for AE2's IActionSource (stubs/): who asks for a storage operation; only the empty source exists here.
package appeng.api.networking.security;

public interface IActionSource {
    static IActionSource empty() {
        return EmptyActionSource.INSTANCE;
    }
}

final class EmptyActionSource implements IActionSource {
    static final EmptyActionSource INSTANCE = new EmptyActionSource();

    @Override
    public String toString() {
        return "IActionSource.empty()";
    }
}
