/*
 * Models a server category with id, image and name, specialised as Personalized, which adds a
 * selected flag, or Dull, which adds nothing.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The private constructor leaves the nested classes as the only subclasses.
 */
abstract class AffinityCategory private constructor() : Serializable {

    /**
     * Read from the JSON key affinityCategoryId, not id.
     */
    @SerializedName("affinityCategoryId")
    var id: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("name")
    var name: String? = null

    class Personalized : AffinityCategory() {
        @SerializedName("selected")
        var selected: Boolean? = null
    }

    class Dull : AffinityCategory()
}
