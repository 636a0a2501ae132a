/*
 * Hosts the group screen. onCreate copies the optional "group_id" and "slug" intent extras into
 * fields exposed through IRetailerGroupActivity, then places a RetailerGroupFragment in the
 * activity on first creation only.
 */
package com.solnovan.ui.activity.group;

import android.os.Bundle;

import com.solnovan.R;
import com.solnovan.ui.UIExtensionsKt;
import com.solnovan.ui.activity.BaseActivity;
import com.solnovan.ui.fragment.group.RetailerGroupFragment;

public final class RetailerGroupActivity extends BaseActivity implements IRetailerGroupActivity {

    /**
     * Stays null when the intent has no "group_id" extra. It is not saved in the instance state,
     * so onCreate re-reads it from the intent each time the activity is created.
     */
    private String groupId;
    private String slug;

    @Override
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_toolbar);

        // Check for request argument
        if (getIntent().hasExtra("group_id")) {
            String groupId = getIntent().getStringExtra("group_id");
            setGroupId(groupId);
        }

        if(getIntent().hasExtra("slug")) {
            String slug = getIntent().getStringExtra("slug");
            setSlug(slug);
        }

        // On recreation the framework restores the existing fragment, so adding one only when
        // there is no saved state avoids stacking a second copy.
        if (savedInstanceState == null) {
            // Show fragment
            UIExtensionsKt.switchFragmentInActivity(this, RetailerGroupFragment.Companion.newInstance());
        }
    }
}
