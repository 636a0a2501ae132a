/*
 * Persists a single Boolean userFollows flag under a string id. It uses the same
 * realmGet$/realmSet$ routing and the same forwarding to RealmUserModel's DefaultImpls as the
 * other Realm models here.
 */
package com.solnovan.realm.model;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_solnovan_realm_model_RealmUserFollowsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RealmClass
public class RealmUserFollows implements RealmUserModel,
		com_solnovan_realm_model_RealmUserFollowsRealmProxyInterface {

	@PrimaryKey
	private String id;

	/**
	 * Boxed Boolean, so it has three states: true, false, and null when never set. Using
	 * getUserFollows directly as an if condition throws NullPointerException on null.
	 */
	private Boolean userFollows;

	public RealmUserFollows() {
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
		// Uses the USER_FOLLOWS audit constant.
		return AuditClassTableMapper.USER_FOLLOWS.getIndex();
	}

	public final String getId() {
		return realmGet$id();
	}

	@Override
	public String getPrimaryKeyName() {
		return "id";
	}

	/**
	 * Returns the stored id, the same value getId gives.
	 */
	@Override
	public String getPrimaryKeyValue() {
		return realmGet$id();
	}

	public final Boolean getUserFollows() {

		return realmGet$userFollows();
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
		return this.id;}

	@Override
	public Boolean realmGet$userFollows() {
		return this.userFollows;}

	@Override
	public void realmSet$id(String id) {
		this.id = id;}

	@Override
	public void realmSet$userFollows(Boolean userFollows) {
		this.userFollows = userFollows;}

	public final void setId(String id) {
		realmSet$id(id);
	}

	/**
	 * Writes through realmSet$userFollows; on a managed object this needs an open write
	 * transaction.
	 */
	public final void setUserFollows(Boolean follows) {

		realmSet$userFollows(follows);
	}

	@Override
	public void update(Function0<Unit> function) {
		RealmUserModel.DefaultImpls.update(this, function);
	}
}
