package net.dravator.miniprogram.beans

/**
 * The user's information a mini program was allowed to read, by the ranges it asked for.
 */
class UserAuthorizedResponse : MPBaseResponse() {
    var data: Map<String, Any?>? = null
}
