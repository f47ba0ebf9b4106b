/*
 * Finds rows in a news list adapter that show a given content or media id and asks the adapter to
 * redraw them. Both static methods walk the adapter's data list by index and treat each entry as a
 * NewsItemBean. For topic entries (content type 6) they also look inside the topic's cover list,
 * so a match on a nested cover redraws the topic's own row. updateSubscribeState also writes the
 * new subscribe flag into the matching MediaBean before notifying, so the rebound row can read the
 * new value.
 */
package app.filepicker;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

/**
 * @desc: 用于新闻适配器的数据刷新操作的类。比如通过id判断是否需要刷新等
 */
public class NewsAdapterRefresher {
    /*
     * 通过id刷新对应的item
     *
     */
    public static void refreshItemsById(String id, BaseRecyclerAdapter adapter) {
        // Only NewsListAdapter is handled and any other adapter is left untouched; the casts below
        // assume its data list holds NewsItemBean entries.
        if (!(adapter instanceof NewsListAdapter)) {
            return;
        }
        if (adapter.getDataList() != null && !adapter.getDataList().isEmpty()) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean bean = (NewsItemBean) adapter.getDataList().get(i);
                if (bean.getContentType() == 6) {
                    NewsTopicBean topicBean = bean.getTopicBean();
                    if (topicBean != null && topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()) {
                        for (NewsItemBean d : topicBean.getCoverList()) {
                            if (id.equals(d.getId())) {
                                // There is no break after a match, so if several covers share the
                                // id, notifyItemChanged is called for the same row once per match.
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                } else if (id.equals(bean.getId())) {
                    adapter.notifyItemChanged(i);
                }
            }

        }
    }

    /*
    * 更新订阅状态的方法。
    *
    */
    public static void updateSubscribeState(String mediaId, boolean isSubscribe, BaseRecyclerAdapter adapter) {
        if (adapter.getDataList() != null && !adapter.getDataList().isEmpty()) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean bean = (NewsItemBean) adapter.getDataList().get(i);
                //判断自己作为媒体的状态刷新
                if (bean.isSubscribe()) {
                    MediaBean mediaBean = bean.getMediaBean();
                    if (mediaId.equals(mediaBean.getMediaId())) {
                        // The flag is stored as an int, 1 when isSubscribe is true and 0
                        // otherwise, and then row i is refreshed.
                        mediaBean.setIsSubScribe(isSubscribe ? 1 : 0);
                        adapter.notifyItemChanged(i);
                    }
                    //判断专题下的条目作为媒体的刷新状态
                } else if (bean.getContentType() == 6) {
                    NewsTopicBean topicBean = bean.getTopicBean();
                    if (topicBean != null && topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()) {
                        for (NewsItemBean cover : topicBean.getCoverList()) {
                            if (cover.isSubscribe()) {
                                MediaBean mediaBean = cover.getMediaBean();
                                if (mediaId.equals(mediaBean.getMediaId())) {
                                    mediaBean.setIsSubScribe(isSubscribe ? 1 : 0);
                                    // The nested cover's MediaBean is changed, but the
                                    // notification goes to the enclosing topic row i.
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
