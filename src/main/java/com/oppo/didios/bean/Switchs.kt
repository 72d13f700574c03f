/*
 * Wraps a single Model15 value; its text form is one StringDecoder.decode piece, then model15's
 * toString result, then a closing parenthesis.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class Switchs (
    val model15: Model15
){
    override fun toString(): String {
        return StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + model15 + ")"
    }
}
