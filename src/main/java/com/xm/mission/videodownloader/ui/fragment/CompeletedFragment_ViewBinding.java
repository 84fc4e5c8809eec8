package com.xm.mission.videodownloader.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.xm.mission.splinkad.myview.AdCloseContainer;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class CompeletedFragment_ViewBinding implements Unbinder {
  public CompeletedFragment_ViewBinding(final CompeletedFragment target, View source) {
    View view;
    // Clicks on imageLock go to the no-argument onViewClicked.
    view = ViewFinder.findRequiredView(source, R.id.image_lock, "field 'imageLock' and method 'onViewClicked'");
    target.imageLock = ViewFinder.findRequiredViewAsType(view, R.id.image_lock, "field 'imageLock'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The layout must hold this id, since initViews uses recyclerview without a null check.
    target.recyclerview = ViewFinder.findOptionalView(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.adcontainer = ViewFinder.findOptionalView(source, R.id.adcontainer, "field 'adcontainer'", AdCloseContainer.class);
  }
}
