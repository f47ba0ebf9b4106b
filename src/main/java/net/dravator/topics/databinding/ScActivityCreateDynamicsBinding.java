/*
 * Binds sc_activity_create_dynamics: inflate produces the tree, and bind resolves four required
 * children under the LinearLayout root, returning a binding only when all of them are present.
 * Lookups run in a fixed order (input, word count, list, topic), and the first absent view aborts
 * the rest.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dravator.topics.R;

/**
 * Holds the views of sc_activity_create_dynamics: the text input with its word count, the picked pictures or video and the topic.
 */
public final class ScActivityCreateDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scTopic;

  private ScActivityCreateDynamicsBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull TextView tvWordNum, @NonNull RecyclerView recyclerView, @NonNull TextView scTopic) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvWordNum = tvWordNum;
    this.recyclerView = recyclerView;
    this.scTopic = scTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. Adding to it is done
    // explicitly next, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.sc_activity_create_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    // Each step stores its id before the lookup, so when a break leaves the block, id names the
    // view that was not found.
    id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sc_topic;
      TextView scTopic = ViewBindings.findChildViewById(rootView, id);
      if (scTopic == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // instead of the missing-view error.
      return new ScActivityCreateDynamicsBinding((LinearLayout) rootView, etContent, tvWordNum, recyclerView, scTopic);
    }
    // For example, with tv_word_num absent, the message ends in that id's resource name, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
