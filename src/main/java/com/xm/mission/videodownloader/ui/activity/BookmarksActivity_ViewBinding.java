/*
 * Fills BookmarksActivity's view fields from the given root view by resource id. Taps on the back
 * and right icon views go to onViewClicked through debounced click listeners. Each lookup is
 * required, so a layout missing one of these ids fails inside the constructor.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.xm.mission.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookmarksActivity_ViewBinding implements Unbinder {
  public BookmarksActivity_ViewBinding(BookmarksActivity target, View source) {
    View view;
    // The same view variable is reused: it is cast into the field and given the listener before
    // being reassigned for the next lookup.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.image_back, "field 'backImage'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_icon, "field 'rightIconImage' and method 'onViewClicked'");
    target.rightIconImage = Utils.castView(view, R.id.image_icon, "field 'rightIconImage'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'bottomLine'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
