package com.solnovan.ui.activity.jisa;

import java.util.Date;

/**
 * Form screen contract that holds email, start date, phone and title for submitForm.
 */
public interface IJISAActivity {

    String getEmail();

    void setEmail(String email);

    Date getStartDate();

    void setStartDate(Date date);

    String getPhone();

    void setPhone(String phone);

    String getTitle();

    void setTitle(String title);

    void submitForm();
}
