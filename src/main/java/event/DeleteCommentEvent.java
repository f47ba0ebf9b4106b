package event;

/**
 * 评论已删除：一级评论从列表中移除，回复删除时列表重新加载
 */
public class DeleteCommentEvent {
    private final String commentId;
    private final boolean firstLevel;
    private final boolean deleteSuccess;
    private boolean consumed;

    public DeleteCommentEvent(String commentId, boolean firstLevel, boolean deleteSuccess) {
        this.commentId = commentId;
        this.firstLevel = firstLevel;
        this.deleteSuccess = deleteSuccess;
    }

    public String getCommentId() {
        return commentId;
    }

    public boolean isFirstLevel() {
        return firstLevel;
    }

    /** 1 for a first-level comment, 2 for a reply. */
    public int getLevel() {
        return firstLevel ? 1 : 2;
    }

    public boolean isDeleteSuccess() {
        return deleteSuccess;
    }

    /** The first screen that acts on the event marks it consumed. */
    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
