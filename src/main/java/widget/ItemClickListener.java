package widget;

/**
 * Marker interface with no methods; CompatCallback implements it.
 */
public interface ItemClickListener {
}
