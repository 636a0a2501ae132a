/*
 * Holds a video record for Realm storage, keyed by a string id with a URL, a type string and a
 * list of integers, and presents it through the LoadableVideoModel and RealmDomainModel contracts.
 * Every public getter and setter goes through the realmGet$/realmSet$ accessors rather than the
 * fields, so a Realm-managed proxy subclass can redirect reads and writes to the database. Expiry,
 * validity and update logic come from RealmDomainModel's shared default implementations.
 */
package com.solnovan.realm.model;

import com.solnovan.model.abstracted.LoadableVideoModel;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmVideoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmVideo implements RealmDomainModel, LoadableVideoModel,
        com_solnovan_realm_model_RealmVideoRealmProxyInterface {

    @PrimaryKey
    private String id;

    private String videoUrl;
    private String videoType;
    private RealmList<Integer> videoSize;

    /**
     * When Realm instantiates its managed proxy subclass, the object context is injected here so
     * the overridden accessors can reach the database; a plain new RealmVideo() skips this and
     * stays unmanaged.
     */
    public RealmVideo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String getVideoType() {
        return realmGet$videoType();
    }

    public void setVideoType(String videoType) {
        realmSet$videoType(videoType);
    }

    @Override
    public String getVideoUrl() {
        return realmGet$videoUrl();
    }

    public void setVideoUrl(String videoUrl) {
        realmSet$videoUrl(videoUrl);
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public String getPrimaryKeyValue() {
        return getId();
    }

    public final void setVideoSize(RealmList<Integer> videoSize) {
        realmSet$videoSize(videoSize);
    }

    public final RealmList<Integer> getVideoSize() {
        return realmGet$videoSize();
    }

    /**
     * Returns a fresh ArrayList copy, so callers can modify it without touching the stored
     * RealmList; a null list yields an empty result rather than null.
     */
    @Override
    public ArrayList<Integer> getSize() {
        ArrayList<Integer> size = new ArrayList<>();
        if (getVideoSize() != null) {
            size.addAll(getVideoSize());
        }
        return size;
    }

    /**
     * Java classes do not inherit Kotlin interface default bodies, so this and the other overrides
     * below call RealmDomainModel.DefaultImpls explicitly.
     */
    @Override
    public long expiresIn() {
        return RealmDomainModel.DefaultImpls.expiresIn(this);
    }

    @Override
    public Integer getAuditIndex() {
        return AuditClassTableMapper.VIDEO.getIndex();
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

    /**
     * On an unmanaged instance these accessors read and write the plain fields; Realm's generated
     * proxy overrides them.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList<Integer> realmGet$videoSize() {
        return videoSize;
    }

    @Override
    public String realmGet$videoType() {
        return videoType;
    }

    @Override
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$videoSize(RealmList<Integer> videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void realmSet$videoType(String videoType) {
        this.videoType = videoType;
    }

    @Override
    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void update(Function0<Unit> function) {
        RealmDomainModel.DefaultImpls.update(this, function);
    }

}
