/*
 * Each build call makes a new InsetsState around whatever the platform builder currently produces.
 */
package viewcompat;

import android.view.WindowInsets;

/**
 * API 29 and up: empty insets, or insets seeded from a state, through the platform builder.
 */
public class InsetsBuilder29 extends InsetsBuilderBase {
    private final WindowInsets.Builder builder;

    public InsetsBuilder29() {
        builder = new WindowInsets.Builder();
    }

    public InsetsBuilder29(InsetsState state) {
        // state must not be null; its insets are copied into the builder as the starting point.
        builder = new WindowInsets.Builder(state.insets);
    }

    @Override
    public InsetsState build() {
        return new InsetsState(builder.build());
    }
}
