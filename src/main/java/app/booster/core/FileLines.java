package app.booster.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileLines {
    public static final String FILE_PREFIX = StringDecoder.decode("");

    public static String[] readFileLines(Context context, String filename) {
        String[] empty = new String[0];
        List<String> lines = new ArrayList<String>();
        InputStream is = null;
        try {
            is = context.openFileInput(filename);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // lines read before the error are still returned
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                }
            }
        }
        return !lines.isEmpty() ? lines.toArray(new String[0]) : empty;
    }

    public static String[] readAssetLines(Context context, String filename) {
        List<String> lines = new ArrayList<String>();
        InputStream is = null;
        try {
            is = context.getAssets().open(filename);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!TextUtils.isEmpty(line)) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            // lines read before the error are still returned
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                }
            }
        }
        return !lines.isEmpty() ? lines.toArray(new String[0]) : new String[0];
    }
}
