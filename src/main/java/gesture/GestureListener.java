package gesture;

import android.view.GestureDetector;

/**
 * Overrides nothing, so every SimpleOnGestureListener default applies.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
}
