package pool;

import factory.InstanceFactory;

/**
 * Stores an InstanceFactory as its only field.
 */
public class KeyPool {
    public final InstanceFactory factory;

    public KeyPool(InstanceFactory factory) {
        this.factory = factory;
    }
}
