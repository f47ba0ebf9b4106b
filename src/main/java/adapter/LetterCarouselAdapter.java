/*
 * Fills each carousel page from a NewsItemBean bound into the shared item layout, and turns a tap
 * on the play icon into one of three listener calls chosen from the item's state. The adapter
 * never changes that state itself, so the host must update the item and rebind it for the icon to
 * change.
 */
package adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.RecyclerItemLettersDetailBinding;
import com.dravator.carousel.CarouselAdapter;
import com.dravator.carousel.CarouselViewHolder;

/**
 * Pages of the letters carousel: cover, title, summary and visits of each letter, and its voice
 * play button, whose icon follows the item's playback state (1 playing, 3 paused).
 */
public class LetterCarouselAdapter extends CarouselAdapter<NewsItemBean> {

    public interface ActionListener {
        void onPausePlay(NewsItemBean item, boolean isPause);

        void onResumePlay(NewsItemBean bean);

        void onStartPlay(NewsItemBean bean);
    }

    /**
     * Read when the icon is tapped, not when the item is bound, so a listener set after binding
     * still gets taps; while it is null, taps do nothing.
     */
    public ActionListener actionListener;

    public LetterCarouselAdapter(Context context) {
        super(context);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_letters_detail;
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, NewsItemBean item, int position) {
        RecyclerItemLettersDetailBinding binding = RecyclerItemLettersDetailBinding.bind(holder.itemView);
        ImageLoader2.loadImage(0, context, binding.ivImg, item.getMCoverImg_s());
        binding.tvTitle.setText(item.getTitle());
        binding.tvIntro.setText(item.getSummary());
        binding.tvRead.setText(String.valueOf(item.getVisitCount()));
        // Only state 1 shows the playing icon; state 3 and every other value show the auto-play
        // icon.
        binding.ivPlay.setImageResource(item.getState() == 1 ? R.drawable.ic_letters_playing : R.drawable.ic_letters_auto_play);
        binding.ivPlay.setOnClickListener(v -> {
            if (actionListener == null) {
                return;
            }
            // Example: state 1 calls onPausePlay(item, true), state 3 calls onResumePlay, and 0, 2
            // or any other value calls onStartPlay, so the pause flag from this adapter is always
            // true.
            if (item.getState() == 1) {
                actionListener.onPausePlay(item, true);
            } else if (item.getState() == 3) {
                actionListener.onResumePlay(item);
            } else {
                actionListener.onStartPlay(item);
            }
        });
    }
}
