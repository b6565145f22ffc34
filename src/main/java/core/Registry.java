/*
 * Type with no members; CacheEntry keeps one alongside a Contract.
 */
package core;

public class Registry {
}
