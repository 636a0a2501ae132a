/*
 * Carries an outage notice read from JSON in snake_case keys: an on-off flag, a modal's title and
 * message, a warning message, and a full screen with title, message, last-update text and two
 * buttons, each with a text and a destination. Only plain getters and setters sit on top, so
 * nothing here decides how the flag or texts are shown.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OutageResponse implements Serializable {

    /**
     * Boxed Boolean: a missing key leaves it null, which is neither true nor false, and unboxing
     * it would throw NullPointerException.
     */
    @SerializedName("outage_active")
    private Boolean outageActive;

    /**
     * The modal title and message are separate from the screen title and message, so the two
     * presentations can carry different text.
     */
    @SerializedName("outage_modal_message")
    private String outageModalMessage;

    @SerializedName("outage_modal_title")
    private String outageModalTitle;

    /**
     * Button 1 and button 2 each keep their label and destination in two separate strings; nothing
     * pairs or checks them, so one can be set without the other.
     */
    @SerializedName("outage_screen_button_1_destination")
    private String outageScreenButton1Destination;

    @SerializedName("outage_screen_button_1_text")
    private String outageScreenButton1Text;

    @SerializedName("outage_screen_button_2_destination")
    private String outageScreenButton2Destination;

    @SerializedName("outage_screen_button_2_text")
    private String outageScreenButton2Text;

    /**
     * Held as the raw string from the response; no date parsing happens here.
     */
    @SerializedName("outage_screen_last_updated_at")
    private String outageScreenLastUpdatedAt;

    @SerializedName("outage_screen_message")
    private String outageScreenMessage;

    @SerializedName("outage_screen_title")
    private String outageScreenTitle;

    @SerializedName("outage_warning_message")
    private String outageWarningMessage;

    /**
     * Returns the boxed value as stored, null included, so callers need to compare with
     * Boolean.TRUE or check for null before unboxing.
     */
    public final Boolean getOutageActive() {
        return outageActive;
    }

    public final String getOutageModalMessage() {
        return outageModalMessage;
    }

    public final String getOutageModalTitle() {
        return outageModalTitle;
    }

    public final String getOutageScreenButton1Destination() {
        return outageScreenButton1Destination;
    }

    public final String getOutageScreenButton1Text() {
        return outageScreenButton1Text;
    }

    public final String getOutageScreenButton2Destination() {
        return outageScreenButton2Destination;
    }

    public final String getOutageScreenButton2Text() {
        return outageScreenButton2Text;
    }

    public final String getOutageScreenLastUpdatedAt() {
        return outageScreenLastUpdatedAt;
    }

    public final String getOutageScreenMessage() {
        return outageScreenMessage;
    }

    public final String getOutageScreenTitle() {
        return outageScreenTitle;
    }

    public final String getOutageWarningMessage() {
        return outageWarningMessage;
    }

    /**
     * Replaces the flag outright; passing null restores the same state as a missing key.
     */
    public final void setOutageActive(Boolean outageActive) {
        this.outageActive = outageActive;
    }

    public final void setOutageModalMessage(String outageModalMessage) {
        this.outageModalMessage = outageModalMessage;
    }

    public final void setOutageModalTitle(String outageModalTitle) {
        this.outageModalTitle = outageModalTitle;
    }

    public final void setOutageScreenButton1Destination(String outageScreenButton1Destination) {
        this.outageScreenButton1Destination = outageScreenButton1Destination;
    }

    public final void setOutageScreenButton1Text(String outageScreenButton1Text) {
        this.outageScreenButton1Text = outageScreenButton1Text;
    }

    public final void setOutageScreenButton2Destination(String outageScreenButton2Destination) {
        this.outageScreenButton2Destination = outageScreenButton2Destination;
    }

    public final void setOutageScreenButton2Text(String outageScreenButton2Text) {
        this.outageScreenButton2Text = outageScreenButton2Text;
    }

    public final void setOutageScreenLastUpdatedAt(String outageScreenLastUpdatedAt) {
        this.outageScreenLastUpdatedAt = outageScreenLastUpdatedAt;
    }

    public final void setOutageScreenMessage(String outageScreenMessage) {
        this.outageScreenMessage = outageScreenMessage;
    }

    public final void setOutageScreenTitle(String outageScreenTitle) {
        this.outageScreenTitle = outageScreenTitle;
    }

    public final void setOutageWarningMessage(String outageWarningMessage) {
        this.outageWarningMessage = outageWarningMessage;
    }

}
