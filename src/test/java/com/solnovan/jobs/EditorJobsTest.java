package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.solnovan.R;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.PostEditorActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        d.tap("@backButton").tap("@backButton").settle(1000);
        assertNotNull(d.find("@captionTextInputEditText"));
        assertNotNull(d.find("@doneButton"));
    }

    /** Leaving the editor with a question written asks for confirmation first. */
    @Test
    public void closingTheEditorAsksForConfirmation() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_create_new_content").settle(500);
        d.tap("Create new question").settle(3000);
        d.type("@questionTextInputEditText", "Which kettle should I buy?");
        d.tap("@backButton").settle(2000);
        d.back();
        assertEquals(PostEditorActivity.class, d.current().getClass());
        assertNotNull(d.find(RuntimeEnvironment.getApplication().getString(R.string.post_editor_tag_products_description_go_back_warning)));
    }

    /** A question with a stock background from the album is rendered, uploaded and stored as a question post. */
    @Test
    public void questionWithAlbumBackgroundIsPublished() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_create_new_content").settle(500);
        d.tap("Create new question").settle(3000);
        d.type("@questionTextInputEditText", "Which kettle should I buy?");
        d.tap("@backButton").settle(2000);
        d.tap("@fourth_row").settle(3000);
        d.tap("@patterImage").tap("@stepBtn").settle(3000);
        assertNotNull(d.find("@fragment_customize_post_content_layout"));
        d.tap("@backButton").settle(3000);
        d.tap("@backButton").tap("@backButton").settle(1000);
        d.tap("@doneButton").settle(8000);
        assertEquals(MainActivity.class, d.current().getClass());
        List<String> log = Files.readAllLines(new File(System.getProperty("java.io.tmpdir"), "stub-server.log").toPath());
        assertTrue(log.contains("GET /v3/media/files/bg-sunset -> 200"));
        assertTrue(log.stream().filter(l -> l.matches("PUT /v3/media/upload/\\S+ -> 200")).count() >= 2);
        assertTrue(log.contains("POST /v3/posts/question -> 200"));
    }

    /** Typing a #tag or an @name in the question offers the server's hashtags and users; picking one completes the token. */
    @Test
    public void questionTextSuggestsHashtagsAndUsers() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_create_new_content").settle(500);
        d.tap("Create new question").settle(3000);
        AutoCompleteTextView field = (AutoCompleteTextView) d.find("@questionTextInputEditText");
        field.setText("Which kettle #kit");
        field.setSelection(field.length());
        d.settle(2000);
        assertTrue(field.isPopupShowing());
        field.getAdapter().getView(0, null, (ViewGroup) field.getParent()).performClick();
        assertEquals("Which kettle #kitchen ", field.getText().toString());
        field.append("for @bo");
        d.settle(2000);
        field.getAdapter().getView(0, null, (ViewGroup) field.getParent()).performClick();
        assertEquals("Which kettle #kitchen for @bob ", field.getText().toString());
    }
}
