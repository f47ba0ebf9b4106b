/*
 * Binds the post-release form. bind finds eight required views in order: title input, text input,
 * word count, list of picked media, plate, topic and place labels, and publish button, and builds
 * the binding once all are present. inflate creates the tree and hands its root to bind; the first
 * missing ID aborts with a NullPointerException that names it.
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
 * Holds the views of topic_activity_release: title and text inputs with the word count, the picked pictures or video, plate, topic and place pickers, and the publish button.
 */
public final class TopicActivityReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText rather than TextView, so the view under et_title must be an EditText or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etDesc;

  /**
   * A plain TextView; the binding does not tie it to etDesc, so any count shown here is set by the
   * code that uses the binding.
   */
  @NonNull
  public final TextView tvWordNum;

  /**
   * Shares the recyclerView ID name with the follow list and recommend header; lookup is limited
   * to this root's tree.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBbs;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubmit;

  private TopicActivityReleaseBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle, @NonNull EditText etDesc, @NonNull TextView tvWordNum, @NonNull RecyclerView recyclerView, @NonNull TextView tvBbs, @NonNull TextView tvTopic, @NonNull TextView tvLocation, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.etDesc = etDesc;
    this.tvWordNum = tvWordNum;
    this.recyclerView = recyclerView;
    this.tvBbs = tvBbs;
    this.tvTopic = tvTopic;
    this.tvLocation = tvLocation;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the form's LinearLayout and not
    // parent.
    View root = inflater.inflate(R.layout.topic_activity_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivityReleaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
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

      id = R.id.tv_bbs;
      TextView tvBbs = ViewBindings.findChildViewById(rootView, id);
      if (tvBbs == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; all eight fields are non-null from here.
      return new TopicActivityReleaseBinding((LinearLayout) rootView, etTitle, etDesc, tvWordNum, recyclerView, tvBbs, tvTopic, tvLocation, tvSubmit);
    }
    // id names the first of the eight that was missing; for example, it holds tv_bbs when the
    // first four were found and tv_bbs was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
