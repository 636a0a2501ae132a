/*
 * Lets the user style the text laid over a post image: its font, its colour, its size level, and
 * which tab's controls are shown. Every choice is read from and written into the question data of
 * the parent fragment, when that parent implements ICustomizePostFragment. onViewCreated sets up
 * the tabs, the size seek bar and the font, colour and style lists in a fixed order, then sets the
 * title text. Picking a font loads its typeface. Once the typeface arrives, the title is measured
 * to cap the largest size level the seek bar may reach.
 */
package com.solnovan.ui.fragment.customizepost

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.google.android.material.tabs.TabLayout
import com.solnovan.R
import com.solnovan.image.LoadImageListener
import com.solnovan.image.WeImageLoader
import com.solnovan.image.util.ResourceUtils
import com.solnovan.posteditor.databinding.FragmentCustomizePostContentBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.adapter.QuestionTextColorAdapter
import com.solnovan.ui.adapter.QuestionTextColorAdapterListener
import com.solnovan.ui.adapter.QuestionTextFontAdapter
import com.solnovan.ui.adapter.QuestionTextFontAdapterListener
import com.solnovan.ui.adapter.QuestionTextStyleAdapter
import com.solnovan.ui.adapter.QuestionTextStyleListener
import com.solnovan.ui.adapter.decoration.ExtraGridItemDecoration
import com.solnovan.ui.adapter.decoration.ExtraHorizontalItemsDecoration
import com.solnovan.ui.getFragmentHandler
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.util.DownloadableFont
import com.solnovan.util.FontsProvider
import com.solnovan.util.getKey
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import kotlin.math.roundToInt

