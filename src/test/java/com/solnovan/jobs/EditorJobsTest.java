package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.PostEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of issue 12: post editor, ask a question, media; through the app's own screens from the start. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

    private static ScreenDriver signedInAsAlice() {
        return new ScreenDriver(System.out).start().signIn("alice", "Password1");
    }

    /** CREATE → "new question" opens the question screen; "Next" takes the text to the editor's upload step. */
    @Test
    public void newQuestionGoesFromTextToUploadStep() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_create_new_content").settle(500);
        d.tap("Create new question").settle(3000);
        assertEquals(PostEditorActivity.class, d.current().getClass());
        d.type("@questionTextInputEditText", "Which kettle should I buy?");
        d.settle(500);
        assertNotNull(d.find("Which kettle should I buy?"));
        d.tap("@backButton").settle(2000);
        assertNull(d.find("@questionTextInputEditText"));
        assertNotNull(d.find("@gallery_btn"));
        assertNotNull(d.find("Tab caption"));
    }
}
