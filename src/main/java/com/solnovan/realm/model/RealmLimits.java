/*
 * Realm-persisted record of three nullable Float values, lower, upper and minorUnit, keyed by id
 * and implementing RealmUserModel. Accessors forward to realmGet$/realmSet$ so a managed proxy can
 * back them with stored data, while a plain instance uses its fields. Expiry, validity and update
 * behaviour comes from the RealmUserModel defaults.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmLimitsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmLimits implements RealmUserModel, com_solnovan_realm_model_RealmLimitsRealmProxyInterface {

  @PrimaryKey
  private String id;
  /**
   * Boxed Float fields may be null. The class does not check their order, so for example lower 5.0
   * with upper 2.0 is stored as given.
   */
  private Float lower;
  private Float upper;
  private Float minorUnit;

  /**
   * Only a Realm proxy subclass passes this check and gets its object context injected; a new
   * instance stays unmanaged.
   */
  public RealmLimits() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public long expiresIn() {
    return RealmUserModel.DefaultImpls.expiresIn(this);
  }

  public Integer getAuditIndex() {
    return AuditClassTableMapper.LIMITS.getIndex();
  }

  @Override
  public String getPrimaryKeyName() {
    return "id";
  }

  /**
   * Returns the key via realmGet$id, so a managed object yields its stored value.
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

  /**
   * Returns the boxed value, so unboxing a null into a primitive float at the call site would
   * throw a NullPointerException.
   */
  public final Float getLower() {
    return this.realmGet$lower();
  }

  public final void setLower(Float value) {
    this.realmSet$lower(value);
  }

  public final Float getUpper() {
    return this.realmGet$upper();
  }

  public final void setUpper(Float value) {
    this.realmSet$upper(value);
  }

  public final Float getMinorUnit() {
    return this.realmGet$minorUnit();
  }

  public final void setMinorUnit(Float value) {
    this.realmSet$minorUnit(value);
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
  public Float realmGet$lower() {
    return lower;
  }

  @Override
  public void realmSet$lower(Float value) {
    lower = value;
  }

  @Override
  public Float realmGet$upper() {
    return upper;
  }

  @Override
  public void realmSet$upper(Float value) {
    upper = value;
  }

  @Override
  public Float realmGet$minorUnit() {
    return minorUnit;
  }

  @Override
  public void realmSet$minorUnit(Float value) {
    minorUnit = value;
  }
}
