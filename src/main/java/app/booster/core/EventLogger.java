package app.booster.core;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EventLogger {
  public static final String EVENT_1 = StringDecoder.decode("");
  public static final String EVENT_2 = StringDecoder.decode("");
  public static final String EVENT_3 = StringDecoder.decode("");
  public static final String EVENT_4 = StringDecoder.decode("");
  public static final String EVENT_5 = StringDecoder.decode("");
  public static final String EVENT_6 = StringDecoder.decode("");
  public static final String EVENT_7 = StringDecoder.decode("");

  public static final String DEFAULT_VALUE = StringDecoder.decode("");

  public static final String EVENT_8 = StringDecoder.decode("");
  public static final String EVENT_9 = StringDecoder.decode("");
  public static final String EVENT_10 = StringDecoder.decode("");

  private static final EventLogger INSTANCE = new EventLogger();

  public static EventLogger getInstance() {
    return INSTANCE;
  }

  private Context appContext;
  private static final Set<String> ALLOWED_VALUES = new HashSet<>();

  static {
    ALLOWED_VALUES.add(StringDecoder.decode(""));
    ALLOWED_VALUES.add(StringDecoder.decode(""));
    ALLOWED_VALUES.add(StringDecoder.decode(""));
    ALLOWED_VALUES.add(StringDecoder.decode(""));
    ALLOWED_VALUES.add(StringDecoder.decode(""));
    ALLOWED_VALUES.add(StringDecoder.decode(""));
    ALLOWED_VALUES.add(StringDecoder.decode(""));
  }

  private String sanitizeValue(String value) {
    if (value != null && ALLOWED_VALUES.contains(value)) return value;
    return DEFAULT_VALUE;
  }

  public void init(Context context) {
    appContext = context.getApplicationContext();
  }

  public void trackEvent(String event) {
    MobclickAgent.onEvent(appContext, event);
  }

  public void trackEventWithValue(String event, String key, String value, String defValue) {
    Map<String, String> map = Collections.singletonMap(key,
        sanitizeValue(value != null && ALLOWED_VALUES.contains(value) ? value : defValue));
    MobclickAgent.onEvent(appContext, event, map);
  }

  public void trackEventWithFlag(String event, String label, boolean flag) {
    Map<String, String> map = Collections.singletonMap(label, String.valueOf(flag));
    MobclickAgent.onEvent(appContext, event, map);
  }
}
