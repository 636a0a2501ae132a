/*
 * Persists one first-purchase entry keyed by a string id, holding a marketing string and a reward
 * rate. As in the other Realm models, public accessors go through realmGet$/realmSet$ so that
 * managed proxies serve and store database values. Validity, expiry and update are forwarded with
 * this to RealmUserModel's Kotlin DefaultImpls.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmUserFirstPurchase implements RealmUserModel,
		com_solnovan_realm_model_RealmUserFirstPurchaseRealmProxyInterface {

	private String firstPurchaseMarketing;
	/**
	 * Boxed Double, so an absent rate is null; unbox it only after a null check.
	 */
	private Double firstPurchaseRewardRate;

	/**
	 * Unique key of this table. getPrimaryKeyName returns this field's name, so the two must
	 * change together.
	 */
	@PrimaryKey
	private String id;

	public RealmUserFirstPurchase() {
		// Managed proxies need their object context injected on construction
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public long expiresIn() {
		return RealmUserModel.DefaultImpls.expiresIn(this);
	}

	@Override
	public Integer getAuditIndex() {
		// Uses the USER_FIRST_PURCHASE audit constant; each model class picks a different one.
		return AuditClassTableMapper.USER_FIRST_PURCHASE.getIndex();
	}

	public final String getFirstPurchaseMarketing() {

		return realmGet$firstPurchaseMarketing();
	}

	public final Double getFirstPurchaseRewardRate() {

		return realmGet$firstPurchaseRewardRate();
	}

	public final String getId() {
		return realmGet$id();
	}

	@Override
	public String getPrimaryKeyName() {
		return "id";
	}

	@Override
	public String getPrimaryKeyValue() {
		// Reads realmGet$id directly and so gives the same value as getId. For an entry whose id
		// is "fp1" it returns "fp1".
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

	@Override
	public String realmGet$firstPurchaseMarketing() {
		return this.firstPurchaseMarketing;}

	@Override
	public Double realmGet$firstPurchaseRewardRate() {
		return this.firstPurchaseRewardRate;}

	@Override
	public String realmGet$id() {
		return this.id;}

	@Override
	public void realmSet$firstPurchaseMarketing(String firstPurchaseMarketing) {
		this.firstPurchaseMarketing = firstPurchaseMarketing;}

	@Override
	public void realmSet$firstPurchaseRewardRate(Double firstPurchaseRewardRate) {
		this.firstPurchaseRewardRate = firstPurchaseRewardRate;}

	@Override
	public void realmSet$id(String id) {
		this.id = id;}

	/**
	 * The parameter is named marketing but is stored in firstPurchaseMarketing via realmSet$. On a
	 * managed object this write needs an open write transaction.
	 */
	public final void setFirstPurchaseMarketing(String marketing) {

		realmSet$firstPurchaseMarketing(marketing);
	}

	public final void setFirstPurchaseRewardRate(Double rewardRate) {

		realmSet$firstPurchaseRewardRate(rewardRate);
	}

	public final void setId(String id) {
		realmSet$id(id);
	}

	/**
	 * Forwards the Kotlin lambda with this to RealmUserModel's default update.
	 */
	@Override
	public void update(Function0<Unit> function) {
		RealmUserModel.DefaultImpls.update(this, function);
	}
}
