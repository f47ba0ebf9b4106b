/*
 * Sends comment requests for news and media content through the app's Retrofit service and passes
 * each answer to every registered view. Screens register views through the setters, and all of
 * them go into one set. Requests run on an io thread and their results come back on the main
 * thread, where status checks pick the success or the failure callback. Praise and media-post
 * answers are parsed from the raw JSON body, while list pages arrive as typed results. destroy
 * drops pending requests and views together.
 */
package presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.CommentSubmitter;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import api.CommentApi;
import app.user.UserManager;
import event.DeleteCommentEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import okhttp3.ResponseBody;

/**
 * The comments of a content for its screens: first-level comments and replies page by page,
 * posting a comment or reply, praise and unpraise, deleting one's own. The screens get the
 * answers through the callbacks of CommentListView (news comments and media-content comments).
 */
public class CommentPresenter {

    /** The answers a comment screen gets; a screen overrides those it shows. */
    public interface CommentListView {
        default void handleNormalComments(CommentListResult result) {
        }

        default void handleNormalChildComments(CommentListResult result) {
        }

        default void handleMComments(MNewsCommentListResponse response) {
        }

        default void handleMChildComments(MNewsCommentListResponse response, String commentId) {
        }

        default void addCommentSuccess(String msg, CommentBean comment, String replyId) {
        }

        default void addCommentSuccess(String msg, CommentBean comment, AddCommentParams params) {
        }

        default void addCommentFailure(int code, String msg) {
        }

        default void addMCommentSuccess(String msg) {
        }

        default void addMCommentSuccess(String msg, MNewsCommentResponse comment) {
        }

        default void addMChildCommentSuccess(String msg, String replyId, MNewsCommentResponse comment) {
        }

        default void addMCommentFailure(int code, String msg) {
        }

        default void praiseSuccess(int praiseNum, int position, String commentId) {
        }

        default void delPraiseSuccess(int praiseNum, int position, String commentId) {
        }

        default void handleErrorMsg(int code, String msg) {
        }

        default void handleRequestError(String msg, int code) {
        }
    }

    /**
     * The interfaces below add nothing to CommentListView. Each one lets a screen register through
     * its own setter, and all of them end up in the same view set.
     */
    public interface AddCommentCallback extends CommentListView {
    }

    public interface PraiseCallback extends CommentListView {
    }

    public interface ChildCommentView extends CommentListView {
    }

    public interface CommentActionView extends CommentListView {
    }

    public interface CommentActionCallback extends CommentListView {
    }

    public interface CommentItemListener extends CommentListView {
    }

    public interface CommentResultView extends CommentListView {
    }

    public interface CommentSubmitView extends CommentListView {
    }

    public interface CommentDataView extends CommentListView {
    }

    private final Context context;
    /**
     * Insertion-ordered and free of duplicates. A view registered through several setters still
     * gets each answer once, and views hear answers in the order they were registered.
     */
    private final Set<CommentListView> views = new LinkedHashSet<>();
    /**
     * Holds every subscription made by request, so destroy can end them all.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CommentPresenter(Context context) {
        this.context = context;
    }

    private void addView(CommentListView view) {
        // Null registrations are ignored, so a screen may pass a view it does not have.
        if (view != null) views.add(view);
    }

    public void setCommentListView(CommentListView view) {
        addView(view);
    }

    public void setAddCommentCallback(AddCommentCallback view) {
        addView(view);
    }

    public void setPraiseCallback(PraiseCallback view) {
        addView(view);
    }

    public void setChildCommentView(ChildCommentView view) {
        addView(view);
    }

    public void setCommentActionView(CommentActionView view) {
        addView(view);
    }

    public void setCommentActionCallback(CommentActionCallback view) {
        addView(view);
    }

    public void setCommentItemListener(CommentItemListener view) {
        addView(view);
    }

    public void setResultView(CommentResultView view) {
        addView(view);
    }

    public void setListView(CommentListView view) {
        addView(view);
    }

    public void setSubmitView(CommentSubmitView view) {
        addView(view);
    }

    public void setActionView(CommentActionView view) {
        addView(view);
    }

    public void setDataView(CommentDataView view) {
        addView(view);
    }

    private CommentApi api() {
        return RetrofitManager.getInstance().create(CommentApi.class);
    }

    private <T> void request(Observable<T> observable, Consumer<T> onNext) {
        // Work is subscribed on the io scheduler and results are delivered on the main thread, so
        // the view callbacks may touch the UI.
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, e -> {
                    for (CommentListView v : views) v.handleRequestError(e.getMessage(), BasePresenter.errorCode(e));
                }));
    }

    /** The request's fields with the signed-in user's id, as the app's user requests send it. */
    private static Map<String, String> userMap(Object params) {
        // userId is added only when someone is signed in, so an anonymous request carries only the
        // params' own fields.
        Map<String, String> map = BasePresenter.toMap(params);
        if (UserManager.getInstance().isLogin()) {
            map.put("userId", UserManager.getInstance().getUserId());
        }
        return map;
    }

