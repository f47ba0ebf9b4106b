/*
 * Plays a list of news items one after another on a GSY player, with playPosition indexing
 * playList. For audio, playCurrent sets up the item's play URL and starts it. For the voice media
 * type it releases the player and reads the item aloud through a TtsService looked up lazily via
 * ARouter; speaking marks an active reading. When an item ends, through onAutoCompletion or the
 * last TTS callback, playNext moves on, and at the end of the list it reports completion to both
 * listener interfaces.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.TtsService;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.SuspendTriFunction;
import kotlin.Unit;

/**
 * 列表音频播放器：按播放列表依次播放新闻音频，语音播报（voice）类型用 TTS 朗读标题和摘要；
 * 一条播完自动播下一条。页面用 pageIdentityHashCode 认领自己启动的播放。
 */
public class ListAudioPlayer extends StandardGSYVideoPlayer {

    public interface PlayListener {
        void onStart();

        void onPause();

        void onStateChanged();

        void onCompleted();

        void onClose();
    }

    public interface PlayerListener {
        void onPlay();

        void onStart();

        void onClose();

        void onCompleted();

        void onPause();
    }

    public List<NewsItemBean> playList = new ArrayList<>();
    public int playPosition;
    public MediaType mediaType = MediaType.audio;
    public String channelId;
    public Map<String, RTFLiveBean> liveChannelHashMap;
    /**
     * Set by the page that starts playback so pages can tell whether it is theirs; this class only
     * stores it.
     */
    public int pageIdentityHashCode;
    public PlayListener playListener;
    public PlayerListener playerListener;
    public TtsService ttsService;
    /**
     * True while a reading started by speak is active; stop and the audio branch of playCurrent
     * clear it, and the last TTS callback checks it before advancing.
     */
    public boolean speaking;

    public ListAudioPlayer(Context context) {
        super(context);
    }

    public ListAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(PlayListener listener) {
        this.playListener = listener;
    }

