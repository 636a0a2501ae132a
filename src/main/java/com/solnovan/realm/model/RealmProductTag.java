/*
 * Stores a product tag placed on post media: a product id and a list of float positions, keyed by
 * id. It implements PostTagModel, which is the type RealmPostMedia.getProductTags hands these tags
 * out as. getPosition returns a copied ArrayList, while getPositions returns the stored RealmList.
 * Lifecycle checks and update go to RealmUserModel.DefaultImpls.
 */
package com.solnovan.realm.model;

import com.solnovan.model.abstracted.PostTagModel;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmProductTagRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RealmClass
public class RealmProductTag implements RealmUserModel, PostTagModel,
        com_solnovan_realm_model_RealmProductTagRealmProxyInterface {

    @PrimaryKey
    private String id;

    /**
     * Holds Float values and stays null on an unmanaged instance until setPositions is called.
     */
    private RealmList<Float> positions;

    private String productId;

    public RealmProductTag() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long expiresIn() {
        return RealmUserModel.DefaultImpls.expiresIn(this);
    }

    @Nullable
    @Override
    public Integer getAuditIndex() {
        return AuditClassTableMapper.PRODUCT_TAG.getIndex();
    }

    public final String getId() {
        return realmGet$id();
    }

    @NotNull
    @Override
    public ArrayList<Float> getPosition() {
        // Copies into a new list so callers can change it freely: stored [0.25, 0.5] yields [0.25,
        // 0.5], and a null list yields an empty list rather than null.
        ArrayList<Float> positions = new ArrayList<>();
        RealmList realmList = realmGet$positions();
        if (realmList != null) {
            positions.addAll(realmList);
        }
        return positions;
    }

    /**
     * Unlike getPosition, returns the stored list itself, which may be null.
     */
    public final RealmList<Float> getPositions() {
        return realmGet$positions();
    }

    @Nullable
    @Override
    public String getPrimaryKeyName() {
        // Must match the @PrimaryKey field name.
        return "id";
    }

    @Nullable
    @Override
    public String getPrimaryKeyValue() {
        return realmGet$id();
    }

    @Nullable
    @Override
    public String getProductId() {
        return realmGet$productId();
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
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public RealmList realmGet$positions() {
        return this.positions;
    }

    @Override
    public String realmGet$productId() {
        return this.productId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$positions(RealmList positions) {
        this.positions = positions;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    public final void setId(@Nullable String id) {
        realmSet$id(id);
    }

    public final void setPositions(@Nullable RealmList<Float> positions) {
        realmSet$positions(positions);
    }

    /**
     * Not final, unlike the id and positions setters, so a subclass may override it.
     */
    public void setProductId(@Nullable String productId) {
        realmSet$productId(productId);
    }

    @Override
    public void update(@NotNull Function0<Unit> function) {
        RealmUserModel.DefaultImpls.update(this, function);
    }

}
