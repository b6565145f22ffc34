package widget;

/**
 * Marker interface with no methods; WindowMenuCallback implements it.
 */
public interface MenuItemListener {
}
