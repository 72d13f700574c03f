/*
 * Groups five nested parts (back, lock, outside, earth_config and lock2) into one immutable data
 * class. Its toString calls each part's own toString, so the text contains the nested beans'
 * forms.
 */
package com.vivo.didils.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class DiDiConfigBean(
    val back: Back,
    val lock: Lock,
    val outside: Outside,
    val earth_config: EarthConfig,
    val lock2: Lock2
) {
    override fun toString(): String {
        // Back's part of this text comes from its own toString, which prints its new and old
        // values in turn.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + back +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lock +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + outside +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + earth_config +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lock2 +
                ")"
    }
}
