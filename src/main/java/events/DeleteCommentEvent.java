package events;

/**
 * A comment was deleted (or its deletion failed): the comment screens drop it or reload. The first
 * screen that acts on it marks it consumed.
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

    /**
     * True for a top-level comment, false for a reply.
     */
    public boolean isFirstLevel() {
        return firstLevel;
    }

    public boolean isDeleteSuccess() {
        return deleteSuccess;
    }

    public void consume() {
        consumed = true;
    }
}
