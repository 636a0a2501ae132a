package com.solnovan.realm;

import android.os.Looper;

import com.solnovan.testing.ScreenDriver;

import com.solnovan.realm.model.RealmUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's Realm DAO and helpers store, query, update and delete a user, and a result listener hears it. */
@RunWith(RobolectricTestRunner.class)
public class RealmStorageTest {

    @Test
    public void storesQueriesUpdatesDeletesAndNotifies() {
        // App Startup runs this initialiser at app start; it answers at once when it has already run.
        ScreenDriver.startProviders();
        RealmQueryDAO dao = RealmQueryDAO.Companion.getInstance();

        dao.persist(user("u1", "alice"));
        RealmResults<RealmUser> results = RealmUserHelper.INSTANCE.queryUser("u1");
        int[] changes = {0};
        results.addChangeListener(r -> changes[0]++);
        assertEquals("alice", results.get(0).getUsername());

        dao.persist(user("u1", "alice2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changes[0]);
        assertEquals(1, results.size());
        assertEquals("alice2", results.get(0).getUsername());
        assertNotNull(RealmUserHelper.INSTANCE.findUserByUsername("alice2"));

        dao.delete(results.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, changes[0]);
        assertTrue(results.isEmpty());
        assertTrue(RealmUserHelper.INSTANCE.queryUser("u1").isEmpty());
    }

    private static RealmUser user(String id, String username) {
        RealmUser user = new RealmUser();
        user.setId(id);
        user.setUsername(username);
        return user;
    }
}
