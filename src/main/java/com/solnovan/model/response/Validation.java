/*
 * Groups validation results for seven user fields, each held as a ValidationAvailability parsed
 * from a nested JSON object under the same key. The class makes no decision itself; callers read
 * each entry's flags. A field whose key is missing from the response is null, so callers must
 * check for null before reading its flags.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Validation implements Serializable {
    public final ValidationAvailability getUsername() {
        return this.username;
    }

    public final void setUsername(ValidationAvailability username) {
        this.username = username;
    }

    public final ValidationAvailability getEmail() {
        return this.email;
    }

    public final void setEmail(ValidationAvailability email) {
        this.email = email;
    }

    public final ValidationAvailability getPassword() {
        return this.password;
    }

    public final void setPassword(ValidationAvailability password) {
        this.password = password;
    }

    public final ValidationAvailability getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(ValidationAvailability firstName) {
        this.firstName = firstName;
    }

    public final ValidationAvailability getLastName() {
        return this.lastName;
    }

    public final void setLastName(ValidationAvailability lastName) {
        this.lastName = lastName;
    }

    public final ValidationAvailability getGender() {
        return this.gender;
    }

    public final void setGender(ValidationAvailability gender) {
        this.gender = gender;
    }

    public final ValidationAvailability getDob() {
        return this.dob;
    }

    public final void setDob(ValidationAvailability dob) {
        this.dob = dob;
    }

    /**
     * Each key maps to a whole nested object, not a boolean; for example {"email":{"valid":true}}
     * gives getEmail().getValid() == true, while getUsername() returns null.
     */
    @SerializedName("username")
    private ValidationAvailability username;
    @SerializedName("email")
    private ValidationAvailability email;
    @SerializedName("password")
    private ValidationAvailability password;
    @SerializedName("firstName")
    private ValidationAvailability firstName;
    @SerializedName("lastName")
    private ValidationAvailability lastName;
    @SerializedName("gender")
    private ValidationAvailability gender;
    /**
     * dob is read under that exact key; the class does not parse or check any date value itself.
     */
    @SerializedName("dob")
    private ValidationAvailability dob;
}
