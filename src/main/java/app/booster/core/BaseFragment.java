package app.booster.core;

import androidx.fragment.app.Fragment;

/**
 * Base of the system scene dialogs' fragments (speed-up, system clean), which a scene screen hosts and which
 * close through their screen's back action.
 */
public class BaseFragment extends Fragment {
}
