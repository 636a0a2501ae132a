// Stand-in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm's native core
// does not load on a desktop JVM): copyToRealm of an object whose primary key is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
