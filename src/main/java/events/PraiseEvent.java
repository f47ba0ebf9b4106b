package events;

/**
 * A comment was praised or its praise withdrawn; carries the comment's new praise count so every
 * open comment screen shows the same state.
 */
public class PraiseEvent {
    private final String commentId;
    private final boolean praise;
    private final int praiseNum;

    public PraiseEvent(String commentId, boolean praise, int praiseNum) {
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
