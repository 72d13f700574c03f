/*
 * Holds two integer times and three boolean switches as an immutable value, whose text form joins
 * each value with pieces returned by StringDecoder.decode.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class NewProtectConfig2 (
    val protect_time: Int,
    val mercury_time: Int,
    val ls_switch: Boolean,
    val me_switch: Boolean,
    val dd_switch: Boolean
){
    override fun toString(): String {
        // Fields are appended in declaration order, each preceded by its own decode call, and a
        // literal closing parenthesis ends the string.
        return StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + protect_time + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + mercury_time + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + ls_switch + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + me_switch + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + dd_switch + ")"
    }
}
