/*
 * Pairs a Contract with a Registry; in the tests, ComponentHolder kind 17 builds one.
 */
package cache;

import contract.Contract;

import core.Registry;

public class CacheEntry {
    public final Contract contract;
    public final Registry registry;

    public CacheEntry(Contract contract, Registry registry) {
        this.contract = contract;
        this.registry = registry;
    }
}