    public void setListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    public void setPageIdentityHashCode(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public TtsService getTtsService() {
        // Looked up once and cached; it may still be null, so every caller checks.
        if (ttsService == null) {
            ttsService = ARouter.getInstance().navigation(TtsService.class);
        }
        return ttsService;
    }

    public void setMediaType(MediaType mediaType, String channelId) {
        this.mediaType = mediaType;
        this.channelId = channelId;
    }

    public void setLiveChannelHashMap(Map<String, RTFLiveBean> liveChannelHashMap) {
        this.liveChannelHashMap = liveChannelHashMap;
    }

    public List<NewsItemBean> getPlayList() {
        return playList;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayList(List<NewsItemBean> list, int position) {
        playList = list == null ? new ArrayList<>() : list;
        // The position is stored as given; an out-of-range one makes currentItem null, and
        // playCurrent then does nothing.
        playPosition = position;
    }

    /**
     * 换成新的列表，当前播放的条目在新列表中的位置不变
     */
    public void setVoicePlayList(List<NewsItemBean> list) {
        String currentId = getCurrentPositionId();
        playList = list == null ? new ArrayList<>() : list;
        // An id missing from the new list, or no current item, gives -1 and so position 0; e.g. if
        // the current item now sits at index 5, playPosition becomes 5.
        playPosition = Math.max(0, indexOf(playList, currentId));
    }

    public String getCurrentPositionId() {
        NewsItemBean item = currentItem();
        return item == null ? null : item.getId();
    }

    public String getPlayNewsId() {
        return getCurrentPositionId();
    }

    public int indexOf(List<NewsItemBean> list, String id) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && TextUtils.equals(list.get(i).getId(), id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 用新列表从 index 处开始播放
     */
    public void playListAt(List<NewsItemBean> list, int index) {
        // A negative index becomes 0.
        setPlayList(list, Math.max(0, index));
        playCurrent();
    }

    /**
     * 播放列表中 id 对应的条目
     */
    public void play(MediaType type, String newsId) {
        mediaType = type;
        int index = indexOf(playList, newsId);
        // An id not in the list keeps the current position, so the current item plays again.
        if (index >= 0) {
            playPosition = index;
        }
        playCurrent();
    }

    public void setUp(List<NewsItemBean> list, boolean cacheWithPlay, int position) {
        setPlayList(list, position);
        NewsItemBean item = currentItem();
        // Prepares the current item without starting it; an empty list passes a null URL and
        // title.
        setUp(audioUrlOf(item), cacheWithPlay, item == null ? null : item.getTitle());
    }

    public void stopPlay() {
        stop();
    }

    /**
     * 停止音频和朗读
     */
    public void stop() {
        // The reading is stopped before the player is released, and then both listeners get
        // onClose.
        if (speaking && getTtsService() != null) {
            getTtsService().stopSpeaking();
        }
        speaking = false;
        release();
        if (playListener != null) {
            playListener.onClose();
        }
        if (playerListener != null) {
            playerListener.onClose();
        }
    }

    public final NewsItemBean currentItem() {
        if (playPosition >= 0 && playPosition < playList.size()) {
            return playList.get(playPosition);
        }
        return null;
    }

    public final String audioUrlOf(NewsItemBean item) {
        if (item == null) {
            return null;
        }
        // The item's own URL is used first, then its article's, otherwise null.
        if (!TextUtils.isEmpty(item.getPlayUrl())) {
            return item.getPlayUrl();
        }
        return item.getArticleBean() == null ? null : item.getArticleBean().getPlayUrl();
    }

    public final void playCurrent() {
        NewsItemBean item = currentItem();
        if (item == null) {
            return;
        }
        if (mediaType == MediaType.voice) {
            // Releases the audio player first so audio and reading do not overlap.
            release();
            speak(item);
        } else {
            // Switching to audio stops any reading still in progress.
            if (speaking && getTtsService() != null) {
                speaking = false;
                getTtsService().stopSpeaking();
            }
            speaking = false;
            setUp(audioUrlOf(item), false, item.getTitle());
            startPlayLogic();
        }
        // Both branches report a start as soon as playback is requested.
        notifyStart();
    }

    /**
     * 朗读页面交给的正文，或标题和摘要，读完播下一条
     */
    public final void speak(NewsItemBean item) {
        TtsService tts = getTtsService();
        if (tts == null) {
            return;
        }
        // The text a page handed over to read (WebJsBridge.startReadNews), else the title and summary.
        String content = !TextUtils.isEmpty(item.getTxt()) ? item.getTxt()
                : item.getTitle() + (TextUtils.isEmpty(item.getSummary()) ? "" : "。" + item.getSummary());
        // Set before speak so any callback arriving during it sees an active reading.
        speaking = true;
        tts.speak(content, false,
                () -> Unit.INSTANCE,
                (percent, begin, end, info) -> Unit.INSTANCE,
                () -> {
                    notifyPause();
                    return Unit.INSTANCE;
                },
                () -> {
                    notifyResume();
                    return Unit.INSTANCE;
                },
                (SuspendTriFunction<Integer, Integer, Integer, Unit>) (progress, begin, end) -> Unit.INSTANCE,
                error -> {
                    // The flag keeps this from advancing after stop() or a switch to audio has
                    // cleared it, and clearing it first makes a repeated callback advance only
                    // once.
                    if (speaking) {
                        speaking = false;
                        playNext();
                    }
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Finished audio items advance the same way as finished readings.
        playNext();
    }

    public final void playNext() {
        // The list does not wrap: after the last item only onCompleted is sent, and playPosition
        // stays where it is.
        if (playPosition + 1 < playList.size()) {
            playPosition++;
            playCurrent();
        } else {
            if (playListener != null) {
                playListener.onCompleted();
            }
            if (playerListener != null) {
                playerListener.onCompleted();
            }
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        notifyPause();
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        notifyResume();
    }

    @Override
    protected void setStateAndUi(int state) {
        // Every player state change goes to PlayListener only; PlayerListener hears just start,
        // pause, play, completion and close.
        super.setStateAndUi(state);
        if (playListener != null) {
            playListener.onStateChanged();
        }
    }

    public final void notifyStart() {
        if (playListener != null) {
            playListener.onStart();
        }
        if (playerListener != null) {
            playerListener.onStart();
        }
    }

    public final void notifyPause() {
        if (playListener != null) {
            playListener.onPause();
        }
        if (playerListener != null) {
            playerListener.onPause();
        }
    }

    public final void notifyResume() {
        if (playListener != null) {
            // A resume reaches PlayListener as onStateChanged and PlayerListener as onPlay.
            playListener.onStateChanged();
        }
        if (playerListener != null) {
            playerListener.onPlay();
        }
    }
}
