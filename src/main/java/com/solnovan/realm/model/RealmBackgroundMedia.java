/*
 * Realm-persisted background media keyed by id, with media type and reference strings and an
 * optional link to a RealmImage record. Accessors route through realmGet$ and realmSet$, which
 * Realm's proxy subclass overrides for managed objects, while plain instances use the fields
 * directly. Expiry, validity and update come from RealmDomainModel.DefaultImpls rather than the
 * user-model variant.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmBackgroundMedia implements RealmDomainModel, com_solnovan_realm_model_RealmBackgroundMediaRealmProxyInterface {
    @PrimaryKey private String id;
    private String mediaType;
    private String mediaRef;
    /**
     * A link to another Realm object rather than an embedded copy; it may be null.
     */
    private RealmImage image;

    public RealmBackgroundMedia() {
        // Proxy instances inject their Realm context here; objects built with new remain unmanaged
        // until copied into a Realm.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long expiresIn() {
        return RealmDomainModel.DefaultImpls.expiresIn(this);
    }

    @Override
    public Integer getAuditIndex(){
        // Resolves to 23, the BACKGROUND_MEDIA index.
        return AuditClassTableMapper.BACKGROUND_MEDIA.getIndex();
    }

    @Override
    public String getPrimaryKeyName(){
        // Names the @PrimaryKey field, id, and pairs with getPrimaryKeyValue, which reads that
        // same field.
        return "id";
    }

    @Override
    public String getPrimaryKeyValue(){
        return realmGet$id();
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

    public final String getId() {
        return realmGet$id();
    }

    /**
     * May return null when no image is linked.
     */
    public final RealmImage getImage() {
        return realmGet$image();
    }

    public final String getMediaRef() {
        return realmGet$mediaRef();
    }

    public final String getMediaType() {
        return realmGet$mediaType();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmImage realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$mediaRef() {
        return mediaRef;
    }

    @Override
    public String realmGet$mediaType() {
        return mediaType;
    }

    @Override
    public void realmSet$id(String str) {
        id = str;
    }

    @Override
    public void realmSet$image(RealmImage realmImage) {
        image = realmImage;
    }

    @Override
    public void realmSet$mediaRef(String str) {
        mediaRef = str;
    }

    @Override
    public void realmSet$mediaType(String str) {
        mediaType = str;
    }

    public final void setId(String str) {
        realmSet$id(str);
    }

    public final void setImage(RealmImage realmImage) {
        realmSet$image(realmImage);
    }

    public final void setMediaRef(String str) {
        realmSet$mediaRef(str);
    }

    public final void setMediaType(String str) {
        realmSet$mediaType(str);
    }

    @Override
    public void update(Function0<Unit> function) {
        // Forwards to the RealmDomainModel default body held in DefaultImpls.
        RealmDomainModel.DefaultImpls.update(this, function);
    }
}
