// Stand-in for Realm's io.realm.ImportFlag (Realm's native core does not load on a desktop JVM).
// The in-memory stand-in writes only the values it copies, so the flag changes nothing there.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
