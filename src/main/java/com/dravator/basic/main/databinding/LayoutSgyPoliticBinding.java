/*
 * Binds layout_sgy_politic, the layout included under politic_container in the main fragment. bind
 * resolves four child ids beneath the LinearLayout root in a fixed order inside a labeled block.
 * It builds the instance only when all four are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;

/**
 * Typed handles to the bound views of layout_sgy_politic.
 */
public final class LayoutSgyPoliticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEncyclopedia;

  /**
   * Unlike rlItemRoot and shuangRoot in the sibling bindings, this one comes from a lookup beneath
   * the root under political_root, rather than being the root passed in twice.
   */
  @NonNull
  public final LinearLayout politicalRoot;

  @NonNull
  public final RecyclerView rvEncyclopediaList;

  @NonNull
  public final RecyclerView rvItemList;

  private LayoutSgyPoliticBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEncyclopedia, @NonNull LinearLayout politicalRoot, @NonNull RecyclerView rvEncyclopediaList, @NonNull RecyclerView rvItemList) {
    this.rootView = rootView;
    this.llEncyclopedia = llEncyclopedia;
    this.politicalRoot = politicalRoot;
    this.rvEncyclopediaList = rvEncyclopediaList;
    this.rvItemList = rvItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSgyPoliticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSgyPoliticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: inflate returns this layout's root, not the parent, and the optional
    // addView attaches it.
    View root = inflater.inflate(R.layout.layout_sgy_politic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSgyPoliticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run ll_encyclopedia, political_root, rv_encyclopedia_list, rv_item_list; the first
      // absent one in that order is what the exception names.
      id = R.id.ll_encyclopedia;
      LinearLayout llEncyclopedia = ViewBindings.findChildViewById(rootView, id);
      if (llEncyclopedia == null) {
        break missingId;
      }

      id = R.id.political_root;
      LinearLayout politicalRoot = ViewBindings.findChildViewById(rootView, id);
      if (politicalRoot == null) {
        break missingId;
      }

      id = R.id.rv_encyclopedia_list;
      RecyclerView rvEncyclopediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvEncyclopediaList == null) {
        break missingId;
      }

      id = R.id.rv_item_list;
      RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemList == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step. When reached through the main fragment's
      // include, the view under politic_container must therefore be a LinearLayout.
      return new LayoutSgyPoliticBinding((LinearLayout) rootView, llEncyclopedia, politicalRoot, rvEncyclopediaList, rvItemList);
    }
    // getResourceName maps the stored int id back to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
