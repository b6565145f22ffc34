package viewcompat;

/**
 * Below API 29, which has no platform builder: the given state, or one with no insets.
 */
public class InsetsBuilder20 extends InsetsBuilderBase {
    private final InsetsState state;

    public InsetsBuilder20() {
        // The default state wraps null insets.
        this(new InsetsState(null));
    }

    public InsetsBuilder20(InsetsState state) {
        this.state = state;
    }

    @Override
    public InsetsState build() {
        return state;
    }
}