    /** The first-level comments of a content, one page. */
    public void requestFirstComments(GetFirstCommentListParams params) {
        // false marks a first-level page; requestChildComments passes true for replies.
        requestCommentPage(api().getCommentList(userMap(params)), false);
    }

    public void getFirstCommentList(GetFirstCommentListParams params) {
        requestFirstComments(params);
    }

    /** The replies to a first-level comment, one page. */
    public void requestChildComments(GetChildCommentListParams params) {
        requestCommentPage(api().getChildCommentList(userMap(params)), true);
    }

    /** A page of comments or of replies to the views; a status other than 0 or 200 goes to them as an error. */
    private void requestCommentPage(Observable<CommentListResult> page, boolean replies) {
        request(page, result -> {
            // Both 0 and 200 count as success. Any other status reaches the views as
            // handleErrorMsg with no message, and no page callback runs.
            if (result.status != 0 && result.status != 200) {
                for (CommentListView v : views) v.handleErrorMsg(result.status, null);
                return;
            }
            for (CommentListView v : views) {
                // The flag picks which of the two page callbacks each view gets.
                if (replies) v.handleNormalChildComments(result);
                else v.handleNormalComments(result);
            }
        });
    }

    public void getChildComments(GetChildCommentListParams params) {
        requestChildComments(params);
    }

    /** Posts a comment or reply (after the site's sensitive-word check, where it has one). */
    public void addComment(AddCommentParams params) {
        // The user id is written into the caller's params object itself before submitting.
        params.setUserId(UserManager.getInstance().getUserId());
        // The submitter calls back with an AddCommentResponse, and onCommentAdded also handles a
        // null one. The lambda returns Unit to satisfy the Kotlin function type.
        CommentSubmitter.INSTANCE.submitComment(context, params, response -> {
            onCommentAdded(params, response);
            return Unit.INSTANCE;
        });
    }

    private void onCommentAdded(AddCommentParams params, AddCommentResponse response) {
        // A comment counts as posted only when the answer exists, reports success and carries a
        // non-empty id. For example, a success with an empty id still goes to addCommentFailure.
        if (response == null || !response.isSuccess() || TextUtils.isEmpty(response.getId())) {
            // -1 stands for no answer at all, since there is no status to pass on.
            int code = response == null ? -1 : response.getStatus();
            String msg = response == null ? null : response.getMsg();
            for (CommentListView v : views) v.addCommentFailure(code, msg);
            return;
        }
        // The answer itself is passed as the posted comment, with the reply id taken from the
        // request, not from the answer.
        for (CommentListView v : views) v.addCommentSuccess(response.getMsg(), response, params.getReplyId());
    }

    /** Praises (praise true) or takes the praise back; the screen gets the new count. */
    public void praiseComment(boolean praise, NormalCommentPraiseParams params) {
        Map<String, String> map = userMap(params);
        // The flag picks the praise or the take-back endpoint; onPraised reads both answers.
        request(praise ? api().addCommentPraise(map) : api().cancelCommentPraise(map), body -> onPraised(praise, body));
    }

    private void onPraised(boolean praise, ResponseBody body) throws Exception {
        // The body is read as raw JSON. A malformed body throws here and reaches the views as a
        // request error through request's error handler.
        JSONObject json = new JSONObject(body.string());
        // optInt gives 0 for a missing status, so an answer without one counts as a failure.
        int status = json.optInt("status");
        if (status != 200) {
            for (CommentListView v : views) v.handleErrorMsg(status, json.optString("msg"));
            return;
        }
        // praiseNum and id fall back to 0 and an empty string when the answer lacks them.
        int praiseNum = json.optInt("praiseNum");
        String id = json.optString("id");
        for (CommentListView v : views) {
            if (praise) v.praiseSuccess(praiseNum, 1, id);
            else v.delPraiseSuccess(praiseNum, 0, id);
        }
    }

