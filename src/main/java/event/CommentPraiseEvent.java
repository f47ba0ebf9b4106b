/*
 * Carries one comment's new praise state: its id, whether it is now praised, and its latest praise
 * count. All three are set once in the constructor and only read afterwards.
 */
package event;

/**
 * 评论点赞状态变化：是否已点赞和最新点赞数
 */
public class CommentPraiseEvent {

    private final String commentId;
    private final boolean praise;
    private final int praiseNum;

    public CommentPraiseEvent(String commentId, boolean praise, int praiseNum) {
        this.commentId = commentId;
        this.praise = praise;
        this.praiseNum = praiseNum;
    }

    public String getCommentId() {
        return commentId;
    }

    public boolean isPraise() {
        return praise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}
