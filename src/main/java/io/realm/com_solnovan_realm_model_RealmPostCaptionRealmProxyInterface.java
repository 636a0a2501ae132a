/*
 * Declares get and set pairs for one caption segment: a String text, four boolean kind flags, and
 * String userId, username, hashtag and url fields. The flags are primitive boolean, so each is
 * always true or false and never null.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmPostCaptionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    /**
     * The interface does not make the four flags exclusive, so nothing here stops more than one
     * from being set true.
     */
    public boolean realmGet$isMentionNonBlockedUser();
    public void realmSet$isMentionNonBlockedUser(boolean value);
    public boolean realmGet$isItHashtag();
    public void realmSet$isItHashtag(boolean value);
    public boolean realmGet$isTextOrMentionBlockedUser();
    public void realmSet$isTextOrMentionBlockedUser(boolean value);
    public boolean realmGet$isUrl();
    public void realmSet$isUrl(boolean value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$hashtag();
    public void realmSet$hashtag(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
