/*
 * Receives clicks on a menu's items and changes to that menu.
 */
package app.util;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemClick(MenuModel menu, MenuItem item);

    void onMenuChanged(MenuModel menu);
}
