/*
 * Immutable value holding three Int limits: electricity, junk and memory.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep

@Keep
data class DayLimit(
    val electricity: Int,
    val junk: Int,
    val memory: Int
)
