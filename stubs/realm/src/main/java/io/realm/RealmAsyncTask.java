// Stand-in for Realm's io.realm.RealmAsyncTask (Realm's native core does not load on a desktop
// JVM). The stand-in has already run the transaction when it hands this back.
package io.realm;

public class RealmAsyncTask {
}
