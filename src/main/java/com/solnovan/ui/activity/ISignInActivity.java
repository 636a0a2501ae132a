/*
 * Sign-in screen contract: it supplies credentials, reacts to sign-in outcomes, renders
 * SignInState, and shows progress, messages and password errors.
 */
package com.solnovan.ui.activity;

import com.solnovan.ui.fragment.signin.SignInState;

public interface ISignInActivity {
   String getEmail();

   String getPassword();

   void resetCounter();

   void onForgotPassword();

   void onRegister();

   void onSignInSuccess();

   void onSocialSignIn();

   void renderState(SignInState state);

   void setTitle(String title);

   void showMessage(String message);

   void showPasswordError();

   void showProgress();

   void signInWithCredentials(String first, String second, String third);
}
