// Stand-in for leanback's window alignment axis (the served library has no class of this name): i
// size, j padding min, k padding max.
package androidx.leanback.widget;

public class w0_2 {
    public int i;
    public int j;
    public int k;
}
