/*
 * Persists one caption segment of a post as a Realm object and exposes it through
 * CaptionBodyModel. Each segment holds its text and four flags: whether it is a hashtag, a URL, a
 * mention of a non-blocked user, or text or a mention of a blocked user. It also holds the
 * matching hashtag, url, userId and username values. Every public getter and setter goes through
 * the realmGet$/realmSet$ pair for its field, so a managed proxy subclass that overrides those
 * pairs serves the values instead of these fields. Expiry, validity, minimum-data checks and
 * update are handed to RealmDomainModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import com.solnovan.model.abstracted.CaptionBodyModel;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmPostCaptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RealmClass
public class RealmPostCaption implements RealmDomainModel, CaptionBodyModel,
        com_solnovan_realm_model_RealmPostCaptionRealmProxyInterface {

    private String hashtag;

    /**
     * Primary key, so no two stored captions may share an id; getPrimaryKeyName returns this
     * field's name as a literal and must stay in step with it.
     */
    @PrimaryKey
    private String id;

    private boolean isItHashtag;

    private boolean isMentionNonBlockedUser;

    private boolean isTextOrMentionBlockedUser;

    private boolean isUrl;

    private String text;

    private String url;

    private String userId;

    private String username;

    /**
     * Only a managed proxy instance gets its object context injected here; a plain new
     * RealmPostCaption is not a RealmObjectProxy, skips this, and stays an unmanaged in-memory
     * object.
     */
    public RealmPostCaption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long expiresIn() {
        return RealmDomainModel.DefaultImpls.expiresIn(this);
    }

    @Nullable
    @Override
    public Integer getAuditIndex() {
        // Each model class reports its own AuditClassTableMapper entry; this one uses
        // POST_CAPTION.
        return AuditClassTableMapper.POST_CAPTION.getIndex();
    }

    @Nullable
    @Override
    public String getHashtag() {
        return realmGet$hashtag();
    }

    public final String getId() {
        return realmGet$id();
    }

    @Nullable
    @Override
    public String getPrimaryKeyName() {
        // Returned as a fixed string rather than derived from the field, so it must match the
        // @PrimaryKey field name exactly.
        return "id";
    }

    @Nullable
    @Override
    public String getPrimaryKeyValue() {
        return realmGet$id();
    }

    @Nullable
    @Override
    public String getText() {
        return realmGet$text();
    }

    @Nullable
    @Override
    public String getUrl() {
        return realmGet$url();
    }

    @Nullable
    @Override
    public String getUserId() {
        return realmGet$userId();
    }

    @Nullable
    @Override
    public String getUsername() {
        return realmGet$username();
    }

    @Override
    public boolean hasMinimumNecessaryData() {
        return RealmDomainModel.DefaultImpls.hasMinimumNecessaryData(this);
    }

    @Override
    public boolean isItHashtag() {
        return realmGet$isItHashtag();
    }

    @Override
    public boolean isMentionNonBlockedUser() {
        return realmGet$isMentionNonBlockedUser();
    }

    @Override
    public boolean isModelValid() {
        return RealmDomainModel.DefaultImpls.isModelValid(this);
    }

    @Override
    public boolean isTextOrMentionBlockedUser() {
        return realmGet$isTextOrMentionBlockedUser();
    }

    @Override
    public boolean isUrl() {
        return realmGet$isUrl();
    }

    @Override
    public boolean isValid() {
        return RealmDomainModel.DefaultImpls.isValid(this);
    }

    /**
     * Plain field reads and writes that a managed proxy overrides, which is why the public getters
     * and setters call these instead of touching the fields directly.
     */
    @Override
    public String realmGet$hashtag() {
        return this.hashtag;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public boolean realmGet$isItHashtag() {
        return this.isItHashtag;
    }

    @Override
    public boolean realmGet$isMentionNonBlockedUser() {
        return this.isMentionNonBlockedUser;
    }

    @Override
    public boolean realmGet$isTextOrMentionBlockedUser() {
        return this.isTextOrMentionBlockedUser;
    }

    @Override
    public boolean realmGet$isUrl() {
        return this.isUrl;
    }

    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public String realmGet$userId() {
        return this.userId;
    }

    @Override
    public String realmGet$username() {
        return this.username;
    }

    @Override
    public void realmSet$hashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isItHashtag(boolean isItHashtag) {
        this.isItHashtag = isItHashtag;
    }

    @Override
    public void realmSet$isMentionNonBlockedUser(boolean isMentionNonBlockedUser) {
        this.isMentionNonBlockedUser = isMentionNonBlockedUser;
    }

    @Override
    public void realmSet$isTextOrMentionBlockedUser(boolean isTextOrMentionBlockedUser) {
        this.isTextOrMentionBlockedUser = isTextOrMentionBlockedUser;
    }

    @Override
    public void realmSet$isUrl(boolean isUrl) {
        this.isUrl = isUrl;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public void setHashtag(@Nullable String hashtag) {
        realmSet$hashtag(hashtag);
    }

    public final void setId(@Nullable String id) {
        realmSet$id(id);
    }

    @Override
    public void setItHashtag(boolean isItHashtag) {
        realmSet$isItHashtag(isItHashtag);
    }

    @Override
    public void setMentionNonBlockedUser(boolean isMentionNonBlockedUser) {
        realmSet$isMentionNonBlockedUser(isMentionNonBlockedUser);
    }

    @Override
    public void setText(@Nullable String text) {
        realmSet$text(text);
    }

    @Override
    public void setTextOrMentionBlockedUser(boolean isTextOrMentionBlockedUser) {
        realmSet$isTextOrMentionBlockedUser(isTextOrMentionBlockedUser);
    }

    /**
     * This boolean overload sets the isUrl flag, while setUrl(String) below stores the url text,
     * so setUrl(true) and setUrl("...") change different fields.
     */
    @Override
    public void setUrl(boolean isUrl) {
        realmSet$isUrl(isUrl);
    }

    @Override
    public void setUrl(@Nullable String url) {
        realmSet$url(url);
    }

    @Override
    public void setUserId(@Nullable String userId) {
        realmSet$userId(userId);
    }

    @Override
    public void setUsername(@Nullable String username) {
        realmSet$username(username);
    }

    @Override
    public void update(@NotNull Function0<Unit> function) {
        // The supplied block is passed unchanged, together with this instance, to the shared
        // default update logic.
        RealmDomainModel.DefaultImpls.update(this, function);
    }

}