    /** A media content's comments, one page. */
    public void queryComments(MQueryCommentsParams params) {
        // Media comment pages go to the views with no status check.
        request(api().getMediaCommentList(BasePresenter.toMap(params)), result -> {
            for (CommentListView v : views) v.handleMComments(result);
        });
    }

    /** The replies to a media content's comment, one page. */
    public void queryChildComments(MQueryChildCommentsParams params) {
        request(api().getMediaChildCommentList(BasePresenter.toMap(params)), result -> {
            // The id from the query params is passed along so the view knows which comment the
            // replies belong to.
            for (CommentListView v : views) v.handleMChildComments(result, params.getId());
        });
    }

    public void requestChildComments(MQueryChildCommentsParams params) {
        queryChildComments(params);
    }

    public void addFirstComment(MAddFirstCommentParams params) {
        // First-level media comments and replies post to the same endpoint; only the params and
        // the success callback differ (see addChildComment).
        request(api().addMediaComment(BasePresenter.toMap(params)), body -> {
            JSONObject json = new JSONObject(body.string());
            if (json.optInt("status") != 200) {
                for (CommentListView v : views) v.addMCommentFailure(json.optInt("status"), json.optString("msg"));
                return;
            }
            // Gson maps the whole answer, status and message included, onto MNewsCommentResponse.
            MNewsCommentResponse comment = new Gson().fromJson(json.toString(), MNewsCommentResponse.class);
            for (CommentListView v : views) v.addMCommentSuccess(json.optString("msg"), comment);
        });
    }

    public void addChildComment(MAddChildCommentParams params) {
        request(api().addMediaComment(BasePresenter.toMap(params)), body -> {
            JSONObject json = new JSONObject(body.string());
            if (json.optInt("status") != 200) {
                for (CommentListView v : views) v.addMCommentFailure(json.optInt("status"), json.optString("msg"));
                return;
            }
            MNewsCommentResponse comment = new Gson().fromJson(json.toString(), MNewsCommentResponse.class);
            // The first comment id from the request tells the view which thread the reply joins.
            for (CommentListView v : views) v.addMChildCommentSuccess(json.optString("msg"), params.getFirstCommentId(), comment);
        });
    }

    /** Praises (praise true) or takes back the praise of a media content's comment. */
    public void praiseComment(boolean praise, MCommentPraiseParams params) {
        Map<String, String> map = userMap(params);
        // The answer is handled exactly as for news praise, so views get praiseSuccess or
        // delPraiseSuccess for either kind.
        request(praise ? api().addMediaCommentPraise(map) : api().cancelMediaCommentPraise(map), body -> onPraised(praise, body));
    }

    public void praise(boolean praise, MCommentPraiseParams params) {
        praiseComment(praise, params);
    }

    /** Deletes one's own comment; the comment screens hear of it through DeleteCommentEvent. */
    public void deleteComment(String commentId, boolean isChild) {
        // Built by hand instead of through userMap, so the userId entry is put whether or not
        // someone is signed in.
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        map.put("id", commentId);
        map.put("userId", UserManager.getInstance().getUserId());
        request(api().deleteComment(map), (BaseResponse response) -> {
            if (!response.isSuccess()) {
                for (CommentListView v : views) v.handleErrorMsg(response.status, response.msg);
                return;
            }
            // No view callback runs on success. Instead, the event goes through EventBus to every
            // subscriber, with its second argument true for a first-level comment.
            EventBus.getDefault().post(new DeleteCommentEvent(commentId, !isChild, true));
        });
    }

    /** A comment's level: 1 first-level, 2 a reply. */
    public void deleteComment(String commentId, int level) {
        // Any level other than 1 is treated as a reply. For example, level 2 gives isChild true,
        // and the event then marks the comment as not first-level.
        deleteComment(commentId, level != 1);
    }

    public void start() {
    }

    public void destroy() {
        // clear disposes the pending requests but leaves the container usable, so new requests can
        // still be made after destroy. Views must be registered again to hear their answers.
        disposables.clear();
        views.clear();
    }

    public void detachView() {
        destroy();
    }
}
