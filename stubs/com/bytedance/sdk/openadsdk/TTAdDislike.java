// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no public registry serves: called members only.
package com.bytedance.sdk.openadsdk;

/**
 * The "not interested" dialog of an ad.
 */
public interface TTAdDislike {
    /** What the user did in the dialog. */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
