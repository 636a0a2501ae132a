/*
 * Singleton that builds the ordered lists of progress-header items for post flows: question posts,
 * recommendation posts and an ask-question variant. Each item comes from a private enum constant
 * that holds one ProgressHeaderPagerAdapter.Item, created when that enum is initialized. Every
 * call therefore returns lists that share the same Item instances. The list order is the order of
 * the steps in the header.
 */
package com.solnovan.ui.fragment.progressheader;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class PostProgressHeaderUtil {
    /**
     * The only instance; the private constructor prevents any other.
     */
    public static final PostProgressHeaderUtil INSTANCE = new PostProgressHeaderUtil();

    private PostProgressHeaderUtil() {}

    public final List<ProgressHeaderPagerAdapter.Item> getAskQuestionItems() {
        // Returns four entries that are all the single ASK_QUESTION item, so each position in a
        // four-step header shows that same item.
        return CollectionsKt.listOf(new ProgressHeaderPagerAdapter.Item[]{ QuestionStep.ASK_QUESTION.getItem(), QuestionStep.ASK_QUESTION.getItem(), QuestionStep.ASK_QUESTION.getItem(), QuestionStep.ASK_QUESTION.getItem()});
    }

    public final List<ProgressHeaderPagerAdapter.Item> getQuestionItems() {
        // Four steps in order: ask question, choose background, tag product, caption.
        return CollectionsKt.listOf(new ProgressHeaderPagerAdapter.Item[]{ QuestionStep.ASK_QUESTION.getItem(), QuestionStep.CHOOSE_BACKGROUND.getItem(), QuestionStep.TAG_PRODUCT.getItem(), QuestionStep.CAPTION.getItem()});
    }

    public final List<ProgressHeaderPagerAdapter.Item> getRecommendationItems() {
        // Three steps in order: add products, upload media, caption. This CAPTION constant belongs
        // to RecommendationStep, not QuestionStep.
        return CollectionsKt.listOf(new ProgressHeaderPagerAdapter.Item[]{ RecommendationStep.ADD_PRODUCTS.getItem(), RecommendationStep.UPLOAD_MEDIA.getItem(), RecommendationStep.CAPTION.getItem()});
    }

    private enum QuestionStep {
        ASK_QUESTION(new ProgressHeaderPagerAdapter.Item(-2113404908, -2113404909)),
        CHOOSE_BACKGROUND(new ProgressHeaderPagerAdapter.Item(-2113404906, -2113404907)),
        TAG_PRODUCT(new ProgressHeaderPagerAdapter.Item(-2113404904, -2113404905)),
        CAPTION(new ProgressHeaderPagerAdapter.Item(-2113404902, -2113404903));

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final ProgressHeaderPagerAdapter.Item item;

        QuestionStep(final ProgressHeaderPagerAdapter.Item item) {
            this.item = item;
        }

        public static EnumEntries<QuestionStep> getEntries() {
            return $ENTRIES;
        }

        public final ProgressHeaderPagerAdapter.Item getItem() {
            return this.item;
        }
    }

    private enum RecommendationStep {
        ADD_PRODUCTS(new ProgressHeaderPagerAdapter.Item(-2113404914, -2113404916)),
        UPLOAD_MEDIA(new ProgressHeaderPagerAdapter.Item(-2113404912, -2113404913)),
        CAPTION(new ProgressHeaderPagerAdapter.Item(-2113404910, -2113404911));

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final ProgressHeaderPagerAdapter.Item item;

        RecommendationStep(final ProgressHeaderPagerAdapter.Item item) {
            this.item = item;
        }

        public static EnumEntries<RecommendationStep> getEntries() {
            return $ENTRIES;
        }

        public final ProgressHeaderPagerAdapter.Item getItem() {
            return this.item;
        }
    }
}
