/*
 * Contract for a UI fed by a typed Realm query. It exposes the query info, the current results and
 * an optional change listener, and it receives full populations or change-driven updates. Its
 * DefaultImpls class gives static fallbacks that take the UI explicitly, so implementers can route
 * their methods to them.
 */
package com.solnovan.ui.lifecycle;

import com.solnovan.realm.RealmUIQueryInfo;
import com.solnovan.realm.model.WeShopRealmModel;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

import kotlin.jvm.functions.Function1;

public interface RealmContentUI<T extends WeShopRealmModel> extends BaseRealmContentUI {

    boolean isQueryPending();

    void populateUIForQuery(RealmResults results, OrderedCollectionChangeSet changeSet, boolean fromChange);

    void updateUIForChanges(RealmResults results);

    RealmUIQueryInfo getQueryInfo();

    RealmResults getResults();

    Function1 getChangeListener();

    void onRealmReset();

    abstract class DefaultImpls {

        public static boolean isRealmLoading(RealmContentUI ui) {
            // Delegates to BaseRealmContentUI's own helper instead of returning a value here.
            return BaseRealmContentUI.DefaultImpls.isRealmLoading(ui);
        }

        public static boolean isQueryPending(RealmContentUI ui) {
            // The fallback reports that no query is pending.
            return false;
        }

        public static Function1 getChangeListener(RealmContentUI ui) {
            // The fallback listener is null, so code reading getChangeListener must handle its
            // absence.
            return null;
        }

        public static void onRealmReset(RealmContentUI ui) {
            // The fallback reset clears the content through the UI's resetContent.
            ui.resetContent();
        }

        public static void populateUIForQuery(RealmContentUI ui, RealmResults results, OrderedCollectionChangeSet changeSet, boolean fromChange) {
            // Ignores the results, the change set and the flag, and only signals that content is
            // ready.
            ui.onContentReady();
        }

        // Replaces the arguments whose bits are set in mask with their defaults
        public static void populateUIForQueryDefault(RealmContentUI ui, RealmResults results, OrderedCollectionChangeSet changeSet, boolean fromChange, int mask, Object marker) {
            // A non-null marker throws. For example, mask 3 passes null for both results and
            // changeSet, while fromChange is always forwarded unchanged.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: populateUIForQuery");
            }
            ui.populateUIForQuery((mask & 1) != 0 ? null : results, (mask & 2) != 0 ? null : changeSet, fromChange);
        }
    }
}
