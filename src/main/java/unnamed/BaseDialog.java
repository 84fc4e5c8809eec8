package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog whose content comes from onCreateView(); it takes widthScale of the screen width and calls
 * setUiBeforeShow() before each show.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    public Context context;
    /** Share of the screen width, 0 keeps the content's own width. */
    public float widthScale;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public abstract View onCreateView();

    public abstract void setUiBeforeShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(onCreateView());
    }

    @Override
    public void show() {
        super.show();
        setUiBeforeShow();
        if (getWindow() != null && widthScale > 0) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
