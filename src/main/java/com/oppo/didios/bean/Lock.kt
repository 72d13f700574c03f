/*
 * Immutable pair of Int settings whose names @Keep preserves through shrinking.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class Lock(
    val interval: Int,
    val new_protect: Int
) {
    /**
     * Decoded labels precede each value.
     */
    override fun toString(): String = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + "${interval}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${new_protect})"
}
