/*
 * Immutable holder of a WindowInsets, which InsetsBuilder20's default leaves null.
 */
package viewcompat;

import android.view.WindowInsets;

public class InsetsState {
    public final WindowInsets insets;

    public InsetsState(WindowInsets insets) {
        this.insets = insets;
    }
}
