package com.solnovan.ui.activity

import com.solnovan.ui.fragment.withdrawal.code.result.WithdrawalCodeResultButtonType
import com.solnovan.ui.fragment.withdrawal.code.result.WithdrawalCodeResultType

/**
 * The withdrawal form values the steps read and write on the host, and the calls that move the
 * flow on.
 */
interface IWithdrawalActivity {

   /**
    * Country names, one per entry.
    */
   val countries: List<String>

   /** Verification token from the auth step */
   var reference: String?

   var firstName: String?
   var middleName: String?
   var lastName: String?
   var birthDate: String?
   var email: String?
   var phoneCode: String?
   var phoneNumber: String?
   var companyName: String?

   /** The address picked from the postcode search */
   var address: String?
   var addressLineOne: String?
   var addressLineTwo: String?
   var addressLineThree: String?
   var city: String?
   var zip: String?
   var country: String?

   /**
    * Amounts are boxed Double values, so callers must check for null before unboxing.
    */
   var shareAmount: Double?
   var relativeMaximum: Double?
   var minimum: Double?
   var amount: Double?
   var sharePrice: Double?
   var fee: Double?

   /** The formatted amount paid out */
   var adjustedAmount: String?

   var accountName: String?
   var accountNumber: String?
   var accountSortCode: String?
   var accountIban: String?
   var accountBic: String?

   fun hideProgress()

   fun clearForm()

   fun isSubmitEnabled(): Boolean

   fun setResultButtonType(buttonType: WithdrawalCodeResultButtonType)

   fun setResultType(type: WithdrawalCodeResultType)

   fun setState(state: WithdrawalState)

   fun submitWithdrawal()
}
