// Stand-in for leanback's window alignment axis (not served here): i size, j padding min, k padding max.
package androidx.leanback.widget;

public class w0_2 {
    public int i;
    public int j;
    public int k;
}
