/*
 * Both dialog choices close the screen's popup menu. Confirm first deletes the stored bookmarks,
 * then empties the adapter's list so the screen matches.
 */
package unnamed;

import com.xm.mission.videodownloader.ui.activity.BookmarksActivity;

/**
 * Clear-all dialog of the bookmarks screen: confirm deletes every bookmark and empties the list.
 */
public class ClearBookmarksListener implements TwoButtonDialog.ConfirmListener {
    public final BookmarksActivity activity;

    public ClearBookmarksListener(BookmarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Only deletes the cache file, so the adapter's in-memory copy must be cleared separately
        // below.
        BookmarksManager.getInstance().clearHistory();
        activity.adapter.getData().clear();
        activity.adapter.notifyDataSetChanged();
        activity.adapter.hasDatas();
        activity.popupMenu.dismiss();
    }

    @Override
    public void onCancel() {
        activity.popupMenu.dismiss();
    }
}
