/*
 * Models one dashboard overview row: optional display strings, a type that drives view selection
 * in the overview adapter, and a list of serializable merchant entries. equals and hashCode cover
 * all seven fields, so two separate instances with equal contents compare equal. Parcelling is
 * written by hand, so writeToParcel and the Creator must handle the fields in exactly the same
 * order. A nested enum maps the JISA status strings from the server to constants.
 */
package com.solnovan.ui.adapter.dashboard.overview

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Balance data item that helps with displaying the data
 *
 */
class DashboardOverviewItem(val title: String? = null,
                            val titleIcon: String? = null, // Displays next to the type string
                            val subTitle: String? = null, // Extra information displayed under the title
                            val value: String? = null, // The value for the item
                            val errorMessage: String? = null, // An error message
                            var type: DashboardOverviewItemType,
                            var mostPopularMerchants: ArrayList<Serializable> = ArrayList()
) : Parcelable {

    /**
     * The different types available
     *
     */
    enum class DashboardOverviewItemType {
        /**
         * The order of these entries sets the adapter's view-type integers, so inserting or
         * reordering an entry changes them.
         */
        PURCHASE, INFLUENCE, REFERRAL, JISA, JISA_GET_STARTED,
        DEFAULT_EMPTY
    }

    /**
     * The JISA statuses from the server
     *
     */
    enum class JISAStatus(var serverString: String) {
        REQUESTED("requested"),
        PENDING("pending"),
        NO_PURCHASE("no_purchase"),
        SUBMITTED("submitted"),
        VERIFIED("verified"),
        FAILED("failed");

        companion object {
            /**
             * @param string The JISA status returned from the server
             */
            fun  fromServerString(string: String?): JISAStatus? {
                // Linear search with an exact, case-sensitive match. For example, "verified"
                // returns VERIFIED, while "Verified", an unknown string or null returns null.
                for (status in entries) {
                    if (status.serverString == string) {
                        return status
                    }
                }
                return null
            }
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardOverviewItem) return false

        if (title != other.title) return false
        if (titleIcon != other.titleIcon) return false
        if (subTitle != other.subTitle) return false
        if (value != other.value) return false
        if (errorMessage != other.errorMessage) return false
        if (type != other.type) return false
        // ArrayList equality compares elements in order, so the same merchants in a different
        // order are not equal.
        if (mostPopularMerchants != other.mostPopularMerchants) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31 so that field order affects the
        // result.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (titleIcon?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + mostPopularMerchants.hashCode()
        return result
    }

    override fun toString(): String {
        return "DashboardOverviewItem(title=$title, titleIcon=$titleIcon, subTitle=$subTitle, value=$value, errorMessage=$errorMessage, type=$type, mostPopularMerchants=$mostPopularMerchants)"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(titleIcon)
        out.writeString(subTitle)
        out.writeString(value)
        out.writeString(errorMessage)
        // The type is written by its enum name, and createFromParcel reads it back with valueOf.
        out.writeString(type.name)
        // The size is written before the elements so the reader knows how many serializables to
        // read.
        out.writeInt(mostPopularMerchants.size)
        for (obj in mostPopularMerchants) {
            out.writeSerializable(obj)
        }
    }

    class Creator : Parcelable.Creator<DashboardOverviewItem> {
        override fun createFromParcel(parcel: Parcel): DashboardOverviewItem {
            val title = parcel.readString()
            val titleIcon = parcel.readString()
            // The third string written is subTitle; here it is read into message and passed in the
            // subTitle slot.
            val message = parcel.readString()
            val value = parcel.readString()
            val errorMessage: String? = parcel.readString()
            // Throws if the stored name is null or is not an entry of DashboardOverviewItemType.
            val type = DashboardOverviewItemType.valueOf(parcel.readString()!!)
            val arraySize = parcel.readInt()
            val metricItems = ArrayList<Serializable>(arraySize)
            for (count in 0 until arraySize) {
                // Each element is asserted non-null, so a null read back from the parcel throws.
                metricItems.add(parcel.readSerializable()!!)
            }

            return DashboardOverviewItem(title, titleIcon, message, value, errorMessage, type, metricItems)
        }

        override fun newArray(size: Int): Array<DashboardOverviewItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardOverviewItem> = Creator()
    }
}
