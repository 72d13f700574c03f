/*
 * Immutable holder of three Int settings; @Keep preserves their declared names through shrinking.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class Lock2(
    val new_protect: Int,
    val day_limit: Int,
    val style: Int
) {
    /**
     * Values print in declared order after decoded labels.
     */
    override fun toString(): String = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + "${new_protect}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${day_limit}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${style})"
}
