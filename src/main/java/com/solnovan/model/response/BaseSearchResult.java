/*
 * Base for groups of search results. It holds the hybrid entries and two type labels and leaves
 * the result count to each subclass.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BaseSearchResult implements Serializable {

	/**
	 * Starts as an empty list when the object is built through its constructor, so callers see no
	 * items rather than null unless setHybrid stores null.
	 */
	@SerializedName("hybrid")
	private ArrayList<HybridResult> hybrid = new ArrayList<>();

	@SerializedName("resultType")
	private String resultType;

	@SerializedName("valueType")
	private String valueType;

	public final ArrayList<HybridResult> getHybrid() {
		return this.hybrid;
	}

	public final String getResultType() {
		return this.resultType;
	}

	public abstract int getResultsCount();

	public final String getValueType() {
		return this.valueType;
	}

	public final void setHybrid(ArrayList<HybridResult> hybrid) {
		this.hybrid = hybrid;
	}

	public final void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public abstract void setResultsCount(int resultsCount);

	public final void setValueType(String valueType) {
		this.valueType = valueType;
	}
}
