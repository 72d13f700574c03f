/*
 * Immutable value pairing a New with an Old.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep

@Keep
data class Back(
    val new: New,
    val old: Old
)
