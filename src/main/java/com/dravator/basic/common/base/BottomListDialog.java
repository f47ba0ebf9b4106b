/*
 * Shows a list of BottomListItem rows in a dialog. A Builder fills one instance with rows and
 * options taken from an activity, and showDialog shows it with that activity's fragment manager.
 * In initWidget the instance applies its cancel options and binds the rows to a RecyclerView
 * through BottomListAdapter, with thin dividers and one thicker full-width divider. A click passes
 * through onItemClick, which ignores disabled rows, may move the check mark, posts a dismiss and
 * then calls the caller's listener. createItemBackground and createStateDrawable build each row's
 * pressed and normal backgrounds.
 */
package com.dravator.basic.common.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener2;

public class BottomListDialog extends BaseBottomDialog {
  /**
   * Rows in display order; Builder.addItem creates the list on first use.
   */
  public List<BottomListItem> items;
  public String title;
  public FragmentManager fragmentManager;
  public boolean choiceMode;
  /**
   * Row index marked in choice mode; it defaults to 0, so the first row is marked unless
   * setSelectedIndex says otherwise.
   */
  public int selectedIndex;
  /**
   * Left and right divider margin in pixels; 0 unless the field is set directly.
   */
  public int dividerMargin;
  public boolean cancelable = true;
  public boolean canceledOnTouchOutside = true;
  public OnItemClickListener2 onItemClickListener;
  public DialogInterface.OnCancelListener onCancelListener;


  public final void onItemClick(BottomListAdapter adapter, RecyclerView recyclerView,
      BaseQuickAdapter adapter1, View view, int position) {
    Object item = adapter1.getItem(position);
    // Disabled rows swallow the click: no selection change, no dismiss and no listener call.
    if (item instanceof BottomListItem && ((BottomListItem) item).isDisabled()) {
      return;
    }
    if (item instanceof BottomListItem) {
      // In choice mode a row whose selectable flag is false takes the check mark; rows with the
      // flag set do not.
      if (choiceMode && !((BottomListItem) item).isSelectable()) {
        adapter.setSelected(position);
      }
    }
    // The dismiss is posted to the RecyclerView's message queue, so it runs after this handler
    // returns, after the caller's listener below has been called.
    recyclerView.post(BottomListDialog.this::dismiss);
    if (onItemClickListener != null) {
      onItemClickListener.onItemClick(adapter1, view, position);
    }
  }

  public void showDialog() {
    show(fragmentManager, title);
  }

