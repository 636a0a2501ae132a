/*
 * Realm-persisted record for one home-feed slide, keyed by id. It holds colour and title strings,
 * a numeric order, background image and video strings, and a url string. Every public getter and
 * setter routes through its realmGet$/realmSet$ pair, so a managed proxy subclass can redirect
 * reads and writes to the database while a plain instance uses its own fields. Expiry, validity
 * and update behaviour comes from the RealmUserModel interface defaults.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmHomeFeedSlide implements RealmUserModel,
    com_solnovan_realm_model_RealmHomeFeedSlideRealmProxyInterface {

  /**
   * This is the primary key, and getPrimaryKeyName reports it by the literal name "id", so
   * renaming the field means changing that string too.
   */
  @PrimaryKey
  private String id;
  private String backgroundColour;
  private String superscriptTitle;
  private String superscriptColour;
  private String headlineTitle;
  private String headlineColour;
  /**
   * A primitive long, so a slide whose order was never set reads as 0 rather than null, unlike the
   * String fields.
   */
  private long order;
  private String backgroundImage;
  private String backgroundVideo;
  private String url;

  /**
   * Only a Realm proxy subclass passes the instanceof check and gets its object context injected.
   * An instance made with new skips this, stays unmanaged and keeps its values in the fields
   * above.
   */
  public RealmHomeFeedSlide() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * None of the lifecycle logic lives here: this and the next four overrides pass this object to
   * the RealmUserModel default implementations.
   */
  @Override
  public long expiresIn() {
    return RealmUserModel.DefaultImpls.expiresIn(this);
  }

  /**
   * Returns the index held by the HOME_FEED_SLIDE constant of AuditClassTableMapper. Each model
   * class in this package uses its own constant.
   */
  public Integer getAuditIndex() {
    return AuditClassTableMapper.HOME_FEED_SLIDE.getIndex();
  }

  @Override
  public String getPrimaryKeyName() {
    return "id";
  }

  /**
   * Reads through realmGet$id rather than the field, so on a managed object it yields the stored
   * key and not the unused Java field.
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

  /**
   * Accessors call realmGet$/realmSet$ instead of touching fields. That indirection lets a managed
   * proxy supply the storage, so any new property must follow the same pattern.
   */
  public final String getBackgroundColour() {
    return this.realmGet$backgroundColour();
  }

  public final void setBackgroundColour(String value) {
    this.realmSet$backgroundColour(value);
  }

  public final String getHeadlineTitle() {
    return this.realmGet$headlineTitle();
  }

  public final void setHeadlineTitle(String value) {
    this.realmSet$headlineTitle(value);
  }

  public final String getId() {
    return this.realmGet$id();
  }

  public final void setId(String value) {
    this.realmSet$id(value);
  }

  public final long getOrder() {
    return realmGet$order();
  }

  public final void setOrder(long order) {
    realmSet$order(order);
  }

  public final String getBackgroundImage() {
    return this.realmGet$backgroundImage();
  }

  public final void setBackgroundImage(String value) {
    this.realmSet$backgroundImage(value);
  }

  public final String getBackgroundVideo() {
    return this.realmGet$backgroundVideo();
  }

  public final void setBackgroundVideo(String value) {
    this.realmSet$backgroundVideo(value);
  }

  public final String getSuperscriptColour() {
    return this.realmGet$superscriptColour();
  }

  public final void setSuperscriptColour(String value) {
    this.realmSet$superscriptColour(value);
  }

  public final String getSuperscriptTitle() {
    return this.realmGet$superscriptTitle();
  }

  public final void setSuperscriptTitle(String value) {
    this.realmSet$superscriptTitle(value);
  }

  public final String getHeadlineColour() {
    return this.realmGet$headlineColour();
  }

  public final void setHeadlineColour(String value) {
    this.realmSet$headlineColour(value);
  }

  public final String getUrl() {
    return this.realmGet$url();
  }

  public final void setUrl(String value) {
    this.realmSet$url(value);
  }

  /**
   * Plain field reads and writes. These bodies only matter for unmanaged instances, because a
   * Realm proxy subclass overrides each realmGet$/realmSet$ method.
   */
  @Override
  public String realmGet$backgroundColour() {
    return backgroundColour;
  }

  @Override
  public void realmSet$backgroundColour(String value) {
    backgroundColour = value;
  }

  @Override
  public String realmGet$superscriptTitle() {
    return superscriptTitle;
  }

  @Override
  public void realmSet$superscriptTitle(String value) {
    superscriptTitle = value;
  }

  @Override
  public String realmGet$superscriptColour() {
    return superscriptColour;
  }

  @Override
  public void realmSet$superscriptColour(String value) {
    superscriptColour = value;
  }

  @Override
  public String realmGet$headlineTitle() {
    return headlineTitle;
  }

  @Override
  public void realmSet$headlineTitle(String value) {
    headlineTitle = value;
  }

  @Override
  public String realmGet$headlineColour() {
    return headlineColour;
  }

  @Override
  public void realmSet$headlineColour(String value) {
    headlineColour = value;
  }

  @Override
  public String realmGet$backgroundImage() {
    return backgroundImage;
  }

  @Override
  public void realmSet$backgroundImage(String value) {
    backgroundImage = value;
  }

  @Override
  public String realmGet$backgroundVideo() {
    return backgroundVideo;
  }

  @Override
  public void realmSet$backgroundVideo(String value) {
    backgroundVideo = value;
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
  public long realmGet$order() {
    return order;
  }

  @Override
  public void realmSet$order(long value) {
    order = value;
  }

  @Override
  public String realmGet$url() {
    return url;
  }

  @Override
  public void realmSet$url(String value) {
    url = value;
  }
}
