/*
 * Contract for the withdrawal screen. Amounts, rates, fees and limits use boxed Double, so any of
 * them may be null. The getters and setters do not pair up: setAccountHolder, setRecipientName and
 * setRecipientPhone have no getters, and getAccountNumber, getCity and getStreet have no setters.
 * Result screens are driven through setResultType, setResultButtonType and setState.
 */
package com.solnovan.ui.activity;

import com.solnovan.ui.fragment.withdrawal.code.result.WithdrawalCodeResultButtonType;
import com.solnovan.ui.fragment.withdrawal.code.result.WithdrawalCodeResultType;

import java.util.List;

public interface IWithdrawalActivity {
   String getAccountNumber();

   String getAccountType();

   String getAddress();

   /**
    * A null Double unboxed into a double throws NullPointerException, so callers must null-check
    * before arithmetic.
    */
   Double getAvailableBalance();

   String getBankName();

   String getBranch();

   String getCity();

   String getCountry();

   String getCurrency();

   String getCustomerName();

   String getEmail();

   Double getExchangeRate();

   Double getFee();

   /**
    * Raw List, so element types go unchecked and each element must be cast by the caller.
    */
   List getHistory();

   String getIban();

   String getMessage();

   Double getMaximumAmount();

   Double getMinimumAmount();

   String getName2();

   String getNote();

   String getPhone();

   String getPostalCode();

   String getRecipient();

   String getReference();

   String getStreet();

   String getSwiftCode();

   String getTitle();

   Double getWithdrawalLimit();

   void hideProgress3();

   void clearForm();

   boolean isSubmitEnabled();

   void setAccountHolder(String value);

   void setAddress(String value);

   void setBankName(String value);

   void setBranch(String value);

   void setCountry(String value);

   void setCurrency(String value);

   void setCustomerName(String value);

   void setEmail(String value);

   void setFee(Double value);

   void setIban(String value);

   void setMessage(String value);

   void setNote(String value);

   void setPhone(String value);

   void setPostalCode(String value);

   void setRecipientName(String value);

   void setRecipientPhone(String value);

   void setReference(String value);

   void setResultButtonType(WithdrawalCodeResultButtonType buttonType);

   void setResultType(WithdrawalCodeResultType resultType);

   void setState(WithdrawalState state);

   void setSubtitle(String value);

   void setSwiftCode(String value);

   void setTitle(String value);

   void setWithdrawAmount(Double value);

   void showError(String value);

   void submitWithdrawal();
}
