/*
 * Binds BrowserActivity's container, ad container, toolbar and search view from the root view by
 * resource id. Debounced taps on the search view go to onViewClicked, which opens the search bar
 * when it is closed. Each lookup is required, so a missing id makes the constructor fail.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.xm.mission.videodownloader.R;
import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.widget.MagicSearchView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrowserActivity_ViewBinding implements Unbinder {
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    View view;
    target.browserContainer = Utils.findRequiredViewAsType(source, 2131230841, "field 'browserContainer'", CoordinatorLayout.class);
    target.adcontainer = Utils.findRequiredViewAsType(source, 2131230807, "field 'adcontainer'", AdCloseContainer.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, 2131231095, "field 'searchView' and method 'onViewClicked'");
    target.searchView = Utils.castView(view, 2131231095, "field 'searchView'", MagicSearchView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, because onViewClicked here takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
