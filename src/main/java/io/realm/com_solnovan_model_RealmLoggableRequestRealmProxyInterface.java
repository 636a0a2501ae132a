/*
 * Getter and setter pairs, one per stored field, through which Realm reads and writes a
 * RealmLoggableRequest object; responseCode and timestamp are boxed Integer and Long, so either
 * can hold null.
 */
package io.realm;

public interface com_solnovan_model_RealmLoggableRequestRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$requestCurl();
    public void realmSet$requestCurl(String value);
    public String realmGet$requestMethod();
    public void realmSet$requestMethod(String value);
    public String realmGet$requestUrl();
    public void realmSet$requestUrl(String value);
    public String realmGet$responseBody();
    public void realmSet$responseBody(String value);
    public Integer realmGet$responseCode();
    public void realmSet$responseCode(Integer value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
}
