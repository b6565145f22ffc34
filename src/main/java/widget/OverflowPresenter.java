package widget;

import android.widget.PopupWindow;

/**
 * Tells whether its overflow popup is showing by asking the PopupWindow itself.
 */
public class OverflowPresenter {
    private final PopupWindow overflowPopup;

    public OverflowPresenter(PopupWindow overflowPopup) {
        this.overflowPopup = overflowPopup;
    }

    public boolean isOverflowShowing() {
        return overflowPopup.isShowing();
    }
}
