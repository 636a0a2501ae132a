// Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo (Realm's native core does not load on a desktop JVM).
// Only the members the generated proxies name, so that they compile; see NoNativeCore.
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {

    private OsObjectSchemaInfo() {
    }

    /** Describes a model class; it records nothing, as there is no native schema to build. */
    public static class Builder {
        public Builder(String publicClassName, String internalClassName, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
        }

        public Builder addPersistedProperty(String publicName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return this;
        }

        public Builder addPersistedValueListProperty(String publicName, String internalName, RealmFieldType type, boolean isRequired) {
            return this;
        }

        public Builder addPersistedLinkProperty(String publicName, String internalName, RealmFieldType type, String linkedClassName) {
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo();
        }
    }
}
