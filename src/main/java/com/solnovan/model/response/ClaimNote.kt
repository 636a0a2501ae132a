/*
 * One text note attached to a claim and listed in ClaimResponse.notes.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys here are snake_case, unlike the camelCase merchant and duplicate records.
 */
data class ClaimNote(
    @SerializedName("note_id") var noteId: String? = null,
    @SerializedName("claim_id") var claimId: String? = null,
    @SerializedName("note") var note: String? = null
) : Serializable
