/*
 * Builds a detail page's bottom bar in code: a weighted comment hint, then the comment count,
 * praise, collect and share actions, added in that order. Clicks only report to the listener,
 * passing the praise and collect states last given to setPraise and setIsCollect. The bar never
 * flips those states itself, so the caller must call the setters again after handling a click.
 * Tapping the hint may send the user to login first; otherwise it opens a CommentView2 whose sent
 * text goes to addCommentListener. With no listener set, every click is ignored.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;

import app.filepicker.NavigationHelper;
import app.user.UserManager;

/**
 * 详情页底部栏：写评论输入框、评论数、点赞、收藏、分享；评论可关闭或屏蔽，可要求先登录
 */
public class BottomBar extends LinearLayout {

    public interface BottomBarListener {
        void praiseClickListener(int praiseState);

        void collectClickListener(int isCollect);

        void skipToCommentList();

        void addCommentListener(String content);

        void commentIconListener();

        default void share() {
        }
    }

    private final TextView inputView;
    private final TextView commentView;
    private final TextView praiseView;
    private final TextView collectView;
    private final ImageView shareView;
    private BottomBarListener listener;
    private boolean commentNeedLogin;
    private String replyName;
    private int isPraise;
    private int isCollect;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // dp truncates: 12 dp at density 2.625 is 31.5, giving 31 px.
        int padding = dp(12);
        setPadding(padding, dp(8), padding, dp(8));

        inputView = new TextView(context);
        inputView.setHint(R.string.pass_an_opinion);
        inputView.setPadding(padding, dp(6), padding, dp(6));
        inputView.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner30);
        // Width 0 with weight 1 lets the hint take all the width the actions and share icon leave.
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputView.setOnClickListener(v -> showCommentInput());

        commentView = newAction(context);
        commentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_comment, 0, 0, 0);
        // The comment icon calls commentIconListener, then skipToCommentList, in that order.
        commentView.setOnClickListener(v -> {
            if (listener != null) {
                listener.commentIconListener();
                listener.skipToCommentList();
            }
        });

        praiseView = newAction(context);
        praiseView.setOnClickListener(v -> {
            if (listener != null) {
                // Reports the current state, not a new one; the caller decides the result and
                // calls setPraise back.
                listener.praiseClickListener(isPraise);
            }
        });

        collectView = newAction(context);
        collectView.setOnClickListener(v -> {
            if (listener != null) {
                listener.collectClickListener(isCollect);
            }
        });

        shareView = new ImageView(context);
        shareView.setImageResource(R.drawable.ic_share_black);
        LayoutParams shareParams = new LayoutParams(dp(24), dp(24));
        shareParams.leftMargin = padding;
        addView(shareView, shareParams);
        shareView.setOnClickListener(v -> {
            if (listener != null) {
                listener.share();
            }
        });
        // Sets the initial icons: not collected, not praised, count 0, praise shown.
        setIsCollect(0);
        setPraise(0, 0, 1);
    }

    private TextView newAction(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablePadding(dp(4));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(12);
        addView(view, params);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setBottomClickListener(BottomBarListener listener) {
        this.listener = listener;
    }

    public void setCommentNeedLogin(boolean commentNeedLogin) {
        this.commentNeedLogin = commentNeedLogin;
    }

    /**
     * 回复某人时输入框提示“回复 某人”
     */
    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    private void showCommentInput() {
        // When login is required and nobody is signed in, the login screen opens and no dialog is
        // shown.
        if (commentNeedLogin && !UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(getContext());
            return;
        }
        // A new dialog on each tap, so it picks up the replyName current at that moment.
        CommentView2 commentView2 = new CommentView2(getContext(), replyName);
        commentView2.setOnSendListener((view, text) -> {
            if (listener != null) {
                listener.addCommentListener(text);
            }
        });
        commentView2.show();
    }

    public void setCommentNum(int commentNum) {
        commentView.setText(String.valueOf(commentNum));
    }

    /**
     * 评论栏状态
     *
     * @param commentNum    评论数
     * @param showInputOnly 只显示输入框（隐藏评论数）
     * @param isShield      1 屏蔽评论：隐藏输入框和评论数
     * @param isComment     0 关闭评论：隐藏输入框和评论数
     */
    public void setComment(int commentNum, boolean showInputOnly, int isShield, int isComment) {
        setCommentNum(commentNum);
        // Open only when neither shielded nor closed. isShield 0 with isComment 1 shows both
        // views, though the count is hidden if showInputOnly is set. isShield 1 or isComment 0
        // hides both.
        boolean commentOpen = isShield != 1 && isComment != 0;
        // INVISIBLE rather than GONE, so the hint keeps its weighted space and the actions to its
        // right stay in place.
        inputView.setVisibility(commentOpen ? VISIBLE : INVISIBLE);
        commentView.setVisibility(commentOpen && !showInputOnly ? VISIBLE : GONE);
    }

    public void showPraise(boolean show) {
        praiseView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showShare(boolean show) {
        shareView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showCollect(boolean show) {
        collectView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * @param isOpenPraise 0 关闭点赞：隐藏点赞
     */
    public void setPraise(int praiseCount, int isPraise, int isOpenPraise) {
        this.isPraise = isPraise;
        praiseView.setText(String.valueOf(praiseCount));
        // Only isPraise 1 shows the praised icon; any other value shows the unpraised one.
        Drawable drawable = ContextCompat.getDrawable(getContext(), isPraise == 1 ? R.drawable.ic_praise : R.drawable.ic_un_praise);
        praiseView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // This overrides any earlier showPraise call.
        praiseView.setVisibility(isOpenPraise == 0 ? GONE : VISIBLE);
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
        // Only 1 counts as collected, for both the selected state and the star icon.
        collectView.setSelected(isCollect == 1);
        collectView.setCompoundDrawablesWithIntrinsicBounds(isCollect == 1
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off, 0, 0, 0);
    }
}
