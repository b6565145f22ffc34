/*
 * Common base of the insets builders, each of whose build calls returns an InsetsState.
 */
package viewcompat;

public abstract class InsetsBuilderBase {
    public abstract InsetsState build();
}
