package entity

/**
 * A praise the user gave in the community: type 3 a post, 4 a comment, and its id.
 */
data class PostPraise(val type: Int, val id: String?)
