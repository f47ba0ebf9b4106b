/*
 * Gives typed access to the views of the post-list layout. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id once and keeps it in a final field. Callers
 * then read those fields directly and take the tree's top view from getRoot to put it on screen.
 * All six children must exist under the root, so a layout edit that drops or renames one of these
 * ids makes bind fail at runtime.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.dravator.topics.R;

/**
 * Binding for topic_fragment_postlist: the pull-to-refresh list of post feeds, with the plate
 * selector above it and the publish button over it (both hidden until a screen shows them).
 */
public final class TopicFragmentPostlistBinding implements ViewBinding {
  /**
   * The layout's top view, reached from outside only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout emptyViewContent;
  @NonNull
  public final ImageView ivPublish;
  @NonNull
  public final LinearLayout llSelect;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvBbsName;

  private TopicFragmentPostlistBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyViewContent,
      @NonNull ImageView ivPublish, @NonNull LinearLayout llSelect, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBbsName) {
    this.rootView = rootView;
    this.emptyViewContent = emptyViewContent;
    this.ivPublish = ivPublish;
    this.llSelect = llSelect;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvBbsName = tvBbsName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicFragmentPostlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to build layout
    // params for until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicFragmentPostlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. Attaching is done by
    // hand below, so the returned binding wraps the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.topic_fragment_postlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicFragmentPostlistBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so a break leaves it naming the view that came back null. For
    // example, if ll_select is absent, id is R.id.ll_select and the exception message names that
    // resource.
    int id;
    missingId: {
      id = R.id.empty_view_content;
      FrameLayout emptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContent == null) {
        break missingId;
      }
      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }
      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tv_bbs_name;
      TextView tvBbsName = ViewBindings.findChildViewById(rootView, id);
      if (tvBbsName == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a FrameLayout.
      return new TopicFragmentPostlistBinding((FrameLayout) rootView, emptyViewContent, ivPublish, llSelect,
          refreshLayout, recyclerView, tvBbsName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
