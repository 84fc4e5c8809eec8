/*
 * A lazily created shared instance shows one PopupMenu anchored to a given view. It registers
 * itself as both the click and the dismiss listener, so every choice and every close of the popup
 * is routed to the single Listener field. Replacing the listener redirects events from a popup
 * that is already open.
 */
package unnamed;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.xm.mission.videodownloader.R;

/**
 * The browser's "more" popup (back, refresh, bookmarks, history). One popup at a time; choices go
 * to the listener set last.
 */
public class PopupManager implements PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {
    public static PopupManager instance = null;

    public Listener listener;
    public PopupMenu popup;

    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    public void show(Activity activity, View anchor) {
        // Closing any earlier popup before inflating a new one keeps only one on screen. This
        // relies on dismiss clearing the popup field.
        dismiss();
        popup = new PopupMenu(activity, anchor);
        popup.getMenuInflater().inflate(R.menu.menu_browser_more, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.setOnDismissListener(this);
        popup.show();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            // Clearing the field makes a repeated dismiss do nothing.
            popup = null;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // With no listener the click is reported as unhandled.
        if (listener == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.popup_back:
                listener.goBack();
                break;
            case R.id.popup_refresh:
                // Refresh calls onRefresh and then reloadPage, in that order.
                listener.onRefresh();
                listener.reloadPage();
                break;
            case R.id.popup_bookmarks:
                listener.openBookmarks();
                break;
            case R.id.popup_history:
                listener.openHistory();
                break;
        }
        // Once a listener exists, items with ids not matched above are still reported as handled.
        return true;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        // Runs for every way the popup closes, including the dismiss inside show.
        if (listener != null) {
            listener.onClose();
        }
    }

    public interface Listener {
        void goBack();

        void onRefresh();

        void reloadPage();

        void onClose();

        void openBookmarks();

        void openHistory();
    }
}
