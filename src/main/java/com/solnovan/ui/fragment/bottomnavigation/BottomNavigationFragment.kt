/*
 * Hosts the post editor's bottom sheet, which holds a ViewPager2 of step pages driven by a
 * TabLayout inside a BottomSheetBehavior whose settled states are relayed to the child pages. Most
 * interface calls are forwarded either to the parent editor fragment, which owns the flow, post
 * type, description, products and media, or to the first child page that implements the matching
 * IBottomNavigation interface. Setup runs in a fixed order: onCreateView binds the views, then
 * onViewCreated configures the sheet, builds the pager and tabs, and jumps to the flow's current
 * step. onPause may remove the pager adapter depending on editor state, and onResume rebuilds it,
 * reselects the saved tab and refreshes the tab icons.
 */
package com.solnovan.ui.fragment.bottomnavigation

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaViewModel
import com.solnovan.model.PostType
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.abstracted.HashtagModel
import com.solnovan.model.abstracted.UserModel
import com.solnovan.posteditor.R
import com.solnovan.posteditor.databinding.FragmentBottomNavigationBinding
import com.solnovan.ui.activity.PostEditorActivity
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.IPostEditorFragment
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.ui.views.WeTokenUICallback
import com.solnovan.util.struct.IPostEditorFlow
import com.solnovan.util.struct.IPostEditorFlow.Step
import com.solnovan.util.struct.PostEditorFlow

/**
 * Acts as its own tab listener, so tab taps drive the editor's step changes, and it applies
 * collapse, expand and half-expand requests to its own BottomSheetBehavior.
 */