class ContentCustomizePostFragment :
        BaseContentFragment<UIPresenter<*>>(),
        QuestionTextFontAdapterListener,
        QuestionTextColorAdapterListener,
        QuestionTextStyleListener,
        ICustomizePostContentFragment {

    private val binding by FragmentBinderViewBindingDelegate(FragmentCustomizePostContentBinding::bind, this)

    private var fontAdapter: QuestionTextFontAdapter? = null
    private var colorAdapter: QuestionTextColorAdapter? = null
    private var styleAdapter: QuestionTextStyleAdapter? = null

    /**
     * Size levels 1 to 5 map to text sizes in sp. The seek bar shows the level minus one, so
     * progress 0..4 covers 14..38 sp.
     */
    private val fontSizeLevels = mapOf(
            1 to 14,
            2 to 20,
            3 to 24,
            4 to 30,
            5 to 38
    )

    @State
    var questionText: String? = null

    @State
    var selectedFont: DownloadableFont? = null

    /**
     * The chosen size level, a key of fontSizeLevels. Level 3 (24 sp) is the fallback used
     * throughout.
     */
    @State
    var currentFontSize: Int = 3

    /**
     * The highest level the text may use, set by updateMaxFontSize. It starts at 5, so no level is
     * capped until a typeface has been measured.
     */
    @State
    var maxFontSizeAvailable: Int = fontSizeLevels.keys.last()

    @State
    var hasText: Boolean = false


    private fun getQuestionData() = parentCustomizer?.questionData

    /**
     * Null when the parent fragment does not implement ICustomizePostFragment. In that case every
     * read below yields null and every write to the question data is skipped.
     */
    private val parentCustomizer
        get() = (parentFragment as? ICustomizePostFragment)

    private fun getFonts() = getQuestionData()?.fontData?.fonts

    private fun getSlugs() = getQuestionData()?.textSlug

    private fun hasTextSlug() = getSlugs() != null

    private fun getFontColors() = getQuestionData()?.fontData?.fontColors

    /**
     * A new listener is built on each access. When a typeface arrives, the current title text is
     * measured again so the size cap fits the new font.
     */
    private val createFontListener
        get() = object : FontsProvider.DownloadableFontListener{
            override fun onTypefaceRetrieved(font: DownloadableFont, typeface: Typeface) {
                updateMaxFontSize(binding.title.text.toString())
            }

            override fun onTypefaceRequestFailed(font: DownloadableFont, errorCode: Int) {

            }

        }

    /**
     * A null questionText, meaning no question data or no text, shows the default string resource
     * instead.
     */
    private fun applyQuestionText(){
        if (questionText == null){
            binding.title.setText(R.string.default_aaq_text)
        } else {
            binding.title.text = questionText
        }
    }

    override fun onStyleSelected(style: QuestionTextStyleAdapter.QuestionTextStyleItem) {
        styleAdapter?.selectItem(style, ignoreSameClick = true)
    }

    /**
     * Colour strings must be parseable by Color.parseColor, which throws on malformed input. The
     * matching adapter item is selected, and the colour is stored in the question data so the
     * parent holds it.
     */
    override fun onColorSelected(color: String) {
        binding.title.setTextColor(Color.parseColor(color))
        colorAdapter?.let { adapter->
            adapter.selectItem(adapter.data?.find { it?.colorString == color },
                    ignoreSameClick = true)
        }
        getQuestionData()?.textColor = color
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_customize_post_content,
                container, false)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    /**
     * Size controls are set up before the font list. Selecting the default font can lead to
     * updateMaxFontSize, which adjusts the seek bar and currentFontSize, so these must already
     * hold the stored level. The title text is applied last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        loadQuestionText()
        setupTextSizeControls()
        setupFontRecycler()
        setupColorRecycler()
        setupStyleRecycler()
        applyQuestionText()
    }

    private fun setupColorRecycler() {
        if (!isAdded){
            return
        }
        colorAdapter = QuestionTextColorAdapter(this)
        binding.questionPanel.colorRecycler.apply {
            // The grid has five columns. The same count, 5, is passed to the grid decoration
            // together with the 16dp offset, so both must change together.
            layoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
            adapter = colorAdapter
            addItemDecoration(
                    ExtraGridItemDecoration((ResourceUtils.getDimensionResource(context, R.dimen.offset_16)).toInt(),
                            5)
            )
        }
        refreshColorItems()
    }

    private fun setupFontRecycler() {
        if (!isAdded){
            return
        }
        val context = context ?: return
        // The font list view is optional in the binding. When it is absent, no adapter is created
        // and refreshFontItems is not run, so no default font is applied.
        binding.questionPanel.fontRecycler?.apply {
            fontAdapter = QuestionTextFontAdapter(this@ContentCustomizePostFragment)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = fontAdapter
            addItemDecoration(ExtraHorizontalItemsDecoration(
                    ResourceUtils.getDimensionResource(context, R.dimen.offset_8).toInt()
            ))
        } ?: return
        refreshFontItems()
    }

    private fun loadImage() {
        WeImageLoader.loadModel(getQuestionData()?.image,
                binding.image, aaqImageListener)
    }

    /**
     * Runs on each view creation, so questionText is replaced by the question data's text (or
     * null) even after a state restore.
     */
    private fun loadQuestionText() {
        questionText = getQuestionData()?.text
        loadImage()
    }

    private fun setupStyleRecycler() {
        if (!isAdded){
            return
        }
        val context = context ?: return
        binding.questionPanel.textStyleRecyclerView.apply {
            styleAdapter = QuestionTextStyleAdapter(this@ContentCustomizePostFragment)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = styleAdapter
            addItemDecoration(ExtraHorizontalItemsDecoration(
                    ResourceUtils.getDimensionResource(context, R.dimen.offset_8).toInt()
            ))
        }
        setupStyleItems()
    }

    private fun setupStyleItems() {

    }

    private fun setupTextSizeControls() {
        // The stored size in sp is turned back into a level; for example, 30f becomes 30 and then
        // level 4. When no level results, level 3 is used.
        currentFontSize = fontSizeLevels.getKey(getQuestionData()?.textSize?.toInt()) ?: 3
        val textSize = binding.title.textSize.toInt()
        with(binding.questionPanel.fontSizeSeekBar) {
            progress = textSize
            max = fontSizeLevels.keys.last() - 1
            // Progress is the level minus one; for example, level 4 gives progress 3 on a 0..4
            // bar.
            progress = currentFontSize - 1
        }
        // The seek bar listener is attached further down, so the progress changes above never
        // reach setFontSize. The stored level is applied explicitly here instead.
        setFontSize(currentFontSize)
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabViews(tab?.position)
            }

        })
        binding.questionPanel.fontSizeSeekBar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?,
                                                   progress: Int, fromUser: Boolean
                    ) {
                        // Progress above the cap is pushed back to the cap. That programmatic
                        // change fires this callback again with the capped value, which then
                        // applies its size. For example, with a cap of 3, dragging to progress 4
                        // resets the bar to 2, and then setFontSize(3) gives 24 sp.
                        if (progress > maxFontSizeAvailable - 1){
                            binding.questionPanel.fontSizeSeekBar.progress = maxFontSizeAvailable - 1
                            return
                        }
                        setFontSize(progress + 1)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }
                }
        )
    }

    /**
     * Null falls back to level 3. The level's sp value is written into the question data and
     * applied to the title in sp. A level with no entry in fontSizeLevels changes currentFontSize
     * only.
     */
    private fun setFontSize(integer: Int?) {
        currentFontSize = integer ?: 3
        fontSizeLevels[currentFontSize]?.apply {
            getQuestionData()?.textSize = this.toFloat()
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.toFloat())
        }
    }

    /**
     * sets font item selected in fonts recycler
     */
    override fun onFontSelected(font: DownloadableFont) {
        // The typeface is applied through FontsProvider with createFontListener, so
        // updateMaxFontSize runs once the typeface is retrieved. The adapter item is matched by
        // font name, and both the slug and the font are stored in the question data.
        selectedFont = font
        FontsProvider.setTypeface(binding.title, font, false, createFontListener, true)
        fontAdapter?.selectItem(getFonts()?.find { it.fontName == font.fontName }, true)
        getQuestionData()?.apply {
            textSlug = selectedFont?.fontSlug
            textFont = selectedFont
        }
    }

    private fun initTabs(){
        hideKeyboardInFragment()
        updateTabViews(binding.tabs.selectedTabPosition)
    }

    /**
     * Each tab position is matched to a TabControls ordinal, so the enum's order must follow the
     * tab order. Every view of the matching group becomes visible and all others become gone; a
     * null position hides them all.
     */
    private fun updateTabViews(panelPosition: Int?) {
        TabControls.values().forEachIndexed { index, tabControls ->
            tabControls.viewsIds.forEach { tabLayoutId ->
                view?.findViewById<View>(tabLayoutId)?.visibility =
                        if (panelPosition != null && index == panelPosition) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Lets the title auto-size within the preset sizes and returns the resulting size in sp.
     */
    private fun measureTextSize(text: String): Int {
        // Measuring replaces the title text with its trimmed form.
        binding.title.text = text.trim()
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                binding.title,
                fontSizeLevels.values.toIntArray(), TypedValue.COMPLEX_UNIT_SP
        )
        // This is read while uniform auto-size with the five preset sizes is on, so the value is
        // one of those sizes in pixels. Auto-size is then switched off so that setFontSize can set
        // sizes directly again.
        val textSize = binding.title.textSize
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.title,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        // Converts pixels back to sp; for example, 72 px at a scaled density of 3 gives 24.
        return (textSize / resources.displayMetrics.scaledDensity).roundToInt()
    }

    // Caps the selectable size level at the one matching the measured fitting size.
    private fun updateMaxFontSize(text: String) {
        val measuredSize = measureTextSize(text)
        // The measured sp value is mapped to its level; for example, 24 gives level 3. A value
        // that matches no level gives 5, which leaves every level open.
        val fontLevel = fontSizeLevels.filter { it.value == measuredSize }.keys
                .firstOrNull() ?: fontSizeLevels.keys.last()
        maxFontSizeAvailable = fontLevel
        // When the current level is above the new cap, the bar and the size drop to the cap.
        // Otherwise the current level is applied again, because measuring left the title at its
        // auto-sized size.
        if (maxFontSizeAvailable < currentFontSize) {
            binding.questionPanel.fontSizeSeekBar.progress = fontLevel - 1
            setFontSize(fontLevel)
        } else {
            setFontSize(currentFontSize)
        }
    }

    /**
     * Each constant lists the view ids shown for the tab whose position equals the constant's
     * ordinal.
     */
    enum class TabControls (val viewsIds: IntArray) {
        TEXT_STYLE(intArrayOf(
                R.id.layout_container_text_style,
                R.id.layout_container_text_align,
                R.id.layout_container_font_size)),
        TEXT_COLOR(intArrayOf(
                R.id.layout_container_text_color))
    }

    private fun refreshColorItems() {
        // White is the default selection. When the question data has a text slug, its stored
        // colour is kept instead, provided it is one of the offered font colours. If no offered
        // colour equals the default, no item is selected and the title colour stays as it was.
        var defaultColor = "#ffffff"
        if (hasTextSlug()) {
            defaultColor = getFontColors()?.firstOrNull { it == getQuestionData()?.textColor }
                    ?: defaultColor
        }
        colorAdapter?.let {
            it.replaceData(getFontColors()?.map { color->
                val isSelected = color == defaultColor
                if (isSelected){
                    getQuestionData()?.textColor = color
                    binding.title.setTextColor(Color.parseColor(color))
                }
                QuestionTextColorAdapter.QuestionColorItem(color, isSelected)
            })
        }
    }

    private fun refreshFontItems() {
        fontAdapter?.replaceData(getFonts())
        // With a slug, only the font with exactly that slug is chosen, and none if it is missing.
        // Without a slug, the first font whose slug starts with "Poppins" (in any case) is
        // preferred, then the first font. The chosen font goes through onFontSelected just like a
        // user's choice.
        val defaultFont = getFonts()?.run {
            if (hasTextSlug()) {
                firstOrNull { it.fontSlug == getSlugs() }
            } else {
                firstOrNull { it.fontSlug.startsWith("Poppins", true) } ?: firstOrNull()
            }
        }
        defaultFont?.apply {
            onFontSelected(this)
        }
    }

    /**
     * A new listener is built on each access. After a successful load, the image's background is
     * cleared 400 ms later through the fragment's handler.
     */
    private val aaqImageListener
        get() = object: LoadImageListener() {
            override fun onImageLoadError(url: String?, t: Throwable?) {

            }

            override fun onImageLoaded(url: String?) {
                getFragmentHandler().postDelayed({
                            binding.image.setBackgroundResource(0)
                }, 400)
            }
        }

    /**
     * Reloads the image from the current question data.
     */
    override fun refreshPreview() {
        loadImage()
    }

    companion object {
        fun newInstance(): ContentCustomizePostFragment {
            return ContentCustomizePostFragment()
        }
    }

}
