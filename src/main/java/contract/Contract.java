/*
 * Type with no members; CacheEntry keeps one alongside a Registry.
 */
package contract;

public class Contract {
}
