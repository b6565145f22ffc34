package loader;

import compat.CompatCallback;

/**
 * Loader that keeps a kind number and the CompatCallback stored as its converter.
 */
public class ByteLoader implements Loader {
    public final int kind;
    public final CompatCallback converter;

    public ByteLoader(int kind, CompatCallback converter) {
        this.kind = kind;
        this.converter = converter;
    }
}
