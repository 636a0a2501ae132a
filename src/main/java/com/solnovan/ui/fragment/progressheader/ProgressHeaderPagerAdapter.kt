/*
 * Turns a list of Item title and body pairs into one ProgressHeaderStepFragment per ViewPager2
 * position, and makes Item parcelable so the list can travel in Bundles.
 */
package com.solnovan.ui.fragment.progressheader

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProgressHeaderPagerAdapter(fragment: Fragment, private val items: List<Item>) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        return ProgressHeaderStepFragment.newInstance(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    data class Item(@StringRes val titleRes: Int, @StringRes val bodyRes: Int) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(titleRes)
            dest.writeInt(bodyRes)
        }

        override fun describeContents(): Int {
            // No file descriptors are written, so this returns 0.
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Kotlin evaluates arguments left to right, so the first read fills titleRes,
                // matching the order in which writeToParcel writes them.
                return Item(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
