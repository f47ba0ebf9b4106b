/*
 * Binds sc_activity_my_attention: inflate builds the layout, and bind fetches the back button, the
 * tab strip and the pager. It returns a binding only if all three exist under the LinearLayout
 * root. The tab strip and the pager are separate fields, and nothing here links them to each
 * other.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import net.dravator.topics.R;

/**
 * Holds the views of sc_activity_my_attention: back button, tabs and the pager of my follows.
 */
public final class ScActivityMyAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager2 viewPager;

  private ScActivityMyAttentionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TabLayout tlTabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tlTabs = tlTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone tree, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_activity_my_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityMyAttentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    // The labelled block lets any failed lookup jump past the return to the shared error, and id
    // is set first so the error knows which view failed. For example, a layout with iv_back and
    // tl_tabs but no view_pager throws with the resource name of view_pager.
    id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new ScActivityMyAttentionBinding((LinearLayout) rootView, ivBack, tlTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
