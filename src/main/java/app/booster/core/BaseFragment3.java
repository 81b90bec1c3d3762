package app.booster.core;

import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's tool tabs: each tab names its title.
 */
public abstract class BaseFragment3 extends Fragment {
    public abstract String getTitle();
}
