/*
 * Saves and restores Bundle state for LightRegistrationActivity through the
 * com.evernote.android.state Injector.Object. The untyped save and restore overrides pass the
 * target through ObjectNullChecks.requireNull, then call the typed overloads with null. HELPER is
 * an InjectionHelper keyed by this class's name over the BUNDLERS map, which is empty. The typed
 * restore reads the "OfferId" string key through HELPER.
 */
package com.solnovan.ui.activity;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class LightRegistrationActivity$$StateSaver<T extends LightRegistrationActivity> extends Injector.Object {
    private static final InjectionHelper HELPER;
    private static final HashMap<String, Bundler<?>> BUNDLERS;

    public LightRegistrationActivity$$StateSaver() {
    }

    public void restore(T target, Bundle state) {
        HELPER.getString(state, "OfferId");
        throw null;
    }

    public void save(T target, Bundle state) {
        throw null;
    }

    @Override
    public void restore(java.lang.Object target, Bundle state) {
        ObjectNullChecks.requireNull(target);
        this.restore(null, state);
    }

    @Override
    public void save(java.lang.Object target, Bundle state) {
        ObjectNullChecks.requireNull(target);
        this.save(null, state);
    }

    static {
        HashMap<String, Bundler<?>> bundlers = new HashMap<>();
        BUNDLERS = bundlers;
        HELPER = new InjectionHelper("com.solnovan.ui.activity.LightRegistrationActivity$$StateSaver", BUNDLERS);
    }
}
