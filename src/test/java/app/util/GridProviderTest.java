/*
 * Checks ComponentHolder's item hooks against the stub GridLayoutManager: binding a position to a
 * child view, restoring a child's place and saved state, recycling it, and reading count, offset
 * and size. Each test sets public fields of the manager, calls the holder, and reads the outcome
 * back from the manager's ViewGroup s, its recycler scrap or its own fields. The tests expect
 * positions to be shifted by the manager's x before they reach the recycler, whose TextViews show
 * the shifted number.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.o_2;

import collection.KeyedMap;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridProviderTest {
    /**
     * Five items, so a recycler position of 5 or more comes back marked removed. JUnit builds a
     * new test object per method, so every test starts from a fresh manager and holder.
     */
    private final GridLayoutManager grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 5);
    private final ComponentHolder provider = new ComponentHolder(0, grid);

    /**
     * Binds position with the second argument false and returns the view the holder put in
     * slot[0]. It also checks that the returned size is the measured width, which is the main-axis
     * size while t is 0 (horizontal) and the margins are zero.
     */
    private View bind(int position, boolean append) {
        // A one-element array, used as an out parameter for the bound view.
        Object[] slot = new Object[1];
        int size = provider.bindItem(position, false, slot, append);
        View view = (View) slot[0];
        assertEquals(view.getMeasuredWidth(), size);
        return view;
    }

    @Test
    public void bindAddsAtEitherEndAndSkipsRemovedItems() {
        // With x = 1 the holder asks the recycler for position minus 1, so bind(2) gives a child
        // reading "1".
        grid.x = 1;
        // Every child bound from here on should get this visibility.
        grid.L = View.INVISIBLE;
        View first = bind(2, true);
        View last = bind(3, true);
        // With append false the child goes in front, at index 0, so the two earlier children move
        // to indexes 1 and 2.
        View front = bind(1, false);
        assertEquals("1", ((TextView) first).getText().toString());
        assertTrue(first.getMeasuredWidth() > 0);
        assertEquals(View.INVISIBLE, last.getVisibility());
        assertSame(front, grid.s.getChildAt(0));
        assertSame(last, grid.s.getChildAt(2));
        // Position 6 becomes 5 after the offset, which is not below the item count of 5, so the
        // recycler marks it removed and the holder must not add it.
        assertNull(bind(6, true).getParent());
    }

    @Test
    public void bindFollowsPendingMovesAndFocus() {
        // Focus is at 1, so the child bound at position 1 should come out selected.
        grid.F = 1;
        bind(0, true);
        assertTrue(bind(1, true).isSelected());

        // A pending move of two steps. Each append lets it move focus one row (W = 1) onto the new
        // child, so F goes from 1 to 2 to 3 and t falls to 0.
        grid.I = new o_2(grid, 2, false);
        bind(2, true);
        assertEquals(2, grid.F);
        bind(3, true);
        assertEquals(3, grid.F);
        assertEquals(0, grid.I.t);

        grid.I = null;
        // With D at 0x11 and focus at 4, binding position 4 should select that child and clear the
        // 0x10 bit, leaving 1.
        grid.D = 0x11;
        grid.F = 4;
        assertTrue(bind(4, true).isSelected());
        assertEquals(1, grid.D);
    }

    @Test
    public void restoreLaysOutFromTheEdgeAndRestoresState() {
        // The primary axis is 200 long, with padding 10 at the start and 20 at the end. The cross
        // axis of 100 is split over W = 2 rows, so row 1 starts at 1 * (100 / 2) = 50, and M = 5
        // moves it to 45.
        grid.a0.primary.i = 200;
        grid.a0.primary.j = 10;
        grid.a0.primary.k = 20;
        grid.a0.secondary.i = 100;
        grid.W = 2;
        grid.M = 5;
        grid.I = new o_2(grid, 0, false);
        View view = bind(0, true);
        // Size 40 with Integer.MIN_VALUE as the start places the child at the start padding: left
        // 10, right 10 + 40 = 50, top 50 - 5 = 45.
        provider.restoreItemState(view, 0, 40, 1, Integer.MIN_VALUE);
        assertEquals(Arrays.asList(10, 45, 50), Arrays.asList(view.getLeft(), view.getTop(), view.getRight()));
        assertNull(grid.I);

        // With the flow reversed and Integer.MAX_VALUE, the child ends at 200 - 20 = 180 and
        // starts at 180 - 40 = 140.
        grid.Y.c = true;
        provider.restoreItemState(view, 0, 40, 1, Integer.MAX_VALUE);
        assertEquals(Arrays.asList(140, 180), Arrays.asList(view.getLeft(), view.getRight()));

        // Saves an EditText's hierarchy state under "3", the decimal string of position 3.
        // Restoring position 3 into a fresh view with the same id must then bring the text back.
        EditText saved = new EditText(RuntimeEnvironment.getApplication());
        saved.setId(7);
        saved.setText("kept");
        SparseArray<Parcelable> state = new SparseArray<>();
        saved.saveHierarchyState(state);
        grid.f0.states = new KeyedMap();
        grid.f0.states.put("3", state);
        EditText restored = new EditText(RuntimeEnvironment.getApplication());
        restored.setId(7);
        // The flow is still reversed, so 100 is taken as the end edge and the left edge comes out
        // at 100 - 40 = 60.
        provider.restoreItemState(restored, 3, 40, 0, 100);
        assertEquals("kept", restored.getText().toString());
        assertEquals(60, restored.getLeft());
    }

    @Test
    public void recycleTakesTheViewOutByEitherPath() {
        View first = bind(0, true);
        View second = bind(1, true);
        // D is switched between the two calls so each recycle path runs once, with bit 1 set and
        // without it. Both paths must leave s empty and put the views into scrap in the order they
        // were recycled.
        grid.D = 1;
        provider.recycleItem(0);
        grid.D = 0;
        provider.recycleItem(1);
        assertEquals(0, grid.s.getChildCount());
        assertEquals(Arrays.asList(first, second), grid.C.scrap);
    }

    @Test
    public void countOffsetAndSize() {
        // With x = 2 the expected count is the 5 items plus 2, so 7.
        grid.x = 2;
        assertEquals(7, provider.getItemCount());
        // Laid out from left 10, top 20 to right 50, bottom 80, so the child is 40 wide and 60
        // high.
        bind(2, true).layout(10, 20, 50, 80);
        assertEquals(10, provider.getItemOffset(2));
        // With 0x40000 in D the offset should be the right edge, 50, instead of the left edge.
        grid.D = 0x40000;
        assertEquals(50, provider.getItemOffset(2));
        assertEquals(40, provider.getItemSize(2));
        // t = 1 makes the vertical axis the main one, so the size becomes the height of 60.
        grid.t = 1;
        assertEquals(60, provider.getItemSize(2));
    }
}
