/*
 * Keeps arrays for reuse and hands one back only when its class matches exactly and it is long
 * enough.
 */
package arraypool;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A pool of arrays kept for reuse.
 */
public class ByteArrays {
    private final List<Object> arrays = new ArrayList<>();

    /**
     * A pooled array of that class with at least size elements, else a new one.
     */
    public synchronized Object get(int size, Class arrayClass) {
        for (Iterator<Object> it = arrays.iterator(); it.hasNext(); ) {
            Object array = it.next();
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                it.remove();
                return array;
            }
        }
        // A miss allocates exactly size elements, but a pooled hit may be longer: a 65536-byte
        // array answers get(1, byte[].class).
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        arrays.add(array);
    }
}
