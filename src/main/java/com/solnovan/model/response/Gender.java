/*
 * Lists the gender choices, each paired with the string the server uses for it. getServerString
 * gives that wire form, for example prefer-not-to-say for RATHER_NOT_SAY.
 */
package com.solnovan.model.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Gender {
	MALE("male"),
	FEMALE("female"),
	NON_BINARY("non-binary"),
	RATHER_NOT_SAY("prefer-not-to-say");

	/**
	 * Built once in the static block from values(), and every getEntries call returns this same
	 * instance.
	 */
	private static final EnumEntries<Gender> ENTRIES;
	private final String serverString;

	static {
		Gender[] genders = values();
		ENTRIES = EnumEntriesKt.enumEntries(genders);
	}

	Gender(String serverString) {
		this.serverString = serverString;
	}

	public static EnumEntries<Gender> getEntries() {
		return ENTRIES;
	}

	public final String getServerString() {
		return this.serverString;
	}
}
