/*
 * Fetches read counts and other properties for news items from NewsApiService on the IO scheduler
 * and delivers them on the Android main thread. loadVisitCount handles one item: it picks the
 * media or content endpoint, writes the read count into the item and announces the change with a
 * ReadCountEvent on the default EventBus. loadProperties handles a whole list by choosing between
 * two id-string builders based on TenantUtils.isSimpleTenant. Each builder joins "id_type" pairs
 * with commas and skips the network when the string is empty. The callback gets either the server
 * result or a new empty NewsPropertiesResult when the string is empty or the request fails.
 */
package app.filepicker;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.IdParam;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.utils.AppConfigUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import api.NewsApiService;

/*
 * 获取新闻属性的loader
 */
public class NewsPropertiesLoader {
    /**
     * Does nothing unless AppConfigUtils.isShowReadCount is true; otherwise it starts the request
     * and returns at once, and the result arrives later on the main thread.
     */
    public static void loadVisitCount(NewsItemBean itemBean) {
        if (!AppConfigUtils.isShowReadCount()){
            return;
        }
        io.reactivex.Observable<NewsPropertiesBean> observable;
        // Subscribe items query media properties by their own id, while all other items go to the
        // content-properties endpoint.
        if (itemBean.isSubscribe()) {
            observable = RetrofitManager.getInstance()
                    .create(NewsApiService.class).getMediaProperties(new IdParam(itemBean.getId()).getMapNotNull());
        } else {
            observable = RetrofitManager.getInstance()
                    .create(NewsApiService.class)
                    .getContentProperties(new IdParam(itemBean.getContentType() == 6 ? itemBean.getContentId() : itemBean.getId()).getMapNotNull());	//查专题阅读量,取专题id
        }
        // The request runs on io() and the callbacks on the main thread, so the item update and
        // the EventBus post happen on the UI thread.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewsPropertiesBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NewsPropertiesBean bean) {
                // The bean is changed in place, and listeners of ReadCountEvent receive this same
                // item object carrying the new count.
                itemBean.setVisitCount(bean.getReadCount());
                EventBus.getDefault().post(new ReadCountEvent(itemBean));	//发送每条item阅读量更新事件。
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged: the item keeps its previous visit count and no event
                // is posted.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /*
     *  加载Properties
     *
     */
    public static void loadProperties(final List<NewsItemBean> dataList, final Function1<NewsPropertiesResult, Unit> callback) {
        // Simple tenants use the unfiltered builder and getNewsPropertiesSimple; other tenants use
        // the filtering builder, which also adds card children, and getNewsProperties.
        if(TenantUtils.isSimpleTenant()){
            loadPropertiesSimple(dataList,callback);
        }else {
            loadPropertiesWithChildren(dataList,callback);
        }

    }

    /*
     * 跳过广告、活动文章和直播链接，专题封面及横滑卡片下的子条目一并获取
     *
     */
    public static void loadPropertiesWithChildren(final List<NewsItemBean> dataList, final Function1<NewsPropertiesResult, Unit> callback) {
        // A null list is replaced by an empty one, which yields an empty id string and so an empty
        // result without a request.
        io.reactivex.Observable.just(dataList == null ? new ArrayList<NewsItemBean>() : dataList)
                .map(new io.reactivex.functions.Function<List<NewsItemBean>, NewsPropertiesParams>() {
                    @Override
                    public NewsPropertiesParams apply(List<NewsItemBean> newsItemBeans) throws Exception {
                        StringBuilder ids = new StringBuilder();
                        for (NewsItemBean bean : newsItemBeans) {
                            // Adverts, activity articles and new live links add nothing to the id
                            // string, and neither do their children.
                            if (bean.isAdvert() || bean.isActivityArticle() || bean.isNewLiveLink()) {
                                continue;
                            }
                            int contentType = bean.getContentType();
                            // Topics (type 6) use their content id, so a topic with contentId 42
                            // adds "42_6," while an item with id 7 and type 1 adds "7_1,".
                            ids.append(contentType == 6 ? bean.getContentId() : bean.getId())
                                    .append("_")
                                    .append(contentType)
                                    .append(",");
                            // A topic's covers are added only when its cover list is non-empty and
                            // coverStyle is 1; they are appended without any duplicate check.
                            if (contentType == 6 && bean.getTopicBean() != null && bean.getTopicBean().getCoverList() != null && !bean.getTopicBean().getCoverList().isEmpty() && bean.getTopicBean().getCoverStyle() == 1) {
                                for (NewsItemBean d : bean.getTopicBean().getCoverList()) {
                                    ids.append(d.getId())
                                            .append("_")
                                            .append(d.getContentType())
                                            .append(",");
                                }
                            } else if (contentType == 20 &&
                                    bean.getStyleCardBean() != null && bean.getStyleCardBean().getCardType() == 3 &&
                                    bean.getStyleCardBean().getContentList() != null && !bean.getStyleCardBean().getContentList().isEmpty()) {

                                // For type 20 items whose style card has card type 3, each card
                                // child is added at most once.
                                List<NewsItemBean> list = bean.getStyleCardBean().getContentList();
                                for (NewsItemBean item : list) {
                                    //卡片里的item去重
                                    String styleCardItemIds = item.getId() + "_" + item.getContentType() + ",";
                                    // Putting a comma before both strings makes the match start at
                                    // a token boundary, so ",7_1," is found in ",17_1,7_1," and
                                    // the child is skipped, but it is not found in ",17_1,".
                                    if (!("," + ids).contains("," + styleCardItemIds)) {
                                        ids.append(styleCardItemIds);
                                    }
                                }
                            }
                        }
                        String idsStr = ids.toString();
                        // This guard keeps substring away from an empty builder, where length - 1
                        // would be -1.
                        if (ids.length() > 0) {
                            idsStr = idsStr.substring(0, ids.length() - 1);//去掉逗号
                        }
                        NewsPropertiesParams params = new NewsPropertiesParams();
                        params.setContentIds(idsStr);
                        return params;
                    }

                })
                .flatMap(new io.reactivex.functions.Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                    @Override
                    public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams newsPropertiesParams) throws Exception {
                        // An empty id string short-circuits to a new, empty NewsPropertiesResult,
                        // so no request is sent when nothing in the list was eligible.
                        if (TextUtils.isEmpty(newsPropertiesParams.getContentIds())) {
                            return io.reactivex.Observable.just(new NewsPropertiesResult());
                        }
                        return RetrofitManager.getInstance().create(NewsApiService.class).getNewsProperties(newsPropertiesParams.getMapNotNull());
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onNext(NewsPropertiesResult result) {
                        // Runs on the main thread and passes the server result to the callback
                        // unchanged.
                        callback.invoke(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The callback is invoked on the failure path too, with an empty result in
                        // place of server data.
                        callback.invoke(new NewsPropertiesResult());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /*
     * 拼接所有条目的id与类型获取属性，封面样式的专题同时拼接其子条目
     */

    public static void loadPropertiesSimple(final List<NewsItemBean> dataList, final Function1<NewsPropertiesResult, Unit> callback) {
        io.reactivex.Observable.just(dataList == null ? new ArrayList<NewsItemBean>() : dataList)
                .map(new io.reactivex.functions.Function<List<NewsItemBean>, NewsPropertiesParams>() {
                    @Override
                    public NewsPropertiesParams apply(List<NewsItemBean> newsItemBeans) throws Exception {
                        StringBuilder ids = new StringBuilder();
                        for (NewsItemBean bean : newsItemBeans) {
                            // Unlike loadPropertiesWithChildren, no entry is skipped, every entry
                            // uses its own id (topics included), and style card children are never
                            // added.
                            ids.append(bean.getId())
                                    .append("_")
                                    .append(bean.getContentType())
                                    .append(",");
                            // Only topic cover children are appended here, under the same
                            // non-empty list and coverStyle 1 condition.
                            if (bean.getContentType() == 6 && bean.getTopicBean() != null && bean.getTopicBean().getCoverList() != null && !bean.getTopicBean().getCoverList().isEmpty() && bean.getTopicBean().getCoverStyle() == 1) {
                                for (NewsItemBean d : bean.getTopicBean().getCoverList()) {
                                    ids.append(d.getId())
                                            .append("_")
                                            .append(d.getContentType())
                                            .append(",");
                                }
                            }
                        }
                        String idsStr = ids.toString();
                        if (ids.length() > 0) {
                            idsStr = idsStr.substring(0, ids.length() - 1);//去掉逗号
                        }
                        NewsPropertiesParams params = new NewsPropertiesParams();
                        params.setContentIds(idsStr);
                        return params;
                    }

                })
                .flatMap(new io.reactivex.functions.Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                    @Override
                    public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams newsPropertiesParams) throws Exception {
                        // This is the same empty-string shortcut as in loadPropertiesWithChildren,
                        // but a non-empty string goes to getNewsPropertiesSimple.
                        if (TextUtils.isEmpty(newsPropertiesParams.getContentIds())) {
                            return io.reactivex.Observable.just(new NewsPropertiesResult());
                        }
                        return RetrofitManager.getInstance().create(NewsApiService.class).getNewsPropertiesSimple(newsPropertiesParams.getMapNotNull());
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onNext(NewsPropertiesResult result) {
                        callback.invoke(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors are logged and answered with an empty result, matching
                        // loadPropertiesWithChildren.
                        callback.invoke(new NewsPropertiesResult());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