class BottomNavigationFragment : BaseFragment(), IBottomNavigationFragment,
    TabLayout.OnTabSelectedListener {

    companion object {

        /**
         * Takes no arguments; everything the fragment shows is read at runtime from the parent
         * editor fragment.
         */
        fun create(): BottomNavigationFragment {
            return BottomNavigationFragment()
        }
    }

    /**
     * Set in onCreateView; every view helper here reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentBottomNavigationBinding
    /**
     * Starts at PRODUCTS and changes only through setCurrentStep or goToStep; onTabSelected does
     * not write it directly.
     */
    private var currentStep: Step = Step.PRODUCTS
    private var selectedTab: TabLayout.Tab? = null
    /**
     * Resolved in setupBottomSheet; while it is still null, tab selection changes skip recoloring.
     */
    private var selectedTabColor: Int? = null
    /**
     * Written in onPause and read by restoreTabSelection and resetPager to reselect a tab after
     * the pager is rebuilt; it stays 0 until the first pause.
     */
    private var selectedTabIndex: Int = 0

    private var unselectedTabColor: Int? = null

    /**
     * Set by setInputEnabled; when true, the next addMedia is deferred to the main looper.
     */
    private var mediaPending = false
    /**
     * Set by setUploadEnabled; clearCaption reads it to choose between clearing the flag and
     * rebuilding the pager.
     */
    private var sheetLocked = false

    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Kept so that setupPager can detach the previous mediator before attaching a new one to the
     * same tabs and pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Looks up the text view inside the custom view that configureTab installed; a tab without a
     * custom view is left unchanged.
     */
    private fun setTabTextColor(tab: TabLayout.Tab?, color: Int) {
        val view = tab?.customView
        val textView = view?.findViewById<TextView>(R.id.text)
        textView?.setTextColor(color)
    }

    /**
     * Both drawables are loaded through requireContext, so this throws when the fragment is
     * detached; resetState returns early in that case.
     */
    private fun setIconEnabled(icon: ImageView, enabled: Boolean) {

        val iconId = when {
            enabled -> com.solnovan.R.drawable.ic_app_available

            else -> R.drawable.ic_app_not_available

        }

        icon.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), iconId))
    }

    /**
     * TabLayoutMediator calls this for each adapter position: it maps the position to a step of
     * the current flow and inflates a fresh tab view that shows the step's title.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {

        val stepText = Step.getStepAt(position, this.getFlow()).titleRes
        val view =
            LayoutInflater.from(this.requireContext())
                .inflate(R.layout.editor_tab_template, null) as ConstraintLayout
        val textView = view.findViewById<TextView>(R.id.text)
        textView?.text = this@BottomNavigationFragment.resources.getString(stepText)
        tab.customView = view
    }

    /**
     * Find all child fragments of BottomNavigationFragment that implement
     * IBottomNavigationSheetStateFragment
     */
    private fun getSheetStateFragments(): List<IBottomNavigationSheetStateFragment>
        = this.childFragmentManager.fragments.filterIsInstance<IBottomNavigationSheetStateFragment>()

    /**
     * Find the first child fragment of BottomNavigationFragment that implements
     * IBottomNavigationCaptionFragment
     */
    private fun findCaptionFragment(): IBottomNavigationCaptionFragment?
        = this.childFragmentManager.fragments
            .filterIsInstance<IBottomNavigationCaptionFragment>()
            .firstOrNull()

    private fun getEditorActivity(): IPostEditorActivity? = this.activity as? IPostEditorActivity

    private fun getEditorFragment(): IPostEditorFragment? = this.parentFragment as? IPostEditorFragment

    /**
     * Find the first child fragment of BottomNavigationFragment that implements
     * IBottomNavigationProductsFragment
     */
    private fun findProductsFragment(): IBottomNavigationProductsFragment?
        = this.childFragmentManager.fragments
            .filterIsInstance<IBottomNavigationProductsFragment>()
            .firstOrNull()

    /**
     * Find the first child fragment of BottomNavigationFragment that implements
     * IBottomNavigationQuestionFragment
     */
    private fun findQuestionFragment(): IBottomNavigationQuestionFragment?
        = this.childFragmentManager.fragments.filterIsInstance<IBottomNavigationQuestionFragment>().firstOrNull()

    /**
     * Find the first child fragment of BottomNavigationFragment that implements
     * IBottomNavigationUploadPostFragment
     */
    private fun findUploadFragment(): IBottomNavigationUploadPostFragment?
        = this.childFragmentManager.fragments
            .filterIsInstance<IBottomNavigationUploadPostFragment>()
            .firstOrNull()

    /**
     * Show the given step in the pager
     */
    private fun selectStep(step: Step, smoothScroll: Boolean)
        = binding.fragmentBottomNavigationPager.setCurrentItem(step.ordinalIn(this.getFlow()), smoothScroll)

    /**
     * Only the first matching branch runs. An editable post just clears the loading flag and keeps
     * the pager. Question data detaches the pager without state saving. A PRODUCTS step without
     * media detaches it with state saving on, and an UPLOAD step without media detaches it with
     * saving off. In every other case the adapter stays, and restoreTabSelection does nothing on
     * resume.
     */
    private fun updateFlowOnPause() {

        // This stores the step's position in the flow. restoreTabSelection and resetPager later
        // pass it to getTabAt as a tab position.
        this.selectedTabIndex = this.getCurrentStep().ordinalIn(this.getFlow())

        val activity: IPostEditorActivity? = this.getEditorActivity()

        when {
            activity?.isPostEditable() == true -> {
                this@BottomNavigationFragment.getEditorActivity()?.setPostLoading(false)
            }

            this.getEditorFragment()?.getQuestionData() != null -> {
                this@BottomNavigationFragment.detachPager(false)
            }

            // hasMedia() == false is false when there is no editor fragment, so a missing parent
            // never detaches the pager in these two branches.
            Step.PRODUCTS == this.getFlow().current
                    && this.getEditorFragment()?.hasMedia() == false -> {
                this@BottomNavigationFragment.detachPager(true)
            }

            Step.UPLOAD == this.getFlow().current
                && this.getEditorFragment()?.hasMedia() == false -> {
                this@BottomNavigationFragment.detachPager(false)
            }
        }
    }

    private fun isQuestionPost(): Boolean {
        return getPostType() == PostType.QUESTION
    }

    /**
     * Set the pager up again if its adapter was removed
     */
    private fun restoreTabSelection() {

        // Acts only when onPause removed the adapter; a pager that is still intact keeps its
        // position.
        when {
            binding.fragmentBottomNavigationPager.adapter == null -> {
                this.setupPager()

                when (this.getFlow().current) {
                    // Turns pager state saving back on for UPLOAD, which updateFlowOnPause may
                    // have switched off.
                    Step.UPLOAD -> binding.fragmentBottomNavigationPager.isSaveEnabled = true
                    else -> {
                        // Do Nothing
                    }
                }

                // Whether the tab is newly selected or already selected, the listener ends in
                // onTabSelected, which sends the step to the editor fragment.
                binding.bottomTabLayout.getTabAt(this.selectedTabIndex)?.select()
            }
        }
    }

    /**
     * Set whether the pager saves its state and remove its adapter
     */
    private fun detachPager(saveEnabled: Boolean) {
        binding.fragmentBottomNavigationPager.isSaveEnabled = saveEnabled
        binding.fragmentBottomNavigationPager.adapter = null
    }

    /**
     * Rebuilds the pager without first saving the selection, so it reuses the selectedTabIndex
     * stored at the last pause (0 if there was none). It then refreshes the tab icons and clears
     * the editor's loading flag.
     */
    private fun resetPager() {
        binding.fragmentBottomNavigationPager.adapter = null
        this.setupPager()

        binding.bottomTabLayout.getTabAt(this.selectedTabIndex)?.select()
        this.resetState()
        this.getEditorFragment()?.setLoading(false)
    }

    /**
     * The colors are resolved here, before setupPager attaches the tab listener, so onTabSelected
     * can recolor tabs. The sheet starts half expanded at two thirds of its height.
     */
    private fun setupBottomSheet() {
        val bottomSheet = binding.bottomSheet
        this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        this.selectedTabColor = ContextCompat.getColor(this.requireContext(), com.solnovan.R.color.text_primary)
        this.unselectedTabColor = ContextCompat.getColor(this.requireContext(), com.solnovan.R.color.steel_alt)

        this.setPeekHeightFromLayout()

        this.bottomSheetBehavior?.halfExpandedRatio = 0.666666f
        this.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        this.bottomSheetBehavior?.addBottomSheetCallback(createBottomSheetCallback())

        // A callback added after the state is set only hears later changes, so the editor is given
        // the starting two-thirds height directly.
        this.updatePeekHeight(null, 0.666666f)
    }

    private fun createBottomSheetCallback(): BottomSheetBehavior.BottomSheetCallback {
        return object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Ignore state changes once the fragment is no longer added
                if (!this@BottomNavigationFragment.isAdded) return

                // The collapsed state passes the actual peek height; the expanded state uses the
                // full sheet height, and the half-expanded state uses two thirds of it. Each case
                // first notifies every child page that implements the sheet-state interface.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        this@BottomNavigationFragment.getSheetStateFragments().forEach {
                            it.collapseSheet()
                        }

                        val peekHeight = this@BottomNavigationFragment
                            .bottomSheetBehavior
                            ?.peekHeight
                        this@BottomNavigationFragment
                            .updatePeekHeight(peekHeight, 1f)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        this@BottomNavigationFragment.getSheetStateFragments().forEach {
                            it.expandSheet()
                        }

                        this@BottomNavigationFragment
                            .updatePeekHeight(null, 1f)
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        this@BottomNavigationFragment.getSheetStateFragments().forEach {
                            it.halfExpandSheet()
                        }

                        this@BottomNavigationFragment
                            .updatePeekHeight(null, 0.666666f)
                    }
                }
            }

            /**
             * Slide progress is ignored; only settled states are handled.
             */
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }
    }

    /**
     * The collapsed sheet shows everything down to the bottom edge of the tab strip. If the tabs
     * are not measured yet, a one-shot layout listener applies the value after the next layout
     * pass and then removes itself.
     */
    private fun setPeekHeightFromLayout() {
        val tabs = binding.bottomTabLayout

        when {
            ViewCompat.isLaidOut(tabs) && !tabs.isLayoutRequested -> {
                this.bottomSheetBehavior?.peekHeight = tabs.bottom
            }
            else -> {
                tabs.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)

                        this@BottomNavigationFragment.bottomSheetBehavior?.peekHeight = v.bottom
                    }
                })
            }
        }
    }

    /**
     * Setup the view pager and add step tabs
     */
    private fun setupPager() {
        val pager = binding.fragmentBottomNavigationPager
        val tabs = binding.bottomTabLayout

        val fragmentManager = this.childFragmentManager
        val lifecycle = this.viewLifecycleOwner.lifecycle

        pager.adapter = BottomNavigationPagerAdapter(
            fragmentManager,
            lifecycle,
            this.getPostType(),
            this.getFlow()
        )

        // Swiping is disabled, so steps change only through tab taps or selectStep.
        pager.isUserInputEnabled = false

        (0 until this.getFlow().steps.size).forEach {
            // These tabs last only until the mediator attaches, because attaching clears the tab
            // layout and recreates one tab per adapter item through configureTab.
            val tab = tabs.newTab()
            tabs.addTab(tab)
        }


        // Detaching first stops the old mediator from still syncing these tabs when setupPager
        // runs again from restoreTabSelection or resetPager.
        this.tabMediator?.detach()
        this.tabMediator = TabLayoutMediator(
            tabs, pager
        ) { tab: TabLayout.Tab, position: Int -> configureTab(tab, position) }.also { it.attach() }

        tabs.addOnTabSelectedListener(this)
    }

    fun setCurrentStep(step: Step) {
        this.currentStep = step
    }

    /**
     * Without a parent editor fragment, the post type falls back to RECOMMENDATION.
     */
    private fun getPostType(): PostType {
        return this.getEditorFragment()?.getPostType() ?: PostType.RECOMMENDATION
    }

    /**
     * Falls back to the dummy flow when there is no parent editor, so step lookups always have a
     * flow to work with.
     */
    override fun getFlow(): IPostEditorFlow {
        return this.getEditorFragment()?.getFlow() ?: PostEditorFlow.getDummy()
    }

    private fun selectCurrentStep() {
        this.selectStep(this.getFlow().current, false)
    }

    /**
     * The order matters: setupBottomSheet resolves the tab colors, and setupPager must install the
     * adapter before selectCurrentStep can jump, without animation, to the flow's current step.
     */
    private fun initViews() {
        this.setupBottomSheet()

        this.setupPager()

        this.selectCurrentStep()
    }

    /**
     * Uses the given height in pixels, or else the sheet height times the ratio, truncated, and
     * passes the result to the editor fragment's removeProductAt. For example, a 1500 px sheet
     * with ratio 0.666666 gives 999.999, which becomes 999. A null ratio counts as 1. If the sheet
     * is not measured yet, the same computation runs once after the next layout.
     */
    private fun updatePeekHeight(expectedPeekHeight: Int?, expectedRatio: Float?) {
        val bottomSheet = binding.bottomSheet
        when {
            ViewCompat.isLaidOut(bottomSheet) && !bottomSheet.isLayoutRequested -> {
                val peekHeight = when {
                    expectedPeekHeight != null -> expectedPeekHeight
                    else -> {

                        val height = (bottomSheet.height * (expectedRatio ?: 1f)).toInt()
                        height
                    }
                }

                this.getEditorFragment()?.removeProductAt(peekHeight)
            }
            else -> {

                bottomSheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)

                        val peekHeight = when {
                            expectedPeekHeight != null -> expectedPeekHeight
                            else -> {
                                val height = (v.height * (expectedRatio ?: 1f)).toInt()
                                height
                            }
                        }

                        this@BottomNavigationFragment
                                .getEditorFragment()
                                ?.removeProductAt(peekHeight)
                    }
                })
            }
        }

    }

    /**
     * Update the bottom sheet state and return true if state has changed
     */
    private fun setSheetState(state: Int): Boolean {
        // Returns false before setupBottomSheet has created a behavior. Otherwise it reads the old
        // state first, so the result tells whether a change was requested. For example, asking for
        // STATE_COLLAPSED while half expanded returns true, and asking again returns false.
        // Callers here ignore the result.
        val sheetBehavior = this.bottomSheetBehavior ?: return false
        val currentState: Int = sheetBehavior.state
        if (currentState != state) {
            sheetBehavior.state = state
        }

        return currentState != state
    }

    /**
     * Update the icon of the third tab from the description
     */
    private fun updateQuestionTabIcon() {
        // Position 2 is used for every post type; the icon shows whether the editor holds a
        // non-empty description.
        val tab = binding.bottomTabLayout.getTabAt(2)

        val icon: ImageView? = tab?.customView?.findViewById(R.id.icon)
        when {
            icon != null -> {
                val description = getEditorFragment()?.getDescription()
                val hasDescription = !description.isNullOrEmpty()
                setIconEnabled(icon, hasDescription)
            }
        }
    }

    /**
     * Update media tab icon
     */
    private fun updateMediaTabIcon() {
        // The media and products tabs swap positions by post type: question posts put media at 0
        // and products at 1, and other posts the reverse.
        val tab = binding.bottomTabLayout.getTabAt(
            when {
                this.isQuestionPost() -> 0
                else -> 1
            }
        )

        val icon: ImageView? = tab?.customView?.findViewById(R.id.icon)
        when {
            icon != null -> {
                if (isQuestionPost()) {
                    // For question posts, the icon depends on whether the activity's question data
                    // has an image.
                    val data = (activity as PostEditorActivity).getQuestionData()
                    setIconEnabled(icon, data?.image != null)
                } else {
                    // Non-question posts mark the media tab from the pending media list, which is
                    // the editor's videos.
                    setIconEnabled(icon, !this.getPendingMedia().isNullOrEmpty())
                }
            }
        }
    }

    /**
     * Update products tab icon
     */
    private fun updateProductsTabIcon() {
        val tab = binding.bottomTabLayout.getTabAt(
            when {
                this.isQuestionPost() -> 1
                else -> 0
            }
        )

        val icon: ImageView? = tab?.customView?.findViewById(R.id.icon)
        when {
            // The icon is on when the editor reports any images; a missing editor or a null list
            // counts as none.
            icon != null -> setIconEnabled(icon, !this.getImages().isNullOrEmpty())
        }
    }

    override fun clearCaption() {
        // Nothing to do while the editor has no media
        when {
            this.getEditorFragment()?.hasMedia() != false -> {
                when {
                    // hasMedia() != false also matches a null result, so this branch runs when
                    // there is no editor fragment too. When the sheet is locked, only the lock
                    // flag is cleared; otherwise the whole pager is rebuilt.
                    this.isSheetLocked() -> {
                        this.setUploadEnabled(false)
                    }
                    else -> {
                        this.resetPager()
                    }
                }
            }
        }
    }

    /**
     * Yields Unit when no upload page is attached, so the expression body still matches the Unit
     * return type.
     */
    override fun clearMedia() = this.findUploadFragment()?.clearMedia() ?: Unit

    override fun savePost() {
        this.getEditorFragment()?.onPostSubmitted()
    }

    /**
     * Returns the same list as getProducts.
     */
    override fun getPendingUploads(): ArrayList<TaggableProductModel> {
        return this.getProducts()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getProducts(): ArrayList<TaggableProductModel> {
        // A missing editor or a failed cast yields a new empty list, so callers never receive
        // null.
        return this.getEditorFragment()?.getProducts() as? ArrayList<TaggableProductModel> ?: ArrayList()
    }

    override fun getMediaList(): List<MediaViewModel>? {
        return this.findUploadFragment()?.getMediaList()
    }

    /**
     * The reordered items replace the editor's product list.
     */
    override fun setMedia(reordered: List<TaggableProductModel>) {
        this.getEditorFragment()?.setProducts(reordered)
    }

    override fun halfExpandSheet() {
        this.setSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
    }

    override fun showMediaPicker() {
        this.getEditorFragment()?.showMediaPicker()
    }

    override fun hideMediaPicker() {
        this.getEditorFragment()?.hideMediaPicker()
    }

    override fun setActionView(anchorView: View) {

        // Sets the half-expanded height so that the sheet reaches the anchor's bottom offset by
        // the pager's top. For example, an anchor bottom of 300, a pager top of 100 and a sheet
        // 1200 px tall give 400 / 1200 ≈ 0.333. BottomSheetBehavior accepts only ratios strictly
        // between 0 and 1.
        val availableHeight = anchorView.bottom + binding.fragmentBottomNavigationPager.top
        val ratio = availableHeight.toFloat()/binding.bottomSheet.height
        this.bottomSheetBehavior?.halfExpandedRatio = ratio

    }

    override fun setUploadEnabled(enabled: Boolean) {
        this.sheetLocked = enabled
    }

    override fun setInputEnabled(enabled: Boolean) {
        this.mediaPending = enabled
    }

    fun isSheetLocked(): Boolean = this.sheetLocked

    fun isMediaPending(): Boolean = this.mediaPending

    override fun getSelectedMedia(): List<MediaViewModel>? {
        return this.findUploadFragment()?.getSelectedMedia()
    }

    override fun onHashtagHintsLoaded(hashtags: List<HashtagModel>?) {
        this.findCaptionFragment()?.onHashtagHintsLoaded(hashtags)
    }

    override fun getUICallback(): WeTokenUICallback? {
        return this.getEditorFragment()?.getUploadCallback()
    }

    override fun setQuestion(text: CharSequence?) {
        this.findQuestionFragment()?.setQuestion(text)
    }

    override fun onUserHintsLoaded(users: List<UserModel>?) {

        this.findCaptionFragment()?.onUserHintsLoaded(users)
    }
    override fun setCaption(text: String?) {
        this.getEditorFragment()?.setDescription(text)
    }

    override fun getMediaUrls(): List<MediaViewModel>? {
        return this.findUploadFragment()?.getMediaUrls()
    }

    override fun setMediaItems(uriList: List<Uri>) {
        this.findUploadFragment()?.setMediaItems(uriList)
    }

    override fun addMedia(media: MediaViewModel) {

        when {
            // The add is posted to the main looper, so it runs after the current message finishes.
            // The flag is cleared right away, so only the first addMedia after
            // setInputEnabled(true) is deferred.
            this.isMediaPending() -> {
                val mainThreadHandler = Handler(Looper.getMainLooper())
                mainThreadHandler.post { findUploadFragment()?.addMedia(media) }
                this@BottomNavigationFragment.setInputEnabled(false)
            }
            else -> this.findUploadFragment()?.addMedia(media)
        }
    }

    override fun getPostDescription(): String? {
        return this.getEditorFragment()?.getDescription()
    }

    override fun getCaption(): String {
        // Returns an empty string when no caption page is attached.
        return this.findCaptionFragment()?.getCaption() ?: ""
    }

    override fun uploadPost() {
        this.findUploadFragment()?.uploadPost()
    }

    override fun getCurrentStep(): Step = this.currentStep

    /**
     * Records the step and animates the pager to its position in the flow. It then tells the
     * caption page to take focus only for CAPTION and to release it for any other step.
     */
    override fun goToStep(dest: Step) {
        this.setCurrentStep(dest)

        this.selectStep(dest, true)

        this.findCaptionFragment()?.requestCaptionFocus(dest == Step.CAPTION)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMediaItems(): ArrayList<MediaViewModel>? {
        // Returns null when there is no editor or when its media list is not an ArrayList.
        return this.getEditorFragment()?.getMedia() as? ArrayList<MediaViewModel>
    }

    override fun setUiCallback(callback: WeTokenUICallback) {
        this.findCaptionFragment()?.setUiCallback(callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Stored in the field before returning the root, because onViewCreated and every later
        // helper read the field.
        val binding = FragmentBottomNavigationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Saves the tab position and may remove the adapter.
        this.updateFlowOnPause()
    }

    override fun onResume() {
        super.onResume()

        // The adapter is rebuilt before resetState, because the icon updates look up the custom
        // views of the tabs.
        this.restoreTabSelection()

        this.resetState()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselecting reruns the selection logic, so the editor receives the same step again.
        this.onTabSelected(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (null != tab) {
            this.selectedTab = tab
            this.selectedTabColor?.let { this.setTabTextColor(tab, it) }

            // Maps the tab position to a step of the current flow and leaves the step change to
            // the editor fragment.
            val step = Step.getStepAt(tab.position, this.getFlow())
            this.getEditorFragment()?.goToStep(step)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (tab) {
            null -> return
            else -> {
                // The unselected color is applied only after setupBottomSheet has resolved it.
                this.unselectedTabColor?.let { this.setTabTextColor(tab, it) }
            }
        }
    }

    override fun onTextChanged(text: CharSequence?) {
        this.updateCharacterCount(text)
    }

    /**
     * The description is stored in the editor before updateQuestionTabIcon reads it back, so the
     * icon reflects the new text. For example, clearing the text switches the question tab to the
     * not-available icon.
     */
    override fun updateCharacterCount(text: CharSequence?) {
        val description = text?.toString()
        this.getEditorFragment()?.setDescription(description)
        this.findCaptionFragment()?.updateCharacterCount(text)
        this.updateQuestionTabIcon()
    }

    /**
     * Calls the default body declared in IBottomNavigationFragment instead of forwarding to a
     * child page.
     */
    override fun requestCaptionFocus(enabled: Boolean) = super<IBottomNavigationFragment>.requestCaptionFocus(enabled)

    override fun setProducts(products: List<TaggableProductModel>) {
        this.findProductsFragment()?.setProducts(products)

        // Only reset state if view isVisible
        when {
            this.isVisible -> this.resetState()
        }
    }

    fun getImages(): ArrayList<*>? {
        return this.getEditorFragment()?.getImages()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getPendingMedia(): ArrayList<MediaViewModel>? {
        // Casts the editor's videos to a MediaViewModel list; returns null when there is no editor
        // or the list is not an ArrayList.
        return this.getEditorFragment()?.getVideos() as? ArrayList<MediaViewModel>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the sheet and pager here, after onCreateView has set binding.
        this.initViews()
    }

    override fun resetState() {
        when {
            // Returns early when detached, because the icon updates call requireContext.
            !this.isAdded -> return
        }

        this.updateProductsTabIcon()
        this.updateMediaTabIcon()
        this.updateQuestionTabIcon()
    }

    override fun onUploadFromGalleryBtnClick(hashtag: Boolean, location: Boolean) {
        // Passes the hashtag and location flags on to the editor's button update.
        this.getEditorFragment()?.updateButtons(hashtag, location)
    }

    override fun collapseSheet() {
        // If the state changes, the sheet callback then notifies the child pages and updates the
        // height.
        this.setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun expandSheet() {
        this.setSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
