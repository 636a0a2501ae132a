// Stand-in for Realm's io.realm.OrderedCollectionChangeSet (Realm's native core does not load on
// a desktop JVM): what changed in a RealmResults between two notifications. Deletion ranges are
// positions in the previous results, insertion and change ranges positions in the new ones.
package io.realm;

public interface OrderedCollectionChangeSet {

    Range[] getDeletionRanges();

    Range[] getInsertionRanges();

    Range[] getChangeRanges();

    class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }
}