  @Override
  public void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    // Cancel options are applied here, at view setup, from the values the Builder stored.
    setCancelable(cancelable);
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
      dialog.setOnCancelListener(onCancelListener);
    }
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    BottomListAdapter adapter = new BottomListAdapter(items, choiceMode);
    // Replaces the adapter's -1 default with selectedIndex, which is 0 unless set.
    adapter.setSelected(selectedIndex);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      onItemClick(adapter, recyclerView, adapter1, view, position);

    });
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
      .sizeProvider(new FlexibleDividerDecoration.SizeProvider() {
        // space is 0.5dp in pixels; space2 is ten times that rounded value and is used for one
        // thicker divider.
        public int space = SizeUtils.dp2px(0.5f);
        public int space2 = 10 * space;

        @Override
        public int dividerSize(int position, RecyclerView parent) {
          // The divider for position items.size() - 2 is thick, and the margin provider below
          // gives it 0 margins so it spans the full width; with 4 rows that is position 2.
          if (position == items.size() - 2) {
            return space2;
          }
          return space;
        }
      })
      .colorProvider(new FlexibleDividerDecoration.ColorProvider() {
        public int color = Color.parseColor("#F7F7F7");

        @Override
        public int dividerColor(int position, RecyclerView parent) {
          return color;
        }
      })
      .marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
        @Override
        public int dividerLeftMargin(int position, RecyclerView parent) {
          if (position == items.size() - 2) {
            return 0;
          }
          return dividerMargin;
        }

        @Override
        public int dividerRightMargin(int position, RecyclerView parent) {
          if (position == items.size() - 2) {
            return 0;
          }
          return dividerMargin;
        }
      }).build());
  }

  @Override
  public int getStubLayoutRes() {
    return R.layout.layout_dialog_bottom_list;
  }

  @Override
  public int getBackgroundColorRes() {
    return R.color.white;
  }

  public static class Builder {
    public BottomListDialog dialog;

    public Builder(FragmentActivity activity) {
      dialog = new BottomListDialog();
      // The activity's simple class name becomes the title, which showDialog passes as the
      // fragment tag.
      dialog.title = activity.getClass().getSimpleName();
      dialog.fragmentManager = activity.getSupportFragmentManager();
    }

    public Builder addItem(BottomListItem bottomListItem) {
      if (dialog.items == null) {
        dialog.items = new ArrayList<>();
      }
      dialog.items.add(bottomListItem);
      return this;
    }

    public Builder enableChoiceMode() {
      dialog.choiceMode = true;
      return this;
    }

    /**
     * Returns the same instance the Builder has been filling, so later Builder calls still change
     * it.
     */
    public BottomListDialog build() {
      return dialog;
    }

    public Builder setCancelable(boolean cancelable) {
      dialog.cancelable = cancelable;
      return this;
    }

    public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
      dialog.canceledOnTouchOutside = canceledOnTouchOutside;
      return this;
    }

    public Builder setSelectedIndex(int selectedIndex) {
      dialog.selectedIndex = selectedIndex;
      return this;
    }

    public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
      dialog.onCancelListener = onCancelListener;
      return this;
    }

    public Builder setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
      dialog.onItemClickListener = onItemClickListener;
      return this;
    }
  }

  /**
   * Row settings where 0 means use the default in BottomListAdapter.convert: text size 16, black
   * text, 50dp height, no icon and a white base colour.
   */
  public static class BottomListItem {
    public int textColor;
    public int textSize;
    public int pressedColor;
    public int normalColor;
    public int height;
    public String text;
    public int iconRes;
    public int iconPadding;
    public boolean bold;
    /**
     * Read in choice mode: rows with selectable false show the check column.
     */
    public boolean selectable;
    /**
     * Disabled rows ignore clicks and get the same colour for both background states.
     */
    public boolean disabled;

    public BottomListItem() {
    }

    public BottomListItem(String text) {
      this(text, 0);
    }

    public BottomListItem(String text, int iconRes) {
      this.text = text;
      this.iconRes = iconRes;
    }

    public int getPressedColor() {
      return pressedColor;
    }

    public int getHeight() {
      return height;
    }

    public int getIconRes() {
      return iconRes;
    }

    public int getIconPadding() {
      return iconPadding;
    }

    public int getNormalColor() {
      return normalColor;
    }

    public String getText() {
      return text;
    }

    public int getTextColor() {
      return textColor;
    }

    public int getTextSize() {
      return textSize;
    }

    public boolean isBold() {
      return bold;
    }

    public boolean isSelectable() {
      return selectable;
    }

    public boolean isDisabled() {
      return disabled;
    }
  }

  /**
   * A highlightColor of 0 becomes null, which makes createStateDrawable derive the pressed colour
   * by darkening baseColor.
   */
  public static StateListDrawable createItemBackground(int baseColor, int highlightColor) {
    return createStateDrawable(ColorUtils.int2ArgbString(baseColor),
        (highlightColor == 0 ? null : ColorUtils.int2ArgbString(highlightColor)));
  }

  public static StateListDrawable createStateDrawable(String baseColor, String highlightColor) {
    StateListDrawable drawable = new StateListDrawable();
    try {
      // All parsing runs inside the try: if any colour string fails, the exception is swallowed
      // and the drawable keeps only the states added so far, which may be none.
      ColorDrawable normal = new ColorDrawable(Color.parseColor(baseColor));
      ColorDrawable pressed;
      if (TextUtils.isEmpty(highlightColor)) {
        // Without a highlight colour, darken each channel of the base colour
        String r = baseColor.substring(1, 3);
        String g = baseColor.substring(3, 5);
        String b = baseColor.substring(5, 7);
        // Each channel is scaled by 0.8 and truncated; for "#FF8040" the pressed colour is red
        // 204, green 102, blue 51.
        double alpha = 0.8;
        int red = (int) (Integer.parseInt("" + r, 16) * alpha % 256.0);
        int green = (int) (Integer.parseInt("" + g, 16) * alpha % 256.0);
        int blue = (int) (Integer.parseInt("" + b, 16) * alpha % 256.0);
        pressed = new ColorDrawable(Color.rgb(red, green, blue));
      } else {
        pressed = new ColorDrawable(Color.parseColor(highlightColor));
      }
      // StateListDrawable uses the first state set that matches, so order matters: enabled views
      // that are pressed or focused get the pressed colour, other enabled views the base colour,
      // and the empty set at the end is the fallback.
      drawable.addState(new int[]{
          android.R.attr.state_pressed,
          android.R.attr.state_enabled
      }, pressed);
      drawable.addState(new int[]{
          android.R.attr.state_enabled,
          android.R.attr.state_focused
      }, pressed);
      drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
      drawable.addState(new int[]{android.R.attr.state_focused}, pressed);
      drawable.addState(new int[]{android.R.attr.state_window_focused}, normal);

      drawable.addState(new int[]{}, normal);
    } catch (Exception ignore) {
    }
    return drawable;
  }

  public class BottomListAdapter extends BaseQuickAdapter<BottomListItem, BaseViewHolderKt> {
    public boolean showChoice;
    /**
     * -1 marks no row until setSelected is called.
     */
    public int selectedPosition = -1;

    public BottomListAdapter(@Nullable List<BottomListItem> data, boolean showChoice) {
      super(R.layout.layout_dialog_bottom_list_item, data);
      this.showChoice = showChoice;
    }

    @Override
    public void convert(BaseViewHolderKt helper, BottomListItem item) {
      TextView button = helper.getView(R.id.tv_button);
      button.setText(item.getText());
      // setTextSize(float) takes sp, so the default is 16sp.
      button.setTextSize(item.getTextSize() == 0 ? 16 : item.getTextSize());
      button.setTextColor(item.getTextColor() == 0 ? Color.BLACK : item.getTextColor());
      button.setTypeface(Typeface.defaultFromStyle(item.isBold() ? Typeface.BOLD : Typeface.NORMAL));
      // Holders are reused, so each branch sets or clears the icon; clearing stops a recycled row
      // from keeping an old icon.
      if (item.getIconRes() == 0) {
        button.setCompoundDrawables(null, null, null, null);
      } else {
        Drawable left = ContextCompat.getDrawable(getContext(), item.getIconRes());
        button.setCompoundDrawablePadding(item.getIconPadding());

        button.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
      }
      LinearLayout linearLayout = helper.getView(R.id.fl_container);
      // The item's pressedColor, or white when it is 0, becomes the base (unpressed) colour. For
      // disabled rows the highlight is that same colour, so pressing shows no change; otherwise
      // the highlight is normalColor, and a normalColor of 0 leads to the darkened base.
      linearLayout.setBackground(BottomListDialog.createItemBackground(
          item.getPressedColor() == 0 ? 0xFFFFFFFF : item.getPressedColor(),
          item.isDisabled() ? item.getPressedColor() != 0 ? item.getPressedColor() : 0xFFFFFFFF
              : item.getNormalColor()));
      ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
      layoutParams.height = item.getHeight() == 0 ? SizeUtils.dp2px(50f) : item.getHeight();
      linearLayout.setLayoutParams(layoutParams);
      ImageView check = helper.getView(R.id.iv_choice);
      LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
      // In choice mode, rows with selectable false get left-aligned text 20dp in and a check shown
      // only at selectedPosition, INVISIBLE elsewhere so the text does not shift; other rows
      // centre the text and hide the check with GONE.
      if (showChoice && !item.isSelectable()) {
        textLayoutParams.leftMargin = SizeUtils.dp2px(20f);
        textLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        if (helper.getItemPosition() == selectedPosition) {
          check.setVisibility(View.VISIBLE);
        } else {
          check.setVisibility(View.INVISIBLE);
        }
      } else {
        textLayoutParams.leftMargin = 0;
        textLayoutParams.gravity = Gravity.CENTER;
        check.setVisibility(View.GONE);
      }
      button.setLayoutParams(textLayoutParams);
    }

    @Override
    public void convert(BaseViewHolderKt baseViewHolderKt,
        BottomListItem s, List<?> list) {
      super.convert(baseViewHolderKt,s,list);
    }

    public void setSelected(int position) {
      selectedPosition = position;
      // The whole list is redrawn so the old row loses its check and the new one gains it.
      notifyDataSetChanged();
    }

  }

}
