/*
 * Maps a sound name to a SoundType. A null or unknown name gives DEFAULT.
 */
package com.solnovan.notification

enum class SoundType(val type: String) {
  DEFAULT("default"),
  TRANSACTION("transaction");

  companion object {
    fun fromType(type: String?): SoundType = values().find { it.type == type } ?: DEFAULT
  }
}
