/*
 * Handles the popup menu of a completed video, acting on the row the fragment keeps in
 * selectedInfo. Rename opens a dialog prefilled with the current name minus its extension and
 * passes the trimmed input to renameVideo; delete hands the row to removeVideo.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.blankj.utilcode.util.FileUtils;
import com.xm.mission.videodownloader.R;
import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.ui.fragment.CompeletedFragment;

/**
 * The popup menu of a finished video: rename asks for the new name (the extension is kept by
 * renameVideo), delete removes the row, the record and the file.
 */
public class CompeletedMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CompeletedFragment fragment;

    public CompeletedMenuListener(CompeletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final VideoDownloadInfo info = fragment.selectedInfo;
        // With no selected row the click is reported as not handled and nothing changes.
        if (info == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.rename:
                final EditText editText = new EditText(fragment.getContext());
                editText.setSingleLine(true);
                // Only the base name is offered for editing, e.g. clip.mp4 shows as clip.
                editText.setText(FileUtils.getFileNameNoExtension(info.getVideoName()));
                new AlertDialog.Builder(fragment.getContext())
                        .setTitle(R.string.str_rename)
                        .setView(editText)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = editText.getText().toString().trim();
                                // An empty or all-blank entry is ignored, so OK then just closes
                                // the dialog.
                                if (name.length() > 0) {
                                    fragment.renameVideo(info, name);
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                // Returns true as soon as the dialog is shown; the rename itself runs later from
                // the OK button.
                return true;
            case R.id.delete:
                fragment.removeVideo(info);
                return true;
        }
        // Any other menu id is left unhandled.
        return false;
    }
}
