/*
 * Getter and setter pairs for each stored field of RealmHomeFeedSlide. Colours, titles, the
 * background image and video and the url are all kept as plain Strings and are not parsed at this
 * level.
 */
package io.realm;

public interface com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$backgroundColour();
    public void realmSet$backgroundColour(String value);
    public String realmGet$superscriptTitle();
    public void realmSet$superscriptTitle(String value);
    public String realmGet$superscriptColour();
    public void realmSet$superscriptColour(String value);
    public String realmGet$headlineTitle();
    public void realmSet$headlineTitle(String value);
    public String realmGet$headlineColour();
    public void realmSet$headlineColour(String value);
    /**
     * A primitive long, the only non-String field here, so unlike a boxed field it can never hold
     * null.
     */
    public long realmGet$order();
    public void realmSet$order(long value);
    public String realmGet$backgroundImage();
    public void realmSet$backgroundImage(String value);
    public String realmGet$backgroundVideo();
    public void realmSet$backgroundVideo(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
