/*
 * Connects a BrowserFragment to its inflated layout. Each view is looked up by id under source and
 * stored in a field of the target. The eight views with click handling are required lookups, and
 * each of them gets a listener that forwards to target.onViewClicked(v). Every other view is an
 * optional lookup, so its field stays null when the layout has no such id. The fragment must
 * null-check those fields before using them.
 */
package com.xm.mission.videodownloader.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.mission.videodownloader.R;
import butterknife.Unbinder;

import com.xm.mission.splinkad.myview.AdCloseContainer;
import com.xm.mission.videodownloader.widget.FloatDownloadButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrowserFragment_ViewBinding implements Unbinder {
  /**
   * Must run after the layout is inflated, because source is the root searched for every id; each
   * call overwrites the target's fields.
   */
  public BrowserFragment_ViewBinding(final BrowserFragment target, View source) {
    View view;
    // Lookup and cast are two steps so the same view object both fills the field and receives the
    // click listener. The description string only appears in the exception thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.findRequiredViewAsType(view, R.id.left_icon, "field 'leftIcon'", TextView.class);
    // All clickable views share one handler, so onViewClicked has to tell them apart by v.getId().
    // The debouncing listener ignores a rapid second click, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookup: no exception when mid_edit is absent, and the field is set to null instead.
    target.midEdit = Utils.findOptionalViewAsType(source, R.id.mid_edit, "field 'midEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.findRequiredViewAsType(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webContainer = Utils.findOptionalViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.download_btn, "field 'downloadBtn' and method 'onViewClicked'");
    target.downloadBtn = Utils.findRequiredViewAsType(view, R.id.download_btn, "field 'downloadBtn'", FloatDownloadButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.howto, "field 'howto' and method 'onViewClicked'");
    target.howto = Utils.findRequiredViewAsType(view, R.id.howto, "field 'howto'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tryto, "field 'tryto' and method 'onViewClicked'");
    target.tryto = Utils.findRequiredViewAsType(view, R.id.tryto, "field 'tryto'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.navBtnLayout = Utils.findOptionalViewAsType(source, R.id.nav_btn_layout, "field 'navBtnLayout'", LinearLayout.class);
    target.drawerviewRecyclerview = Utils.findOptionalViewAsType(source, R.id.drawerview_recyclerview, "field 'drawerviewRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.web_goback, "field 'webGoback' and method 'onViewClicked'");
    target.webGoback = Utils.findRequiredViewAsType(view, R.id.web_goback, "field 'webGoback'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_home, "field 'webHome' and method 'onViewClicked'");
    target.webHome = Utils.findRequiredViewAsType(view, R.id.web_home, "field 'webHome'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_forward, "field 'webForward' and method 'onViewClicked'");
    target.webForward = Utils.findRequiredViewAsType(view, R.id.web_forward, "field 'webForward'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the end every lookup is optional, so any of these five fields may be null after
    // binding.
    target.webAdd = Utils.findOptionalViewAsType(source, R.id.web_add, "field 'webAdd'", ImageView.class);
    target.drawerview = Utils.findOptionalViewAsType(source, R.id.drawerview, "field 'drawerview'", LinearLayout.class);
    target.drawerlayout = Utils.findOptionalViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.googleEdit = Utils.findOptionalViewAsType(source, R.id.google_edit, "field 'googleEdit'", EditText.class);
    target.adcontainer = Utils.findOptionalViewAsType(source, R.id.adcontainer, "field 'adcontainer'", AdCloseContainer.class);
  }

  /**
   * No field of the target is cleared here, so after unbind the fragment still points at the
   * views.
   */
  @Override
  public void unbind() {
  }
}
