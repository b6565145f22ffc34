/*
 * Turns raw bytes into a data object and names that object's class.
 */
package loader;

public interface ByteConverter {
    Class getDataClass();

    Object wrapBytes(byte[] bytes);
}
