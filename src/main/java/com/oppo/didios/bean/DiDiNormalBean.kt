/*
 * Immutable holder for two untyped lists around a Switchs value; @Keep keeps its property names
 * through code shrinking.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep
import com.ixverex.wifi_fast.StringDecoder

@Keep
data class DiDiNormalBean(
    val activity: List<Any>,
    val switchs: Switchs,
    val withdraw: List<Any>
) {
    /**
     * Fields print in declared order after decoded labels, ending with ')'.
     */
    override fun toString(): String = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + "${activity}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${switchs}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${withdraw})"
}
