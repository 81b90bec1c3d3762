package app.booster.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's tabs and result pages. Once the view exists it runs inject(), applyLayout(),
 * initViews(), refreshViews() and onLoad(); each time the page comes into sight it runs onVisible(), onShow()
 * and onPageShown(), with
 * onFirstVisible() before them the first time. Pages name themselves for the reports.
 */
public class BaseFragment2 extends Fragment {
    private boolean firstVisibleDone;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inject();
        applyLayout();
        initViews();
        refreshViews();
        onLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstVisible();
        }
        onVisible();
        onShow();
        onPageShown();
        Analytics.reportPage(getPageName());
    }

    public void inject() {
    }

    public void applyLayout() {
    }

    public void initViews() {
    }

    public void refreshViews() {
    }

    public void onLoad() {
    }

    public void onFirstVisible() {
    }

    public void onVisible() {
    }

    public void onShow() {
    }

    public void onPageShown() {
    }

    public String getPageKey() {
        return getClass().getSimpleName();
    }

    public String getPageName() {
        return getPageKey();
    }

    public String getScene() {
        return getPageKey();
    }
}
