/*
 * Shows a swipeable carousel of letter items with a date header, a blurred background and
 * text-to-speech playback, opened with a list, a start index and an optional content id from the
 * arguments. The arguments are read first, then the views are bound and a one-shot splash GIF
 * plays; the carousel is only built as that GIF starts fading out. Playback goes through one
 * player shared via AudioPlayerManager, tagged with this fragment's hashCode so that the page only
 * drives or listens to a player it started. Item states are written on the list beans and the
 * adapter is refreshed to redraw them; the play, pause and auto-play handlers all read and change
 * the current index and the two auto-play flags.
 */
package com.dravator.basic.news.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.service.TtsService;
import com.dravator.basic.common.utils.FastClickUtils;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.FragmentLettersDetailBinding;
import com.dravator.carousel.CarouselAdapter;
import com.dravator.carousel.CarouselView;
import com.dravator.carousel.OnItemClickListener;
import com.dravator.carousel.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import adapter.LetterCarouselAdapter;

import com.dravator.basic.common.utils.BlurTransformation;

import player.AudioPlayerManager;

import app.filepicker.NavigationHelper;
import app.filepicker.DateUtils2;
import app.filepicker.ShareManager2;

public class LettersDetailFragment extends BaseViewBindingFragment<FragmentLettersDetailBinding> implements OnPageChangeListener, LetterCarouselAdapter.ActionListener, View.OnClickListener {
    /**
     * View fields are copied from the view binding in bindViews and are null until initWidget has
     * run.
     */
    public ImageView ivBack;
    public ImageView ivMore;
    public ImageView ivGif;
    public ImageView ivBg;
    public ImageView ivAutoPlay;

    public TextView tvTimeMd;
    public TextView tvTimeY;
    public CarouselView carouselView;
    public TextView tvNum;
    public TextView tvNumAll;
    /**
     * Index into newsItems of the page now shown; handlers read it before overwriting it, so it
     * briefly holds the previous page during a page change.
     */
    public int currentPosition;

    public String contentId;
    /**
     * Capped at ten entries by locateStartPosition when a content id is given; every index used
     * here is an index into this list.
     */
    public List<NewsItemBean> newsItems;

    /**
     * Holds the adapter read back from the carousel's RecyclerView in initCarousel, so it stays
     * null until the splash animation has started to fade.
     */
    public CarouselAdapter carouselAdapter;
    /**
     * True while the auto-play button shows the playing icon; the pause, detail-open and click
     * handlers switch it off together with the icon.
     */
    public boolean isAutoPlaying;
    /**
     * 是否已经请求自动播放（区分首次和手动触发）
     */
    public boolean autoPlayRequested;

    /**
     * Returns the speech service only when the shared player was started by this fragment instance
     * (matching hashCode), so a player left by another page is never paused or resumed from here;
     * otherwise null, and callers skip their speech calls.
     */
    private TtsService getTtsService() {
        ListAudioPlayer player = AudioPlayerManager.getInstance().getAudioPlayer();
        if (player != null && player.getPageIdentityHashCode() == hashCode()) {
            return player.getTtsService();
        }
        return null;
    }

