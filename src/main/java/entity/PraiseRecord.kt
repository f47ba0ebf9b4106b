package entity

/**
 * A praise of a comment (type 4) or post (type 3) as the comment list stores it, and its id.
 */
data class PraiseRecord(val type: Int, val id: String?)
