package com.solnovan.realm;

import android.os.Looper;

import com.solnovan.testing.ScreenDriver;

import com.solnovan.realm.model.RealmAudit;
import com.solnovan.realm.model.RealmUser;
import com.solnovan.realm.utils.RealmUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.RealmResults;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /** A stored row two minutes old has expired for a model kept one minute, not for one kept the default week. */
    @Test
    public void auditExpiresAfterTheModelsOwnWindow() {
        ScreenDriver.startProviders();
        RealmUser kept = user("u9", "ida");
        RealmUser keptOneMinute = new RealmUser() {
            @Override
            public long expiresIn() {
                return 60_000L;
            }
        };
        keptOneMinute.setId("u9");
        Date stored = new Date(System.currentTimeMillis() - 120_000L);
        RealmQueryDAO.Companion.getInstance().persist(new RealmAudit("u9_" + kept.getAuditIndex(), "u9", stored, kept.getAuditIndex()));
        assertFalse(RealmUtils.INSTANCE.isAuditExpired(kept));
        assertTrue(RealmUtils.INSTANCE.isAuditExpired(keptOneMinute));
    }

    private static RealmUser user(String id, String username) {
        RealmUser user = new RealmUser();
        user.setId(id);
        user.setUsername(username);
        return user;
    }
}
