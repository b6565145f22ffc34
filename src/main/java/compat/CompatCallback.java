package compat;

import widget.ItemClickListener;

/**
 * Item-click listener that only records a kind number and an owner object.
 */
public class CompatCallback implements ItemClickListener {
    public final int kind;
    public final Object owner;

    public CompatCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
