/*
 * Finds and holds typed references to the controls of an inflated panel_customize_post_question
 * tree: four LinearLayout containers, three RecyclerViews and a SeekBar. bind checks each id in
 * turn and passes every view to the private constructor, which stores them in final fields.
 * FragmentCustomizePostContentBinding calls this bind on its included questionPanel view, so a
 * missing control here also makes that outer bind fail.
 */
package com.solnovan.posteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;

/**
 * View binding over panel_customize_post_question: the question styling controls: text style,
 * font, font size and colour. Every public field is found in bind and is non-null once
 * construction succeeds.
 */
public final class PanelCustomizePostQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so this is the very view
   * passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainerTextStyle;

  @NonNull
  public final RecyclerView textStyleRecyclerView;

  @NonNull
  public final LinearLayout layoutContainerTextAlign;

  @NonNull
  public final RecyclerView fontRecycler;

  @NonNull
  public final LinearLayout layoutContainerFontSize;

  @NonNull
  public final SeekBar fontSizeSeekBar;

  @NonNull
  public final LinearLayout layoutContainerTextColor;

  @NonNull
  public final RecyclerView colorRecycler;

  /**
   * Only bind calls this constructor, after checking every argument for null.
   */
  private PanelCustomizePostQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainerTextStyle, @NonNull RecyclerView textStyleRecyclerView,
      @NonNull LinearLayout layoutContainerTextAlign, @NonNull RecyclerView fontRecycler,
      @NonNull LinearLayout layoutContainerFontSize, @NonNull SeekBar fontSizeSeekBar,
      @NonNull LinearLayout layoutContainerTextColor, @NonNull RecyclerView colorRecycler) {
    this.rootView = rootView;
    this.layoutContainerTextStyle = layoutContainerTextStyle;
    this.textStyleRecyclerView = textStyleRecyclerView;
    this.layoutContainerTextAlign = layoutContainerTextAlign;
    this.fontRecycler = fontRecycler;
    this.layoutContainerFontSize = layoutContainerFontSize;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.layoutContainerTextColor = layoutContainerTextColor;
    this.colorRecycler = colorRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelCustomizePostQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelCustomizePostQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_customize_post_question, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attaching happens before bind, so a missing view throws with the
      // root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelCustomizePostQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    // Lookups run in the order the fields are declared and stop at the first null, leaving that id
    // in id.
    missingId: {
      // Snake-case ids map to camelCase fields, so layout_container_text_style becomes
      // layoutContainerTextStyle; renaming the id in the layout changes this R field and stops the
      // build until it is updated here.
      id = R.id.layout_container_text_style;
      LinearLayout layoutContainerTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerTextStyle == null) {
        break missingId;
      }

      id = R.id.textStyleRecyclerView;
      RecyclerView textStyleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (textStyleRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_container_text_align;
      LinearLayout layoutContainerTextAlign = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerTextAlign == null) {
        break missingId;
      }

      id = R.id.fontRecycler;
      RecyclerView fontRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fontRecycler == null) {
        break missingId;
      }

      id = R.id.layout_container_font_size;
      LinearLayout layoutContainerFontSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerFontSize == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBar;
      // A view with this id that is not a SeekBar fails with ClassCastException at this
      // assignment, not with the missing-view message.
      SeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.layout_container_text_color;
      LinearLayout layoutContainerTextColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerTextColor == null) {
        break missingId;
      }

      id = R.id.colorRecycler;
      RecyclerView colorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (colorRecycler == null) {
        break missingId;
      }

      // Casting the root runs after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every id was found.
      return new PanelCustomizePostQuestionBinding((LinearLayout) rootView,
          layoutContainerTextStyle, textStyleRecyclerView, layoutContainerTextAlign, fontRecycler,
          layoutContainerFontSize, fontSizeSeekBar, layoutContainerTextColor, colorRecycler);
    }
    // When reached through FragmentCustomizePostContentBinding, this message names the panel's
    // missing id, not questionPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
