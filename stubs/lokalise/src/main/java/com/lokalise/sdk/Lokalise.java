// Stand-in for the Lokalise Android SDK's Lokalise (not served): there is no translation host, so
// the translations are the app's own string resources and updating them fetches nothing.
package com.lokalise.sdk;

import android.content.Context;

public final class Lokalise {

    private static Context appContext;
    private static String sdkToken;
    private static String projectId;
    private static boolean preRelease;

    private Lokalise() {
    }

    public static synchronized void init(Context context, String sdkToken, String projectId) {
        Lokalise.appContext = context.getApplicationContext();
        Lokalise.sdkToken = sdkToken;
        Lokalise.projectId = projectId;
    }

    public static synchronized void setPreRelease(boolean preRelease) {
        Lokalise.preRelease = preRelease;
    }

    /**
     * The app's own strings are the only translation bundle, so it is always up to date.
     */
    public static synchronized void updateTranslations() {
        if (appContext == null) {
            throw new IllegalStateException("Lokalise.init() must be called before updateTranslations()");
        }
    }
}
