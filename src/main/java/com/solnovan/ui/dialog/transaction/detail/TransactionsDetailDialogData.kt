/*
 * Parcelable payload for a transaction detail dialog. It pairs a Mode, which names the kind of
 * transaction and carries its optional identifiers, with a Content of display values. Both parts
 * are parcelized, so the whole value can go into a Bundle.
 */
package com.solnovan.ui.dialog.transaction.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.abstracted.LoadableImageModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@StabilityInferred(parameters = 0)
@Parcelize
data class TransactionsDetailDialogData(val mode: Mode, val content: Content) : Parcelable {


    /**
     * Sealed, so a when over Mode is exhaustive across its four subtypes. Every identifier is
     * nullable, so readers must handle a missing id.
     */
    sealed class Mode() : Parcelable {
        @StabilityInferred(parameters = 1)
        @Parcelize
        data class Purchase(
            val productId: String? = null,
            val isPurchaseGift: Boolean = false
        ) : Mode()

        @StabilityInferred(parameters = 1)
        @Parcelize
        data class Influence(
            val productId: String?,
            val postId: String?,
            val commentId: String?
        ) : Mode()

        @StabilityInferred(parameters = 1)
        @Parcelize
        data class Referral(
            val userId: String?
        ) : Mode()


        @StabilityInferred(parameters = 1)
        @Parcelize
        data class Withdrawal(
            val withdrawalId: String? = null,
        ) : Mode()
    }

    /**
     * The icon is marked RawValue, so Parcelize writes it with Parcel.writeValue. That call only
     * works if the runtime object is a type Parcel supports.
     */
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class Content(
        val icon: @RawValue LoadableImageModel?,
        val localIcon: Int?,
        val title: String?,
        val description: String?,
        val date: String?,
        val price: String?,
        val weShares: String?,
        val status: String?,
        val isDenied: Boolean?

    ) : Parcelable
}
