/*
 * Holds a claim being assembled: id, title, description, reason, type, click, transaction and
 * merchant each have a getter and a setter. Loading and submit-enabled toggles, duplicate results,
 * attachments and int-indexed step navigation sit alongside them, and submitClaim acts on the
 * assembled fields.
 */
package com.solnovan.ui.fragment.claim.main;

import com.solnovan.model.claim.ClaimImageWrapper;
import com.solnovan.model.claim.ClaimType;
import com.solnovan.model.response.ClaimClick;
import com.solnovan.model.response.ClaimDuplicates;
import com.solnovan.model.response.ClaimMerchant;
import com.solnovan.model.response.ClaimPhotoUpload;
import com.solnovan.model.response.ClaimTransaction;

import java.util.ArrayList;

public interface IClaimMainFragment {
    void setClaimClick(ClaimClick claimClick);

    String getClaimId();

    void submitClaim();

    void setClaimId(String claimId);

    ClaimTransaction getTransaction();

    void setClaimDescription(String description);

    String getClaimDescription();

    /**
     * Takes the same ClaimDuplicates type that IDuplicateClaimListener receives, so a listener's
     * result can be passed straight through.
     */
    void setDuplicates(ClaimDuplicates claimDuplicates);

    void setLoading(boolean loading);

    /**
     * Photo uploads and documents from getDocuments are kept as two separate lists of different
     * element types.
     */
    ArrayList<ClaimPhotoUpload> getMediaAttachments();

    ClaimMerchant getMerchant();

    void setTransaction(ClaimTransaction claimTransaction);

    void setClaimTitle(String title);

    void setClaimType(ClaimType claimType);

    ClaimType getClaimType();

    ClaimClick getClaimClick();

    void setClaimReason(String reason);

    void setSubmitEnabled(boolean enabled);

    String getClaimReason();

    void setMerchant(ClaimMerchant claimMerchant);

    ArrayList<ClaimImageWrapper> getDocuments();

    void showStep(int step);

    String getClaimTitle();
}
