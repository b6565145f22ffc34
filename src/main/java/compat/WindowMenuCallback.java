/*
 * Holds in host the window callback that menu clicks go to; the tests assign it directly.
 */
package compat;

import android.view.Window;

import widget.MenuItemListener;

/**
 * Takes a toolbar's menu clicks for a window: they go to the window's callback.
 */
public class WindowMenuCallback implements MenuItemListener {
    public static class Host {
        public Window.Callback windowCallback;
    }

    public final Host host = new Host();
}
