/*
 * Builds and controls the placeholder view the list adapters show when they have no rows. It
 * inflates a layout holding an image, a text and a progress bar, then toggles them between a
 * loading state (progress bar only) and an error state (image and text). A new instance starts out
 * loading; onError and onLoading switch between the two states as often as needed.
 */
package com.xm.mission.videodownloader.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.xm.mission.videodownloader.R;

public class EmptyManager {

    public Context context;
    public ImageView emptyImage;
    public TextView desText;
    public ContentLoadingProgressBar progressbar;

    public EmptyManager(Context context) {
        this.context = context;
        init();
    }

    public TextView getDesText() {
        return desText;
    }

    public ImageView getEmptyImage() {
        return emptyImage;
    }

    public View emyptView;

    public View getEmyptView() {
        return emyptView;
    }

    private void getView() {
        // The view is inflated without a parent, so the layout root's params are not applied here;
        // the adapter that receives it through getEmyptView attaches it.
        emyptView = LayoutInflater.from(context).inflate(2131427437, null);
        desText = emyptView.findViewById(R.id.text);
        emptyImage = emyptView.findViewById(R.id.image);
        progressbar = emyptView.findViewById(R.id.progressbar);
    }

    private void init() {
        getView();
        // Starts in the loading state, so only the progress bar shows until onError is called.
        onLoading();
    }

    /**
     * Keeps whatever text desText already holds.
     */
    public void onError() {
        emptyImage.setVisibility(View.VISIBLE);
        desText.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
    }

    /**
     * Same as onError(), but it replaces the text first.
     */
    public void onError(String msg) {
        desText.setText(msg);
        emptyImage.setVisibility(View.VISIBLE);
        desText.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
    }

    /**
     * Hides the image and text and shows the progress bar again, for example before a reload.
     */
    public void onLoading() {
        emptyImage.setVisibility(View.GONE);
        desText.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
    }

    public void setDesText(String desText) {
        this.desText.setText(desText);
    }

    public void setEmptyImage(int res) {
        this.emptyImage.setImageResource(res);
    }
}
