/*
 * Holds a YouTube video reference for Realm storage: a string primary key, the YouTube video id
 * and a list of integers, exposed through YouTubeModel and RealmDomainModel. Accessors route
 * through realmGet$/realmSet$ so a managed proxy can back them with the database, while expiry,
 * validity and update rules come from RealmDomainModel's default implementations and getAuditIndex
 * maps it to the YOUTUBE audit entry.
 */
package com.solnovan.realm.model;

import com.solnovan.model.abstracted.YouTubeModel;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmYouTubeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmYouTube implements RealmDomainModel, YouTubeModel,
        com_solnovan_realm_model_RealmYouTubeRealmProxyInterface {

    @PrimaryKey
    private String id;
    private String youTubeVideoId;
    private RealmList<Integer> youTubeSize;

    /**
     * Realm's managed proxy subclass has its object context injected here before any accessor
     * runs; objects built with new skip this and remain unmanaged.
     */
    public RealmYouTube() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final void setId(String id) {
        realmSet$id(id);
    }

    public final String getId() {
        return realmGet$id();
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    public final void setYouTubeSize(RealmList<Integer> youTubeSize) {
        this.realmSet$youTubeSize(youTubeSize);
    }

    /**
     * Reads the id via realmGet$id, the same value getId returns; a null or empty id makes
     * BaseTransformer discard the model.
     */
    @Override
    public String getPrimaryKeyValue() {
        return realmGet$id();
    }

    public final RealmList<Integer> getYouTubeSize() {
        return realmGet$youTubeSize();
    }

    public void setYouTubeVideoId(String youTubeVideoId) {
        this.realmSet$youTubeVideoId(youTubeVideoId);
    }

    @Override
    public String getYouTubeVideoId() {
        return realmGet$youTubeVideoId();
    }

    /**
     * Copies the stored list into a new ArrayList, so a stored [1, 2] gives an independent [1, 2]
     * and a null list gives an empty one.
     */
    @Override
    public ArrayList<Integer> getSize() {
        ArrayList<Integer> size = new ArrayList<>();
        if (getYouTubeSize() != null) {
            size.addAll(getYouTubeSize());
        }
        return size;
    }

    @Override
    public long expiresIn() {
        return RealmDomainModel.DefaultImpls.expiresIn(this);
    }

    @Override
    public Integer getAuditIndex() {
        return AuditClassTableMapper.YOUTUBE.getIndex();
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
     * Field-level accessors used when unmanaged; the generated proxy overrides them to read and
     * write the database instead.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$youTubeSize() {
        return youTubeSize;
    }

    @Override
    public String realmGet$youTubeVideoId() {
        return youTubeVideoId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$youTubeSize(RealmList youTubeSize) {
        this.youTubeSize = youTubeSize;
    }

    @Override
    public void realmSet$youTubeVideoId(String youTubeVideoId) {
        this.youTubeVideoId = youTubeVideoId;
    }

    @Override
    public void update(Function0<Unit> function) {
        RealmDomainModel.DefaultImpls.update(this, function);
    }

}
