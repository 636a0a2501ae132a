// Stand-in for Realm's io.realm.RealmConfiguration (Realm's native core does not load on a desktop
// JVM). The stand-in keeps each configuration's objects in memory, keyed by the file path; nothing
// is written to disk, so the schema version and migration settings have nothing to act on.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private static final String DEFAULT_REALM_NAME = "default.realm";

    private final String path;
    final boolean allowWritesOnUiThread;
    final boolean allowQueriesOnUiThread;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.allowWritesOnUiThread = builder.allowWritesOnUiThread;
        this.allowQueriesOnUiThread = builder.allowQueriesOnUiThread;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = BaseRealm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        /**
         * The version is only range-checked and then dropped, unlike Realm, whose builder keeps it
         * and exposes it through getSchemaVersion().
         */
        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            return this;
        }

        /**
         * Returns the builder unchanged, unlike Realm, where this sets a flag to delete the file
         * when the schema no longer matches.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
