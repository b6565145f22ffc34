/*
 * Reads a font entry's span and whether it is selectable.
 */
package typeface;

public interface StyleReader {
    int getItemSpan(Object entry);

    boolean isSelectable(Object entry);
}
