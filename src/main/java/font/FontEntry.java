/*
 * Immutable pair that a StyleReader reads back through getItemSpan and isSelectable.
 */
package font;

/**
 * A font of a family: span is its weight, selectable whether it is italic.
 */
public class FontEntry {
    public final int span;
    public final boolean selectable;

    public FontEntry(int span, boolean selectable) {
        this.span = span;
        this.selectable = selectable;
    }
}
