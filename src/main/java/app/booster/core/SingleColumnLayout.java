package app.booster.core;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class SingleColumnLayout extends GridLayoutManager {
    public SingleColumnLayout(Context context) {
        super(context, 1);
    }
}
