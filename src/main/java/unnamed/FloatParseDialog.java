package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.xm.mission.videodownloader.R;

/**
 * The "more" menu of the file dialog: a field that gives the download another title. The menu
 * dialog is built by its user on first show and kept for the next ones.
 */
public class FloatParseDialog {
    public final Context context;
    public ShareMenuListener listener;
    public MenuDialog menuDialog;

    public interface ShareMenuListener {
        /** The menu was left without a choice. */
        void onAdRefresh();

        void showTitle(String title);
    }

    public FloatParseDialog(Context context) {
        this.context = context;
    }

    public void hide() {
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
    }

    /** Drops the listener; the menu dialog is dismissed by its user. */
    public void release() {
        listener = null;
    }

    public class MenuDialog extends BaseDialog<MenuDialog> implements View.OnClickListener {
        public EditText titleEdit;

        public MenuDialog(Context context) {
            super(context);
            this.widthScale = 0.8F;
        }

        @Override
        public View onCreateView() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_float_menu, null);
            titleEdit = view.findViewById(R.id.et_menu_title);
            view.findViewById(R.id.tv_menu_ok).setOnClickListener(this);
            view.findViewById(R.id.tv_menu_cancel).setOnClickListener(this);
            return view;
        }

        @Override
        public void setUiBeforeShow() {
            titleEdit.setText("");
        }

        @Override
        public void onClick(View view) {
            if (listener == null) {
                dismiss();
            } else if (view.getId() == R.id.tv_menu_ok) {
                listener.showTitle(titleEdit.getText().toString().trim());
            } else {
                listener.onAdRefresh();
            }
        }
    }
}
