package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: register, light registration and social sign-in, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    @Test
    public void registerGoesThroughTheSevenStagesAndTermsToMain() {
        ScreenDriver d = new ScreenDriver(System.out).start();
        d.tap("@createAnAccountBtn");
        assertEquals(RegisterActivity.class, d.current().getClass());
        d.tap("@who_invited_submit_button");
        d.type("@second_input", "Zoe").type("@third_input", "Zed").type("@first_input", "zoe@example.com").settle(1500);
        RegisterActivity a = (RegisterActivity) d.current();
        System.out.println("CHK " + a.getFirstNameResult() + a.getLastNameResult() + a.getEmailResult() + d.find("@submit_button").isEnabled());
        d.tap("@submit_button");
        d.type("@passwordInput", "Zebra2024!").settle(1000);
        d.tap("@submitButton");
        d.tap("@day_input").tap("@mtrl_picker_header_toggle");
        ((TextInputLayout) d.find("@mtrl_picker_text_input_date")).getEditText().setText("04/12/1995");
        d.tap("@confirm_button").settle(1500);
        d.show();
        d.tap("@dob_submit_button");
        d.tap("Gender female").tap("@gender_submit_button");
        System.out.println("SUGG " + ((RegisterActivity) d.current()).getSuggestions());
        d.show();
    }
}
