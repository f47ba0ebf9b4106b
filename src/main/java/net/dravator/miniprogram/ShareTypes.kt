package net.dravator.miniprogram

/**
 * Share targets a page names by number in its share call.
 */
enum class ShareTypes(val value: Int) {
    All(0),
    WeiXin(1),
    WXCircle(2),
    QQ(3),
    QQCircle(4),
    WeiBo(5),
}
