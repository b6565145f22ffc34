/*
 * Marker type for the loaders that LoaderFactory builds.
 */
package loader;

public interface Loader {
}
