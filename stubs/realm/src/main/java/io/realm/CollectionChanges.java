// Part of the Realm stand-in (Realm's native core does not load on a desktop JVM): the change set
// between two evaluations of a RealmResults. Objects kept in both are matched by a longest common
// subsequence; the others are deletions or insertions, and kept objects that changed (or whose
// linked objects changed) are changes.
package io.realm;

import java.util.ArrayList;
import java.util.List;

final class CollectionChanges implements OrderedCollectionChangeSet {

    static final CollectionChanges INITIAL = new CollectionChanges();

    private final List<Integer> deletions = new ArrayList<>();
    private final List<Integer> insertions = new ArrayList<>();
    private final List<Integer> changes = new ArrayList<>();

    static CollectionChanges between(List<?> before, List<?> after, RealmStore.Changes changed) {
        CollectionChanges c = new CollectionChanges();
        int start = 0;
        int endBefore = before.size();
        int endAfter = after.size();
        while (start < endBefore && start < endAfter && before.get(start) == after.get(start)) {
            start++;
        }
        while (endBefore > start && endAfter > start && before.get(endBefore - 1) == after.get(endAfter - 1)) {
            endBefore--;
            endAfter--;
        }
        int n = endBefore - start;
        int m = endAfter - start;
        // Past a few million cells the middle part is reported as removed and inserted whole.
        int[][] lcs = (long) n * m > 4_000_000L ? null : new int[n + 1][m + 1];
        for (int i = n - 1; lcs != null && i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                lcs[i][j] = before.get(start + i) == after.get(start + j)
                        ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        for (int j = 0; j < start; j++) {
            c.keep(after.get(j), j, changed);
        }
        int i = 0;
        int j = 0;
        while (i < n || j < m) {
            if (lcs != null && i < n && j < m && before.get(start + i) == after.get(start + j)) {
                c.keep(after.get(start + j), start + j, changed);
                i++;
                j++;
            } else if (i < n && (j == m || lcs == null || lcs[i + 1][j] >= lcs[i][j + 1])) {
                c.deletions.add(start + i++);
            } else {
                c.insertions.add(start + j++);
            }
        }
        for (int k = endAfter; k < after.size(); k++) {
            c.keep(after.get(k), k, changed);
        }
        return c;
    }

    private void keep(Object object, int index, RealmStore.Changes changed) {
        if (changed.touches(object, 4)) {
            changes.add(index);
        }
    }

    boolean isEmpty() {
        return deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty();
    }

    private static Range[] ranges(List<Integer> indexes) {
        List<Range> out = new ArrayList<>();
        int k = 0;
        while (k < indexes.size()) {
            int first = indexes.get(k);
            int length = 1;
            while (k + length < indexes.size() && indexes.get(k + length) == first + length) {
                length++;
            }
            out.add(new Range(first, length));
            k += length;
        }
        return out.toArray(new Range[0]);
    }

    @Override
    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    @Override
    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    @Override
    public Range[] getChangeRanges() {
        return ranges(changes);
    }
}
