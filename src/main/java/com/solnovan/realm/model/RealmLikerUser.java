/*
 * Realm-persisted record of one user who liked something, keyed by id; RealmLikeSummary holds a
 * list of these. It links to a RealmUser and to a RealmImage avatar, and also stores a user-name
 * string and the time of the like. Each public accessor forwards to its realmGet$/realmSet$ pair
 * so a managed proxy can supply database values. RealmDomainModel defaults provide expiry,
 * validity and update behaviour.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmLikerUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmLikerUser implements RealmDomainModel,
    com_solnovan_realm_model_RealmLikerUserRealmProxyInterface {

  @PrimaryKey
  private String id;
  /**
   * A link to another Realm object. No code here reads the userName or userAvatar below from this
   * user, so the stored copies can differ from it.
   */
  private RealmUser user;
  private String userName;
  /**
   * A link to a RealmImage record rather than a URL string, so the avatar's URLs and colour live
   * on that object.
   */
  private RealmImage userAvatar;
  /**
   * A java.util.Date field, which is null until setUserLikedAt is called on an unmanaged instance.
   */
  private Date userLikedAt;

  /**
   * Only a Realm proxy subclass gets its object context injected; an instance created with new
   * stays unmanaged.
   */
  public RealmLikerUser() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public long expiresIn() {
    return RealmDomainModel.DefaultImpls.expiresIn(this);
  }

  public Integer getAuditIndex() {
    return AuditClassTableMapper.LIKER_USER.getIndex();
  }

  @Override
  public String getPrimaryKeyName() {
    return "id";
  }

  /**
   * Taken from realmGet$id so that a managed instance reports its stored key under the "id" name
   * above.
   */
  @Override
  public String getPrimaryKeyValue() {
    return this.realmGet$id();
  }

  @Override
  public boolean hasMinimumNecessaryData() {
    return RealmDomainModel.DefaultImpls.hasMinimumNecessaryData(this);
  }

  @Override
  public boolean isModelValid() {
    return RealmDomainModel.DefaultImpls.isModelValid(this);
  }

  @Override
  public boolean isValid() {
    return RealmDomainModel.DefaultImpls.isValid(this);
  }

  @Override
  public void update(Function0<Unit> function) {
    RealmDomainModel.DefaultImpls.update(this, function);
  }

  public final String getId() {
    return this.realmGet$id();
  }

  public final void setId(String value) {
    this.realmSet$id(value);
  }

  public final String getUserName() {
    return this.realmGet$userName();
  }

  public final void setUserName(String value) {
    this.realmSet$userName(value);
  }

  public final RealmImage getUserAvatar() {
    return this.realmGet$userAvatar();
  }

  public final void setUserAvatar(RealmImage value) {
    this.realmSet$userAvatar(value);
  }

  public final Date getUserLikedAt() {
    return this.realmGet$userLikedAt();
  }

  public final void setUserLikedAt(Date value) {
    this.realmSet$userLikedAt(value);
  }

  public final RealmUser getUser() {
    return this.realmGet$user();
  }

  public final void setUser(RealmUser value) {
    this.realmSet$user(value);
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public void realmSet$id(String value) {
    id = value;
  }

  @Override
  public RealmUser realmGet$user() {
    return user;
  }

  @Override
  public void realmSet$user(RealmUser value) {
    user = value;
  }

  @Override
  public String realmGet$userName() {
    return userName;
  }

  @Override
  public void realmSet$userName(String value) {
    userName = value;
  }

  @Override
  public RealmImage realmGet$userAvatar() {
    return userAvatar;
  }

  @Override
  public void realmSet$userAvatar(RealmImage value) {
    userAvatar = value;
  }

  @Override
  public Date realmGet$userLikedAt() {
    return userLikedAt;
  }

  @Override
  public void realmSet$userLikedAt(Date value) {
    userLikedAt = value;
  }
}
