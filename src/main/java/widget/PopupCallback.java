package widget;

/**
 * Marker type for the callback that a ShareBuilder carries for its popup.
 */
public interface PopupCallback {
}
