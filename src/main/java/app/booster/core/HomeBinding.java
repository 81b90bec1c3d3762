/*
 * Binds the home tab's views: the status bar spacer, the drawer button, the permission tip with
 * its text and icon, the two battery texts, and one ConstraintLayout card per feature. inflate
 * inflates fragment_home unattached and passes it to bind. bind looks up each view in a fixed
 * order, stops at the first one that is missing, and throws naming that view. If every view is
 * found, it builds the binding around the ScrollView root.
 */
package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;

/**
 * View binding of the home tab (fragment_home): the status bar spacer, the drawer button, the permission
 * tip and one card a feature.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * The layout root. Its type fixes that fragment_home must start with a ScrollView.
     */
    private final ScrollView rootView;
    public final View statusBarView;
    /**
     * These three views form the permission tip row: the LinearLayout container, its text and its
     * icon.
     */
    public final ImageView drawerMenu;
    public final LinearLayout permissionTipsLayout;
    public final TextView permissionTipsText;
    public final ImageView permissionTips;
    /**
     * Each cl field is the card of one feature on the home grid. The cards share the
     * ConstraintLayout type, so a wrong id still compiles, and only the lookup order in bind ties
     * each field to its view.
     */
    public final ConstraintLayout clTrashClean;
    public final ConstraintLayout clMemBoost;
    public final ConstraintLayout clCpuCool;
    /**
     * The only plain TextViews among the cards; they hold the battery level and battery saver
     * text.
     */
    public final TextView tvBatteryLevel;
    public final TextView tvBatterySaver;
    public final ConstraintLayout clVirusCheck;
    public final ConstraintLayout clNetDetect;
    public final ConstraintLayout clWxClean;
    public final ConstraintLayout clTinyVideo;
    public final ConstraintLayout clSamePic;
    public final ConstraintLayout clPicRecovery;
    public final ConstraintLayout clNotifyClean;
    public final ConstraintLayout clAppLock;
    public final ConstraintLayout clAppManager;

    /**
     * Called only from bind, after every view has been found, so none of the stored fields is
     * null.
     */
    private HomeBinding(ScrollView rootView, View statusBarView, ImageView drawerMenu, LinearLayout permissionTipsLayout, TextView permissionTipsText, ImageView permissionTips, ConstraintLayout clTrashClean, ConstraintLayout clMemBoost, ConstraintLayout clCpuCool, TextView tvBatteryLevel, TextView tvBatterySaver, ConstraintLayout clVirusCheck, ConstraintLayout clNetDetect, ConstraintLayout clWxClean, ConstraintLayout clTinyVideo, ConstraintLayout clSamePic, ConstraintLayout clPicRecovery, ConstraintLayout clNotifyClean, ConstraintLayout clAppLock, ConstraintLayout clAppManager) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.drawerMenu = drawerMenu;
        this.permissionTipsLayout = permissionTipsLayout;
        this.permissionTipsText = permissionTipsText;
        this.permissionTips = permissionTips;
        this.clTrashClean = clTrashClean;
        this.clMemBoost = clMemBoost;
        this.clCpuCool = clCpuCool;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvBatterySaver = tvBatterySaver;
        this.clVirusCheck = clVirusCheck;
        this.clNetDetect = clNetDetect;
        this.clWxClean = clWxClean;
        this.clTinyVideo = clTinyVideo;
        this.clSamePic = clSamePic;
        this.clPicRecovery = clPicRecovery;
        this.clNotifyClean = clNotifyClean;
        this.clAppLock = clAppLock;
        this.clAppManager = clAppManager;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is its own root. It is added to
        // parent by hand when attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reusing one id variable lets every failure report the id it just tried. The lookups run in
     * layout order, so with two views missing, the first in this order is the one named.
     */
    public static HomeBinding bind(View rootView) {
        int id;
        // The status bar spacer is looked up as a plain View, so any view type with this id
        // passes.
        id = R.id.status_bar_view;
        View statusBarView = rootView.findViewById(id);
        if (statusBarView == null) {
            throw missing(rootView, id);
        }
        id = R.id.drawer_menu;
        ImageView drawerMenu = rootView.findViewById(id);
        if (drawerMenu == null) {
            throw missing(rootView, id);
        }
        id = R.id.permission_tips_layout;
        LinearLayout permissionTipsLayout = rootView.findViewById(id);
        if (permissionTipsLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.permission_tips_text;
        TextView permissionTipsText = rootView.findViewById(id);
        if (permissionTipsText == null) {
            throw missing(rootView, id);
        }
        id = R.id.permission_tips;
        ImageView permissionTips = rootView.findViewById(id);
        if (permissionTips == null) {
            throw missing(rootView, id);
        }
        // From here on each lookup binds one feature card. Adding a card means a new field, a new
        // lookup with its null check, and a new constructor argument in the same position.
        id = R.id.cl_trash_clean;
        ConstraintLayout clTrashClean = rootView.findViewById(id);
        if (clTrashClean == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_mem_boost;
        ConstraintLayout clMemBoost = rootView.findViewById(id);
        if (clMemBoost == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_cpu_cool;
        ConstraintLayout clCpuCool = rootView.findViewById(id);
        if (clCpuCool == null) {
            throw missing(rootView, id);
        }
        // The battery texts sit between the cards in the lookup order; their place here must match
        // their place in the constructor's argument list.
        id = R.id.tv_battery_level;
        TextView tvBatteryLevel = rootView.findViewById(id);
        if (tvBatteryLevel == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_battery_saver;
        TextView tvBatterySaver = rootView.findViewById(id);
        if (tvBatterySaver == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_virus_check;
        ConstraintLayout clVirusCheck = rootView.findViewById(id);
        if (clVirusCheck == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_net_detect;
        ConstraintLayout clNetDetect = rootView.findViewById(id);
        if (clNetDetect == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_wx_clean;
        ConstraintLayout clWxClean = rootView.findViewById(id);
        if (clWxClean == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_tiny_video;
        ConstraintLayout clTinyVideo = rootView.findViewById(id);
        if (clTinyVideo == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_same_pic;
        ConstraintLayout clSamePic = rootView.findViewById(id);
        if (clSamePic == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_pic_recovery;
        ConstraintLayout clPicRecovery = rootView.findViewById(id);
        if (clPicRecovery == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_notify_clean;
        ConstraintLayout clNotifyClean = rootView.findViewById(id);
        if (clNotifyClean == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_app_lock;
        ConstraintLayout clAppLock = rootView.findViewById(id);
        if (clAppLock == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_app_manager;
        ConstraintLayout clAppManager = rootView.findViewById(id);
        if (clAppManager == null) {
            throw missing(rootView, id);
        }
        // The root is cast without a check, so a layout whose root is not a ScrollView fails here
        // with a ClassCastException.
        return new HomeBinding((ScrollView) rootView, statusBarView, drawerMenu, permissionTipsLayout, permissionTipsText, permissionTips, clTrashClean, clMemBoost, clCpuCool, tvBatteryLevel, tvBatterySaver, clVirusCheck, clNetDetect, clWxClean, clTinyVideo, clSamePic, clPicRecovery, clNotifyClean, clAppLock, clAppManager);
    }

    /**
     * Returns the exception instead of throwing it, so each call site can write "throw
     * missing(...)". The compiler then knows that branch ends.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
