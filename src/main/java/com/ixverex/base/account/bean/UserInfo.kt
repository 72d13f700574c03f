/*
 * Holds one account record as nineteen nullable strings, with a hand-written text form in place of
 * the data class default. Counts, times and flags all stay strings, so callers parse them.
 */
package com.ixverex.base.account.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class UserInfo(
    val agent: String?,
    val android_id: String?,
    val campaign_id: String?,
    val channel: String?,
    val clickid: String?,
    val coupon_total: String?,
    val created_time: String?,
    val gold_total: String?,
    val id: String?,
    val is_withdraw: String?,
    val last_withdraw: String?,
    val lastlogin_time: String?,
    val media: String?,
    val openid: String?,
    val `package`: String?,
    val red_total: String?,
    val status: String?,
    val tkip: String?,
    val type: String?
){
    /**
     * Chains plus calls in declaration order, putting a piece from StringDecoder.decode before
     * each field and closing with a literal parenthesis.
     */
    override fun toString(): String {
        // A string template turns a null field into the text null instead of failing, so every
        // field still appears.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus("${agent}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${android_id}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${campaign_id}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${channel}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${clickid}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${coupon_total}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${created_time}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${gold_total}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${id}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${is_withdraw}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${last_withdraw}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${lastlogin_time}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${media}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${openid}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${`package`}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${red_total}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${status}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${tkip}").plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus("${type}").plus(")")
    }
}
