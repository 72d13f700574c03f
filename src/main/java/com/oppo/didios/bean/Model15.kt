/*
 * Wraps one text value; @Keep preserves its name, and toString appends ')' after it.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class Model15(
    val txt: String
) {
    override fun toString(): String = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + "${txt})"
}
