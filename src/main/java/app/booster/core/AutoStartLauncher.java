package app.booster.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoStartLauncher {
    private static HashMap<String, List<String>> manufacturerIntents = new HashMap<String, List<String>>() {{
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        );
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        );
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        put(StringDecoder.decode(""), Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
    }};

    public static void openAutoStartSettings(Context context) {
        boolean x86_load = true;
        LogReporter.log(StringDecoder.decode(""), StringDecoder.decode("") + Build.MANUFACTURER);

        for (Map.Entry<String, List<String>> entry : manufacturerIntents.entrySet()) {
            String manufacturer = entry.getKey();
            List<String> intentList = entry.getValue();
            if (Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                // Try each candidate until one starts; entries are either component names or packages
                for (String urls : intentList) {
                    try {
                        Intent i;
                        if (urls.contains(StringDecoder.decode(""))) {
                            i = new Intent();
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setComponent(ComponentName.unflattenFromString(urls));
                        } else {
                            i = context.getPackageManager().getLaunchIntentForPackage(urls);
                        }
                        context.startActivity(i);
                        x86_load = false;
                        break;
                    } catch (Exception e) {}
                }
            }
        }

        if (x86_load) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(StringDecoder.decode(""));
                intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
