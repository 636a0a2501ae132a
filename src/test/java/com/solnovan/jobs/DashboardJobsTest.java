/*
 * Robolectric tests drive the app through a ScreenDriver: sign in, open the dashboard, then tap,
 * type, scroll and settle through screens while asserting on view text, screen positions and the
 * current activity class. The withdrawal tests chain dashboard(), withdrawal() and toAmount() in
 * that order, because each helper starts on the screen where the previous one stops. The PIN step
 * reads the code from BackendServer's log and types one digit into each of six fields. Native
 * graphics mode makes drawables render real pixels, which the QR decoding needs. The JISA test
 * switches on a global Feature flag and switches it off again in a finally block.
 */
package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solnovan.Feature;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter;
import com.solnovan.ui.activity.DashboardTransactionsAllActivity;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.WithdrawalActivity;
import com.solnovan.ui.activity.jisa.JISAActivity;
import com.solnovan.ui.activity.qr.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Dashboard, transactions, refer a friend and the QR code, withdrawal, JISA. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardJobsTest {

    /**
     * The referral screen and the clipboard show this link without its scheme; the QR code and the
     * share text carry it whole.
     */
    private static final String LINK = "https://market.example/display/join?ref=alice";

    @Test
    public void overviewShowsBalancesEarningsAndFaq() {
        ScreenDriver d = dashboard();
        // matches() checks the whole string, so only the shape is pinned: a pound sign, whole
        // pounds, and exactly two pence digits.
        assertTrue(text(d, "@capitalization").matches("£\\d+\\.\\d\\d"));
        assertEquals("£1.25", text(d, "@sharePrice"));
        // The row label doubles as the failure message, so a missing row is named in the report.
        for (String row : new String[] {"Purchases", "Influenced sales", "Referrals"}) assertNotNull(row, d.find(row));
        // The tabs stay on screen above the page, which scrolls down to the FAQ
        assertTrue(onScreen(d.find("Transactions")));
        // At most four scrolls, so a FAQ that never appears fails the assertion below instead of
        // looping forever.
        for (int i = 0; i < 4 && !onScreen(d.find("@faqDashboardItem")); i++) d.scroll("");
        assertTrue(onScreen(d.find("Questions about your dashboard")));
    }

    @Test
    public void transactionsListTheFourSectionsAndOpenAll() {
        ScreenDriver d = dashboard().tap("Transactions").settle(1000);
        // One adapter item per section, so the count is 4.
        assertEquals(4, ((RecyclerView) d.find("@recyclerView")).getAdapter().getItemCount());
        assertEquals("Purchases", text(d, "@transactions_title"));
        // top() compares screen y values, so the section heading must sit above the first
        // transaction.
        assertTrue(top(d.find("@transactions_title")) < top(d.find("@dashboardTransactionTitle")));
        assertEquals("Noise Cancelling Headphones", text(d, "@dashboardTransactionTitle"));
        assertEquals("£199.00", text(d, "@dashboardTransactionPrice"));
        // 3.18 shares at the £1.25 share price is £3.975, which may round to either £3.97 or
        // £3.98, so both are accepted; the text is also the failure message.
        assertTrue(text(d, "@dashboardTransactionShares"), text(d, "@dashboardTransactionShares").matches("3.18 .*\\(£3.9[78]\\)"));
        // Each referral shows its reward (no "No reward"): Bob has bought, Carol not yet
        d.scroll("@recyclerView down").scroll("@recyclerView down");
        assertNotNull(d.find("You earn 5% of their purchases"));
        assertNotNull(d.find("Waiting for their first purchase"));
        assertNull(d.find("No reward for this referral"));
        // Returns the list to its top, as far as it went down, before tapping the link near the
        // first section.
        d.scroll("@recyclerView up").scroll("@recyclerView up");
        d.tap("See all purchases");
        assertEquals(DashboardTransactionsAllActivity.class, d.current().getClass());
        // A month's heading row shows only the month, with its first purchase right under it
        assertTrue(top(d.find("June 2024")) < top(d.find("@dashboardTransactionTitle")));
        assertEquals("Noise Cancelling Headphones", text(d, "@dashboardTransactionTitle"));
    }

    @Test
    public void longPressOnATransactionShowsItsDetail() {
        ScreenDriver d = dashboard().tap("Transactions").settle(1000);
        // Long-press goes to the nearest clickable ancestor, since the title TextView itself may
        // not take clicks.
        clickable(d.find("@dashboardTransactionTitle")).performLongClick();
        d.settle(1500);
        assertEquals("Noise Cancelling Headphones", text(d, "@contentTitle"));
        assertEquals("£199.00", text(d, "@contentPrice"));
        // The sheet reads its title, then its content, then its buttons
        assertTrue(top(d.find("@contentTitle")) < top(d.find("@contentPrice")) && top(d.find("@contentStatus")) < top(d.find("Buy it again")));
        d.back(); // closes the detail, on the Transactions tab
        // The sheet's button is gone, so back closed only the sheet and not the dashboard.
        assertNull(d.find("Buy it again"));
        assertEquals("Purchases", text(d, "@transactions_title"));
    }

    @Test
    public void referAndEarnCopiesSharesAndShowsTheQrCode() throws Exception {
        ScreenDriver d = dashboard().tap("Refer and earn");
        assertEquals(LINK.substring("https://".length()), text(d, "@referral_link_text"));

        d.tap("@refer_and_earn_copy_btn");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK.substring("https://".length()), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        d.tap("QR code").settle(1000);
        assertEquals(QRCodeActivity.class, d.current().getClass());
        // The code must carry the full link, scheme included, unlike the text shown on screen.
        assertEquals(LINK, decode(((ImageView) d.find("@qr_image")).getDrawable()));

        d.back();
        clickable(d.find("Share")).performClick();
        // peek leaves the chooser intent queued; the ACTION_SEND intent it wraps is in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // contains() allows wording around the link in the shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains(LINK));
    }

    @Test
    public void withdrawalSendsDetailsBankAmountAndPinAndShowsTheResult() throws Exception {
        ScreenDriver d = toAmount(withdrawal());
        // The 700 ms settle covers the field's 0.5 s validation delay before Next is tapped.
        d.type("@shares_input_edit", "£ 20").settle(700).tap(NEXT).settle(1500);
        assertEquals("£1.50", text(d, "@detail_label_9"));
        // Ticks the confirmation, submits, accepts the dialog, then waits for the PIN to be
        // issued.
        d.tap("@checkBox").tap(NEXT).tap("@positiveButton").settle(2000);
        enterPin(d, lastPin("w:u1"));
        assertEquals("Withdrawal of £20.00 requested", text(d, "@messageText"));
        d.tap("@firstButton");
        assertEquals(MainActivity.class, d.current().getClass());
    }

    /** The amount must lie between the minimum and the share of the balance the dashboard allows; a wrong PIN is refused. */
    @Test
    public void withdrawalRefusesAmountsOutsideTheLimitsAndAWrongPin() throws Exception {
        ScreenDriver d = toAmount(withdrawal());
        // £5 is below the £10.00 minimum quoted in the message.
        d.type("@shares_input_edit", "£ 5").settle(700).tap(NEXT);
        assertNotNull(d.find("Amount too small"));
        assertTrue(text(d, "@messageText").contains("£10.00"));
        // Dismisses the dialog so the amount field can be typed in again.
        d.tap("@positiveButton");
        // £34 is above the £33.21 limit quoted in the message.
        d.type("@shares_input_edit", "£ 34").settle(700).tap(NEXT);
        assertNotNull(d.find("Not enough shares"));
        assertTrue(text(d, "@messageText").contains("£33.21"));
        d.tap("@positiveButton");

        d.type("@shares_input_edit", "£ 20").settle(700).tap(NEXT).settle(1500);
        d.tap("@checkBox").tap(NEXT).tap("@positiveButton").settle(2000);
        String pin = lastPin("w:u1");
        // Changing only the first digit guarantees a wrong PIN of the same length: "123456"
        // becomes "223456", and "987654" becomes "187654".
        enterPin(d, (pin.charAt(0) == '1' ? "2" : "1") + pin.substring(1));
        // The error shows and the code view remains, so a wrong PIN keeps the user on the code
        // step.
        assertTrue(d.find("@code_verify_error").isShown());
        assertNotNull(d.find("@otp_view"));
        // Back on the code step asks before cancelling the request
        d.back();
        assertEquals(WithdrawalActivity.class, d.current().getClass());
        assertTrue(text(d, "@messageText").startsWith("Cancel your withdrawal request?"));
    }

    /** With Feature.JISA switched on (as the feature menu does), a child's Junior ISA is requested and then listed. */
    @Test
    public void jisaApplicationIsSentAndListedOnTheDashboard() {
        // The flag is global, so it is reset in finally; otherwise later tests in the same run
        // would see JISA switched on.
        Feature.JISA.setEnabled(true);
        try {
            ScreenDriver d = new ScreenDriver(System.out).start().signIn("bob", "Secret123");
            // Get started and set up on the dashboard lead to the JISA flow.
            d.tap("@action_dashboard").settle(2000).tap("@get_started_button").tap("@setup_button").settle(1500);
            assertEquals(JISAActivity.class, d.current().getClass());
            d.type("@first_name_et", "Tom").settle(700).type("@last_name_et", "Archer").settle(700);
            jisaNext(d);
            d.tap("@dobDayEditText").tap("@mtrl_picker_header_toggle");
            ((TextInputLayout) d.find("@mtrl_picker_text_input_date")).getEditText().setText("03/05/2020");
            d.tap("@confirm_button");
            // The picker reads "03/05/2020" month first, so the day field gets 05.
            assertEquals("05", text(d, "@dobDayEditText"));
            jisaNext(d);
            d.tap("@text");
            jisaNext(d);
            assertNotNull(d.find("@close_message_button"));
            d.tap("@close_message_button").settle(2000);
            ((ViewPager) d.find("@dashboard_overview_balance_pager")).setCurrentItem(1);
            assertNotNull(d.settle(2000).find("Junior ISA for Tom is pending"));
        } finally {
            Feature.JISA.setEnabled(false);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Taps Next on the JISA step now shown (the pager keeps its neighbours laid out too). */
    private static void jisaNext(ScreenDriver d) {
        // find() could return a Next button from a neighbouring page, so the current step's
        // fragment is asked for its own button.
        ViewPager pager = (ViewPager) d.find("@jisa_pager");
        Fragment step = ((WeFragmentViewPagerAdapter) pager.getAdapter()).getCachedFragment(pager.getCurrentItem());
        step.requireView().findViewById(com.solnovan.R.id.next_button).performClick();
        d.settle(1500);
    }

    /**
     * Depth-first search that adds every view whose id resource name equals idName to found and
     * returns that same list, in layout order.
     */
    private static List<View> all(View view, String idName, List<View> found) {
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                // getResourceEntryName throws for ids with no resource entry; those views are
                // skipped.
                if (idName.equals(view.getResources().getResourceEntryName(view.getId()))) found.add(view);
            } catch (RuntimeException ignored) {
                // ids without a name
            }
        }
        // Children are visited by index, so the result keeps layout order, which withdrawal()
        // relies on when it picks an index.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), idName, found);
        }
        return found;
    }

    private static ScreenDriver dashboard() {
        ScreenDriver d = new ScreenDriver(System.out).start();
        d.signIn("alice", "Password1");
        return d.tap("@action_dashboard").settle(2000);
    }

    private static final String NEXT = "@submitButtonFragmentWithdrawalRequest";

    /** Re-authenticates on the withdrawal screen opened from the available balance card. */
    private static ScreenDriver withdrawal() {
        ScreenDriver d = dashboard();
        // Index 1 picks the second matching action button, the available-balance card's; with
        // fewer than two matches get() throws.
        all(d.current().getWindow().getDecorView(), "action_button", new ArrayList<>()).get(1).performClick();
        d.settle(2500);
        assertEquals(WithdrawalActivity.class, d.current().getClass());
        // The withdrawal screen asks for the credentials again before its form.
        return d.type("@usernameEt", "alice").type("@passwordEt", "Password1").tap("@signInButton").settle(2000);
    }

    /** Fills personal details (United Kingdom, address found by postcode) and bank details; fields validate 0.5 s after typing. */
    private static ScreenDriver toAmount(ScreenDriver d) {
        // Each settle gives the field its 0.5 s validation before the next input.
        d.type("@dateOfBirthEt", "01 / 02 / 1990").settle(700).type("@phoneNumberEt", "7700900123").settle(700);
        d.tap("@addressSectionLabel").tap("@countrySelector");
        d.type("@searchInput", "United Kingdom").tap("United Kingdom").tap("@optionsConfirmBtn");
        // The postcode search fills the address selector, which is then opened to pick a result.
        d.type("@postCodeEt", "SW1A 1AA").tap("@searchAddressButton").tap("@addressSelector");
        d.tap("10 Downing Street, London, SW1A 1AA").tap("@optionsConfirmBtn");
        // Submits the personal details step.
        d.tap("@checkBox").tap(NEXT);
        // Fills the three bank detail fields, each settling for validation.
        d.type("@input_edit", "Alice Archer").settle(700).type("@detail_input", "12345678").settle(700).type("@fifth_input", "12-34-56").settle(700);
        // Returns on the amount step.
        return d.tap("@checkBox").tap(NEXT);
    }

    /** The PIN the stand-in backend "emailed" (it prints it to its log). */
    private static String lastPin(String key) throws Exception {
        List<String> lines = BackendServer.log();
        // Scans from the newest line, so the latest PIN for the key wins when several were issued.
        for (int i = lines.size() - 1; i >= 0; i--) {
            // Lines have the form "PIN <key>: <pin>"; everything after that prefix is the PIN.
            if (lines.get(i).startsWith("PIN " + key + ": ")) return lines.get(i).substring(("PIN " + key + ": ").length());
        }
        throw new AssertionError("no PIN for " + key);
    }

    private static ScreenDriver enterPin(ScreenDriver d, String pin) {
        // The OTP view's first child holds the six digit fields.
        ViewGroup fields = (ViewGroup) ((ViewGroup) d.find("@otp_view")).getChildAt(0);
        // pin must have at least six characters, or substring throws.
        for (int i = 0; i < 6; i++) ((EditText) fields.getChildAt(i)).setText(pin.substring(i, i + 1));
        return d.tap("@code_verify_button").settle(2000);
    }

    private static boolean onScreen(View view) {
        // false for null, and for a view that is fully clipped or off screen.
        return view != null && view.getGlobalVisibleRect(new Rect());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Index 1 is the y coordinate in screen pixels.
        return at[1];
    }

    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    private static String text(ScreenDriver d, String target) {
        // Throws ClassCastException if the target is not a TextView.
        return String.valueOf(((TextView) d.find(target)).getText());
    }

    /** Draws the code over a plain background, as the screen shows it, and reads it back. */
    private static String decode(Drawable code) throws Exception {
        int size = 600;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // RGBLuminanceSource ignores alpha, so without this fill transparent pixels would read as
        // black and break the code's contrast.
        bitmap.eraseColor(0xFF3050C0);
        // Scales the drawable to fill the whole 600-pixel square.
        code.setBounds(0, 0, size, size);
        code.draw(new Canvas(bitmap));
        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)));
        // TRY_HARDER makes the reader spend more effort finding the code in the image.
        return new QRCodeReader().decode(image, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }
}
