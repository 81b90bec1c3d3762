package app.booster.core;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Base of the scan screens that end on a result page: sets up their expandable result list and
 * reports the result page once it shows.
 */
public class BaseActivity3 extends BaseActivity2 {
    private String pageName = "";
    private String sceneName = "";
    private boolean resultReported;

    /** A flat list without group arrows or dividers, named by page and scene for the report. */
    public void initListView(ExpandableListView listView, String page, String scene) {
        listView.setGroupIndicator(null);
        listView.setChildIndicator(null);
        listView.setDivider(null);
        listView.setChildDivider(null);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pageName = page;
        sceneName = scene;
    }

    /** Called when the scan's result page shows; reported once a screen. */
    public void onResultShown() {
        if (resultReported) {
            return;
        }
        resultReported = true;
        Analytics.reportPair(pageName, sceneName);
    }
}
