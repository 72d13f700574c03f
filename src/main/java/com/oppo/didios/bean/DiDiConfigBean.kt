/*
 * Groups seven configuration sections into one immutable value.
 */
package com.oppo.didios.bean

import androidx.annotation.Keep

@Keep
data class DiDiConfigBean(
    val back: Back,
    val lock: Lock,
    val outside: Outside,
    val earth_config: EarthConfig,
    val lock2: Lock2,
    val new_protect: NewProtectConfig,
    val new_protect2: NewProtectConfig2
)
