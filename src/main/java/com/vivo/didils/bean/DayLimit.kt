/*
 * Stores three integer limits (electricity, junk and memory) in an immutable data class with a
 * hand-built toString.
 */
package com.vivo.didils.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class DayLimit(
    val electricity: Int,
    val junk: Int,
    val memory: Int
) {
    override fun toString(): String {
        // Decoded labels alternate with the field values in declaration order, so a new field
        // shows up in this text only if it is added here as well.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + electricity +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + junk +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + memory +
                ")"
    }
}
