/*
 * Fills each carousel page, cast to a LinearLayout, with one equal-width cell per service of a
 * group. The list starts empty and is set later, and the page margin becomes the side padding of
 * every page.
 */
package carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;

/**
 * A page of the service banner: the services of one group side by side; a tap reports the service.
 */
public class ServiceCarouselCreator extends Carousel3Adapter<ServiceGroupBean> {
    private final Context context;
    private int pageMargin;

    public ServiceCarouselCreator(Context context) {
        super(R.layout.layout_carousel_service, new ArrayList<>());
        this.context = context;
    }

    public void setPageMargin(int px) {
        pageMargin = px;
        // Rebinds the pages so they pick up the new padding.
        notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void convert(@NonNull CarouselViewHolder holder, ServiceGroupBean item) {
        LinearLayout page = (LinearLayout) holder.itemView;
        page.setPadding(pageMargin, 0, pageMargin, 0);
        // Pages are recycled, so the cells of the previous group are removed first and the page's
        // own click listener is cleared; only the cells react to taps.
        page.removeAllViews();
        page.setOnClickListener(null);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < item.getServiceList().size(); i++) {
            ServiceBean service = item.getServiceList().get(i);
            View view = inflater.inflate(R.layout.list_item_government_service, page, false);
            ((TextView) view.findViewById(R.id.tv_name)).setText(service.getServicename());
            ImageLoader2.with(context).placeholder(R.drawable.vc_default_image_1_1)
                    .load(service.getIcon()).into((ImageView) view.findViewById(R.id.iv_img));
            // The loop index is copied to a local that the lambda can capture; it is the service's
            // index within its group, not the page's position.
            int position = i;
            view.setOnClickListener(v -> {
                if (listener != null) {
                    ((OnItemClickListener) listener).onItemClick(service, position);
                }
            });
            // Width 0 with weight 1 gives each cell an equal share, so three services each get a
            // third of the width left after the padding.
            page.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
