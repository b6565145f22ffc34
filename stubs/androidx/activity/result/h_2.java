// Stand-in for androidx.activity.result's h_2 (the served library has no class of this name): what
// a row's popup menu acts on.
package androidx.activity.result;

import widget.PopupCallback;

public class h_2 implements PopupCallback {
    public final int o;
    public final int p;
    public final Object q;
    public final Object r;

    public h_2(int o, int p, Object q, Object r) {
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
