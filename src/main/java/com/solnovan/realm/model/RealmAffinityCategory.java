/*
 * Realm-persisted affinity category keyed by id, holding a nullable selected flag, a name and an
 * icon URL. Public getters and setters go through the realmGet$ and realmSet$ methods, which
 * Realm's proxy subclass overrides for managed objects; on a plain new instance they just read and
 * write the fields. Expiry, validity and update behaviour come from RealmUserModel.DefaultImpls,
 * and the audit index comes from AuditClassTableMapper.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmAffinityCategoryRealmProxyInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmAffinityCategory implements RealmUserModel, com_solnovan_realm_model_RealmAffinityCategoryRealmProxyInterface {
    @PrimaryKey private String id;
    private Boolean isSelected;
    private String name;
    private String iconUrl;

    public RealmAffinityCategory() {
        // Only a Realm proxy instance injects its object context; a plain object created with new
        // skips this and stays unmanaged.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long expiresIn() {
        return RealmUserModel.DefaultImpls.expiresIn(this);
    }

    @Override
    public Integer getAuditIndex(){
        // Resolves to 28, the AFFINITY_CATEGORY index.
        return AuditClassTableMapper.AFFINITY_CATEGORY.getIndex();
    }

    @Override
    public String getPrimaryKeyName(){
        // Names the @PrimaryKey field, id, so renaming that field means changing this string too.
        return "id";
    }

    @Override
    public String getPrimaryKeyValue(){
        return realmGet$id();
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

    public final String getIconUrl() {
        return realmGet$iconUrl();
    }

    public final String getId() {
        return realmGet$id();
    }

    public final String getName() {
        return realmGet$name();
    }

    /**
     * Returns a boxed Boolean that can be null, so unboxing it directly can throw
     * NullPointerException.
     */
    public final Boolean isSelected() {
        return realmGet$isSelected();
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isSelected() {
        return isSelected;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$iconUrl(String str) {
        iconUrl = str;
    }

    @Override
    public void realmSet$id(String str) {
        id = str;
    }

    @Override
    public void realmSet$isSelected(Boolean bool) {
        isSelected = bool;
    }

    @Override
    public void realmSet$name(String str) {
        name = str;
    }

    public final void setIconUrl(String str) {
        realmSet$iconUrl(str);
    }

    public final void setId(String str) {
        realmSet$id(str);
    }

    public final void setName(String str) {
        realmSet$name(str );
    }

    public final void setSelected(Boolean bl) {
        realmSet$isSelected(bl);
    }

    @Override
    public void update(Function0<Unit> function) {
        // The interface default body lives in DefaultImpls, so this override forwards the receiver
        // and the block there.
        RealmUserModel.DefaultImpls.update(this, function);
    }
}
