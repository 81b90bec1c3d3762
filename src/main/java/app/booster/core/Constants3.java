package app.booster.core;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.json.JSONObject;

public interface Constants3 {

    class FieldNames {
        public static final String fieldNameA = StringDecoder.a("");
        public static final String fieldNameB = StringDecoder.a("");
        public static final String fieldNameC = StringDecoder.a("");
        public static final String fieldNameD = StringDecoder.a("");
        public static final String fieldNameE = StringDecoder.a("");
    }

    class PrefKeys {
        public static final String prefKeyA = StringDecoder.a("");
        public static final String prefKeyB = StringDecoder.a("");
        public static final String prefKeyC = StringDecoder.a("");
        public static final String prefKeyD = StringDecoder.a("");
        public static final String prefKeyE = StringDecoder.a("");
        public static final String prefKeyF = StringDecoder.a("");
        public static final String prefKeyG = StringDecoder.a("");
        public static final String prefKeyH = StringDecoder.a("");
        public static final String prefKeyI = StringDecoder.a("");
        public static final String prefKeyJ = StringDecoder.a("");
        public static final String prefKeyL = StringDecoder.a("");
        public static final String prefKeyM = StringDecoder.a("");
        public static final String prefKeyN = StringDecoder.a("");
        public static final String prefKeyO = StringDecoder.a("");
        public static final int PREF_VERSION = 1;
    }

    class LogKeys {
        public static final String logKeyA = StringDecoder.a("");
        public static final String logKeyB = StringDecoder.a("");

        public class LogFields {
            public static final String logFieldB = StringDecoder.a("");
            public static final String logFieldC = StringDecoder.a("");
            public static final String logFieldD = StringDecoder.a("");
            public static final String logFieldE = StringDecoder.a("");
            public static final String logFieldF = StringDecoder.a("");
            public static final String logFieldG = StringDecoder.a("");
            public static final String logFieldH = StringDecoder.a("");
            public static final String logFieldI = StringDecoder.a("");
            public static final String logFieldJ = StringDecoder.a("");

        }
    }

    class ConfigKeys {
        public static final String configKeyA = StringDecoder.a("");
        public static final String configKeyB = StringDecoder.a("");
        public static final String configKeyC = StringDecoder.a("");
    }

    class ResultKeys {
        public static final String resultKeyA = StringDecoder.a("");
        public static final String resultKeyB = StringDecoder.a("");
        public static final String resultKeyC = StringDecoder.a("");
    }

    class LevelType {
        public static final int LEVEL_NONE = 0;
        public static final int LEVEL_LOW = 1;
        public static final int LEVEL_MEDIUM = 2;
        public static final int LEVEL_HIGH = 3;


        public static boolean isValidLevel(int level) {
            return level == LEVEL_NONE || level == LEVEL_LOW || level == LEVEL_MEDIUM || level == LEVEL_HIGH;
        }
    }

    class ThresholdType {
        public static final int THRESHOLD_B = 3;
        public static final int THRESHOLD_C = 3;
        public static final int THRESHOLD_A = 1;
        public static final int THRESHOLD_D = 4;

        public static boolean isAboveThreshold(int value) {
            return value >= THRESHOLD_C;
        }
    }

    class StatusType {
        public static final int STATUS_OFF = 0;
        public static final int STATUS_ON = 1;
        public static final String statusKeyC = StringDecoder.a("");
        public static final String statusKeyD = StringDecoder.a("");
        public static final String statusKeyE = StringDecoder.a("");
        public static final String statusKeyF = StringDecoder.a("");


        public static boolean isOnOrOff(int status) {
            return status == STATUS_OFF || status == STATUS_ON;
        }
    }

    class TagNames {
        public static final String tagA = StringDecoder.a("");
        public static final String tagB = StringDecoder.a("");
        public static final String tagC = StringDecoder.a("");
        public static final String tagD = StringDecoder.a("");
        public static final String tagE = StringDecoder.a("");
        public static final String tagF = StringDecoder.a("");
        public static final String tagG = StringDecoder.a("");
        public static final String tagH = StringDecoder.a("");
        public static final String tagI = StringDecoder.a("");

    }

    class ErrorMessages {
        public static final String errorMessageA = StringDecoder.a("");
        public static final String errorMessageB = StringDecoder.a("");

    }

    class SubKeys {
        public static final String subKeyA = StringDecoder.a("");
        public static final String subKeyB = StringDecoder.a("");

    }

    class FlagType {
        public static final int FLAG_NONE = 0;
        public static final int FLAG_SET = 1;
        public static final int FLAG_ALWAYS = 3;

        public static boolean isValidFlag(int flag) {
            return flag == FLAG_NONE || flag == FLAG_SET || flag == FLAG_ALWAYS;
        }
    }

    // Value type codes
    class ValueType {
        public static final int TYPE_BYTE = 0;
        public static final int TYPE_SHORT = 1;
        public static final int TYPE_INT = 2;
        public static final int TYPE_LONG = 3;
        public static final int TYPE_FLOAT = 4;
        public static final int TYPE_DOUBLE = 5;
        public static final int TYPE_BIG_INTEGER = 6;
        public static final int TYPE_BIG_DECIMAL = 7;
        public static final int TYPE_STRING = 8;
        public static final int TYPE_JSON_OBJECT = 9;
        public static final int TYPE_BYTES = 10;

        public static boolean isValidType(int type) {
            return type == TYPE_BYTE || type == TYPE_SHORT || type == TYPE_INT ||
                    type == TYPE_LONG || type == TYPE_FLOAT || type == TYPE_DOUBLE ||
                    type == TYPE_BIG_INTEGER || type == TYPE_BIG_DECIMAL || type == TYPE_STRING ||
                    type == TYPE_JSON_OBJECT || type == TYPE_BYTES;
        }

        // Returns the type code of value, or -1 if it is unsupported or if expected is TYPE_SHORT
        // and value is neither a JSONObject nor a Number.
        public static int typeOf(final int expected, final Object value) {
            return (TYPE_SHORT == expected && !(value instanceof JSONObject) &&
                    !(value instanceof Number)) ?
                    -1 :
                    ((value instanceof String) ? 8 :
                            ((value instanceof byte[]) ? 10 :
                                    ((value instanceof JSONObject) ? 9 :
                                            ((value instanceof Byte) ? 0 :
                                                    ((!(value instanceof Short)) ?
                                                            ((value instanceof Integer) ? 2 :
                                                                    ((value instanceof Long) ? 3 :
                                                                            ((value instanceof Float) ? 4 :
                                                                                    ((value instanceof Double) ? 5 :
                                                                                            ((value instanceof BigInteger) ? 6 :
                                                                                                    ((value instanceof BigDecimal) ? 7 : -1)))))) :
                                                            1)))));
        }
    }

}
