/*
 * Buffer with no members, which a kind-18 ComponentHolder hands out and takes back.
 */
package pool;

public class PooledBuffer {
}
