/*
 * Binds CompeletedFragment to its layout. image_lock is required and forwards debounced clicks to
 * the fragment's no-argument onViewClicked. The list and the ad container are optional lookups and
 * stay null when absent. Since initViews uses recyclerview, the bound layout must contain that id.
 */
package com.xm.mission.videodownloader.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompeletedFragment_ViewBinding implements Unbinder {
  public CompeletedFragment_ViewBinding(final CompeletedFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.image_lock, "field 'imageLock' and method 'onViewClicked'");
    target.imageLock = Utils.findRequiredViewAsType(view, R.id.image_lock, "field 'imageLock'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerview = Utils.findOptionalViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.adcontainer = Utils.findOptionalViewAsType(source, R.id.adcontainer, "field 'adcontainer'", AdCloseContainer.class);
  }

  /**
   * The fragment's fields are not cleared here.
   */
  @Override
  public void unbind() {
  }
}
