/*
 * Persists an outage notice. It holds whether an outage is active, texts for a full screen (a
 * title, a message, two buttons each with a text and a destination, and a last-updated string),
 * texts for a modal, a warning message, and the time the latest outage was received. Every field
 * except the id is nullable, and nothing here checks that the fields agree; for example,
 * outageActive may be true with no title stored. Public getters and setters route through
 * realmGet$/realmSet$ so Realm's proxy subclass can serve managed objects. Expiry, update and
 * validity checks go to RealmDomainModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmOutageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RealmClass
public class RealmOutage implements RealmDomainModel, com_solnovan_realm_model_RealmOutageRealmProxyInterface {

    /**
     * Returns the boxed index of AuditClassTableMapper.OUTAGE, which sets outages apart from
     * merchants and offers.
     */
    @Override
    public Integer getAuditIndex() {
        return AuditClassTableMapper.OUTAGE.getIndex();
    }

    public final String getId() {
        return realmGet$id();
    }

    /**
     * Sets the primary key with no null check in the body. Realm does not allow changing it once
     * the object is stored, so it should be set before the first write.
     */
    public final void setId(
            @NotNull
            String id
    ) {
        realmSet$id(id);
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public String getPrimaryKeyValue() {
        return realmGet$id();
    }

    /**
     * Boxed flag: null means unset rather than false, and if (outage.getOutageActive()) throws
     * NullPointerException when it is null.
     */
    @Nullable
    public final Boolean getOutageActive() {
        return realmGet$outageActive();
    }

    public final void setOutageActive(@Nullable Boolean outageActive) {
        realmSet$outageActive(outageActive);
    }

    @Nullable
    public final String getOutageScreenMessage() {
        return realmGet$outageScreenMessage();
    }

    public final void setOutageScreenMessage(@Nullable String outageScreenMessage) {
        realmSet$outageScreenMessage(outageScreenMessage);
    }

    @Nullable
    public final String getOutageScreenTitle() {
        return realmGet$outageScreenTitle();
    }

    public final void setOutageScreenTitle(@Nullable String outageScreenTitle) {
        realmSet$outageScreenTitle(outageScreenTitle);
    }

    /**
     * Button 1's text and destination are separate columns with no tie between them. Setting one
     * leaves the other unchanged, and either may be null. Button 2 below follows the same rule.
     */
    @Nullable
    public final String getOutageScreenButton1Text() {
        return realmGet$outageScreenButton1Text();
    }

    public final void setOutageScreenButton1Text(@Nullable String outageScreenButton1Text) {
        realmSet$outageScreenButton1Text(outageScreenButton1Text);
    }

    /**
     * A plain string; this class neither parses nor checks it.
     */
    @Nullable
    public final String getOutageScreenButton1Destination() {
        return realmGet$outageScreenButton1Destination();
    }

    public final void setOutageScreenButton1Destination(@Nullable String outageScreenButton1Destination) {
        realmSet$outageScreenButton1Destination(outageScreenButton1Destination);
    }

    @Nullable
    public final String getOutageScreenButton2Text() {
        return realmGet$outageScreenButton2Text();
    }

    public final void setOutageScreenButton2Text(@Nullable String outageScreenButton2Text) {
        realmSet$outageScreenButton2Text(outageScreenButton2Text);
    }

    @Nullable
    public final String getOutageScreenButton2Destination() {
        return realmGet$outageScreenButton2Destination();
    }

    public final void setOutageScreenButton2Destination(@Nullable String outageScreenButton2Destination) {
        realmSet$outageScreenButton2Destination(outageScreenButton2Destination);
    }

    /**
     * The modal title and message are separate from the full-screen title and message above.
     * Setting one pair leaves the other untouched.
     */
    @Nullable
    public final String getOutageModalTitle() {
        return realmGet$outageModalTitle();
    }

    public final void setOutageModalTitle(@Nullable String outageModalTitle) {
        realmSet$outageModalTitle(outageModalTitle);
    }

    @Nullable
    public final String getOutageModalMessage() {
        return realmGet$outageModalMessage();
    }

    public final void setOutageModalMessage(@Nullable String outageModalMessage) {
        realmSet$outageModalMessage(outageModalMessage);
    }

    /**
     * Kept as a String, unlike latestOutageReceived, which is a Date. No parsing or formatting
     * happens in this class, so the format is whatever the caller stored.
     */
    @Nullable
    public final String getOutageScreenLastUpdatedAt() {
        return realmGet$outageScreenLastUpdatedAt();
    }

    public final void setOutageScreenLastUpdatedAt(@Nullable String outageScreenLastUpdatedAt) {
        realmSet$outageScreenLastUpdatedAt(outageScreenLastUpdatedAt);
    }

    @Nullable
    public final String getOutageWarningMessage() {
        return realmGet$outageWarningMessage();
    }

    public final void setOutageWarningMessage(@Nullable String outageWarningMessage) {
        realmSet$outageWarningMessage(outageWarningMessage);
    }

    /**
     * On an unmanaged instance the getter hands out the stored Date object itself, so mutating it
     * changes this record's value.
     */
    @Nullable
    public final Date getLatestOutageReceived() {
        return realmGet$latestOutageReceived();
    }

    public final void setLatestOutageReceived(@Nullable Date latestOutageReceived) {
        realmSet$latestOutageReceived(latestOutageReceived);
    }

    /**
     * This method and the four after it forward this object to the static helpers in
     * RealmDomainModel.DefaultImpls, where the shared behaviour lives. Changing that behaviour
     * means changing RealmDomainModel.
     */
    @Override
    public long expiresIn() {
        return RealmDomainModel.DefaultImpls.expiresIn(this);
    }

    /**
     * Passes the initializer lambda through unchanged; when it runs is decided by the shared
     * implementation.
     */
    @Override
    public void update(@NotNull Function0<Unit> initializer) {
        RealmDomainModel.DefaultImpls.update(this, initializer);
    }

    @Override
    public boolean hasMinimumNecessaryData() {
        return RealmDomainModel.DefaultImpls.hasMinimumNecessaryData(this);
    }

    @Override
    public boolean isValid() {
        return RealmDomainModel.DefaultImpls.isValid(this);
    }

    @Override
    public boolean isModelValid() {
        return RealmDomainModel.DefaultImpls.isModelValid(this);
    }

    /**
     * Each realmGet$/realmSet$ pair from here on reads or writes its private field directly. These
     * are the hooks that Realm's proxy subclass overrides for managed objects, so the public
     * accessors above must call them rather than the fields.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public Boolean realmGet$outageActive() {
        return this.outageActive;
    }

    @Override
    public void realmSet$outageActive(Boolean outageActive) {
        this.outageActive = outageActive;
    }

    @Override
    public String realmGet$outageScreenMessage() {
        return this.outageScreenMessage;
    }

    @Override
    public void realmSet$outageScreenMessage(String outageScreenMessage) {
        this.outageScreenMessage = outageScreenMessage;
    }

    @Override
    public String realmGet$outageScreenTitle() {
        return this.outageScreenTitle;
    }

    @Override
    public void realmSet$outageScreenTitle(String outageScreenTitle) {
        this.outageScreenTitle = outageScreenTitle;
    }

    @Override
    public String realmGet$outageScreenButton1Text() {
        return this.outageScreenButton1Text;
    }

    @Override
    public void realmSet$outageScreenButton1Text(String outageScreenButton1Text) {
        this.outageScreenButton1Text = outageScreenButton1Text;
    }

    @Override
    public String realmGet$outageScreenButton1Destination() {
        return this.outageScreenButton1Destination;
    }

    @Override
    public void realmSet$outageScreenButton1Destination(String outageScreenButton1Destination) {
        this.outageScreenButton1Destination = outageScreenButton1Destination;
    }

    @Override
    public String realmGet$outageScreenButton2Text() {
        return this.outageScreenButton2Text;
    }

    @Override
    public void realmSet$outageScreenButton2Text(String outageScreenButton2Text) {
        this.outageScreenButton2Text = outageScreenButton2Text;
    }

    @Override
    public String realmGet$outageScreenButton2Destination() {
        return this.outageScreenButton2Destination;
    }

    @Override
    public void realmSet$outageScreenButton2Destination(String outageScreenButton2Destination) {
        this.outageScreenButton2Destination = outageScreenButton2Destination;
    }

    @Override
    public String realmGet$outageModalTitle() {
        return this.outageModalTitle;
    }

    @Override
    public void realmSet$outageModalTitle(String outageModalTitle) {
        this.outageModalTitle = outageModalTitle;
    }

    @Override
    public String realmGet$outageModalMessage() {
        return this.outageModalMessage;
    }

    @Override
    public void realmSet$outageModalMessage(String outageModalMessage) {
        this.outageModalMessage = outageModalMessage;
    }

    @Override
    public String realmGet$outageScreenLastUpdatedAt() {
        return this.outageScreenLastUpdatedAt;
    }

    @Override
    public void realmSet$outageScreenLastUpdatedAt(String outageScreenLastUpdatedAt) {
        this.outageScreenLastUpdatedAt = outageScreenLastUpdatedAt;
    }

    @Override
    public String realmGet$outageWarningMessage() {
        return this.outageWarningMessage;
    }

    @Override
    public void realmSet$outageWarningMessage(String outageWarningMessage) {
        this.outageWarningMessage = outageWarningMessage;
    }

    @Override
    public Date realmGet$latestOutageReceived() {
        return this.latestOutageReceived;
    }

    @Override
    public void realmSet$latestOutageReceived(Date latestOutageReceived) {
        this.latestOutageReceived = latestOutageReceived;
    }

    /**
     * Primary key column. On a plain instance it starts as null until setId runs.
     */
    @PrimaryKey
    @NotNull
    private String id;

    /**
     * All fields from here on are nullable, and null stands for a value not supplied.
     */
    @Nullable
    private Boolean outageActive;

    @Nullable
    private String outageScreenMessage;

    @Nullable
    private String outageScreenTitle;

    @Nullable
    private String outageScreenButton1Text;

    @Nullable
    private String outageScreenButton1Destination;

    @Nullable
    private String outageScreenButton2Text;

    @Nullable
    private String outageScreenButton2Destination;

    @Nullable
    private String outageModalTitle;

    @Nullable
    private String outageModalMessage;

    /**
     * A text timestamp stored as given, with no link to latestOutageReceived.
     */
    @Nullable
    private String outageScreenLastUpdatedAt;

    @Nullable
    private String outageWarningMessage;

    @Nullable
    private Date latestOutageReceived;

    /**
     * Realm's proxy subclass runs this constructor too. For it the instanceof check holds and
     * injectObjectContext attaches the pending object context; for a plain new RealmOutage() the
     * check fails and the object stays unmanaged.
     */
    public RealmOutage() {
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
}
