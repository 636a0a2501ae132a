/*
 * Product display helpers. One formats a price through PriceUtils with a blank fallback. One loads
 * the first image of a list into an ImageView through WeImageLoader. One reads a product's source
 * from a synchronous local Realm query by id.
 */
package com.solnovan.util;

import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.R;
import com.solnovan.image.WeImageLoader;
import com.solnovan.image.WeImageOption;
import com.solnovan.model.abstracted.LoadableImageModel;
import com.solnovan.realm.RealmQueryDAO;
import com.solnovan.realm.RealmUIBinderHelper;
import com.solnovan.realm.RealmUIQueryInfo;
import com.solnovan.realm.model.RealmProduct;

import io.realm.RealmResults;

import java.util.List;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 1)
public final class ProductPresentingUtils {

    public static final int $stable = 0;

    public final static ProductPresentingUtils INSTANCE = new ProductPresentingUtils();

    private ProductPresentingUtils() {
    }

    private static String getFeedPriceString(Double price, String priceCurrencyCode) {
        return PriceUtils.INSTANCE.getCurrencyCharSequence(price, priceCurrencyCode);
    }

    public static CharSequence buildPriceText(Double price, String priceCurrencyCode) {
        CharSequence priceText = getFeedPriceString(price, priceCurrencyCode);

        // A null result from PriceUtils becomes two spaces, so callers always get non-null,
        // non-empty text.
        return priceText != null ? priceText : "  ";
    }

    public static void setProductImage(ImageView imageView, List<? extends LoadableImageModel> images) {
        // A null or empty list does nothing and leaves the ImageView unchanged. Otherwise only the
        // first image is loaded, fitted to the center with no fade, and the bag drawable is shown
        // if loading fails.
        if (images != null && images.size() > 0) {
            WeImageLoader.instance.loadModel(images != null ? CollectionsKt.firstOrNull(images) : null,
                imageView, null,
                WeImageOption.Companion.fitCenter(),
                WeImageOption.Companion.noFade(),
                WeImageOption.Companion.errorPlaceholder(R.drawable.ic_bag)
            );
        }
    }

    public static String getProductSource(String productId) {
        RealmResults<RealmProduct> products =
            RealmUIBinderHelper.INSTANCE.queryResults(
                new RealmUIQueryInfo<>(
                    RealmProduct.class, "id", productId,
                    null, null, null, null, null
                ),
                RealmQueryDAO.WeRealmMode.SYNC, null
            );
        RealmProduct localProduct = products != null ? CollectionsKt.firstOrNull(products) : null;

        String source = null;

        // The source is read only when the id is not a UUID. A UUID id, or an id with no stored
        // product, gives null, and the query runs in every case.
        if(!ValidationUtils.INSTANCE.isUUID(productId)) {
            if(localProduct != null) {
                source = localProduct.getSource();
            }
        }
        return source;
    }
}
