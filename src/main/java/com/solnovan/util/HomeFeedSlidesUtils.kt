/*
 * Keeps the order of the home-feed carousel slides using records stored in Realm, which map slide
 * ids to an order. sortSlidesWithRealmInfo copies those orders onto the incoming slides and sorts
 * them. resetCarouselCards deletes all stored records. buildHomeWidgetSlideEntry makes a
 * widget-type newsfeed entry with a random id.
 */
package com.solnovan.util

import com.solnovan.model.NewsfeedEntry
import com.solnovan.model.response.HomeFeedSlide
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.model.RealmHomeFeedSlide
import io.realm.RealmResults
import java.util.UUID

object HomeFeedSlidesUtils {

    private fun fetchAllHomeFeedSlidesInfo(): RealmResults<RealmHomeFeedSlide>? =
        RealmQueryDAO.getInstance().findAll(RealmHomeFeedSlide::class.java)

    fun buildHomeWidgetSlideEntry(): NewsfeedEntry =
        NewsfeedEntry().apply {
            id = UUID.randomUUID().toString()
            type = "widget/${NewsfeedEntry.Type.Widget.HOME_FEED_SLIDES.value}"
        }

    fun resetCarouselCards() {
        val realm = RealmQueryDAO.getInstance()
        realm.deleteList(fetchAllHomeFeedSlidesInfo())
    }

    /*Methods to manage order of the carousel cards*/

    fun sortSlidesWithRealmInfo(
        slideItems: ArrayList<HomeFeedSlide>
    ): ArrayList<HomeFeedSlide> {

        // The query runs once, and each slide is then matched by a linear search that compares ids
        // as strings.
        val realmSlidesList = fetchAllHomeFeedSlidesInfo()

        slideItems.forEach { homeFeedSlide ->

            val slideInRealm = realmSlidesList?.firstOrNull { realmSlides ->
                realmSlides.id == homeFeedSlide.homeFeedSlideId.toString()
            }

            // A slide with no stored record gets order 0. For example, stored orders 3, none and 1
            // become 3, 0 and 1, and sort to 0, 1, 3.
            val orderInRealm = slideInRealm?.order ?: 0L
            homeFeedSlide.order = orderInRealm
        }

        if (slideItems.size > 1) {
            // The list is sorted in place and the same instance is returned. sortBy is stable, so
            // slides with equal orders keep their incoming sequence.
            slideItems.sortBy { it.order }
        }

        return slideItems
    }
}
