package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/** Loads images into views with Glide; one shared instance. */
public class ImageLoader {
    public static class Holder {
        public static final ImageLoader INSTANCE = new ImageLoader();
    }

    /**
     * Shows url in view; placeholder (0: none) stands in while loading and on failure, centerCrop
     * fills the view.
     */
    public void display(Context context, String url, ImageView view, int placeholder, boolean centerCrop) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (centerCrop) {
            request = request.centerCrop();
        }
        request.into(view);
    }
}
