/*
 * Stores one HTTP exchange in Realm: method, URL, a curl rendering, the response body, the status
 * code and a timestamp, keyed by id. Every public getter and setter goes through a
 * realmGet$/realmSet$ accessor, because Realm's proxy subclass overrides those to read and write
 * the database when the object is managed; the plain field bodies apply only to unmanaged
 * instances. Expiry, audit index, validity checks and update all delegate to
 * RealmDomainModel.DefaultImpls, which holds the interface's shared default bodies.
 */
package com.solnovan.model;

import com.solnovan.realm.model.RealmDomainModel;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_model_RealmLoggableRequestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmLoggableRequest implements RealmDomainModel, com_solnovan_model_RealmLoggableRequestRealmProxyInterface {
   /**
    * Realm keeps primary keys unique, so copyToRealm with an id that already exists throws, while
    * copyToRealmOrUpdate overwrites the stored record.
    */
   @PrimaryKey
   private String id;
   private String requestCurl;
   private String requestMethod;
   private String requestUrl;
   private String responseBody;
   /**
    * The code and the timestamp are boxed, so Realm stores them as nullable columns, and a record
    * can exist without either value.
    */
   private Integer responseCode;
   private Long timestamp;

   /**
    * Realm needs this public no-argument constructor to create instances when it reads records.
    */
   public RealmLoggableRequest() {
      // Realm-generated proxies need their object context injected on creation
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy) this).realm$injectObjectContext();
      }
   }

   public long expiresIn() {
      return RealmDomainModel.DefaultImpls.expiresIn(this);
   }

   public Integer getAuditIndex() {
      return RealmDomainModel.DefaultImpls.getAuditIndex(this);
   }

   public final String getId() {
      return this.realmGet$id();
   }

   public String getPrimaryKeyName() {
      return "id";
   }

   public String getPrimaryKeyValue() {
      return this.realmGet$id();
   }

   public final String getRequestCurl() {
      return this.realmGet$requestCurl();
   }

   public final String getRequestMethod() {
      return this.realmGet$requestMethod();
   }

   public final String getRequestUrl() {
      return this.realmGet$requestUrl();
   }

   public final String getResponseBody() {
      return this.realmGet$responseBody();
   }

   public final Integer getResponseCode() {
      return this.realmGet$responseCode();
   }

   public final Long getTimestamp() {
      return this.realmGet$timestamp();
   }

   public boolean hasMinimumNecessaryData() {
      return RealmDomainModel.DefaultImpls.hasMinimumNecessaryData(this);
   }

   public boolean isModelValid() {
      return RealmDomainModel.DefaultImpls.isModelValid(this);
   }

   public boolean isValid() {
      return RealmDomainModel.DefaultImpls.isValid(this);
   }

   /**
    * These accessors are the hooks the Realm proxy replaces; the public getters and setters call
    * them and never touch the fields directly, so managed objects read and write the database.
    */
   public String realmGet$id() {
      return this.id;
   }

   public String realmGet$requestCurl() {
      return this.requestCurl;
   }

   public String realmGet$requestMethod() {
      return this.requestMethod;
   }

   public String realmGet$requestUrl() {
      return this.requestUrl;
   }

   public String realmGet$responseBody() {
      return this.responseBody;
   }

   public Integer realmGet$responseCode() {
      return this.responseCode;
   }

   public Long realmGet$timestamp() {
      return this.timestamp;
   }

   public void realmSet$id(String id) {
      this.id = id;
   }

   public void realmSet$requestCurl(String requestCurl) {
      this.requestCurl = requestCurl;
   }

   public void realmSet$requestMethod(String requestMethod) {
      this.requestMethod = requestMethod;
   }

   public void realmSet$requestUrl(String requestUrl) {
      this.requestUrl = requestUrl;
   }

   public void realmSet$responseBody(String responseBody) {
      this.responseBody = responseBody;
   }

   public void realmSet$responseCode(Integer responseCode) {
      this.responseCode = responseCode;
   }

   public void realmSet$timestamp(Long timestamp) {
      this.timestamp = timestamp;
   }

   public final void setId(final String id) {
      this.realmSet$id(id);
   }

   public final void setRequestCurl(final String requestCurl) {
      this.realmSet$requestCurl(requestCurl);
   }

   public final void setRequestMethod(final String requestMethod) {
      this.realmSet$requestMethod(requestMethod);
   }

   public final void setRequestUrl(final String requestUrl) {
      this.realmSet$requestUrl(requestUrl);
   }

   public final void setResponseBody(final String responseBody) {
      this.realmSet$responseBody(responseBody);
   }

   public final void setResponseCode(final Integer responseCode) {
      this.realmSet$responseCode(responseCode);
   }

   public final void setTimestamp(final Long timestamp) {
      this.realmSet$timestamp(timestamp);
   }

   /**
    * Passes the block and this record to the shared default body, which decides how and when the
    * block runs.
    */
   public void update(Function0<Unit> function) {
      RealmDomainModel.DefaultImpls.update(this, function);
   }
}
