/*
 * Binds one service cell with its icon and name, or with a fixed more icon and label for the
 * "more" sentinel, in light or dark text. In header mode it also sets the add/delete icon, which
 * is registered as a child-click view. In delete mode every cell shows the delete icon; otherwise
 * the add icon shows only on services not yet in the host ServiceManageActivity's header list.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;

import java.util.List;

public class ServiceSecondItemAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public boolean deleteMode, headerMode;
    public boolean darkTheme;

    public ServiceSecondItemAdapter(boolean headerMode, boolean deleteMode) {
        this(headerMode, deleteMode, false);
    }

    public ServiceSecondItemAdapter(boolean headerMode, boolean deleteMode, boolean darkTheme) {
        super(R.layout.item_service_second);
        this.deleteMode = deleteMode;
        this.headerMode = headerMode;
        this.darkTheme = darkTheme;
        // Lets iv_add_img report child clicks to this adapter's child click listener.
        addChildClickViewIds(R.id.iv_add_img);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ServiceBean item) {
        if ("more".equals(item.getId())) {
            helper.setImgViewResource(R.id.iv_img, R.drawable.ic_more_service_liangjiang);
            helper.setText(R.id.tv_name, R.string.string_more);
        } else {
            helper.setImgView(2,R.id.iv_img, item.getIcon(), R.drawable.vc_default_image_1_1);
            helper.setText(R.id.tv_name, item.getServicename());
        }
        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), darkTheme ? R.color.white_p80 : R.color.theme_black));
        if (headerMode) {
            // Header mode assumes the host is a ServiceManageActivity; under any other activity
            // this cast fails.
            List<ServiceBean> headerData = ((ServiceManageActivity) helper.getActivity()).getHeaderData();
            ImageView imageView = helper.getImageView(R.id.iv_add_img);
            if (isDeleteMode()) {
                imageView.setImageResource(R.drawable.ic_lj_service_delete);
                imageView.setVisibility(View.VISIBLE);
            }
            else {
                // Matched by id equality, so a header entry counts as present even when it is a
                // different object. Example: with header ids a and b, item b gets no add icon.
                boolean isHeard = false;
                if (headerData != null && !headerData.isEmpty()) {
                    for (ServiceBean bean : headerData) {
                        if (bean.getId().equals(item.getId())) {
                            isHeard = true;
                            break;
                        }
                    }
                }
                // The "more" cell never gets the add icon.
                if (!"more".equals(item.getId()) && !isHeard) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }
}
