/*
 * Realm-persisted like summary keyed by id: a list of RealmLikerUser links plus a separate
 * nullable count of other likers. The typed getLikerUsers and setLikerUsers wrap raw-typed
 * realmGet$/realmSet$ methods, so the element type is only stated at the wrappers. As in the other
 * models, accessors stay indirect so a managed proxy can back them, and validity and update logic
 * comes from the RealmDomainModel defaults.
 */
package com.solnovan.realm.model;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmLikeSummaryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmLikeSummary implements RealmDomainModel,
    com_solnovan_realm_model_RealmLikeSummaryRealmProxyInterface {

  @PrimaryKey
  private String id;
  /**
   * Nothing in this class assigns an empty list, so on an unmanaged instance this stays null until
   * setLikerUsers is called.
   */
  private RealmList<RealmLikerUser> likerUsers;
  /**
   * Stored apart from likerUsers and not derived from the list size anywhere here. For example,
   * three linked likers with a count of 10 are kept exactly as given.
   */
  private Integer otherLikersCount;

  /**
   * Only a Realm proxy subclass gets its object context injected; a plain new instance stays
   * unmanaged.
   */
  public RealmLikeSummary() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public long expiresIn() {
    return RealmDomainModel.DefaultImpls.expiresIn(this);
  }

  public Integer getAuditIndex() {
    return AuditClassTableMapper.LIKE_SUMMARY.getIndex();
  }

  @Override
  public String getPrimaryKeyName() {
    return "id";
  }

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

  public final RealmList<RealmLikerUser> getLikerUsers() {
    return this.realmGet$likerUsers();
  }

  public final void setLikerUsers(RealmList<RealmLikerUser> value) {
    this.realmSet$likerUsers(value);
  }

  public final Integer getOtherLikersCount() {
    return this.realmGet$otherLikersCount();
  }

  public final void setOtherLikersCount(Integer value) {
    this.realmSet$otherLikersCount(value);
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public void realmSet$id(String value) {
    id = value;
  }

  /**
   * The signature uses the raw RealmList type; getLikerUsers hands it on as
   * RealmList<RealmLikerUser> through an unchecked conversion.
   */
  @Override
  public RealmList realmGet$likerUsers() {
    return likerUsers;
  }

  @Override
  public void realmSet$likerUsers(RealmList value) {
    likerUsers = value;
  }

  @Override
  public Integer realmGet$otherLikersCount() {
    return otherLikersCount;
  }

  @Override
  public void realmSet$otherLikersCount(Integer value) {
    otherLikersCount = value;
  }
}
