/*
 * Converts either AffinityCategory response variant into one parcelable presentation model. The
 * public from picks a private overload by subtype: Dull entries always start unselected, while
 * Personalized entries keep their own selected flag. Null or any other subtype gives null.
 */
package com.solnovan.model

import android.os.Parcelable

import com.solnovan.model.response.AffinityCategory

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so the current isSelected
 * value is what gets parceled.
 */
@Parcelize
data class AffinityCategoryPresentation
(
    val id: String?,
    val name: String?,
    val iconUrl: String?,
    var isSelected: Boolean?
) : Parcelable
{
    companion object
    {
        // The named arguments dull and personalized send the smart-cast category to the matching
        // private overload.
        fun from(category: AffinityCategory?) : AffinityCategoryPresentation?
                = when (category)
        {
            is AffinityCategory.Dull -> from(dull = category)
            is AffinityCategory.Personalized -> from(personalized = category)
            else -> null
        }

        private fun from(dull: AffinityCategory.Dull?) : AffinityCategoryPresentation?
                = dull?.let { AffinityCategoryPresentation(
            id = it.id,
            name = it.name,
            iconUrl = it.imageUrl,
            isSelected = false
        ) }

        private fun from(personalized: AffinityCategory.Personalized?) : AffinityCategoryPresentation?
                = personalized?.let { AffinityCategoryPresentation(
            id = it.id,
            name = it.name,
            iconUrl = it.imageUrl,
            isSelected = it.selected
        ) }
    }
}
