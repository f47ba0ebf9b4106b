/*
 * Binds the city-picker layout's views to typed fields so callers can reach them without repeated
 * lookups. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or call bind on a root that is already inflated. bind finds eleven child views by
 * ID in a fixed order and builds an instance only when every one is present. If any is absent, it
 * throws with the resource name of the first missing view. Once built, the fields are final and
 * keep the views found at bind time.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

public final class ActivityCityPickerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton iBtnSearchDelete;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llTreeContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcyHistory;

  @NonNull
  public final RecyclerView rcySerachResult;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ActivityCityPickerBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageButton iBtnSearchDelete, @NonNull LinearLayout llCurrent,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llTreeContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rcyHistory,
      @NonNull RecyclerView rcySerachResult, @NonNull TextView tvCityTitle,
      @NonNull TextView tvCurrentCity, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iBtnSearchDelete = iBtnSearchDelete;
    this.llCurrent = llCurrent;
    this.llHistory = llHistory;
    this.llTreeContainer = llTreeContainer;
    this.nestedScrollView = nestedScrollView;
    this.rcyHistory = rcyHistory;
    this.rcySerachResult = rcySerachResult;
    this.tvCityTitle = tvCityTitle;
    this.tvCurrentCity = tvCurrentCity;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for the root's layout params
    // while attaching is done separately below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityPickerBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a break it names the one that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null; the return runs only if all
    // pass, so the code after the block is reached only for a missing view.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iBtnSearchDelete;
      ImageButton iBtnSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (iBtnSearchDelete == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_tree_container;
      LinearLayout llTreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTreeContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcy_history;
      RecyclerView rcyHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcyHistory == null) {
        break missingId;
      }

      id = R.id.rcy_serach_result;
      RecyclerView rcySerachResult = ViewBindings.findChildViewById(rootView, id);
      if (rcySerachResult == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_city;
      TextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      return new ActivityCityPickerBinding((LinearLayout) rootView, etSearch, iBtnSearchDelete,
          llCurrent, llHistory, llTreeContainer, nestedScrollView, rcyHistory, rcySerachResult,
          tvCityTitle, tvCurrentCity, tvHistory);
    }
    // Turns the numeric ID into its resource name, e.g. the name for R.id.etSearch if the search
    // field was absent, so the message says which view is gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
