/*
 * Builds a search screen in code: a single-line query field above a list of the lockable apps,
 * shown through the shared LockAppAdapter. The apps are loaded once into allApps, and every edit
 * of the query reruns filter over that full list, so both narrowing and widening a search start
 * from the same unfiltered source. The adapter is created with true here, where the intro screen
 * passes false.
 */
package app.booster.core;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the lockable apps by name; each found app can be locked or unlocked at once.
 */
public class LockAppSearchActivity extends AppCompatActivity {

    /**
     * Every app loaded at creation; filter only reads it, so each result is a subset of this list.
     */
    private List<AppItem2> allApps;
    private AppLockListActivity.LockAppAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels for the screen's density, e.g. 32 px at density 2.0. It is
        // used as the query field's left, top and right margin.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        EditText query = new EditText(this);
        query.setSingleLine(true);
        LinearLayout.LayoutParams queryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        queryParams.setMargins(padding, padding, padding, 0);
        root.addView(query, queryParams);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppLockListActivity.LockAppAdapter(this, true);
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take all the vertical space left below the query
        // field.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // This must be set before the watcher is added, since filter iterates it.
        allApps = AppLockListActivity.loadLockableApps(this);
        adapter.setItems(allApps);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole new text is filtered once after each edit.
                filter(s.toString());
            }
        });
    }

    private void filter(String text) {
        // The query is trimmed and lowercased in the same default locale as the labels below, so
        // matching ignores case. A blank or all-space query becomes "", which every label
        // contains, so the full list comes back.
        String needle = text.trim().toLowerCase(Locale.getDefault());
        List<AppItem2> found = new ArrayList<>();
        for (AppItem2 app : allApps) {
            // This is a substring match anywhere in the label, e.g. "cal" matches both
            // "Calculator" and "Local".
            if (app.getLabel().toLowerCase(Locale.getDefault()).contains(needle)) {
                found.add(app);
            }
        }
        adapter.setItems(found);
    }
}
