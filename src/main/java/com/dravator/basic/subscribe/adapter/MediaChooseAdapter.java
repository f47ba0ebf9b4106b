/*
 * Lists selectable accounts. Each row shows a logo, a name with a media or personal flag, a VIP
 * mark and a selected state. During bind a "pai" value is taken from the bean's service list. A
 * row tap sends the name, media id and that value to MediaChooseListener, if one is set.
 */
package com.dravator.basic.subscribe.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.subscribe.R;

import java.util.List;

public class MediaChooseAdapter extends RecyclerView.Adapter<MediaChooseAdapter.ViewHolder> {

    public LayoutInflater inflater;
    public List<MediaIdListBean> beans;
    public Activity activity;

    public MediaChooseListener listener;

    public void setListener(MediaChooseListener listener) {
        this.listener = listener;
    }

    public MediaChooseAdapter(Activity activity, List<MediaIdListBean> beans) {
        this.activity = activity;
        this.beans = beans;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_media_choose, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaIdListBean bean = beans.get(position);
        ImageLoader2.loadImageWithDefault(3, activity, holder.head, bean.getLogo(), R.drawable.ic_circle_replace);
        // A missing name is set explicitly to "" so a recycled row does not keep the previous
        // name.
        if (!TextUtils.isEmpty(bean.getName())) {
            holder.name.setText(bean.getName());
        } else {
            holder.name.setText("");
        }

        int mediaImageRes = R.mipmap.ic_media_flag;
        Drawable drawable;
        // The media flag is used when a media id exists and createWay is not 1. For example, id
        // "m1" with createWay 2 gets the media flag, but createWay 1 gets the personal flag even
        // with an id.
        if (!TextUtils.isEmpty(bean.getMediaId()) && bean.getCreateWay() != 1) {
            drawable = holder.name.getContext().getResources().getDrawable(mediaImageRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            mediaImageRes = R.mipmap.ic_personal_flag;
            drawable = holder.name.getContext().getResources().getDrawable(mediaImageRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        // The flag is placed to the right of the name text.
        holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // The VIP mark shows and the choose icon is selected only when the matching field equals
        // 1.
        holder.vipLogo.setVisibility(bean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);

        holder.choose.setSelected(bean.getSelect() == 1);

        // pai starts at 1. Only the first service whose code is "PAIPAI" is read, and the loop
        // keeps the value of its last rule. For example, rules 3 and 5 give 5. With no such
        // service, or with an empty rule list, pai stays 1.
        int pai = 1;
        if (bean.getServiceList() != null) {
            for (int i = 0; i < bean.getServiceList().size(); i++) {
                if (TextUtils.equals(((MediaServiceBean) bean.getServiceList().get(i)).getCode(), "PAIPAI")) {
                    List<RuleBean> ruleBeans = ((MediaServiceBean) bean.getServiceList().get(i)).getRule();
                    for (int j = 0; j < ruleBeans.size(); j++) {
                        pai = ruleBeans.get(j).getValue();
                    }
                    break;
                }
            }
        }
        // The value is copied into an effectively-final local so the click lambda can capture it.
        int finalPai = pai;
        holder.itemView.setOnClickListener((v) -> onItemClicked(bean, finalPai, v));
    }

    public final void onItemClicked(MediaIdListBean bean, int finalPai, View v) {
        if (listener != null) {
            listener.onItemClick(bean.getName(), bean.getMediaId(), finalPai);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return beans == null ? 0 : beans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView head;
        public ImageView choose;
        public ImageView vipLogo;
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.iv_media_head);
            choose = itemView.findViewById(R.id.iv_media_choose);
            vipLogo = itemView.findViewById(R.id.doctor_v_logo);
            name = itemView.findViewById(R.id.tv_media_name);
        }
    }

    public interface MediaChooseListener {

        void onItemClick(String name, String id, int pai);
    }

}
