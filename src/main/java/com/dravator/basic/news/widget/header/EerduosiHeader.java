/*
 * Header that shows the current area's name and a toggle that opens an area list popup below the
 * header. Both the name and the toggle call toggleAreaPopup. It first brings an attached
 * RecyclerView back to its top when the header sits above it, then calls showAreaPopup. The popup
 * is created once and reused: each showing pushes the latest areaData into it, switches the arrow
 * and label to the open state, and registers onPopupDismiss to switch them back. A chosen area
 * passes through setCurrentAreaData, which moves the selected flag, derives currentAreaCode and
 * updates the name, before the outer listener is told.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

public class EerduosiHeader extends FrameLayout {
    public Context context;
    public TextView currentChannelView;
    public TextView selectView;
    public View dividerView;

    /**
     * Filled with the divider's on-screen x and y once the divider has been laid out; see
     * initViews.
     */
    public int[] location = new int[2];
    public ChannelBean currentAreaData;
    public List<ChannelBean> areaData = new ArrayList<>();
    // Area code parsed from the alias of the current area

    public String currentAreaCode = null;



    public AreaPopupWindow areaPopup;
    public RecyclerView recycleView;
    public AreaPopupWindow.OnAreaSelectListener listener;

    public EerduosiHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_header_eerduosi, this);
        this.context = context;
        initViews();
    }

    /**
     * Only the arrow icon differs by state; both branches set the same text colour.
     */
    public final void updateArrow(boolean up) {
        if (selectView == null) {
            return;
        }

        Drawable arrowDrawable;
        if (up) {
            arrowDrawable = getResources().getDrawable(R.drawable.ic_qiqu_close);
            selectView.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
        } else {
            arrowDrawable = getResources().getDrawable(R.drawable.ic_qiqu_change_area);
            selectView.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
        }

        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; empty bounds would draw nothing.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());

        selectView.setCompoundDrawables(null, null, arrowDrawable, null);

    }
    private void setSelectMark(ChannelBean area) {
        if (areaData != null && areaData.size() > 0) {
            for (ChannelBean a : areaData) {
                a.setSelected(false);
            }
        }
        area.setSelected(true);
    }

    /**
     * Returns the text after the last underscore of the alias. It returns null when the alias is
     * null or empty, has no underscore, or ends with one. For example, "a_b_12" gives "12", while
     * "ab_" and "ab" give null.
     */
    public String parseAreaCode(ChannelBean channel) {
        String alias = channel.getAlias();
        if (alias == null || alias.length() == 0) {
            return null;
        }

        String areaCode = null;
        int lastUnderscoreIndex = alias.lastIndexOf("_");
        if (lastUnderscoreIndex != -1 && lastUnderscoreIndex != alias.length() - 1) {
            try {
                areaCode = alias.substring(lastUnderscoreIndex + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return areaCode;
    }

    public List<ChannelBean> getAreaData() {
        return areaData;
    }

    public ChannelBean getCurrentAreaData() {
        return currentAreaData;
    }

    public AreaPopupWindow.OnAreaSelectListener getListener() {
        return listener;
    }


    /**
     * Compares the header's top edge on screen with the RecyclerView's. If the header is higher,
     * the list is scrolled to position 0 and the popup is shown 250 ms later, so it is placed
     * after the scroll. Otherwise it is shown at once.
     */
    public final void toggleAreaPopup() {
        //先滚动到顶部
        if (recycleView != null) {
            int[] location = new int[2];
            getLocationOnScreen(location);

            int[] recycleViewLocation = new int[2];
            recycleView.getLocationOnScreen(recycleViewLocation);
            int recycleViewTop = recycleViewLocation[1];
            if (location[1] < recycleViewTop) {
                recycleView.scrollToPosition(0);

                recycleView.postDelayed(EerduosiHeader.this::showAreaPopup, 250);

                return;
            }

        }
        showAreaPopup();
    }

    public final void initViews() {
        currentChannelView = findViewById(R.id.tv_current_sub_channel);
        selectView = findViewById(R.id.tv_select);
        dividerView = findViewById(R.id.view_divider);
        currentChannelView.setOnClickListener(this::onCurrentClick);
        selectView.setOnClickListener(this::onSelectClick);

        // Posted so the position is read after layout, when the divider has real screen
        // coordinates.
        dividerView.post(new Runnable() {
            @Override
            public void run() {
                dividerView.getLocationOnScreen(location);
            }
        });
    }

    public final void onCurrentClick(View view) {
        toggleAreaPopup();
    }

    public final void onSelectClick(View view) {
        toggleAreaPopup();
    }

    public final void onPopupDismiss() {
        updateArrow(false);
        selectView.setText("切换");
    }


    public final void showAreaPopup() {
        // With no areas nothing happens, and the arrow and label stay in the closed state.
        if (areaData == null || areaData.isEmpty()) {
            return;
        }
        updateArrow(true);
        if (areaPopup == null) {
            areaPopup = new AreaPopupWindow(getContext(), areaData);
            areaPopup.setSelectListener(new AreaPopupWindow.OnAreaSelectListener() {
                @Override
                public void onAreaSelected(ChannelBean areaBean) {
                    setCurrentAreaData(areaBean);

                    if (listener != null) {
                        listener.onAreaSelected(currentAreaData);
                    }
                }
            });
        } else {
            // The popup holds its own list reference, so a list replaced through setAreaData
            // reaches it here.
            areaPopup.setAreas(areaData);
        }

        // Registered on every showing; onPopupDismiss restores the closed arrow and label.
        areaPopup.setOnDismissListener(this::onPopupDismiss);

        selectView.setText("收起");

        areaPopup.showBelow(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }



    /**
     * Only stores the list; an existing popup picks it up the next time showAreaPopup runs.
     */
    public void setAreaData(List<ChannelBean> areaData) {
        this.areaData = areaData;
    }

    /**
     * The previous area loses its selected flag before the new one gains it. The argument must be
     * non-null because setSelected is called on it directly.
     */
    public void setCurrentAreaData(ChannelBean currentAreaData) {
        if (this.currentAreaData != null){
            this.currentAreaData.setSelected(false);
        }
        this.currentAreaData = currentAreaData;
        this.currentAreaData.setSelected(true);

        this.currentAreaCode = parseAreaCode(this.currentAreaData);

        if (currentChannelView != null) {
            if (this.currentAreaData != null) {
                currentChannelView.setText(this.currentAreaData.getName());
            }

        }
    }



    public void setListener(AreaPopupWindow.OnAreaSelectListener listener) {
        this.listener = listener;
    }

    public void setRecycleView(RecyclerView recycleView) {
        this.recycleView = recycleView;
    }
}
