/*
 * Keeps a single outage record in Realm and holds in-memory flags for whether the outage modal and
 * screen were shown and whether outage handling is on. saveOutage copies a response into a
 * RealmOutage under a fixed id and stamps the receive time. getOutage reads the record through the
 * UI binder helper, and toOutageResponse turns it back into a response. The flags live only in
 * this object and start again from their initial values in each new process.
 */
package com.solnovan.realm

import com.solnovan.model.response.OutageResponse
import com.solnovan.realm.model.RealmOutage
import java.util.Date

object RealmOutageHelper {

    private val daoLazy = lazy { RealmQueryDAO.instance }

    private val dao: RealmQueryDAO
        get() = daoLazy.value

// === ATTRIBUTES === //

    private var modalShown: Boolean = false
    private var screenShown: Boolean = false
    /**
     * Outage handling starts enabled, while both shown flags start false.
     */
    private var outageEnabled: Boolean = true

// === PUBLIC === //

    /**
     * Retrieves the current outage if there is any, or null otherwise.
     */
    fun getOutage(): RealmOutage? =
            RealmUIBinderHelper.queryResults(RealmUIQueryInfo(RealmOutage::class.java))?.firstOrNull()

    /**
     * Any value other than true counts as not in outage, and so does having no stored outage.
     */
    fun isInOutage(): Boolean = getOutage()?.outageActive == true

    /**
     * Saves the given model into persistent storage.
     */
    fun saveOutage(model: OutageResponse?) {
        // A null response leaves any stored outage as it is.
        if (model == null) return

        with(RealmOutage()) {
            // Always stored under the same id
            id = "0"
            outageActive = model.outageActive
            outageModalTitle = model.outageModalTitle
            outageModalMessage = model.outageModalMessage
            outageScreenTitle = model.outageScreenTitle
            outageScreenMessage = model.outageScreenMessage
            outageScreenLastUpdatedAt = model.outageScreenLastUpdatedAt
            outageScreenButton1Text = model.outageScreenButton1Text
            outageScreenButton1Destination = model.outageScreenButton1Destination
            outageScreenButton2Text = model.outageScreenButton2Text
            outageScreenButton2Destination = model.outageScreenButton2Destination
            outageWarningMessage = model.outageWarningMessage

            // Set only here, to the save time; toOutageResponse does not copy it back.
            latestOutageReceived = Date()

            dao.persist(this)
        }
    }

    /**
     * Deletes the stored outage, if there is one.
     */
    fun clearOutage() {
        // Unlike getOutage, this reads through the DAO directly and deletes only the first match.
        dao.query(RealmOutage::class.java)?.firstOrNull()?.let { dao.deleteElement(it) }
    }

    /**
     * Null gives null; the id and latestOutageReceived are not carried over.
     */
    fun toOutageResponse(outage: RealmOutage?): OutageResponse? =
            outage?.let {
                with(OutageResponse()) {
                    outageActive = it.outageActive
                    outageModalTitle = it.outageModalTitle
                    outageModalMessage = it.outageModalMessage
                    outageScreenTitle = it.outageScreenTitle
                    outageScreenMessage = it.outageScreenMessage
                    outageScreenLastUpdatedAt = it.outageScreenLastUpdatedAt
                    outageScreenButton1Text = it.outageScreenButton1Text
                    outageScreenButton1Destination = it.outageScreenButton1Destination
                    outageScreenButton2Text = it.outageScreenButton2Text
                    outageScreenButton2Destination = it.outageScreenButton2Destination
                    outageWarningMessage = it.outageWarningMessage

                    // with returns its block's last expression, so this filled response is the
                    // result.
                    this
                }
            }

    // ==== GETTERS & SETTERS === //

    fun isScreenShown(): Boolean = screenShown

    fun setScreenShown(screenShown: Boolean) {
        this.screenShown = screenShown
    }

    fun isOutageEnabled(): Boolean = outageEnabled

    fun setOutageEnabled(outageEnabled: Boolean) {
        this.outageEnabled = outageEnabled
    }

    fun isModalShown(): Boolean = modalShown

    fun setModalShown(modalShown: Boolean) {
        this.modalShown = modalShown
    }

}
