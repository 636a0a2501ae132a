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
 * Holds a typed reference to every view this layout needs, all found once in bind(). Instances
 * come only from bind(), because the constructor is private. So when bind() returns, every field
 * refers to a view found under the root, and none is null.
 */
public final class FragmentWithdrawalRequestInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It refers to the same object as the public
   * scrollView field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final LinearLayoutCompat firstRow;

  @NonNull
  public final ShapeableImageView firstBadge;

  @NonNull
  public final View firstLine;

  @NonNull
  public final TextView firstBadgeText;

  @NonNull
  public final LinearLayoutCompat secondRow;

  @NonNull
  public final ConstraintLayout firstFieldContainer;

  @NonNull
  public final TextInputEditText firstFieldInput;

  @NonNull
  public final TextView firstFieldLabel;

  @NonNull
  public final AppCompatImageView firstFieldIcon;

  @NonNull
  public final TextInputLayout firstFieldLayout;

  /**
   * This is the same ScrollView instance as rootView, not a nested child. bind() casts the root to
   * ScrollView and passes that one object for both parameters.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final ConstraintLayout fourthSection;

  @NonNull
  public final LinearLayoutCompat thirdRow;

  @NonNull
  public final ShapeableImageView secondBadge;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView secondBadgeText;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayoutCompat fourthRow;

  @NonNull
  public final ConstraintLayout secondFieldContainer;

  @NonNull
  public final TextInputEditText secondFieldInput;

  @NonNull
  public final TextView secondFieldLabel;

  @NonNull
  public final AppCompatImageView secondFieldIcon;

  @NonNull
  public final TextInputLayout secondFieldLayout;

  @NonNull
  public final ShapeableImageView thirdBadge;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final TextView thirdBadgeText;

  @NonNull
  public final ConstraintLayout fifthSection;

  @NonNull
  public final LinearLayoutCompat fifthRow;

  /**
   * Field groups do not all hold the same set of views. The third and fifth groups have no
   * container. The seventh and eighth have no label or container, and the ninth has no label. The
   * twelfth and fourteenth have only an input and a layout, while the thirteenth also has a title.
   * Code that walks the groups in a loop has to allow for the gaps.
   */
  @NonNull
  public final TextInputEditText thirdFieldInput;

  @NonNull
  public final TextView thirdFieldLabel;

  @NonNull
  public final AppCompatImageView thirdFieldIcon;

  @NonNull
  public final TextInputLayout thirdFieldLayout;

  @NonNull
  public final ConstraintLayout fourthFieldContainer;

  @NonNull
  public final TextInputEditText fourthFieldInput;

  @NonNull
  public final TextView fourthFieldLabel;

  @NonNull
  public final AppCompatImageView fourthFieldIcon;

  @NonNull
  public final TextInputLayout fourthFieldLayout;

  @NonNull
  public final TextView fifthFieldLabel;

  @NonNull
  public final TextInputEditText fifthFieldInput;

  @NonNull
  public final AppCompatImageView fifthFieldIcon;

  @NonNull
  public final TextInputLayout fifthFieldLayout;

  @NonNull
  public final ConstraintLayout sixthFieldContainer;

  @NonNull
  public final TextView sixthFieldLabel;

  @NonNull
  public final TextInputEditText sixthFieldInput;

  @NonNull
  public final AppCompatImageView sixthFieldIcon;

  @NonNull
  public final TextInputLayout sixthFieldLayout;

  /**
   * The seventh and eighth groups bind only the input, the icon and the layout. They have no label
   * or container here.
   */
  @NonNull
  public final TextInputEditText seventhFieldInput;

  @NonNull
  public final AppCompatImageView seventhFieldIcon;

  @NonNull
  public final TextInputLayout seventhFieldLayout;

  @NonNull
  public final TextInputEditText eighthFieldInput;

  @NonNull
  public final AppCompatImageView eighthFieldIcon;

  @NonNull
  public final TextInputLayout eighthFieldLayout;

  @NonNull
  public final ConstraintLayout ninthFieldContainer;

  @NonNull
  public final TextInputEditText ninthFieldInput;

  @NonNull
  public final AppCompatImageView ninthFieldIcon;

  @NonNull
  public final TextInputLayout ninthFieldLayout;

  @NonNull
  public final ConstraintLayout tenthFieldContainer;

  @NonNull
  public final TextInputEditText tenthFieldInput;

  @NonNull
  public final TextView tenthFieldLabel;

  @NonNull
  public final AppCompatImageView tenthFieldIcon;

  @NonNull
  public final TextInputLayout tenthFieldLayout;

  @NonNull
  public final ConstraintLayout eleventhFieldContainer;

  @NonNull
  public final TextInputEditText eleventhFieldInput;

  @NonNull
  public final TextView eleventhFieldLabel;

  @NonNull
  public final AppCompatImageView eleventhFieldIcon;

  @NonNull
  public final TextInputLayout eleventhFieldLayout;

  /**
   * Only the input and its layout are bound for the twelfth group. The fourteenth group further
   * down is the same.
   */
  @NonNull
  public final TextInputEditText twelfthFieldInput;

  @NonNull
  public final TextInputLayout twelfthFieldLayout;

  @NonNull
  public final ConstraintLayout thirteenthFieldContainer;

  @NonNull
  public final TextView thirteenthFieldTitle;

  @NonNull
  public final TextInputEditText thirteenthFieldInput;

  @NonNull
  public final TextView thirteenthFieldLabel;

  @NonNull
  public final AppCompatImageView thirteenthFieldIcon;

  @NonNull
  public final TextInputLayout thirteenthFieldLayout;

  @NonNull
  public final TextInputEditText fourteenthFieldInput;

  @NonNull
  public final TextInputLayout fourteenthFieldLayout;

  @NonNull
  public final Button actionButton;

  /**
   * Arguments are matched by position only. Several parameters share a type, such as the
   * TextInputEditText, TextView and ConstraintLayout ones. Swapping two of them in this list or in
   * the call in bind() still compiles, but silently wires a field to the wrong view.
   */
  private FragmentWithdrawalRequestInfoBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull ConstraintLayout firstSection,
      @NonNull TextView firstText, @NonNull ConstraintLayout secondSection,
      @NonNull LinearLayoutCompat firstRow, @NonNull ShapeableImageView firstBadge,
      @NonNull View firstLine, @NonNull TextView firstBadgeText,
      @NonNull LinearLayoutCompat secondRow, @NonNull ConstraintLayout firstFieldContainer,
      @NonNull TextInputEditText firstFieldInput, @NonNull TextView firstFieldLabel,
      @NonNull AppCompatImageView firstFieldIcon, @NonNull TextInputLayout firstFieldLayout,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout thirdSection,
      @NonNull ConstraintLayout fourthSection, @NonNull LinearLayoutCompat thirdRow,
      @NonNull ShapeableImageView secondBadge, @NonNull View secondLine,
      @NonNull TextView secondBadgeText, @NonNull AppCompatImageView secondIcon,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull LinearLayoutCompat fourthRow, @NonNull ConstraintLayout secondFieldContainer,
      @NonNull TextInputEditText secondFieldInput, @NonNull TextView secondFieldLabel,
      @NonNull AppCompatImageView secondFieldIcon, @NonNull TextInputLayout secondFieldLayout,
      @NonNull ShapeableImageView thirdBadge, @NonNull View thirdLine,
      @NonNull TextView thirdBadgeText, @NonNull ConstraintLayout fifthSection,
      @NonNull LinearLayoutCompat fifthRow, @NonNull TextInputEditText thirdFieldInput,
      @NonNull TextView thirdFieldLabel, @NonNull AppCompatImageView thirdFieldIcon,
      @NonNull TextInputLayout thirdFieldLayout, @NonNull ConstraintLayout fourthFieldContainer,
      @NonNull TextInputEditText fourthFieldInput, @NonNull TextView fourthFieldLabel,
      @NonNull AppCompatImageView fourthFieldIcon, @NonNull TextInputLayout fourthFieldLayout,
      @NonNull TextView fifthFieldLabel, @NonNull TextInputEditText fifthFieldInput,
      @NonNull AppCompatImageView fifthFieldIcon, @NonNull TextInputLayout fifthFieldLayout,
      @NonNull ConstraintLayout sixthFieldContainer, @NonNull TextView sixthFieldLabel,
      @NonNull TextInputEditText sixthFieldInput, @NonNull AppCompatImageView sixthFieldIcon,
      @NonNull TextInputLayout sixthFieldLayout, @NonNull TextInputEditText seventhFieldInput,
      @NonNull AppCompatImageView seventhFieldIcon, @NonNull TextInputLayout seventhFieldLayout,
      @NonNull TextInputEditText eighthFieldInput, @NonNull AppCompatImageView eighthFieldIcon,
      @NonNull TextInputLayout eighthFieldLayout, @NonNull ConstraintLayout ninthFieldContainer,
      @NonNull TextInputEditText ninthFieldInput, @NonNull AppCompatImageView ninthFieldIcon,
      @NonNull TextInputLayout ninthFieldLayout, @NonNull ConstraintLayout tenthFieldContainer,
      @NonNull TextInputEditText tenthFieldInput, @NonNull TextView tenthFieldLabel,
      @NonNull AppCompatImageView tenthFieldIcon, @NonNull TextInputLayout tenthFieldLayout,
      @NonNull ConstraintLayout eleventhFieldContainer,
      @NonNull TextInputEditText eleventhFieldInput, @NonNull TextView eleventhFieldLabel,
      @NonNull AppCompatImageView eleventhFieldIcon,
      @NonNull TextInputLayout eleventhFieldLayout, @NonNull TextInputEditText twelfthFieldInput,
      @NonNull TextInputLayout twelfthFieldLayout,
      @NonNull ConstraintLayout thirteenthFieldContainer, @NonNull TextView thirteenthFieldTitle,
      @NonNull TextInputEditText thirteenthFieldInput, @NonNull TextView thirteenthFieldLabel,
      @NonNull AppCompatImageView thirteenthFieldIcon,
      @NonNull TextInputLayout thirteenthFieldLayout,
      @NonNull TextInputEditText fourteenthFieldInput,
      @NonNull TextInputLayout fourteenthFieldLayout, @NonNull Button actionButton) {
    // Plain field assignment with no checks. The non-null guarantee rests on bind() having tested
    // each lookup before calling this.
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstSection = firstSection;
    this.firstText = firstText;
    this.secondSection = secondSection;
    this.firstRow = firstRow;
    this.firstBadge = firstBadge;
    this.firstLine = firstLine;
    this.firstBadgeText = firstBadgeText;
    this.secondRow = secondRow;
    this.firstFieldContainer = firstFieldContainer;
    this.firstFieldInput = firstFieldInput;
    this.firstFieldLabel = firstFieldLabel;
    this.firstFieldIcon = firstFieldIcon;
    this.firstFieldLayout = firstFieldLayout;
    this.scrollView = scrollView;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.thirdRow = thirdRow;
    this.secondBadge = secondBadge;
    this.secondLine = secondLine;
    this.secondBadgeText = secondBadgeText;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthRow = fourthRow;
    this.secondFieldContainer = secondFieldContainer;
    this.secondFieldInput = secondFieldInput;
    this.secondFieldLabel = secondFieldLabel;
    this.secondFieldIcon = secondFieldIcon;
    this.secondFieldLayout = secondFieldLayout;
    this.thirdBadge = thirdBadge;
    this.thirdLine = thirdLine;
    this.thirdBadgeText = thirdBadgeText;
    this.fifthSection = fifthSection;
    this.fifthRow = fifthRow;
    this.thirdFieldInput = thirdFieldInput;
    this.thirdFieldLabel = thirdFieldLabel;
    this.thirdFieldIcon = thirdFieldIcon;
    this.thirdFieldLayout = thirdFieldLayout;
    this.fourthFieldContainer = fourthFieldContainer;
    this.fourthFieldInput = fourthFieldInput;
    this.fourthFieldLabel = fourthFieldLabel;
    this.fourthFieldIcon = fourthFieldIcon;
    this.fourthFieldLayout = fourthFieldLayout;
    this.fifthFieldLabel = fifthFieldLabel;
    this.fifthFieldInput = fifthFieldInput;
    this.fifthFieldIcon = fifthFieldIcon;
    this.fifthFieldLayout = fifthFieldLayout;
    this.sixthFieldContainer = sixthFieldContainer;
    this.sixthFieldLabel = sixthFieldLabel;
    this.sixthFieldInput = sixthFieldInput;
    this.sixthFieldIcon = sixthFieldIcon;
    this.sixthFieldLayout = sixthFieldLayout;
    this.seventhFieldInput = seventhFieldInput;
    this.seventhFieldIcon = seventhFieldIcon;
    this.seventhFieldLayout = seventhFieldLayout;
    this.eighthFieldInput = eighthFieldInput;
    this.eighthFieldIcon = eighthFieldIcon;
    this.eighthFieldLayout = eighthFieldLayout;
    this.ninthFieldContainer = ninthFieldContainer;
    this.ninthFieldInput = ninthFieldInput;
    this.ninthFieldIcon = ninthFieldIcon;
    this.ninthFieldLayout = ninthFieldLayout;
    this.tenthFieldContainer = tenthFieldContainer;
    this.tenthFieldInput = tenthFieldInput;
    this.tenthFieldLabel = tenthFieldLabel;
    this.tenthFieldIcon = tenthFieldIcon;
    this.tenthFieldLayout = tenthFieldLayout;
    this.eleventhFieldContainer = eleventhFieldContainer;
    this.eleventhFieldInput = eleventhFieldInput;
    this.eleventhFieldLabel = eleventhFieldLabel;
    this.eleventhFieldIcon = eleventhFieldIcon;
    this.eleventhFieldLayout = eleventhFieldLayout;
    this.twelfthFieldInput = twelfthFieldInput;
    this.twelfthFieldLayout = twelfthFieldLayout;
    this.thirteenthFieldContainer = thirteenthFieldContainer;
    this.thirteenthFieldTitle = thirteenthFieldTitle;
    this.thirteenthFieldInput = thirteenthFieldInput;
    this.thirteenthFieldLabel = thirteenthFieldLabel;
    this.thirteenthFieldIcon = thirteenthFieldIcon;
    this.thirteenthFieldLayout = thirteenthFieldLayout;
    this.fourteenthFieldInput = fourteenthFieldInput;
    this.fourteenthFieldLayout = fourteenthFieldLayout;
    this.actionButton = actionButton;
  }

  /**
   * Binds an already inflated view tree, and it is all or nothing. Either every required view is
   * found and a binding is returned, or an exception is thrown, so a caller never gets a partly
   * filled binding. The lookups run in a fixed order. When several views are absent, only the
   * first one in that order is reported.
   */
  @NonNull
  public static FragmentWithdrawalRequestInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup can report which view is missing.
    int id;
    // The labeled block acts as a single failure exit. Any break jumps straight past the return to
    // the code that builds the error message. The return at the end of the block is the only way
    // this method completes normally.
    missingId: {
      // This value is written to id before the lookup, not after. If the lookup then fails, id
      // still holds the value of the view that was not found, and the message after the block can
      // name it.
      id = -2029846510;
      // findChildViewById is generic, and the target type is inferred from the variable. If a view
      // with this id exists but is of another class, the failure is a ClassCastException at this
      // assignment. That case never reaches the missingId path.
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = -2029846509;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = -2029846508;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = -2029846507;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = -2029846506;
      LinearLayoutCompat firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = -2029846505;
      ShapeableImageView firstBadge = ViewBindings.findChildViewById(rootView, id);
      if (firstBadge == null) {
        break missingId;
      }

      id = -2029846504;
      // Declared as plain View, so any view class with this id is accepted. Only a missing view
      // fails here, never a wrong type.
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = -2029846503;
      TextView firstBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (firstBadgeText == null) {
        break missingId;
      }

      id = -2029846502;
      LinearLayoutCompat secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = -2029846479;
      ConstraintLayout firstFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldContainer == null) {
        break missingId;
      }

      id = -2029846478;
      TextInputEditText firstFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldInput == null) {
        break missingId;
      }

      id = -2029846477;
      TextView firstFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldLabel == null) {
        break missingId;
      }

      id = -2029846476;
      AppCompatImageView firstFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldIcon == null) {
        break missingId;
      }

      id = -2029846475;
      TextInputLayout firstFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFieldLayout == null) {
        break missingId;
      }

      // This step sets no id and does no lookup. If the root is not a ScrollView, the cast throws
      // ClassCastException here rather than the missing-view NullPointerException. Because it sits
      // after the first fourteen lookups, a missing view among those is reported before a wrong
      // root type is.
      ScrollView scrollView = (ScrollView) rootView;

      // The lookups from here on still search under rootView. The cast above only gives the root a
      // second, typed name and does not change the search scope.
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
      LinearLayoutCompat thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = -2029846467;
      ShapeableImageView secondBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondBadge == null) {
        break missingId;
      }

      id = -2029846466;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = -2029846465;
      TextView secondBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (secondBadgeText == null) {
        break missingId;
      }

      id = -2029846463;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = -2029846462;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = -2029846461;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = -2029846460;
      LinearLayoutCompat fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = -2029846459;
      ConstraintLayout secondFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondFieldContainer == null) {
        break missingId;
      }

      id = -2029846458;
      TextInputEditText secondFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (secondFieldInput == null) {
        break missingId;
      }

      id = -2029846457;
      TextView secondFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondFieldLabel == null) {
        break missingId;
      }

      id = -2029846456;
      AppCompatImageView secondFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondFieldIcon == null) {
        break missingId;
      }

      id = -2029846455;
      TextInputLayout secondFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFieldLayout == null) {
        break missingId;
      }

      id = -2029846454;
      ShapeableImageView thirdBadge = ViewBindings.findChildViewById(rootView, id);
      if (thirdBadge == null) {
        break missingId;
      }

      id = -2029846453;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = -2029846452;
      TextView thirdBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (thirdBadgeText == null) {
        break missingId;
      }

      id = -2029846451;
      ConstraintLayout fifthSection = ViewBindings.findChildViewById(rootView, id);
      if (fifthSection == null) {
        break missingId;
      }

      id = -2029846450;
      LinearLayoutCompat fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = -2029846446;
      TextInputEditText thirdFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdFieldInput == null) {
        break missingId;
      }

      id = -2029846445;
      TextView thirdFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdFieldLabel == null) {
        break missingId;
      }

      id = -2029846444;
      AppCompatImageView thirdFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdFieldIcon == null) {
        break missingId;
      }

      id = -2029846443;
      TextInputLayout thirdFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdFieldLayout == null) {
        break missingId;
      }

      id = -2029846439;
      ConstraintLayout fourthFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthFieldContainer == null) {
        break missingId;
      }

      id = -2029846438;
      TextInputEditText fourthFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthFieldInput == null) {
        break missingId;
      }

      id = -2029846437;
      TextView fourthFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthFieldLabel == null) {
        break missingId;
      }

      id = -2029846436;
      AppCompatImageView fourthFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthFieldIcon == null) {
        break missingId;
      }

      id = -2029846435;
      TextInputLayout fourthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthFieldLayout == null) {
        break missingId;
      }

      id = -2029846433;
      TextView fifthFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthFieldLabel == null) {
        break missingId;
      }

      id = -2029846432;
      TextInputEditText fifthFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthFieldInput == null) {
        break missingId;
      }

      id = -2029846431;
      AppCompatImageView fifthFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthFieldIcon == null) {
        break missingId;
      }

      id = -2029846430;
      TextInputLayout fifthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthFieldLayout == null) {
        break missingId;
      }

      id = -2029846429;
      ConstraintLayout sixthFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (sixthFieldContainer == null) {
        break missingId;
      }

      id = -2029846428;
      TextView sixthFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthFieldLabel == null) {
        break missingId;
      }

      id = -2029846427;
      TextInputEditText sixthFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthFieldInput == null) {
        break missingId;
      }

      id = -2029846426;
      AppCompatImageView sixthFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthFieldIcon == null) {
        break missingId;
      }

      id = -2029846425;
      TextInputLayout sixthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthFieldLayout == null) {
        break missingId;
      }

      id = -2029846424;
      TextInputEditText seventhFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (seventhFieldInput == null) {
        break missingId;
      }

      id = -2029846423;
      AppCompatImageView seventhFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (seventhFieldIcon == null) {
        break missingId;
      }

      id = -2029846422;
      TextInputLayout seventhFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhFieldLayout == null) {
        break missingId;
      }

      id = -2029846421;
      TextInputEditText eighthFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (eighthFieldInput == null) {
        break missingId;
      }

      id = -2029846420;
      AppCompatImageView eighthFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (eighthFieldIcon == null) {
        break missingId;
      }

      id = -2029846419;
      TextInputLayout eighthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthFieldLayout == null) {
        break missingId;
      }

      id = -2029846418;
      ConstraintLayout ninthFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (ninthFieldContainer == null) {
        break missingId;
      }

      id = -2029846417;
      TextInputEditText ninthFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (ninthFieldInput == null) {
        break missingId;
      }

      id = -2029846416;
      AppCompatImageView ninthFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ninthFieldIcon == null) {
        break missingId;
      }

      id = -2029846415;
      TextInputLayout ninthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninthFieldLayout == null) {
        break missingId;
      }

      id = -2029846407;
      ConstraintLayout tenthFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (tenthFieldContainer == null) {
        break missingId;
      }

      id = -2029846406;
      TextInputEditText tenthFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (tenthFieldInput == null) {
        break missingId;
      }

      id = -2029846405;
      TextView tenthFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthFieldLabel == null) {
        break missingId;
      }

      id = -2029846404;
      AppCompatImageView tenthFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (tenthFieldIcon == null) {
        break missingId;
      }

      id = -2029846403;
      TextInputLayout tenthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenthFieldLayout == null) {
        break missingId;
      }

      id = -2029846401;
      ConstraintLayout eleventhFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (eleventhFieldContainer == null) {
        break missingId;
      }

      id = -2029846400;
      TextInputEditText eleventhFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (eleventhFieldInput == null) {
        break missingId;
      }

      id = -2029846399;
      TextView eleventhFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhFieldLabel == null) {
        break missingId;
      }

      id = -2029846398;
      AppCompatImageView eleventhFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (eleventhFieldIcon == null) {
        break missingId;
      }

      id = -2029846397;
      TextInputLayout eleventhFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (eleventhFieldLayout == null) {
        break missingId;
      }

      id = -2029846390;
      TextInputEditText twelfthFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (twelfthFieldInput == null) {
        break missingId;
      }

      id = -2029846389;
      TextInputLayout twelfthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (twelfthFieldLayout == null) {
        break missingId;
      }

      id = -2029846388;
      ConstraintLayout thirteenthFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthFieldContainer == null) {
        break missingId;
      }

      id = -2029846387;
      TextView thirteenthFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthFieldTitle == null) {
        break missingId;
      }

      id = -2029846386;
      TextInputEditText thirteenthFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthFieldInput == null) {
        break missingId;
      }

      id = -2029846385;
      TextView thirteenthFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthFieldLabel == null) {
        break missingId;
      }

      id = -2029846384;
      AppCompatImageView thirteenthFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthFieldIcon == null) {
        break missingId;
      }

      id = -2029846383;
      TextInputLayout thirteenthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthFieldLayout == null) {
        break missingId;
      }

      id = -2029846382;
      TextInputEditText fourteenthFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthFieldInput == null) {
        break missingId;
      }

      id = -2029846381;
      TextInputLayout fourteenthFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthFieldLayout == null) {
        break missingId;
      }

      // This is the last required view. Once it passes, every local passed to the constructor
      // below is known to be non-null.
      id = -2029846378;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // scrollView is passed twice: first as the root that getRoot() returns, then as the public
      // scrollView field. Both refer to the object cast from rootView.
      return new FragmentWithdrawalRequestInfoBinding(scrollView, firstIcon, firstSection,
          firstText, secondSection, firstRow, firstBadge, firstLine, firstBadgeText, secondRow,
          firstFieldContainer, firstFieldInput, firstFieldLabel, firstFieldIcon, firstFieldLayout,
          scrollView, thirdSection, fourthSection, thirdRow, secondBadge, secondLine,
          secondBadgeText, secondIcon, secondText, thirdText, fourthRow, secondFieldContainer,
          secondFieldInput, secondFieldLabel, secondFieldIcon, secondFieldLayout, thirdBadge,
          thirdLine, thirdBadgeText, fifthSection, fifthRow, thirdFieldInput, thirdFieldLabel,
          thirdFieldIcon, thirdFieldLayout, fourthFieldContainer, fourthFieldInput,
          fourthFieldLabel, fourthFieldIcon, fourthFieldLayout, fifthFieldLabel, fifthFieldInput,
          fifthFieldIcon, fifthFieldLayout, sixthFieldContainer, sixthFieldLabel, sixthFieldInput,
          sixthFieldIcon, sixthFieldLayout, seventhFieldInput, seventhFieldIcon,
          seventhFieldLayout, eighthFieldInput, eighthFieldIcon, eighthFieldLayout,
          ninthFieldContainer, ninthFieldInput, ninthFieldIcon, ninthFieldLayout,
          tenthFieldContainer, tenthFieldInput, tenthFieldLabel, tenthFieldIcon, tenthFieldLayout,
          eleventhFieldContainer, eleventhFieldInput, eleventhFieldLabel, eleventhFieldIcon,
          eleventhFieldLayout, twelfthFieldInput, twelfthFieldLayout, thirteenthFieldContainer,
          thirteenthFieldTitle, thirteenthFieldInput, thirteenthFieldLabel, thirteenthFieldIcon,
          thirteenthFieldLayout, fourteenthFieldInput, fourteenthFieldLayout, actionButton);
    }
    // This point is reached only through a break. id then holds the value set just before the
    // lookup that returned null. The resource name is looked up only for the message. If id had no
    // resource name, getResourceName would throw Resources.NotFoundException instead of the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that names the resource, rather than
    // surfacing later as a null field. For example, if the view after firstSection is absent, the
    // message names the resource tried third, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding with the covariant ScrollView type, so callers get the scrollable root
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the view that was passed to bind() and is never replaced. It is the same instance as
    // the scrollView field.
    return rootView;
  }
}
