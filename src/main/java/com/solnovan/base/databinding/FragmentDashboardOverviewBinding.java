/*
 * Holds typed references to the dashboard overview screen's views, built by the static bind method
 * from an already inflated layout whose root is a ConstraintLayout. bind looks up each required id
 * in a fixed order. Four of the children are included layouts, which bind wraps by calling their
 * own binding classes' bind methods, so those fields are bindings rather than views. The first id
 * that is not found ends the search and is reported in a thrown NullPointerException, so no partly
 * filled binding is returned. The fields are final, so callers can only read them after
 * construction.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solnovan.R;
import com.solnovan.ui.views.StyleableSwipeRefreshLayout;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentDashboardOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetJisaGetStartedBinding bottomJisaGetStarted;

  /**
   * The field name need not match the id: this view is found under
   * R.id.dashboard_overview_balance_pager, so renaming the field does not change which view bind
   * looks for.
   */
  @NonNull
  public final WeViewPager balancePager;

  @NonNull
  public final TabLayout balancePagerTabs;

  @NonNull
  public final WeViewPager pager;

  @NonNull
  public final WidgetDashboardFaqItemLayoutBinding faqItem;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A ConstraintLayout guideline draws nothing, yet bind still requires it; a layout without this
   * id makes bind throw.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final WidgetJisaAttentionBinding jisaAttention;

  /**
   * Looked up under R.id.jisa_get_started_view, not an id spelled like the field, and wrapped by
   * WidgetJisaGetStartedContentBinding.bind.
   */
  @NonNull
  public final WidgetJisaGetStartedContentBinding jisaGetStartedContent;

  @NonNull
  public final StyleableSwipeRefreshLayout sharesRefresh;

  /**
   * Private, so the only way to obtain an instance is through bind, after all twelve references
   * have been resolved.
   */
  private FragmentDashboardOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetJisaGetStartedBinding bottomJisaGetStarted,
      @NonNull WeViewPager balancePager, @NonNull TabLayout balancePagerTabs,
      @NonNull WeViewPager pager, @NonNull WidgetDashboardFaqItemLayoutBinding faqItem,
      @NonNull FrameLayout fragmentContainer, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull WidgetJisaAttentionBinding jisaAttention,
      @NonNull WidgetJisaGetStartedContentBinding jisaGetStartedContent,
      @NonNull StyleableSwipeRefreshLayout sharesRefresh) {
    this.rootView = rootView;
    this.bottomJisaGetStarted = bottomJisaGetStarted;
    this.balancePager = balancePager;
    this.balancePagerTabs = balancePagerTabs;
    this.pager = pager;
    this.faqItem = faqItem;
    this.fragmentContainer = fragmentContainer;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.jisaAttention = jisaAttention;
    this.jisaGetStartedContent = jisaGetStartedContent;
    this.sharesRefresh = sharesRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order decides which id the exception names when several are absent. For example, if
   * both faqDashboardItem and glEnd are absent, the search stops at faqDashboardItem and glEnd is
   * never checked.
   */
  @NonNull
  public static FragmentDashboardOverviewBinding bind(@NonNull View rootView) {
    // id holds the last id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.bottom_jisa_get_started;
      View bottomJisaGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (bottomJisaGetStarted == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found and before any later lookup, so
      // an exception from it surfaces even when a later id is also absent.
      WidgetJisaGetStartedBinding binding_bottomJisaGetStarted = WidgetJisaGetStartedBinding.bind(bottomJisaGetStarted);

      id = R.id.dashboard_overview_balance_pager;
      WeViewPager balancePager = ViewBindings.findChildViewById(rootView, id);
      if (balancePager == null) {
        break missingId;
      }

      id = R.id.dashboard_overview_balance_pager_tabs;
      TabLayout balancePagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (balancePagerTabs == null) {
        break missingId;
      }

      id = R.id.dashboard_overview_pager;
      WeViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.faqDashboardItem;
      View faqItem = ViewBindings.findChildViewById(rootView, id);
      if (faqItem == null) {
        break missingId;
      }
      WidgetDashboardFaqItemLayoutBinding binding_faqItem = WidgetDashboardFaqItemLayoutBinding.bind(faqItem);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.jisa_attention;
      View jisaAttention = ViewBindings.findChildViewById(rootView, id);
      if (jisaAttention == null) {
        break missingId;
      }
      WidgetJisaAttentionBinding binding_jisaAttention = WidgetJisaAttentionBinding.bind(jisaAttention);

      id = R.id.jisa_get_started_view;
      View jisaGetStartedContent = ViewBindings.findChildViewById(rootView, id);
      if (jisaGetStartedContent == null) {
        break missingId;
      }
      WidgetJisaGetStartedContentBinding binding_jisaGetStartedContent = WidgetJisaGetStartedContentBinding.bind(jisaGetStartedContent);

      id = R.id.sharesRefresh;
      StyleableSwipeRefreshLayout sharesRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sharesRefresh == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of another type
      // throws ClassCastException rather than the missing-view message.
      return new FragmentDashboardOverviewBinding((ConstraintLayout) rootView,
          binding_bottomJisaGetStarted, balancePager, balancePagerTabs, pager, binding_faqItem,
          fragmentContainer, glEnd, glStart, binding_jisaAttention, binding_jisaGetStartedContent,
          sharesRefresh);
    }
    // Maps the id recorded at the failing step back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
