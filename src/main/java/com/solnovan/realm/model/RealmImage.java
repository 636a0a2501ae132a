/*
 * Realm-persisted image record keyed by id that also serves as a LoadableImageModel. It stores a
 * main URL, a minimum-resolution URL, a colour string and nullable pixel height and width. The
 * loadable-image names are mapped onto stored fields: the max-resolution URL is imageUrl and the
 * placeholder colour is summaryColour, so both names read and write the same value. Accessors go
 * through realmGet$/realmSet$ so a managed proxy can back them, and lifecycle checks defer to
 * RealmDomainModel defaults.
 */
package com.solnovan.realm.model;

import com.solnovan.model.abstracted.LoadableImageModel;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmImageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmImage implements RealmDomainModel, LoadableImageModel,
    com_solnovan_realm_model_RealmImageRealmProxyInterface {

  @PrimaryKey
  private String id;
  private String imageUrl;
  private String summaryColour;
  /**
   * Boxed Integer, so height and width can hold null, unlike a primitive int that would default to
   * 0.
   */
  private Integer height;
  private Integer width;
  private String minResolutionUrl;

  /**
   * Only a Realm proxy passes this check and gets its context injected; a plain new instance stays
   * unmanaged.
   */
  public RealmImage() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public long expiresIn() {
    return RealmDomainModel.DefaultImpls.expiresIn(this);
  }

  public Integer getAuditIndex() {
    return AuditClassTableMapper.IMAGE.getIndex();
  }

  @Override
  public String getPrimaryKeyName() {
    return "id";
  }

  /**
   * Resolves through getId and so through realmGet$id, which means a managed instance reports its
   * stored key.
   */
  @Override
  public String getPrimaryKeyValue() {
    return getId();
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

  public void setId(String value) {
    this.realmSet$id(value);
  }

  public String getId() {
    return this.realmGet$id();
  }

  public final String getImageUrl() {
    return this.realmGet$imageUrl();
  }

  public final void setImageUrl(String value) {
    this.realmSet$imageUrl(value);
  }

  public void setMinResolutionUrl(String value) {
    realmSet$minResolutionUrl(value);
  }

  /**
   * There is no separate max-resolution field, so this overwrites imageUrl exactly as setImageUrl
   * does.
   */
  public void setMaxResolutionUrl(String value) {
    realmSet$imageUrl(value);
  }

  public final String getSummaryColour() {
    return this.realmGet$summaryColour();
  }

  /**
   * The placeholder colour and the summary colour are one stored value, so setting either one
   * changes what both getters return.
   */
  @Override
  public String getPlaceholderColour() {
    return realmGet$summaryColour();
  }

  @Override
  public void setPlaceholderColour(String colour) {
    realmSet$summaryColour(colour);
  }

  public final void setSummaryColour(String value) {
    this.realmSet$summaryColour(value);
  }

  public void setHeight(Integer height) {
    this.realmSet$height(height);
  }

  public void setWidth(Integer width) {
    this.realmSet$width(width);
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
  public String realmGet$imageUrl() {
    return imageUrl;
  }

  /**
   * Returns the same imageUrl value as getImageUrl, pairing with setMaxResolutionUrl.
   */
  @Override
  public String getMaxResolutionUrl() {
    return realmGet$imageUrl();
  }

  @Override
  public void realmSet$imageUrl(String value) {
    imageUrl = value;
  }

  @Override
  public String realmGet$summaryColour() {
    return summaryColour;
  }

  @Override
  public void realmSet$summaryColour(String value) {
    summaryColour = value;
  }

  public Integer getHeight() {
    return realmGet$height();
  }

  @Override
  public Integer realmGet$height() {
    return height;
  }

  @Override
  public void realmSet$height(Integer value) {
    height = value;
  }

  public Integer getWidth() {
    return realmGet$width();
  }

  @Override
  public Integer realmGet$width() {
    return width;
  }

  @Override
  public void realmSet$width(Integer value) {
    width = value;
  }

  public String getMinResolutionUrl() {
    return realmGet$minResolutionUrl();
  }

  @Override
  public String realmGet$minResolutionUrl() {
    return minResolutionUrl;
  }

  @Override
  public void realmSet$minResolutionUrl(String value) {
    minResolutionUrl = value;
  }
}
