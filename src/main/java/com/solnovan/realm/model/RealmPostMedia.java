/*
 * Persists one media item of a feed post as a Realm object, exposed through FeedMediaModel. An
 * item holds a media type string and a media reference, optional image, video and YouTube objects,
 * and a RealmList of product tags. Its id serves as primary key, primary key value and media id at
 * once. getProductTags copies the stored tags into a new ArrayList typed as PostTagModel, while
 * getRealmProductTags returns the stored RealmList itself. Public accessors go through
 * realmGet$/realmSet$, and lifecycle checks go to RealmDomainModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import com.solnovan.model.MediaType;
import com.solnovan.model.abstracted.FeedMediaModel;
import com.solnovan.model.abstracted.PostTagModel;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmPostMediaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RealmClass
public class RealmPostMedia implements RealmDomainModel, FeedMediaModel,
        com_solnovan_realm_model_RealmPostMediaRealmProxyInterface {

    @PrimaryKey
    private String id;

    private RealmImage image;

    private String mediaRef;

    private String mediaType;

    /**
     * Null on a new unmanaged instance until setRealmProductTags is called; getProductTags turns
     * that case into an empty list.
     */
    private RealmList<RealmProductTag> realmProductTags;

    private RealmVideo video;

    private RealmYouTube youTube;

    /**
     * Injects the Realm object context only when this instance is a managed proxy.
     */
    public RealmPostMedia() {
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
        return AuditClassTableMapper.POST_MEDIA.getIndex();
    }

    @Nullable
    @Override
    public RealmImage getImage() {
        return realmGet$image();
    }

    public final String getId() {
        return realmGet$id();
    }

    @Nullable
    @Override
    public MediaType getInternalMediaType() {
        // The typed MediaType is worked out by FeedMediaModel's default implementation from this
        // instance rather than stored; only the mediaType string is persisted.
        return FeedMediaModel.DefaultImpls.getInternalMediaType(this);
    }

    @Nullable
    @Override
    public String getMediaId() {
        // Returns the primary key, so getMediaId and getPrimaryKeyValue always give the same
        // value.
        return realmGet$id();
    }

    @Nullable
    @Override
    public String getMediaRef() {
        return realmGet$mediaRef();
    }

    @Nullable
    @Override
    public String getMediaType() {
        return realmGet$mediaType();
    }

    @Nullable
    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Nullable
    @Override
    public String getPrimaryKeyValue() {
        return realmGet$id();
    }

    @NotNull
    @Override
    public ArrayList<PostTagModel> getProductTags() {
        // Builds a fresh list on every call: stored tags [a, b] give [a, b], and a null list gives
        // []. Adding to or removing from the result leaves the stored list as it was, though the
        // elements are the same tag objects.
        ArrayList<PostTagModel> tags = new ArrayList<>();
        RealmList realmList = realmGet$realmProductTags();
        if (realmList != null) {
            tags.addAll(realmList);
        }
        return tags;
    }

    /**
     * Unlike getProductTags, this is the stored list itself, not a copy, and it may be null.
     */
    public final RealmList<RealmProductTag> getRealmProductTags() {
        return realmGet$realmProductTags();
    }

    @Nullable
    @Override
    public RealmVideo getVideo() {
        return realmGet$video();
    }

    @Nullable
    @Override
    public RealmYouTube getYouTube() {
        return realmGet$youTube();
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
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public RealmImage realmGet$image() {
        return this.image;
    }

    @Override
    public String realmGet$mediaRef() {
        return this.mediaRef;
    }

    @Override
    public String realmGet$mediaType() {
        return this.mediaType;
    }

    @Override
    public RealmList realmGet$realmProductTags() {
        return this.realmProductTags;
    }

    @Override
    public RealmVideo realmGet$video() {
        return this.video;
    }

    @Override
    public RealmYouTube realmGet$youTube() {
        return this.youTube;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(RealmImage image) {
        this.image = image;
    }

    @Override
    public void realmSet$mediaRef(String mediaRef) {
        this.mediaRef = mediaRef;
    }

    @Override
    public void realmSet$mediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void realmSet$realmProductTags(RealmList<RealmProductTag> realmProductTags) {
        this.realmProductTags = realmProductTags;
    }

    @Override
    public void realmSet$video(RealmVideo video) {
        this.video = video;
    }

    @Override
    public void realmSet$youTube(RealmYouTube youTube) {
        this.youTube = youTube;
    }

    public final void setId(@Nullable String id) {
        realmSet$id(id);
    }

    /**
     * Unlike setId and setRealmProductTags, these setters are not final, so a subclass can
     * override them.
     */
    public void setImage(@Nullable RealmImage image) {
        realmSet$image(image);
    }

    public void setMediaRef(@Nullable String mediaRef) {
        realmSet$mediaRef(mediaRef);
    }

    public void setMediaType(@Nullable String mediaType) {
        realmSet$mediaType(mediaType);
    }

    public final void setRealmProductTags(@Nullable RealmList<RealmProductTag> realmProductTags) {
        realmSet$realmProductTags(realmProductTags);
    }

    public void setVideo(@Nullable RealmVideo video) {
        realmSet$video(video);
    }

    public void setYouTube(@Nullable RealmYouTube youTube) {
        realmSet$youTube(youTube);
    }

    @Override
    public void update(@NotNull Function0<Unit> function) {
        RealmDomainModel.DefaultImpls.update(this, function);
    }

}
