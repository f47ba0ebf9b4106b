package app.filepicker;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.fragment.EmptyChannelFragment;

/**
 * Builds the page of a channel: the route is chosen from the channel's kind, and the channel is
 * handed on under "channel".
 */
public final class ChannelFragmentFactory {

    private ChannelFragmentFactory() {
    }

    public static Fragment create(Context context, ChannelBean channel) {
        return createFragment(context, channel);
    }

    /**
     * A channel whose page this build does not have gets the placeholder channel page.
     */
    public static Fragment createFragment(Context context, ChannelBean channel) {
        Fragment fragment = (Fragment) buildPostcard(channel).navigation(context);
        return fragment != null ? fragment : EmptyChannelFragment.newInstance(channel);
    }

    public static Postcard buildPostcard(ChannelBean channel) {
        return ARouter.getInstance().build(routeOf(channel)).withParcelable("channel", channel);
    }

    /**
     * The first channel of a bar (index 0) gets the home list; a channel showing its
     * sub-channels gets the child-channel bar; link channels (type 5) a web page; short videos
     * (type 3) the vertical feed; other sources their own pages (the forum, "channel_bbs", the
     * community's plate page); the local channel ("bendi") the page that picks among its cities;
     * everything else a news list.
     */
    public static String routeOf(ChannelBean channel) {
        if (channel == null) {
            return "/main/EmptyChannelFragment";
        }
        String sourceType = channel.getSourceType() == null ? "" : channel.getSourceType();
        if (TextUtils.equals("dgactivity", channel.getAlias())) {
            return "/news/fragment/DgActivityFragment";
        }
        if (TextUtils.equals("bendi", channel.getAlias())) {
            return "/news/fragment/NewsLocalJiYunFragment";
        }
        if (channel.getChannelType() == 5 || TextUtils.equals("link", sourceType)) {
            return "/main/LinkChannelFragment";
        }
        switch (sourceType) {
            case "rft":
                return "/rft/rftFragment";
            case "live":
                return "/news/fragment/liveFragment";
            case "newlive":
                return "/news/fragment/liveNewFragment";
            case "paipai":
            case "mppp":
                return "/subscribe/PaiFragment";
            case "mp":
                return "/subscribe/subscribeFragment";
            case "channel_bbs":
                return "/topics/InteractionTopicFragment";
            default:
                break;
        }
        if (channel.getIsShowSub() == 1) {
            return "/main/fragment/ChildChannelFragment";
        }
        if (channel.getIndex() == 0) {
            return "/news/fragment/FirstNewsFragment";
        }
        if (channel.getChannelType() == 3) {
            return "/main/VerticalShortVideoFragment";
        }
        return "/news/fragment/NewsFragment";
    }
}
