/*
 * Binds sc_activity_media_preview: inflate creates the layout and passes it to bind, which checks
 * the pager, the two buttons and the counter, in that order, under the FrameLayout root. The
 * result exposes each view as a final field. Callers reach the views without further lookups, and
 * the fields never hold null once construction succeeds.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import net.dravator.topics.R;

/**
 * Holds the views of sc_activity_media_preview: the pager of pictures or videos, back and delete buttons, the page counter.
 */
public final class ScActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvPageNum;

  private ScActivityMediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager, @NonNull ImageView ivBack, @NonNull ImageView ivDel, @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; attaching, when asked for, is the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.view_pager;
      // findChildViewById searches below the root, not the root itself. The result is cast to the
      // declared type, so if this id sits on a view of another class, the call throws
      // ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }
      return new ScActivityMediaPreviewBinding((FrameLayout) rootView, viewPager, ivBack, ivDel, tvPageNum);
    }
    // Reached only through a break, so no lookup in the block ever returns null to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
