/*
 * Immutable pair of Int settings, protect_time and mercury_time, kept under declared names by
 * @Keep.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class NewProtectConfig(
    val protect_time: Int,
    val mercury_time: Int
) {
    /**
     * Output ends with ')'.
     */
    override fun toString(): String = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + "${protect_time}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${mercury_time})"
}
