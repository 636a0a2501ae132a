/*
 * Realm-persisted like flag stored against an id, implementing RealmUserModel. getLiked and
 * setLiked route through realmGet$liked/realmSet$liked, so a managed proxy reads and writes the
 * database while a plain instance uses the field. Expiry, validity and update behaviour is passed
 * to the RealmUserModel defaults.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmInteractableLikesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmInteractableLikes implements RealmUserModel,
    com_solnovan_realm_model_RealmInteractableLikesRealmProxyInterface {

  @PrimaryKey
  private String id;
  /**
   * A boxed Boolean, so besides true and false it can be null, which callers must handle before
   * unboxing.
   */
  private Boolean liked;

  /**
   * Only a Realm proxy subclass gets its object context injected here; an instance made with new
   * stays unmanaged.
   */
  public RealmInteractableLikes() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public long expiresIn() {
    return RealmUserModel.DefaultImpls.expiresIn(this);
  }

  public Integer getAuditIndex() {
    return AuditClassTableMapper.INTERACTABLE_LIKES.getIndex();
  }

  @Override
  public String getPrimaryKeyName() {
    return "id";
  }

  /**
   * Reads the key via realmGet$id, matching the "id" name reported above.
   */
  @Override
  public String getPrimaryKeyValue() {
    return this.realmGet$id();
  }

  @Override
  public boolean hasMinimumNecessaryData() {
    return RealmUserModel.DefaultImpls.hasMinimumNecessaryData(this);
  }

  @Override
  public boolean isModelValid() {
    return RealmUserModel.DefaultImpls.isModelValid(this);
  }

  @Override
  public boolean isValid() {
    return RealmUserModel.DefaultImpls.isValid(this);
  }

  @Override
  public void update(Function0<Unit> function) {
    RealmUserModel.DefaultImpls.update(this, function);
  }

  public final String getId() {
    return this.realmGet$id();
  }

  public final void setId(String value) {
    this.realmSet$id(value);
  }

  public final Boolean getLiked() {
    return this.realmGet$liked();
  }

  public final void setLiked(Boolean value) {
    this.realmSet$liked(value);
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
  public Boolean realmGet$liked() {
    return liked;
  }

  @Override
  public void realmSet$liked(Boolean value) {
    liked = value;
  }
}
