package viewcompat;

/**
 * Adds nothing to InsetsBuilder29; both constructors just pass through to it.
 */
public class InsetsBuilder30 extends InsetsBuilder29 {
    public InsetsBuilder30() {
        super();
    }

    public InsetsBuilder30(InsetsState state) {
        super(state);
    }
}
