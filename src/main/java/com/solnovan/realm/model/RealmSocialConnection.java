/*
 * Stores one social-network link for a user, keyed by network name rather than by an id. The link
 * holds a connected flag and a profile URL. Accessors route through realmGet$/realmSet$ so a
 * managed proxy can override them. Lifecycle checks and update go to RealmUserModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RealmClass
public class RealmSocialConnection implements RealmUserModel,
        com_solnovan_realm_model_RealmSocialConnectionRealmProxyInterface {

    /**
     * Boxed, so it can hold null, but the constructor starts it at false.
     */
    private Boolean connected;

    /**
     * The network name is the primary key, so a realm can store at most one connection per
     * network.
     */
    @PrimaryKey
    private String network;

    private String profileUrl;

    public RealmSocialConnection() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after any context injection and sets connected to false, so a new object reads
        // false rather than null; setConnected(null) can still make getConnected return null.
        realmSet$connected(false);
    }

    @Override
    public long expiresIn() {
        return RealmUserModel.DefaultImpls.expiresIn(this);
    }

    @Nullable
    @Override
    public Integer getAuditIndex() {
        // The audit index comes from the SOCIAL_CONNECTION entry.
        return AuditClassTableMapper.SOCIAL_CONNECTION.getIndex();
    }

    public final Boolean getConnected() {
        return realmGet$connected();
    }

    public final String getNetwork() {
        return realmGet$network();
    }

    @Nullable
    @Override
    public String getPrimaryKeyName() {
        // Returns "network", not "id", matching this class's @PrimaryKey field.
        return "network";
    }

    @Nullable
    @Override
    public String getPrimaryKeyValue() {
        // The network value doubles as the primary key value.
        return realmGet$network();
    }

    public final String getProfileUrl() {
        return realmGet$profileUrl();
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
    public Boolean realmGet$connected() {
        return this.connected;
    }

    @Override
    public String realmGet$network() {
        return this.network;
    }

    @Override
    public String realmGet$profileUrl() {
        return this.profileUrl;
    }

    @Override
    public void realmSet$connected(Boolean connected) {
        this.connected = connected;
    }

    @Override
    public void realmSet$network(String network) {
        this.network = network;
    }

    @Override
    public void realmSet$profileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public final void setConnected(@Nullable Boolean connected) {
        realmSet$connected(connected);
    }

    public final void setNetwork(String network) {
        realmSet$network(network);
    }

    public final void setProfileUrl(String profileUrl) {
        realmSet$profileUrl(profileUrl);
    }

    @Override
    public void update(@NotNull Function0<Unit> function) {
        RealmUserModel.DefaultImpls.update(this, function);
    }

}
