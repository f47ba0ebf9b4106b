package entity

/**
 * A follow the user made in the community: type 1 a user, 2 a topic, and its id.
 */
data class AttentionRequest(val type: Int, val id: String?)
