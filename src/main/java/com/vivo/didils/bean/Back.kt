/*
 * Holds a New and an Old value together in an immutable data class whose text form is built by its
 * own toString.
 */
package com.vivo.didils.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class Back(
    val new: New,
    val old: Old
) {
    override fun toString(): String {
        // Each label comes from StringDecoder.decode, followed by the field's own toString, and
        // the text ends with ")".
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + new +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + old +
                ")"
    }
}
