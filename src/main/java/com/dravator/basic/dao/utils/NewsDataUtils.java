/*
 * Loads news data from fixed JSON endpoints and maps content to display labels. Each load method
 * builds a URL and issues the request on the IO scheduler. The result is observed on the main
 * thread, bound to the given fragment's lifecycle, and passed to an optional callback.
 * fetchChannelContent returns the channel list as an Observable already mapped through
 * NewsItemParser, and loadChannelContent subscribes to it. getNewsTypeLabel picks a label from the
 * content type and list pattern, deferring to getLiveStateLabel for live items.
 */
package com.dravator.basic.dao.utils;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.IdsParam;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import api.NewsApiService;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewsDataUtils {
    /**
     * State 1 gives the preview label, 2 the live-now label and 3 the replay label. Any other
     * value, such as 0, falls through to the plain live label.
     */
    public static String getLiveStateLabel(int state) {
        return state != 1 ? state != 2 ? state != 3 ? "直播" : "回放" : "直播中" : "预告";
    }

    public static void loadArticleDetail(Fragment fragment, NewsItemBean newsItemBean, final Function1<NewsArticleBean, Void> callback) {
        // The URL path is the article's creation time formatted as year/month/day followed by the
        // item id, so getArticleBean() must not return null here.
        String format = String.format("https://view.newsapp.example/json/content/%s/%s.detailjson", DateUtils2.formatDate(newsItemBean.getArticleBean().getCreatetime(), "yyyy/MM/dd"), newsItemBean.getId());
        NewsApiService newsApiService = RetrofitManager.getInstance().create(NewsApiService.class);
        newsApiService.getArticleDetail(format).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(null, fragment)).subscribe(new Observer<NewsArticleBean>() {
            @Override
            public void onComplete() {
            }

            // Failures are dropped here, and the callback is not called.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(NewsArticleBean newsArticleBean) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(newsArticleBean);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    public static void loadChannelContent(Fragment fragment, String str, final Function1<NewsContentResult, Unit> callback) {
        fetchChannelContent(str).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(null, fragment)).subscribe(new Observer<NewsContentResult>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Function1 function = callback;
                if (function != null) {
                    function.invoke(new NewsContentResult());
                }
            }

            @Override
            public void onNext(NewsContentResult newsContentResult) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(newsContentResult);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    public static void loadNewsStatus(Fragment fragment, List<NewsItemBean> list, final Function1<HashMap<String, String>, Void> callback) {
        // Ids are joined with commas, so items with ids "a" and "b" give "a,b," and are sent as
        // "a,b". An empty list sends an empty string.
        StringBuilder builder = new StringBuilder();
        if (!list.isEmpty()) {
            for (NewsItemBean newsItemBean : list) {
                builder.append(newsItemBean.getId());
                builder.append(",");
            }
        }
        // Drop the trailing comma, if any
        RetrofitManager.getInstance().create(NewsApiService.class).getNewsStatus(new IdsParam(builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "").getMap()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(null, fragment)).subscribe(new Observer<HashMap<String, String>>() {
            @Override
            public void onComplete() {
            }

            // Failures are dropped here, and the callback is not called.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HashMap<String, String> hashMap) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(hashMap);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    public static Observable<NewsContentResult> fetchChannelContent(String str) {
        NewsApiService newsApiService = RetrofitManager.getInstance().create(NewsApiService.class);
        // The argument becomes one path segment of the channel URL, and the raw response is
        // converted by NewsItemParser.parseNewsContent before reaching subscribers.
        return newsApiService.getChannelNewsList(String.format("https://view.newsapp.example/json/channel/%s/list.json", str)).map(NewsItemParser::parseNewsContent);
    }

    // Returns null when no label applies to the content type and list pattern
    public static String getNewsTypeLabel(NewsItemBean newsItemBean) {
        int contentType = newsItemBean.getContentType();
        int mListpattern = newsItemBean.getMListpattern();
        // Type 2 is handled in the final else branch, which returns the gallery label, or an empty
        // string when the tenant hides gallery labels and the pattern is 3. For other types,
        // patterns 10 and 2 suppress most labels. For example, type 4 with pattern 3 gives the
        // video label. Type 4 with pattern 1 misses every branch and reaches the final null.
        if (contentType != 2) {
            if ((contentType == 4 || contentType == 14) && mListpattern != 10 && mListpattern != 2 && mListpattern != 1) {
                return "视频";
            } else if ((contentType == 5 || contentType == 15) && mListpattern != 10 && mListpattern != 2 && mListpattern != 1) {
                return "音频";
            } else if (contentType == 6 && (mListpattern == 1 || mListpattern == 3 || mListpattern == 4)) {
                return "专题";
            } else if ((contentType == 53 || contentType == 7) && mListpattern != 10 && mListpattern != 2 && mListpattern != 5 && mListpattern != 6) {
                // Type 53 takes its state from getNewLiveBean().getLiveState(), and type 7 takes
                // it from getLiveBean().getState(). A missing bean leaves the plain live label.
                if (contentType == 53) {
                    LiveNewBean newLiveBean = newsItemBean.getNewLiveBean();
                    if (newLiveBean != null) {
                        return getLiveStateLabel(newLiveBean.getLiveState());
                    }
                } else {
                    NewsLiveBean liveBean = newsItemBean.getLiveBean();
                    if (liveBean != null) {
                        return getLiveStateLabel(liveBean.getState());
                    }
                }
                return "直播";
            } else if (contentType != 8) {
                // Type 8 gives the vote label, 9 the registration label and 10 the questionnaire
                // label, each unless the pattern is 10 or 2.
                if (contentType != 9) {
                    if (contentType != 10) {
                        return null;
                    }
                    return (mListpattern == 10 || mListpattern == 2) ? null : "问卷";
                }
                return (mListpattern == 10 || mListpattern == 2) ? null : "报名";
            } else {
                return (mListpattern == 10 || mListpattern == 2) ? null : "投票";
            }
        } else {
            if (TenantUtils.isGalleryLabelHidden() && newsItemBean.getMListpattern() == 3) {
                return "";
            }
            return "图集";
        }
    }
}
