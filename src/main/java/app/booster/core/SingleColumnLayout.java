package app.booster.core;

import android.content.Context;

public class SingleColumnLayout extends ColumnLayout {
    public SingleColumnLayout(Context context) {
        super(context, 1);
    }
}
