package com.solnovan.count.model

/**
 * A stored count entry; id is the id of the counted object, without the repository prefix.
 */
data class CountModel(val id: String) {
    fun model(): String = id
}
