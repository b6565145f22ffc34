/*
 * Makes objects on demand; KeyPool holds one as its factory.
 */
package factory;

public interface InstanceFactory {
    Object createInstance();
}