    /**
     * Arguments are read later in initBundle using the keys "KEY_DATA", "mPosition" and
     * "contentId".
     */
    public static LettersDetailFragment newInstance(Bundle bundle) {
        LettersDetailFragment fragment = new LettersDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 自动播放当前列表项
     */
    public void playVoiceItem(NewsItemBean bean) {
        // A one-item play list: each call plays just the given item rather than queueing the rest
        // of the carousel.
        List<NewsItemBean> items = new ArrayList<>();
        // Only free items are played: content type 1 needs an article bean with link type 0 and
        // pay amount 0, content type 11 needs a media bean with link type 0 and price 0; any other
        // item is ignored with no feedback.
        if ((bean.getContentType() == 1 && bean.getArticleBean() != null && bean.getArticleBean().getLinkType() == 0 && bean.getArticleBean().getPayAmount() == 0.0) ||
                (bean.getContentType() == 11 && bean.getMediaBean() != null && bean.getMediaBean().getLinkType() == 0 && bean.getMediaBean().getPrice() == 0)) {
            items.add(bean);
            // The shared player is reused when one exists, so starting here takes it over from any
            // earlier page by replacing its listener and identity tag.
            ListAudioPlayer audioPlayer = AudioPlayerManager.getInstance().getAudioPlayer();
            if (audioPlayer == null) {
                audioPlayer = new ListAudioPlayer(context);
            }
            audioPlayer.setListener(audioListener);
            audioPlayer.setPageIdentityHashCode(hashCode());
            audioPlayer.setPlayList(items, 0);
            audioPlayer.play(MediaType.voice, bean.getId());
            // Registered after play starts, so a freshly built player becomes visible to
            // getTtsService and onResume only from this point.
            AudioPlayerManager.getInstance().setAudioPlayer(audioPlayer);
        }
    }

    /**
     * Sets the given state on the item whose id matches and state 3 on every other item, so at
     * most the matching item keeps an active state; an id matching nothing leaves all items at 3.
     */
    public final void updateItemState(String id, int state) {
        if (carouselAdapter != null) {
            List<NewsItemBean> list = (List<NewsItemBean>) carouselAdapter.getDataList();
            for (NewsItemBean bean : list) {
                if (TextUtils.equals(bean.getId(), id)) {
                    bean.setState(state);
                } else {
                    bean.setState(3);
                }
            }
            // The redraw is posted 100 ms later rather than run at once; the bean states are
            // already updated at this point.
            carouselView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    carouselAdapter.notifyDataSetChanged();
                }
            }, 100);
        }
    }

    /**
     * Each callback performs the same refresh: it reads the playing id and speech state from the
     * shared player and passes them to updateItemState, so the carousel mirrors whatever the
     * player reports.
     */
    public ListAudioPlayer.PlayListener audioListener = new ListAudioPlayer.PlayListener() {
        @Override
        public void onStart() {
            ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getAudioPlayer();
            if (listAudioPlayer != null) {
                updateItemState(listAudioPlayer.getPlayNewsId(), listAudioPlayer.getTtsService().getState());
            }
        }

        @Override
        public void onPause() {
            ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getAudioPlayer();
            if (listAudioPlayer != null) {
                updateItemState(listAudioPlayer.getPlayNewsId(), listAudioPlayer.getTtsService().getState());
            }
        }

        @Override
        public void onStateChanged() {
            ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getAudioPlayer();
            if (listAudioPlayer != null) {
                updateItemState(listAudioPlayer.getPlayNewsId(), listAudioPlayer.getTtsService().getState());
            }
        }

        @Override
        public void onCompleted() {
            ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getAudioPlayer();
            if (listAudioPlayer != null) {
                updateItemState(listAudioPlayer.getPlayNewsId(), listAudioPlayer.getTtsService().getState());
            }
        }

        @Override
        public void onClose() {
            ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getAudioPlayer();
            if (listAudioPlayer != null) {
                updateItemState(listAudioPlayer.getPlayNewsId(), listAudioPlayer.getTtsService().getState());
            }
        }
    };

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // The start index from "mPosition" is kept unless a content id is present, in which
            // case locateStartPosition replaces it.
            newsItems = bundle.getParcelableArrayList("KEY_DATA");
            currentPosition = bundle.getInt("mPosition");
            contentId = bundle.getString("contentId");
            // Must run after both the list and contentId are read, since it searches the list for
            // that id.
            locateStartPosition();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Views have to be bound before the listener is set and before the GIF callbacks touch
        // ivGif or the carousel.
        bindViews();
        carouselView.setOnPageChangeListener(this);
        Glide.with(context).asGif()
                .load(R.drawable.splash_letters_detail)
                .into(new CustomTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull GifDrawable resource, Transition<? super GifDrawable> transition) {
                        ivGif.setImageDrawable(resource);
                        // A loop count of 1 makes the splash play once, so onAnimationEnd fires
                        // and starts the fade that reveals the carousel.
                        resource.setLoopCount(1);
                        resource.start();
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                ivGif.animate()
                                        .alpha(0f)
                                        .setDuration(200)
                                        .setInterpolator(new AccelerateInterpolator())
                                        .withStartAction(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (newsItems != null && !newsItems.isEmpty()) {
                                                    initCarousel(newsItems);
                                                }
                                            }
                                        })
                                        .withEndAction(new Runnable() {
                                            @Override
                                            public void run() {
                                                // GONE after the fade so the transparent image view
                                                // no longer takes touches above the carousel.
                                                ivGif.setVisibility(View.GONE);
                                            }
                                        })
                                        .start();
                            }

                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@NonNull Drawable placeholder) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            activity.finish();
        } else if (v.getId() == R.id.iv_auto_play) {
            // Turning auto play off pauses only when the service reports state 1, the state this
            // code treats as speaking; the item at currentPosition is passed with isPause false,
            // so onPausePlay takes its shutdown branch and marks it state 2.
            if (isAutoPlaying) {
                isAutoPlaying = false;
                ivAutoPlay.setImageResource(R.drawable.ic_letters_auto_play);
                //如果有播放则暂停播放
                if (getTtsService() != null && getTtsService().getState() == 1) {
                    onPausePlay(newsItems.get(currentPosition), false);
                }
            } else {
                // Both flags are set before onPageSelected is called below, which makes that call
                // take its auto-play branch and start the current item.
                autoPlayRequested = true;
                isAutoPlaying = true;
                ivAutoPlay.setImageResource(R.drawable.ic_letters_playing);
                //如果上一条是播放状态恢复播放
                if (getTtsService() != null && getTtsService().getState() == 1) {
                    // With state 1 still reported, the earlier item is resumed through
                    // onResumePlay instead of being restarted.
                    onResumePlay(newsItems.get(currentPosition));
                } else {
                    //如果上一条非播放状态从当前item播放
                    onPageSelected(currentPosition);
                }
            }
        } else if (v.getId() == R.id.iv_more) {
            shareItem();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        OnPageChangeListener.super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        NewsItemBean bean = newsItems.get(position);
        // The counter is one-based: page index 0 shows "1".
        tvNum.setText(String.valueOf(position + 1));
        String time = bean.getPublishTime();
        // Month and day are formatted separately so formatTime can drop each leading zero; a month
        // formatted as "05" is shown as "5".
        tvTimeMd.setText(getString(R.string.read_time, formatTime(time, "MM"), formatTime(time, "dd")));
        tvTimeY.setText(formatTime(time, "yyyy"));
        loadBackground(bean.getMCoverImg_s(), context);
        // Auto play needs both flags; autoPlayRequested is set by the auto-play button and by
        // onStartPlay, while isAutoPlaying is cleared by any pause or detail open.
        if (autoPlayRequested && isAutoPlaying) {
            playVoiceItem(bean);
            // Set after playVoiceItem; nothing in between reads the old index on this branch.
            currentPosition = position;
        } else {
            //翻页时（非自动播放状态下）暂停之前播放进度
            if (getTtsService() != null && getTtsService().getState() == 1) {
                // This runs before currentPosition is updated, so getItem still returns the item
                // of the page being left, which is then marked 3 and redrawn after 100 ms.
                getTtsService().resumeSpeaking();
                NewsItemBean item = (NewsItemBean) carouselAdapter.getItem(currentPosition);
                if (item != null) {
                    item.setState(3);
                    carouselView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            carouselAdapter.notifyDataSetChanged();
                        }
                    }, 100);
                }
            }
            currentPosition = position;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return to the page the listener is restored only if the shared player is on the item
        // at currentPosition; the states are refreshed first so the carousel matches the player
        // before callbacks resume.
        ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getAudioPlayer();
        if (carouselAdapter != null && listAudioPlayer != null) {
            NewsItemBean item = (NewsItemBean) carouselAdapter.getItem(currentPosition);
            if (item != null && TextUtils.equals(listAudioPlayer.getPlayNewsId(), item.getId())) {
                updateItemState(listAudioPlayer.getPlayNewsId(), listAudioPlayer.getTtsService().getState());
                listAudioPlayer.setListener(audioListener);
            }
        }
    }

    @Override
    public void onDestroyView() {
        ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getAudioPlayer();
        // The listener is cleared only when the player was started by this instance, so a player
        // another page took over keeps that page's listener.
        if (listAudioPlayer != null && listAudioPlayer.getPageIdentityHashCode() == hashCode()) {
            listAudioPlayer.setListener((ListAudioPlayer.PlayListener) null);
        }
        super.onDestroyView();
    }

    @Override
    public void onPausePlay(NewsItemBean item, boolean isPause) {
        // Any pause or stop from an item switches auto play off and restores the idle icon, so the
        // next page change does not start playback.
        isAutoPlaying = false;
        ivAutoPlay.setImageResource(R.drawable.ic_letters_auto_play);
        // isPause true leaves the item in state 3 on both the service and the bean; false calls
        // shutdown and leaves state 2, which is the path the auto-play button takes.
        if (isPause) {
            if (getTtsService() != null) {
                getTtsService().resumeSpeaking();
                getTtsService().setState(3);
            }
            item.setState(3);
        } else {
            if (getTtsService() != null) {
                getTtsService().shutdown();
                getTtsService().setState(2);
            }
            item.setState(2);
        }
        // Notified at once, unlike the delayed refresh in updateItemState.
        carouselAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResumePlay(NewsItemBean bean) {
        if (getTtsService() != null) {
            getTtsService().pauseSpeaking();
        }
        // State 1 is the value onClick and onPageSelected read from the service as active speech;
        // here it is only written on the bean for redrawing.
        bean.setState(1);
        carouselAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStartPlay(NewsItemBean bean) {
        // Marks auto play as requested, but isAutoPlaying is left as it is, so later page changes
        // start playback only if the auto-play button is also on.
        autoPlayRequested = true;
        playVoiceItem(bean);
    }

    public final void bindViews() {
        ivBack = viewBinding.ivBack;
        ivMore = viewBinding.ivMore;
        ivGif = viewBinding.ivGif;
        ivBg = viewBinding.ivBg;
        ivAutoPlay = viewBinding.ivAutoPlay;

        tvTimeMd = viewBinding.tvTimeMd;
        tvTimeY = viewBinding.tvTimeY;
        carouselView = viewBinding.carouselView;
        tvNum = viewBinding.tvNum;
        tvNumAll = viewBinding.tvNumAll;

        ivBack.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        ivAutoPlay.setOnClickListener(this);
    }

    /**
     * Both the given image and the fallback drawable get the same blur transformation; an empty
     * image string skips the network load and uses the fallback directly.
     */
    public void loadBackground(String image, Context context) {
        if (TextUtils.isEmpty(image)) {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.default_bg_letters_detail)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 4)))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(image)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 4)))
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // On a failed load a second request loads the default drawable into a
                            // new target, so the background is never left without an image after
                            // an error.
                            Glide.with(context)
                                    .asBitmap()
                                    .load(R.drawable.default_bg_letters_detail)
                                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 4)))
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            setBackground(resource);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                            // Returning false lets Glide go on to its own failure handling for the
                            // original target, which this class leaves as it is.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false hands the bitmap on to the target below, which
                            // places it in the background view.
                            return false;
                        }
                    })
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    public void setBackground(Bitmap bitmap) {
        ivBg.setImageBitmap(bitmap);
    }


    /**
     * Parses dateString with the pattern "yyyy-MM-dd HH:mm:ss" and reformats it with the given
     * pattern; an empty input gives "" without parsing.
     */
    public final String formatTime(String dateString, String format) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        Date date = DateUtils2.parseDate(dateString, "yyyy-MM-dd HH:mm:ss");
        String formatString = DateUtils2.formatDate(date, format);
        // Only one leading zero is removed, so a result of "07" becomes "7" and "10" stays "10".
        if (!TextUtils.isEmpty(formatString) && formatString.startsWith("0")) {
            return formatString.substring(1);
        }
        return formatString;
    }

    public final void initCarousel(List<NewsItemBean> newsItems) {
        if (newsItems == null || newsItems.isEmpty()) {
            return;
        }
        if (isAdded()) {
            // The total comes from the field list, which the callers in this class also pass as
            // the argument, so both sizes agree; isAdded guards getString when the splash callback
            // fires after the fragment has been detached.
            tvNumAll.setText(getString(R.string.read_letter_order, this.newsItems.size()));
        }
        LetterCarouselAdapter carouselAdapter = new LetterCarouselAdapter(context);
        carouselAdapter.setActionListener(this);
        carouselView.bindAdapter(carouselAdapter, newsItems);

        carouselView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                if (item instanceof NewsItemBean) {
                    openDetail((NewsItemBean) item);
                }
            }
        });
        RecyclerView recyclerView = carouselView.findViewById(R.id.recyclerView_carousel);
        // The field takes the adapter found on the carousel's RecyclerView after binding, not the
        // local LetterCarouselAdapter above; getItem and getDataList are later read from this
        // object.
        this.carouselAdapter = (CarouselAdapter) recyclerView.getAdapter();
        // onPageSelected is called by hand for the starting page so its counter, date and
        // background are filled in; it runs after the adapter field is set because its pause
        // branch reads that field.
        carouselView.setCurrentItem(currentPosition);
        onPageSelected(currentPosition);
    }

    public void openDetail(NewsItemBean itemBean) {
        // A fast repeated click leaves auto play as it is, but the item is opened in both cases.
        if (!FastClickUtils.isFastClick() && isAutoPlaying) {
            isAutoPlaying = false;
            ivAutoPlay.setImageResource(R.drawable.ic_letters_auto_play);
        }
        NavigationHelper.openNewsItem(context, itemBean);
    }

    public void shareItem() {
        // Uses the item at currentPosition; the media bean is shared when present, otherwise the
        // article bean.
        NewsItemBean item = newsItems.get(currentPosition);
        if (item != null && activity != null) {
            NewsArticleBean articleBean = item.getArticleBean();
            MediaBean mediaBean = item.getMediaBean();
            if (mediaBean != null) {
                ShareManager2.getInstance().share(activity, ShareInfo.getShareInfo(mediaBean));
            } else {
                ShareManager2.getInstance().share(activity, ShareInfo.getShareInfo(articleBean));
            }
        }
    }

    public final void locateStartPosition() {
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        if (newsItems != null && !newsItems.isEmpty()) {
            // Falls back to the first item when no entry matches the content id, replacing the
            // "mPosition" value read earlier.
            currentPosition = 0;
            if (newsItems.size() > 10) {
                // subList gives a view of the first ten entries, so both the search below and the
                // carousel see at most ten items; an item matching only beyond the tenth is not
                // found.
                newsItems = newsItems.subList(0, 10);
            }
            for (NewsItemBean itemBean : newsItems) {
                if (TextUtils.equals(contentId, itemBean.getId())) {
                    // indexOf returns the first equal element, which is the one just matched
                    // unless an earlier element is equal to it; for a match on the fourth item
                    // currentPosition becomes 3.
                    currentPosition = newsItems.indexOf(itemBean);
                    break;
                }
            }
        }
    }
}
