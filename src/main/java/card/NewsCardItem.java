/*
 * Holds the cover URL, title and summary given at construction and turns them into a card view
 * each time the stack asks for one, carrying an optional news bean for click handlers to read.
 */
package card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ItemImagecardBinding;

import cardbase.BaseCardItem;

/**
 * A news card of the card stack: cover, title and summary, with a close button.
 */
public class NewsCardItem extends BaseCardItem {
    private final String coverUrl;
    private final String title;
    private final String summary;
    private NewsItemBean newsItemBean;
    private View.OnClickListener onCloseClickListener;

    public NewsCardItem(Context context, String coverUrl, String title, String summary) {
        super(context);
        this.coverUrl = coverUrl;
        this.title = title;
        this.summary = summary;
    }

    public NewsItemBean getNewsItemBean() {
        return newsItemBean;
    }

    public void setNewsItemBean(NewsItemBean newsItemBean) {
        this.newsItemBean = newsItemBean;
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        onCloseClickListener = listener;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // A fresh binding is inflated on every call and convertView is not reused, so each view
        // gets the close listener current at that moment.
        ItemImagecardBinding binding = ItemImagecardBinding.inflate(LayoutInflater.from(context), parent, false);
        // The placeholder drawable shows until Glide has loaded the cover.
        Glide.with(context).load(coverUrl).placeholder(R.drawable.vc_default_image_4_3).into(binding.icCover);
        binding.tvTitle.setText(title);
        binding.tvContent.setText(summary);
        // The listener must be set before the view is built; a listener set later does not reach a
        // view that already exists.
        binding.tvClose.setOnClickListener(onCloseClickListener);
        return binding.getRoot();
    }
}
