/*
 * Keeps tabs in insertion order, each given its index as position and an equal share of the width;
 * a click selects that tab and then tells the listener, and setBadge shows the dot on at most one
 * tab.
 */
package com.app.booster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.booster.core.TabSelectListener;

/**
 * The main screen's bottom bar: a row of tabs, one selected at a time, one of them carrying a badge dot.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private TabSelectListener listener;
    private int selected;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(BottomBarTab tab) {
        // No method here removes or reorders tabs, so the index captured now stays valid for the
        // click handler.
        final int position = tabs.size();
        tab.setPosition(position);
        tab.setOnClickListener(v -> {
            selectTab(position);
            if (listener != null) {
                listener.onTabSelected(position);
            }
        });
        tabs.add(tab);
        // Width 0 with weight 1 splits the bar equally among tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public ViewGroup getTab(int position) {
        return tabs.get(position);
    }

    public void selectTab(int position) {
        // Out-of-range positions, including any call before the first addTab, are ignored.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // selected starts at 0, so the first valid call unselects tab 0 before selecting the
        // target.
        tabs.get(selected).setSelected(false);
        selected = position;
        tabs.get(position).setSelected(true);
    }

    /** Shows the badge dot on the given tab only. */
    public void setBadge(int position) {
        // A position outside 0..size-1, e.g. -1, hides every dot.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setDotVisible(i == position);
        }
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }
}
