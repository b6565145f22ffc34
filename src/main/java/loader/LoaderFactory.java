/*
 * Builds a Loader from a LoaderRegistry, which the tests pass as null.
 */
package loader;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
