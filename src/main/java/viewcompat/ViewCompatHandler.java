package viewcompat;

/**
 * Marker interface with no methods for implementers to supply.
 */
public interface ViewCompatHandler {
}
