// Stand-in for leanback's GridLayoutManager (the served library keeps these members private, under
// other names): the members ComponentHolder uses, over children that live in a real ViewGroup (s).
// A child shows the position it is bound to.
package androidx.leanback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import collection.KeyedMap;

import java.util.ArrayList;
import java.util.List;

public class GridLayoutManager {
    /** The flow of items; c: reversed. */
    public static class Flow {
        public boolean c;
    }

    /** The main (primary) and cross (secondary) axes. */
    public static class Axes {
        public final w0_2 primary = new w0_2();
        public final w0_2 secondary = new w0_2();
    }

    /** Saved child states, keyed by the decimal string of the position, or null. */
    public static class ChildStates {
        public KeyedMap states;
    }

    /** The layout state: g while pre-layout, b() the item count. */
    public static class State {
        public boolean g;
        private final int itemCount;

        State(int itemCount) {
            this.itemCount = itemCount;
        }

        public int b() {
            return itemCount;
        }
    }

    /** The ViewGroup that holds the children, which the manager lays out. */
    public static class Grid extends ViewGroup {
        public Grid(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        }

        public n_2.Item L(View child) {
            return ((n_2) child.getLayoutParams()).a;
        }

        public int j(View child) {
            return indexOfChild(child);
        }
    }

    /** Makes the focusable view of a position, reusing the scrapped ones. */
    public class Recycler {
        private final Context context;
        public final List<View> scrap = new ArrayList<>();

        Recycler(Context context) {
            this.context = context;
        }

        public View d(int position) {
            TextView view = scrap.isEmpty() ? new TextView(context) : (TextView) scrap.remove(scrap.size() - 1);
            view.setText(Integer.toString(position));
            view.setFocusable(true);
            n_2 params = new n_2();
            params.a.position = position;
            params.a.removed = position >= w.b();
            view.setLayoutParams(params);
            return view;
        }
    }

    /** Edges along the main axis: b the end, d the start. */
    public class Edges {
        public int b(View child) {
            return t == 0 ? child.getRight() : child.getBottom();
        }

        public int d(View child) {
            return t == 0 ? child.getLeft() : child.getTop();
        }
    }

    public static final Rect i0 = new Rect();

    public final Flow Y = new Flow();
    public final Axes a0 = new Axes();
    public final ChildStates f0 = new ChildStates();
    public final State w;
    public final Recycler C;
    public final Grid s;
    public final Grid a;
    public final Edges u = new Edges();
    public o_2 I;
    /** x position offset, D flags, F focus position, G sub-focus, W rows, L child visibility (-1: leave), M cross-axis scroll, t orientation (0: horizontal). */
    public int x, D, F, G;
    public int W = 1;
    public int L = -1;
    public int M, t;

    public GridLayoutManager(Context context, int itemCount) {
        s = a = new Grid(context);
        C = new Recycler(context);
        w = new State(itemCount);
    }

    /** The start of a row on the cross axis: the rows share the axis inside its paddings evenly. */
    public int b1(int row) {
        return row * ((a0.secondary.i - a0.secondary.j - a0.secondary.k) / W);
    }

    /** Lays the child out from start to end on the main axis, from secondary on the cross axis. */
    public void h1(View child, int row, int start, int end, int secondary) {
        if (t == 0) {
            child.layout(start, secondary, end, secondary + child.getMeasuredHeight());
        } else {
            child.layout(secondary, start, secondary + child.getMeasuredWidth(), end);
        }
    }

    /** Updates the scroll limits: this stand-in does not scroll, so it keeps none. */
    public void D1() {
    }

    /** Reports the child at F as the selected one. */
    public void T0() {
        for (int i = 0; i < s.getChildCount(); i++) {
            View child = s.getChildAt(i);
            child.setSelected(s.L(child).position == F);
        }
    }

    public void j1(View child) {
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(any, any);
    }

    public static int Y0(View child) {
        n_2 params = (n_2) child.getLayoutParams();
        return child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    public static int X0(View child) {
        n_2 params = (n_2) child.getLayoutParams();
        return child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    /** The child bound to the position, or null. */
    public View s(int position) {
        for (int i = 0; i < s.getChildCount(); i++) {
            if (s.L(s.getChildAt(i)).position == position) {
                return s.getChildAt(i);
            }
        }
        return null;
    }

    public void B(View child, Rect bounds) {
        bounds.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
    }

    /** Detaches the child at index and scraps it for reuse. */
    public void D0(Recycler recycler, int index, View child) {
        s.removeViewAt(index);
        recycler.scrap.add(child);
    }

    /** Removes the child and recycles it. */
    public void x0(View child, Recycler recycler) {
        s.removeView(child);
        recycler.scrap.add(child);
    }

    public boolean R() {
        return s.hasFocus();
    }

    /** Uses up selection moves over the visible children W positions apart from F; returns the moves left. */
    public int n1(int moves, boolean preventScroll) {
        int step = moves > 0 ? W : -W;
        View child;
        for (int index = F + step; moves != 0 && (child = s(index)) != null; index += step) {
            if (child.getVisibility() == View.VISIBLE) {
                F = index;
                G = 0;
                moves -= Integer.signum(moves);
            }
        }
        return moves;
    }

    /** Whether the last item has a child. */
    public boolean f1() {
        return s(w.b() - 1) != null;
    }

    /** Whether the first item has a child. */
    public boolean e1() {
        return s(0) != null;
    }

    /** Adds the child at index, -1 for the end. A disappearing child is added like the rest: this stand-in runs no item animations. */
    public void b(int index, View child, boolean disappearing) {
        s.addView(child, index);
    }
}
