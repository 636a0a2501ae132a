package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.solnovan.R;
import com.solnovan.model.ImageMediaModel;
import com.solnovan.model.TaggableProductModel;
import com.solnovan.model.response.Product;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.PhoneGallery;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.PostDetailActivity;
import com.solnovan.ui.activity.PostEditorActivity;
import com.solnovan.ui.adapter.products.adapter.CheckableProductsAdapter;
import com.solnovan.ui.adapter.products.listener.CheckableProductsListener;
import com.solnovan.util.FontsProvider;
import com.solnovan.util.TagLayoutMeasurements;
import com.solnovan.util.TaggableMediaWidgetUtils;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import kotlin.Pair;

/** Jobs: post editor, ask a question, media; through the app's own screens from the start. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

    private static ScreenDriver signedInAsAlice() {
        return new ScreenDriver(System.out).start().signIn("alice", "Password1");
    }

    /** Signed in as alice: CREATE → new question, its text written, on to the editor's upload step. */
    static ScreenDriver questionOnUploadStep() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_create_new_content").settle(500);
        d.tap("Ask a question").settle(3000);
        d.type("@questionTextInputEditText", "Which kettle should I buy?");
        return d.tap("@backButton").settle(2000);
    }

    /** Signed in as alice: CREATE → new recommendation, "kettle" then "lamp" searched and each product tagged, on to the upload step. */
    static ScreenDriver recommendationOnUploadStep() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_create_new_content").settle(500);
        d.tap("Recommend a product").settle(3000);
        for (String query : new String[] {"kettle", "lamp"}) {
            d.tap("@productSearchInput").settle(2000);
            EditText input = ((TextInputLayout) d.find("@searchInput")).getEditText();
            input.setText(query);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            d.settle(3000);
            d.tap("@productCheckbox").settle(1000);
            d.tap("@static_search_tb_done_button").settle(2000);
        }
        return d.tap("@backButton").settle(2000);
    }

    /** CREATE → "new question" opens the question screen; "Next" takes the text to the editor's upload step. */
    @Test
    public void newQuestionGoesFromTextToUploadStep() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_create_new_content").settle(500);
        d.tap("Ask a question").settle(3000);
        assertEquals(PostEditorActivity.class, d.current().getClass());
        d.type("@questionTextInputEditText", "Which kettle should I buy?");
        d.settle(500);
        assertNotNull(d.find("Which kettle should I buy?"));
        d.tap("@backButton").settle(2000);
        assertNull(d.find("@questionTextInputEditText"));
        assertTrue(d.find("@gallery_btn").getGlobalVisibleRect(new android.graphics.Rect()));
        assertNotNull(d.find("Caption"));
        assertEquals("2", ((TextView) d.find("@currentStep")).getText().toString());
        d.tap("@backButton").tap("@backButton").settle(1000);
        assertNotNull(d.find("@captionTextInputEditText"));
        assertEquals("4", ((TextView) d.find("@currentStep")).getText().toString());
        assertNotNull(d.find("@doneButton"));
    }

    /** Leaving the editor with a question written asks for confirmation first, also once the phone has turned. */
    @Test
    public void closingTheEditorAsksForConfirmation() {
        ScreenDriver d = questionOnUploadStep();
        d.current().recreate(); // the phone turns: the question written stays
        d.settle(2000);
        assertNotNull(d.find("Which kettle should I buy?"));
        d.back();
        assertEquals(PostEditorActivity.class, d.current().getClass());
        assertNotNull(d.find(RuntimeEnvironment.getApplication().getString(R.string.post_editor_tag_products_description_go_back_warning)));
    }

    /** A product unticked from the selection also leaves the list of tagged recent purchases that showed it. */
    @Test
    public void removedProductLeavesTheCheckableList() {
        Product kettle = new Product();
        kettle.setProductId("p1");
        Product lamp = new Product();
        lamp.setProductId("p2");
        CheckableProductsAdapter adapter = new CheckableProductsAdapter(new ArrayList<>(List.of(new TaggableProductModel(kettle), new TaggableProductModel(lamp))),
                (CheckableProductsListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CheckableProductsListener.class}, (proxy, method, args) -> null), false);
        adapter.removeProduct(new TaggableProductModel(kettle));
        assertEquals(List.of(new TaggableProductModel(lamp)), adapter.getData());
    }

    /** A tag placed on a photo whose layout is not measured yet (all-zero measurements) lands at the badge's inset, rather than crashing. */
    @Test
    public void tagPlacedBeforeThePhotoIsMeasured() {
        ImageMediaModel photo = new ImageMediaModel();
        photo.setRemoteImageUri("https://mobile-api.store.example/v3/media/files/photo");
        Product kettle = new Product();
        kettle.setProductId("p1");
        View badge = new View(RuntimeEnvironment.getApplication());
        TaggableProductModel tag = TaggableMediaWidgetUtils.INSTANCE.placeTagAndSetCoordinates$app(
                photo, new TaggableProductModel(kettle), badge, new Pair<>(50f, 60f), true, new TagLayoutMeasurements(0, 0, 0, 0));
        float radius = TaggableMediaWidgetUtils.INSTANCE.inferBadgeRadiusOffset();
        assertEquals(new Pair<>(radius, radius), tag.getAbsoluteCoordinatesForMedia(photo));
        assertEquals(0f, badge.getX(), 0.01f);
    }

    /** A product unticked on step 1 leaves the post: the list is empty, and with nothing to lose back closes the editor. */
    @Test
    public void untickedProductLeavesThePost() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_create_new_content").settle(500);
        d.tap("Recommend a product").settle(3000);
        d.tap("@productSearchInput").settle(2000);
        d.type("@searchInput", "kettle").key("search").settle(3000);
        d.tap("@productCheckbox").settle(1000);
        d.tap("@static_search_tb_done_button").settle(2000);
        assertTrue(((CompoundButton) d.find("@productCheckbox")).isChecked());
        d.tap("@productCheckbox").settle(1000);
        assertNull(d.find("Copper Kettle"));
        Activity editor = d.current();
        d.back();
        assertTrue(editor.isFinishing());
    }

    /** A question with a stock background from the album is rendered, uploaded and stored as a question post. */
    @Test
    public void questionWithAlbumBackgroundIsPublished() throws Exception {
        ScreenDriver d = questionOnUploadStep();
        d.tap("@fourth_row").settle(3000);
        d.tap("@patterImage").tap("@stepBtn").settle(3000);
        // Delete on the customise screen: step 2 shows the two pick rows, with no empty square and no Retry; then the background again
        d.tap("@fragment_customize_post_discard").settle(2000);
        assertTrue(d.find("@question_layout") == null && d.find("@submit_button") == null
                && d.find("@fourth_row").getGlobalVisibleRect(new Rect()) && d.find("@gallery_btn").getGlobalVisibleRect(new Rect()));
        d.tap("@fourth_row").settle(3000);
        d.tap("@patterImage").tap("@stepBtn").settle(3000);
        assertNotNull(d.find("@fragment_customize_post_content_layout"));
        d.tap("Text colour").settle(500);
        assertNull(d.find("@fontSizeSeekBar"));
        d.tap("Text style").settle(500);
        assertNull(d.find("@colorRecycler"));
        assertTrue(((android.view.View) d.find("Bold").getParent()).getWidth() < d.find("@textStyleRecyclerView").getWidth() / 2);
        // the backend's one font, "Poppins" 700, as Play services' fonts provider serves it; a tap puts it on the question
        assertEquals(1, ((RecyclerView) d.find("@fontRecycler")).getAdapter().getItemCount());
        d.tap("Aa");
        assertSame(((TextView) d.find("Aa")).getTypeface(), ((TextView) d.find("@title")).getTypeface());
        d.tap("@backButton").settle(3000);
        // step 2: the whole square stands above the two pick rows, and the page scrolls down to its text and both rows
        android.view.View square = d.find("@question_layout");
        assertTrue(square.getTop() >= 0 && square.getWidth() == square.getHeight() && square.getBottom() <= d.find("@fourth_row").getTop());
        assertTrue(d.scroll("@question_scroll").find("@question_text").getGlobalVisibleRect(new Rect()));
        Rect seen = new Rect();
        java.util.function.Predicate<android.view.View> tappable = v -> v.getGlobalVisibleRect(seen) && 2 * seen.height() >= v.getHeight();
        for (int i = 0; i < 8 && !tappable.test(d.find("@gallery_btn")); i++) d.scroll("@question_scroll");
        assertTrue(tappable.test(d.find("@fourth_row")) && tappable.test(d.find("@gallery_btn")));
        d.tap("@backButton").tap("@backButton").settle(1000);
        d.tap("@doneButton").settle(8000);
        assertEquals(MainActivity.class, d.current().getClass());
        // in the feed the question's background is drawn as a full-width square under its caption image
        ImageView background = (ImageView) d.tap("@action_feed").settle(3000).find("@postAaqBackground");
        assertTrue(background.getDrawable() instanceof BitmapDrawable && background.getWidth() == background.getHeight() && background.getWidth() == d.find("@postAaqCaption").getWidth());
        d.tap("@action_profile").settle(3000).tap("Questions (2)").settle(2000);
        assertTrue(d.find("@questionBackgroundImage").getGlobalVisibleRect(new Rect()));
        List<String> log = BackendServer.log();
        assertTrue(log.contains("GET /v3/media/files/bg-sunset -> 200"));
        assertTrue(log.stream().filter(l -> l.matches("PUT /v3/media/upload/\\S+ -> 200")).count() >= 2);
        assertTrue(log.contains("POST /v3/posts/question -> 200"));
        assertTrue(HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("https://mobile-api.store.example/v3/posts/by-user-id/u1"))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString("{\"type\": \"question\"}")).build(),
                HttpResponse.BodyHandlers.ofString()).body().contains("\"fontSlug\":\"poppins-700\""));
    }

    /** A question backgrounds' answer with no fonts has no font to check: an empty list, not an error. */
    @Test
    public void noFontsToCheckGiveAnEmptyList() {
        assertTrue(FontsProvider.INSTANCE.getFontsAvailabilityRequest(RuntimeEnvironment.getApplication(), null, null, null).blockingGet().isEmpty());
    }

    /** Typing a #tag or an @name in the question offers the server's hashtags and users; picking one completes the token. */
    @Test
    public void questionTextSuggestsHashtagsAndUsers() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_create_new_content").settle(500);
        d.tap("Ask a question").settle(3000);
        AutoCompleteTextView field = (AutoCompleteTextView) d.find("@questionTextInputEditText");
        d.type("@questionTextInputEditText", "Which kettle #kit").settle(2000);
        assertTrue(field.isPopupShowing());
        d.tap("#kitchen");
        assertEquals("Which kettle #kitchen ", field.getText().toString());
        d.type("for @bo").settle(2000).tap("@bob");
        assertEquals("Which kettle #kitchen for @bob ", field.getText().toString());
    }

    /** A recommendation: a tagged product, a photo picked from the gallery, a caption; the photo is uploaded and the post stored. */
    @Test
    public void recommendationWithPickedImageIsPublished() throws Exception {
        ScreenDriver d = recommendationOnUploadStep();
        d.tap("@gallery_btn").settle(1000);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(d.current()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = PhoneGallery.register("com.solnovan.test.gallery", 800, 800);
        Shadows.shadowOf(d.current()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        d.settle(4000);
        d.tap("@backButton").settle(3000);
        d.tap("Caption").settle(1000).swipe("up");
        assertTrue("the caption sheet is dragged open", d.find("@captionTextInputEditText").getGlobalVisibleRect(new Rect()));
        d.type("@captionTextInputEditText", "My favourite kettle");
        d.tap("@doneButton").settle(8000);
        List<String> log = BackendServer.log();
        assertTrue(log.contains("POST /v3/media -> 200"));
        assertTrue(log.contains("POST /v3/posts -> 200"));
        assertNotNull("the product tagged before the second search stays", d.find("Copper Kettle"));
        assertNotNull(d.find("Brass Desk Lamp"));
    }

    /** The owner edits a post from its detail's menu: the editor holds its caption, the changed caption is stored and shown. */
    @Test
    public void ownPostIsEditedAndSaved() throws Exception {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("kim", "Kim12345");
        d.tap("@action_profile").settle(3000).tap("@postProductImage").settle(3000);
        ImageView photo = (ImageView) d.find("@postMediaImageView");
        assertTrue("the photo fills its page", photo.getDrawable() instanceof BitmapDrawable && photo.getHeight() == d.find("@postMediaPager").getHeight());
        d.tap("@postActionsBtn").tap("@action_dialog_block_edit_button").settle(3000);
        d.current().recreate(); // the phone turns: the post being edited stays
        d.settle(2000);
        assertEquals(PostEditorActivity.class, d.current().getClass());
        assertEquals("Edit post", ((TextView) d.find("@toolbarTitleText")).getText().toString());
        d.tap("Caption").settle(1000);
        assertEquals("A mug for my tea", ((EditText) d.find("@captionTextInputEditText")).getText().toString());
        d.type("@captionTextInputEditText", "A mug for my green tea");
        d.tap("@doneButton").settle(5000);
        assertTrue(BackendServer.log().contains("PUT /v3/posts/by-post-id/p8 -> 200"));
        assertEquals(PostDetailActivity.class, d.current().getClass());
        assertNotNull(d.find("A mug for my green tea"));
    }

    /** The owner edits a question from its detail's menu: the changed question is stored and, reopened, keeps its font size. */
    @Test
    public void ownQuestionIsEditedAndReopened() throws Exception {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("kim", "Kim12345");
        d.tap("@action_profile").settle(3000).tap("Questions (1)").settle(1000);
        assertTrue("the seeded question's caption image (its text) is drawn over its background", ((ImageView) d.find("@captionImage")).getDrawable() instanceof BitmapDrawable);
        d.tap("@questionBackgroundImage").settle(3000);
        assertTrue(((ImageView) d.find("@postAaqCaption")).getDrawable() instanceof BitmapDrawable);
        d.tap("@postActionsBtn").tap("@action_dialog_block_edit_button").settle(3000);
        d.type("@questionTextInputEditText", "Which mug for white tea?");
        d.tap("@backButton").settle(3000);
        float size = ((TextView) d.find("@questionText")).getTextSize();
        d.tap("@backButton").tap("@backButton").settle(1000).tap("@doneButton").settle(8000);
        assertTrue(BackendServer.log().contains("PUT /v3/posts/question/p9 -> 200"));
        d.tap("@postActionsBtn").tap("@action_dialog_block_edit_button").settle(3000);
        assertEquals("Which mug for white tea?", ((EditText) d.find("@questionTextInputEditText")).getText().toString());
        d.tap("@backButton").settle(3000);
        assertTrue(size > 0);
        assertEquals(size, ((TextView) d.find("@questionText")).getTextSize(), 0.01f);
    }
}
