/*
 * Looks up a fixed set of child views under a ScrollView root by resource id and keeps each one in
 * a public final field, so callers can reach them without repeated lookups. The static bind method
 * is the only way to get an instance. It looks up each child view in turn, and at the first id
 * that finds nothing it throws a NullPointerException naming that id's resource. When every lookup
 * succeeds, it passes all the views to the private constructor. getRoot returns the root given to
 * bind, which is also stored a second time in scrollView. Instances hold no other state and change
 * nothing after binding.
 */
package com.solnovan.shares.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose only method here is getRoot. All other access goes through the
 * public fields, which are assigned once in the constructor and cannot be reassigned afterwards.
 */
public final class FragmentWithdrawalRequestInfoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind passes the same object both here and to scrollView, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Non-null once an instance exists. bind throws before the constructor runs if this lookup, or
   * any other, returns null. The same holds for every field below.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  /**
   * A ConstraintLayout container. thirdSection, fourthSection and fifthSection share this type, so
   * swapping two of them in the constructor call would still compile and silently bind the wrong
   * view.
   */
  @NonNull
  public final ConstraintLayout firstSection;

  /**
   * A TextView this class never writes to. Any text shown in it is set by whoever holds the
   * binding.
   */
  @NonNull
  public final TextView addressName;

  @NonNull
  public final ConstraintLayout secondSection;

  /**
   * addressSection, addressSectionArrow, firstLine and addressSectionLabel are looked up one after
   * another in bind. The contact group below repeats the same order of section, arrow, line and
   * label.
   */
  @NonNull
  public final LinearLayoutCompat addressSection;

  @NonNull
  public final ShapeableImageView addressSectionArrow;

  /**
   * Typed only as View, so bind accepts a view of any class for this id. Code that needs a
   * subclass method must cast it.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final TextView addressSectionLabel;

  /**
   * This class attaches no listeners to this or any other view. Reacting to taps on a selector is
   * left to the caller.
   */
  @NonNull
  public final LinearLayoutCompat addressSelector;

  @NonNull
  public final ConstraintLayout firstFieldContainer;

  /**
   * companyNameEt, companyNameStatus and companyNameTil are held as three separate references: the
   * edit text, a status image and its TextInputLayout. In bind, firstFieldLabel is looked up
   * between companyNameEt and companyNameStatus.
   */
  @NonNull
  public final TextInputEditText companyNameEt;

  @NonNull
  public final TextView firstFieldLabel;

  @NonNull
  public final AppCompatImageView companyNameStatus;

  @NonNull
  public final TextInputLayout companyNameTil;

  /**
   * Not a child lookup. bind fills this with the root itself, so it is always the same object as
   * rootView, and no id check ever applies to it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final ConstraintLayout fourthSection;

  @NonNull
  public final LinearLayoutCompat contactSection;

  @NonNull
  public final ShapeableImageView contactSectionArrow;

  /**
   * Typed as plain View, like firstLine and thirdLine, so its id matches a view of any class.
   */
  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView contactSectionLabel;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final TextView countryLabel;

  /**
   * A TextView this class never sets. Keeping it in step with whatever countrySelector offers is
   * up to the caller.
   */
  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayoutCompat countrySelector;

  @NonNull
  public final ConstraintLayout secondFieldContainer;

  /**
   * Follows the same pattern as the company input, with dateOfBirthLabel as its label. The email,
   * firstName, lastName, middleName and phoneNumber inputs each also have Et, Status and Til
   * fields.
   */
  @NonNull
  public final TextInputEditText dateOfBirthEt;

  @NonNull
  public final TextView dateOfBirthLabel;

  @NonNull
  public final AppCompatImageView dateOfBirthStatus;

  @NonNull
  public final TextInputLayout dateOfBirthTil;

  /**
   * Unlike the address and contact groups, the detail arrow, line and label are looked up before
   * their containers, fifthSection and detailsSection.
   */
  @NonNull
  public final ShapeableImageView detailSectionArrow;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final TextView detailSectionLabel;

  @NonNull
  public final ConstraintLayout fifthSection;

  @NonNull
  public final LinearLayoutCompat detailsSection;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final AppCompatImageView emailStatus;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final ConstraintLayout fourthFieldContainer;

  @NonNull
  public final TextInputEditText firstNameEt;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final AppCompatImageView firstNameStatus;

  @NonNull
  public final TextInputLayout firstNameTil;

  /**
   * A TextView rather than a Button. This class does not link it to homeAddressManuallyContent, so
   * any show-or-hide behaviour between the two lives with the caller.
   */
  @NonNull
  public final TextView homeAddressAddManually;

  /**
   * Each home address input (city, lines one to three, zip) has Et, Status and Til fields but no
   * label of its own. homeAddressLabel is the only label in that group.
   */
  @NonNull
  public final TextInputEditText homeAddressCityEt;

  @NonNull
  public final AppCompatImageView homeAddressCityStatus;

  @NonNull
  public final TextInputLayout homeAddressCityTil;

  @NonNull
  public final ConstraintLayout homeAddressContainer;

  @NonNull
  public final TextView homeAddressLabel;

  @NonNull
  public final TextInputEditText homeAddressLineOneEt;

  @NonNull
  public final AppCompatImageView homeAddressLineOneStatus;

  @NonNull
  public final TextInputLayout homeAddressLineOneTil;

  @NonNull
  public final TextInputEditText homeAddressLineThreeEt;

  @NonNull
  public final AppCompatImageView homeAddressLineThreeStatus;

  @NonNull
  public final TextInputLayout homeAddressLineThreeTil;

  @NonNull
  public final TextInputEditText homeAddressLineTwoEt;

  @NonNull
  public final AppCompatImageView homeAddressLineTwoStatus;

  @NonNull
  public final TextInputLayout homeAddressLineTwoTil;

  @NonNull
  public final ConstraintLayout homeAddressManuallyContent;

  @NonNull
  public final TextInputEditText homeAddressZipEt;

  @NonNull
  public final AppCompatImageView homeAddressZipStatus;

  @NonNull
  public final TextInputLayout homeAddressZipTil;

  @NonNull
  public final ConstraintLayout tenthFieldContainer;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final AppCompatImageView lastNameStatus;

  @NonNull
  public final TextInputLayout lastNameTil;

  @NonNull
  public final ConstraintLayout eleventhFieldContainer;

  @NonNull
  public final TextInputEditText middleNameEt;

  /**
   * Looked up between middleNameEt and middleNameStatus, the same position firstFieldLabel takes
   * among the company fields.
   */
  @NonNull
  public final TextView eleventhFieldLabel;

  @NonNull
  public final AppCompatImageView middleNameStatus;

  @NonNull
  public final TextInputLayout middleNameTil;

  /**
   * Only an edit text and a layout exist for this input, with no status image or label. postCodeEt
   * and postCodeTil have the same shape.
   */
  @NonNull
  public final TextInputEditText phoneNumberCodeEt;

  @NonNull
  public final TextInputLayout phoneNumberCodeTil;

  @NonNull
  public final ConstraintLayout thirteenthFieldContainer;

  /**
   * A standalone TextView next to phoneNumberTil. This class sets no text or visibility on it.
   */
  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final AppCompatImageView phoneNumberStatus;

  @NonNull
  public final TextInputLayout phoneNumberTil;

  @NonNull
  public final TextInputEditText postCodeEt;

  @NonNull
  public final TextInputLayout postCodeTil;

  /**
   * The only Button, and the last lookup in bind. A binding that reaches construction has
   * therefore found it too.
   */
  @NonNull
  public final Button searchAddressButton;

  /**
   * Private, so bind is the only caller. Parameters arrive in the same order the fields are
   * declared, and each is stored unchanged. The constructor does no checks of its own and relies
   * on bind having rejected every null.
   */
  private FragmentWithdrawalRequestInfoBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull ConstraintLayout firstSection,
      @NonNull TextView addressName, @NonNull ConstraintLayout secondSection,
      @NonNull LinearLayoutCompat addressSection, @NonNull ShapeableImageView addressSectionArrow,
      @NonNull View firstLine, @NonNull TextView addressSectionLabel,
      @NonNull LinearLayoutCompat addressSelector, @NonNull ConstraintLayout firstFieldContainer,
      @NonNull TextInputEditText companyNameEt, @NonNull TextView firstFieldLabel,
      @NonNull AppCompatImageView companyNameStatus, @NonNull TextInputLayout companyNameTil,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout thirdSection,
      @NonNull ConstraintLayout fourthSection, @NonNull LinearLayoutCompat contactSection,
      @NonNull ShapeableImageView contactSectionArrow, @NonNull View secondLine,
      @NonNull TextView contactSectionLabel, @NonNull AppCompatImageView secondIcon,
      @NonNull TextView countryLabel, @NonNull TextView countryName,
      @NonNull LinearLayoutCompat countrySelector, @NonNull ConstraintLayout secondFieldContainer,
      @NonNull TextInputEditText dateOfBirthEt, @NonNull TextView dateOfBirthLabel,
      @NonNull AppCompatImageView dateOfBirthStatus, @NonNull TextInputLayout dateOfBirthTil,
      @NonNull ShapeableImageView detailSectionArrow, @NonNull View thirdLine,
      @NonNull TextView detailSectionLabel, @NonNull ConstraintLayout fifthSection,
      @NonNull LinearLayoutCompat detailsSection, @NonNull TextInputEditText emailEt,
      @NonNull TextView emailLabel, @NonNull AppCompatImageView emailStatus,
      @NonNull TextInputLayout emailTil, @NonNull ConstraintLayout fourthFieldContainer,
      @NonNull TextInputEditText firstNameEt, @NonNull TextView firstNameLabel,
      @NonNull AppCompatImageView firstNameStatus, @NonNull TextInputLayout firstNameTil,
      @NonNull TextView homeAddressAddManually, @NonNull TextInputEditText homeAddressCityEt,
      @NonNull AppCompatImageView homeAddressCityStatus,
          @NonNull TextInputLayout homeAddressCityTil,
          @NonNull ConstraintLayout homeAddressContainer, @NonNull TextView homeAddressLabel,
          @NonNull TextInputEditText homeAddressLineOneEt,
          @NonNull AppCompatImageView homeAddressLineOneStatus,
          @NonNull TextInputLayout homeAddressLineOneTil,
          @NonNull TextInputEditText homeAddressLineThreeEt,
          @NonNull AppCompatImageView homeAddressLineThreeStatus,
          @NonNull TextInputLayout homeAddressLineThreeTil,
          @NonNull TextInputEditText homeAddressLineTwoEt,
          @NonNull AppCompatImageView homeAddressLineTwoStatus,
          @NonNull TextInputLayout homeAddressLineTwoTil,
          @NonNull ConstraintLayout homeAddressManuallyContent,
          @NonNull TextInputEditText homeAddressZipEt,
          @NonNull AppCompatImageView homeAddressZipStatus,
          @NonNull TextInputLayout homeAddressZipTil, @NonNull ConstraintLayout tenthFieldContainer,
          @NonNull TextInputEditText lastNameEt, @NonNull TextView lastNameLabel,
          @NonNull AppCompatImageView lastNameStatus, @NonNull TextInputLayout lastNameTil,
          @NonNull ConstraintLayout eleventhFieldContainer, @NonNull TextInputEditText middleNameEt,
          @NonNull TextView eleventhFieldLabel, @NonNull AppCompatImageView middleNameStatus,
          @NonNull TextInputLayout middleNameTil, @NonNull TextInputEditText phoneNumberCodeEt,
          @NonNull TextInputLayout phoneNumberCodeTil,
          @NonNull ConstraintLayout thirteenthFieldContainer, @NonNull TextView phoneNumberError,
          @NonNull TextInputEditText phoneNumberEt, @NonNull TextView phoneNumberLabel,
          @NonNull AppCompatImageView phoneNumberStatus, @NonNull TextInputLayout phoneNumberTil,
          @NonNull TextInputEditText postCodeEt, @NonNull TextInputLayout postCodeTil,
          @NonNull Button searchAddressButton) {
    // To add a view, insert a field, a parameter, an assignment and an argument in bind, all at
    // the same position. The call is positional and many neighbouring parameters share a type, so
    // an off-by-one shift can still compile.
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstSection = firstSection;
    this.addressName = addressName;
    this.secondSection = secondSection;
    this.addressSection = addressSection;
    this.addressSectionArrow = addressSectionArrow;
    this.firstLine = firstLine;
    this.addressSectionLabel = addressSectionLabel;
    this.addressSelector = addressSelector;
    this.firstFieldContainer = firstFieldContainer;
    this.companyNameEt = companyNameEt;
    this.firstFieldLabel = firstFieldLabel;
    this.companyNameStatus = companyNameStatus;
    this.companyNameTil = companyNameTil;
    // Receives the same reference as rootView, because bind passes its cast root into both slots.
    this.scrollView = scrollView;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.contactSection = contactSection;
    this.contactSectionArrow = contactSectionArrow;
    this.secondLine = secondLine;
    this.contactSectionLabel = contactSectionLabel;
    this.secondIcon = secondIcon;
    this.countryLabel = countryLabel;
    this.countryName = countryName;
    this.countrySelector = countrySelector;
    this.secondFieldContainer = secondFieldContainer;
    this.dateOfBirthEt = dateOfBirthEt;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.dateOfBirthStatus = dateOfBirthStatus;
    this.dateOfBirthTil = dateOfBirthTil;
    this.detailSectionArrow = detailSectionArrow;
    this.thirdLine = thirdLine;
    this.detailSectionLabel = detailSectionLabel;
    this.fifthSection = fifthSection;
    this.detailsSection = detailsSection;
    this.emailEt = emailEt;
    this.emailLabel = emailLabel;
    this.emailStatus = emailStatus;
    this.emailTil = emailTil;
    this.fourthFieldContainer = fourthFieldContainer;
    this.firstNameEt = firstNameEt;
    this.firstNameLabel = firstNameLabel;
    this.firstNameStatus = firstNameStatus;
    this.firstNameTil = firstNameTil;
    this.homeAddressAddManually = homeAddressAddManually;
    this.homeAddressCityEt = homeAddressCityEt;
    this.homeAddressCityStatus = homeAddressCityStatus;
    this.homeAddressCityTil = homeAddressCityTil;
    this.homeAddressContainer = homeAddressContainer;
    this.homeAddressLabel = homeAddressLabel;
    this.homeAddressLineOneEt = homeAddressLineOneEt;
    this.homeAddressLineOneStatus = homeAddressLineOneStatus;
    this.homeAddressLineOneTil = homeAddressLineOneTil;
    this.homeAddressLineThreeEt = homeAddressLineThreeEt;
    this.homeAddressLineThreeStatus = homeAddressLineThreeStatus;
    this.homeAddressLineThreeTil = homeAddressLineThreeTil;
    this.homeAddressLineTwoEt = homeAddressLineTwoEt;
    this.homeAddressLineTwoStatus = homeAddressLineTwoStatus;
    this.homeAddressLineTwoTil = homeAddressLineTwoTil;
    this.homeAddressManuallyContent = homeAddressManuallyContent;
    this.homeAddressZipEt = homeAddressZipEt;
    this.homeAddressZipStatus = homeAddressZipStatus;
    this.homeAddressZipTil = homeAddressZipTil;
    this.tenthFieldContainer = tenthFieldContainer;
    this.lastNameEt = lastNameEt;
    this.lastNameLabel = lastNameLabel;
    this.lastNameStatus = lastNameStatus;
    this.lastNameTil = lastNameTil;
    this.eleventhFieldContainer = eleventhFieldContainer;
    this.middleNameEt = middleNameEt;
    this.eleventhFieldLabel = eleventhFieldLabel;
    this.middleNameStatus = middleNameStatus;
    this.middleNameTil = middleNameTil;
    this.phoneNumberCodeEt = phoneNumberCodeEt;
    this.phoneNumberCodeTil = phoneNumberCodeTil;
    this.thirteenthFieldContainer = thirteenthFieldContainer;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberStatus = phoneNumberStatus;
    this.phoneNumberTil = phoneNumberTil;
    this.postCodeEt = postCodeEt;
    this.postCodeTil = postCodeTil;
    this.searchAddressButton = searchAddressButton;
  }

  /**
   * Builds a binding from a root view that already exists; it creates and attaches nothing. The
   * root must be a ScrollView because it is cast to one partway through the lookups. For example,
   * if the lookup for companyNameEt returns null, id still holds -2029846478 from the line before
   * it. The break then skips every later lookup, and the thrown message names the resource for
   * that value.
   */
  @NonNull
  public static FragmentWithdrawalRequestInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup can report which view is missing.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error code after it. The block can only be left through a break, because its last statement
    // returns.
    missingId: {
      id = -2029846510;
      // ViewBindings.findChildViewById searches the root's children and their descendants for this
      // id and returns null when none matches. The result type comes from the assignment target,
      // so a view with this id but a different class fails here with a ClassCastException, not
      // through the null branch.
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      // These null checks are what make the @NonNull promise on every field true.
      if (firstIcon == null) {
        break missingId;
      }

      id = -2029846509;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = -2029846508;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = -2029846507;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = -2029846506;
      LinearLayoutCompat addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      id = -2029846505;
      ShapeableImageView addressSectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (addressSectionArrow == null) {
        break missingId;
      }

      id = -2029846504;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = -2029846503;
      TextView addressSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressSectionLabel == null) {
        break missingId;
      }

      id = -2029846502;
      LinearLayoutCompat addressSelector = ViewBindings.findChildViewById(rootView, id);
      if (addressSelector == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters. Only the first missing view
      // is ever reported; later ones are not checked once a break happens.
      id = -2029846479;
      ConstraintLayout firstFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldContainer == null) {
        break missingId;
      }

      id = -2029846478;
      TextInputEditText companyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEt == null) {
        break missingId;
      }

      id = -2029846477;
      TextView firstFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldLabel == null) {
        break missingId;
      }

      id = -2029846476;
      AppCompatImageView companyNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (companyNameStatus == null) {
        break missingId;
      }

      id = -2029846475;
      TextInputLayout companyNameTil = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTil == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so no id is set for it. A root that is not a
      // ScrollView fails here with a ClassCastException, and only after all the lookups above have
      // succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups resume after the cast, and a missing view from here on still reports through the
      // same id variable.
      id = -2029846470;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = -2029846469;
      ConstraintLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = -2029846468;
      LinearLayoutCompat contactSection = ViewBindings.findChildViewById(rootView, id);
      if (contactSection == null) {
        break missingId;
      }

      id = -2029846467;
      ShapeableImageView contactSectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (contactSectionArrow == null) {
        break missingId;
      }

      id = -2029846466;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = -2029846465;
      TextView contactSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSectionLabel == null) {
        break missingId;
      }

      id = -2029846463;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = -2029846462;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = -2029846461;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = -2029846460;
      LinearLayoutCompat countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = -2029846459;
      ConstraintLayout secondFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondFieldContainer == null) {
        break missingId;
      }

      id = -2029846458;
      TextInputEditText dateOfBirthEt = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEt == null) {
        break missingId;
      }

      id = -2029846457;
      TextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = -2029846456;
      AppCompatImageView dateOfBirthStatus = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthStatus == null) {
        break missingId;
      }

      id = -2029846455;
      TextInputLayout dateOfBirthTil = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTil == null) {
        break missingId;
      }

      id = -2029846454;
      ShapeableImageView detailSectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailSectionArrow == null) {
        break missingId;
      }

      id = -2029846453;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = -2029846452;
      TextView detailSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailSectionLabel == null) {
        break missingId;
      }

      id = -2029846451;
      ConstraintLayout fifthSection = ViewBindings.findChildViewById(rootView, id);
      if (fifthSection == null) {
        break missingId;
      }

      id = -2029846450;
      LinearLayoutCompat detailsSection = ViewBindings.findChildViewById(rootView, id);
      if (detailsSection == null) {
        break missingId;
      }

      id = -2029846446;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = -2029846445;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = -2029846444;
      AppCompatImageView emailStatus = ViewBindings.findChildViewById(rootView, id);
      if (emailStatus == null) {
        break missingId;
      }

      id = -2029846443;
      TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      id = -2029846439;
      ConstraintLayout fourthFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthFieldContainer == null) {
        break missingId;
      }

      id = -2029846438;
      TextInputEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = -2029846437;
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = -2029846436;
      AppCompatImageView firstNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (firstNameStatus == null) {
        break missingId;
      }

      id = -2029846435;
      TextInputLayout firstNameTil = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTil == null) {
        break missingId;
      }

      id = -2029846433;
      TextView homeAddressAddManually = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressAddManually == null) {
        break missingId;
      }

      id = -2029846432;
      TextInputEditText homeAddressCityEt = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressCityEt == null) {
        break missingId;
      }

      id = -2029846431;
      AppCompatImageView homeAddressCityStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressCityStatus == null) {
        break missingId;
      }

      id = -2029846430;
      TextInputLayout homeAddressCityTil = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressCityTil == null) {
        break missingId;
      }

      id = -2029846429;
      ConstraintLayout homeAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressContainer == null) {
        break missingId;
      }

      id = -2029846428;
      TextView homeAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLabel == null) {
        break missingId;
      }

      id = -2029846427;
      TextInputEditText homeAddressLineOneEt = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLineOneEt == null) {
        break missingId;
      }

      id = -2029846426;
      AppCompatImageView homeAddressLineOneStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLineOneStatus == null) {
        break missingId;
      }

      id = -2029846425;
      TextInputLayout homeAddressLineOneTil = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLineOneTil == null) {
        break missingId;
      }

      id = -2029846424;
      TextInputEditText homeAddressLineThreeEt = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLineThreeEt == null) {
        break missingId;
      }

      id = -2029846423;
      AppCompatImageView homeAddressLineThreeStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLineThreeStatus == null) {
        break missingId;
      }

      id = -2029846422;
      TextInputLayout homeAddressLineThreeTil = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLineThreeTil == null) {
        break missingId;
      }

      id = -2029846421;
      TextInputEditText homeAddressLineTwoEt = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLineTwoEt == null) {
        break missingId;
      }

      id = -2029846420;
      AppCompatImageView homeAddressLineTwoStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLineTwoStatus == null) {
        break missingId;
      }

      id = -2029846419;
      TextInputLayout homeAddressLineTwoTil = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLineTwoTil == null) {
        break missingId;
      }

      id = -2029846418;
      ConstraintLayout homeAddressManuallyContent = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressManuallyContent == null) {
        break missingId;
      }

      id = -2029846417;
      TextInputEditText homeAddressZipEt = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressZipEt == null) {
        break missingId;
      }

      id = -2029846416;
      AppCompatImageView homeAddressZipStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressZipStatus == null) {
        break missingId;
      }

      id = -2029846415;
      TextInputLayout homeAddressZipTil = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressZipTil == null) {
        break missingId;
      }

      id = -2029846407;
      ConstraintLayout tenthFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (tenthFieldContainer == null) {
        break missingId;
      }

      id = -2029846406;
      TextInputEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = -2029846405;
      TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = -2029846404;
      AppCompatImageView lastNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (lastNameStatus == null) {
        break missingId;
      }

      id = -2029846403;
      TextInputLayout lastNameTil = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTil == null) {
        break missingId;
      }

      id = -2029846401;
      ConstraintLayout eleventhFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (eleventhFieldContainer == null) {
        break missingId;
      }

      id = -2029846400;
      TextInputEditText middleNameEt = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEt == null) {
        break missingId;
      }

      id = -2029846399;
      TextView eleventhFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhFieldLabel == null) {
        break missingId;
      }

      id = -2029846398;
      AppCompatImageView middleNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (middleNameStatus == null) {
        break missingId;
      }

      id = -2029846397;
      TextInputLayout middleNameTil = ViewBindings.findChildViewById(rootView, id);
      if (middleNameTil == null) {
        break missingId;
      }

      // phoneNumberCodeEt and phoneNumberCodeTil are the only lookups for this input; no label or
      // status view is fetched for it.
      id = -2029846390;
      TextInputEditText phoneNumberCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCodeEt == null) {
        break missingId;
      }

      id = -2029846389;
      TextInputLayout phoneNumberCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCodeTil == null) {
        break missingId;
      }

      id = -2029846388;
      ConstraintLayout thirteenthFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthFieldContainer == null) {
        break missingId;
      }

      id = -2029846387;
      TextView phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = -2029846386;
      TextInputEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = -2029846385;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = -2029846384;
      AppCompatImageView phoneNumberStatus = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberStatus == null) {
        break missingId;
      }

      id = -2029846383;
      TextInputLayout phoneNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTil == null) {
        break missingId;
      }

      id = -2029846382;
      TextInputEditText postCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (postCodeEt == null) {
        break missingId;
      }

      id = -2029846381;
      TextInputLayout postCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (postCodeTil == null) {
        break missingId;
      }

      // Passing this check means every lookup found a view, so the constructor call below never
      // receives a null argument.
      id = -2029846378;
      Button searchAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressButton == null) {
        break missingId;
      }

      // scrollView is passed twice, first as the root and again in the scrollView slot. As a
      // result, getRoot and the scrollView field return the same object.
      return new FragmentWithdrawalRequestInfoBinding(scrollView, firstIcon, firstSection,
          addressName, secondSection, addressSection, addressSectionArrow, firstLine,
          addressSectionLabel, addressSelector, firstFieldContainer, companyNameEt, firstFieldLabel,
          companyNameStatus, companyNameTil, scrollView, thirdSection, fourthSection,
          contactSection, contactSectionArrow, secondLine, contactSectionLabel, secondIcon,
          countryLabel, countryName, countrySelector, secondFieldContainer, dateOfBirthEt,
          dateOfBirthLabel, dateOfBirthStatus, dateOfBirthTil, detailSectionArrow, thirdLine,
          detailSectionLabel, fifthSection, detailsSection, emailEt, emailLabel, emailStatus,
          emailTil, fourthFieldContainer, firstNameEt, firstNameLabel, firstNameStatus,
          firstNameTil, homeAddressAddManually, homeAddressCityEt, homeAddressCityStatus,
          homeAddressCityTil, homeAddressContainer, homeAddressLabel, homeAddressLineOneEt,
          homeAddressLineOneStatus, homeAddressLineOneTil, homeAddressLineThreeEt,
          homeAddressLineThreeStatus, homeAddressLineThreeTil, homeAddressLineTwoEt,
          homeAddressLineTwoStatus, homeAddressLineTwoTil, homeAddressManuallyContent,
          homeAddressZipEt, homeAddressZipStatus, homeAddressZipTil, tenthFieldContainer,
          lastNameEt, lastNameLabel, lastNameStatus, lastNameTil, eleventhFieldContainer,
          middleNameEt, eleventhFieldLabel, middleNameStatus, middleNameTil, phoneNumberCodeEt,
          phoneNumberCodeTil, thirteenthFieldContainer, phoneNumberError, phoneNumberEt,
          phoneNumberLabel, phoneNumberStatus, phoneNumberTil, postCodeEt, postCodeTil,
          searchAddressButton);
    }
    // Runs only after a break, with id holding the value set just before the failed lookup.
    // getResourceName turns that id into the resource's full name. If the id has no resource name,
    // it throws Resources.NotFoundException instead, and the exception below is never built.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partially bound object. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding with the root that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object as the public scrollView field.
    return rootView;
  }
}
