package com.solnovan.ui.activity.jisa;

import java.util.Date;

/**
 * Form screen contract that holds email, start date, phone and reference for submitForm.
 */
public interface IJISAActivity {

    String getEmail();

    void setEmail(String email);

    Date getStartDate();

    void setStartDate(Date date);

    String getPhone();

    void setPhone(String phone);

    String getReference();

    void setReference(String reference);

    void submitForm();
}
