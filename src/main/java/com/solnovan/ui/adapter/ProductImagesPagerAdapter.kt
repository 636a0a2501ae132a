/*
 * Pages through a RealmList of images in ViewPager2, one ProductImagesPagerItemFragment per image,
 * and the page count follows the list size.
 */
package com.solnovan.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnovan.realm.model.RealmImage
import com.solnovan.ui.fragment.ProductImagesPagerItemFragment
import io.realm.RealmList

class ProductImagesPagerAdapter(
    fragment: Fragment,
    private val images: RealmList<RealmImage>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = images.size

    /**
     * A missing image or a null imageUrl becomes an empty string through orEmpty.
     */
    override fun createFragment(position: Int): Fragment = ProductImagesPagerItemFragment.Companion.newInstance(images.getOrNull(position)?.imageUrl.orEmpty())
}
