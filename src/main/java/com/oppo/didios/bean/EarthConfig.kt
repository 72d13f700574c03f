/*
 * Immutable holder for a Boolean switch and two Int settings; @Keep keeps the declared names
 * through code shrinking.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class EarthConfig(
    val switch: Boolean,
    val install_interval: Int,
    val live_count: Int
) {
    /**
     * Prints fields in declared order between decoded labels.
     */
    override fun toString(): String = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + "${switch}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${install_interval}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${live_count})"
}
