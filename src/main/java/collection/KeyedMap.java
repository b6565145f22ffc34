/*
 * A HashMap from String keys to values of any type, with no behaviour added.
 */
package collection;

import java.util.HashMap;

public class KeyedMap extends HashMap<String, Object> {
}
