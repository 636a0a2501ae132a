/*
 * Persists a set of value options under a string id, made of a list of float denominations, a
 * linked RealmLimits object and a type string. Accessors route through realmGet$/realmSet$ so that
 * managed proxies read and write the database. Model behaviour is forwarded with this to
 * RealmUserModel's DefaultImpls.
 */
package com.solnovan.realm.model;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmValueOptionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmValueOptions implements RealmUserModel,
		com_solnovan_realm_model_RealmValueOptionsRealmProxyInterface {

	private RealmList<Float> denominations;

	@PrimaryKey
	private String id;

	/**
	 * Link to another Realm object; null when no limits are attached.
	 */
	private RealmLimits limits;
	private String type;

	public RealmValueOptions() {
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
		// Uses the VALUE_OPTIONS audit constant.
		return AuditClassTableMapper.VALUE_OPTIONS.getIndex();
	}

	public final RealmList<Float> getDenominations() {

		return realmGet$denominations();
	}

	public final String getId() {
		return realmGet$id();
	}

	public final RealmLimits getLimits() {

		return realmGet$limits();
	}

	@Override
	public String getPrimaryKeyName() {
		return "id";
	}

	@Override
	public String getPrimaryKeyValue() {
		return realmGet$id();
	}

	public final String getType() {

		return realmGet$type();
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

	/**
	 * Raw RealmList return type. getDenominations returns it as RealmList<Float> through an
	 * unchecked conversion.
	 */
	@Override
	public RealmList realmGet$denominations() {
		return this.denominations;}

	@Override
	public String realmGet$id() {
		return this.id;}

	@Override
	public RealmLimits realmGet$limits() {
		return this.limits;}

	@Override
	public String realmGet$type() {
		return this.type;}

	/**
	 * Takes a raw RealmList, so nothing here checks the element type. setDenominations is the
	 * typed way in.
	 */
	@Override
	public void realmSet$denominations(RealmList denominations) {
		this.denominations = denominations;}

	@Override
	public void realmSet$id(String id) {
		this.id = id;}

	@Override
	public void realmSet$limits(RealmLimits limits) {
		this.limits = limits;}

	@Override
	public void realmSet$type(String type) {
		this.type = type;}

	/**
	 * Forwards to realmSet$denominations; a managed write needs an open write transaction.
	 */
	public final void setDenominations(RealmList<Float> denominations) {

		realmSet$denominations(denominations);
	}

	public final void setId(String id) {
		realmSet$id(id);
	}

	public final void setLimits(RealmLimits limits) {

		realmSet$limits(limits);
	}

	public final void setType(String type) {

		realmSet$type(type);
	}

	@Override
	public void update(Function0<Unit> function) {
		RealmUserModel.DefaultImpls.update(this, function);
	}
}
