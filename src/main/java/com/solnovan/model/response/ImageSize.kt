/*
 * Holds a Gson-mapped image URL, name and size list; width and height read and write the list's
 * first and last entries, which both start at SIZE_DEFAULT.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ImageSize : Serializable {
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("size")
    var size: ArrayList<Int> = arrayListOf(SIZE_DEFAULT, SIZE_DEFAULT)

    var width: Int?
        get() = size.first()
        set(value) {
            // A null assignment is ignored, so the stored size stays unchanged.
            if (value != null) {
                size[0] = value
            }
        }
    var height: Int?
        get() = size.last()
        set(value) {
            if (value != null) {
                size[size.size - 1] = value
            }
        }

    companion object {
        const val SIZE_DEFAULT = 1000
    }
}
