/*
 * Five constants naming share destinations, with ordinals following their declaration order.
 */
package com.zm.share

enum class ShareType {
    QQ,
    QQ_ZONE,
    WX_FRIEND,
    WX_TIME_LINE,
    SINA
}
