/*
 * Declares get and set pairs for outage state: a String id, a Date for the latest outage received,
 * and a Boolean outageActive flag. It also holds String texts for a modal, a screen with two
 * buttons, and a warning message.
 */
package io.realm;

import java.util.Date;

public interface com_solnovan_realm_model_RealmOutageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$latestOutageReceived();
    public void realmSet$latestOutageReceived(Date value);
    public Boolean realmGet$outageActive();
    public void realmSet$outageActive(Boolean value);
    public String realmGet$outageModalTitle();
    public void realmSet$outageModalTitle(String value);
    public String realmGet$outageModalMessage();
    public void realmSet$outageModalMessage(String value);
    public String realmGet$outageScreenTitle();
    public void realmSet$outageScreenTitle(String value);
    public String realmGet$outageScreenMessage();
    public void realmSet$outageScreenMessage(String value);
    /**
     * outageScreenLastUpdatedAt is a String, not a Date like latestOutageReceived, so it is held
     * as text and no date type is enforced on it.
     */
    public String realmGet$outageScreenLastUpdatedAt();
    public void realmSet$outageScreenLastUpdatedAt(String value);
    /**
     * Each of the two screen buttons has its own text and destination pair. Both are plain
     * Strings, and no type ties a text to its destination.
     */
    public String realmGet$outageScreenButton1Text();
    public void realmSet$outageScreenButton1Text(String value);
    public String realmGet$outageScreenButton1Destination();
    public void realmSet$outageScreenButton1Destination(String value);
    public String realmGet$outageScreenButton2Text();
    public void realmSet$outageScreenButton2Text(String value);
    public String realmGet$outageScreenButton2Destination();
    public void realmSet$outageScreenButton2Destination(String value);
    public String realmGet$outageWarningMessage();
    public void realmSet$outageWarningMessage(String value);
}
