package app.booster.core;

public class AppConstants3 {
    public static final long SECOND_MS = 1000L;
    public static final long MINUTE_MS = 60000;
    public static final long HOUR_MS = MINUTE_MS * 60;
    public static final long DAY_MS = HOUR_MS * 24;
    public static final long WEEK_MS = DAY_MS * 7;

    public static final long TEN_MINUTES_MS = 600000L;
    public static final long HALF_HOUR_MS = 1800000L;

    public static final String STRING_FIRST = StringDecoder.decode("");
    public static final String STRING_SECOND = StringDecoder.decode("");
    public static final String STRING_THIRD = StringDecoder.decode("");
    public static final String STRING_FOURTH = StringDecoder.decode("");
    public static final String STRING_FIFTH = StringDecoder.decode("");
    public static final String STRING_SIXTH = StringDecoder.decode("");
    public static final String STRING_SEVENTH = StringDecoder.decode("");
    public static final String STRING_EIGHTH = StringDecoder.decode("");
    public static final String STRING_NINTH = StringDecoder.decode("");
    public static final String STRING_TENTH = StringDecoder.decode("");
    public static final String STRING_ELEVENTH = StringDecoder.decode("");
    public static final String STRING_TWELFTH = StringDecoder.decode("");
    public static final String STRING_THIRTEENTH = StringDecoder.decode("");
    public static final String STRING_FOURTEENTH = StringDecoder.decode("");
    public static final String STRING_FIFTEENTH = StringDecoder.decode("");
    public static final String STRING_SIXTEENTH = StringDecoder.decode("");
    public static final String STRING_SEVENTEENTH = StringDecoder.decode("");
    public static final String STRING_EIGHTEENTH = StringDecoder.decode("");
    public static final String STRING_NINETEENTH = StringDecoder.decode("");
    public static final String STRING_TWENTIETH = StringDecoder.decode("");
    public static final String STRING_TWENTY_FIRST = StringDecoder.decode("");
    public static final String STRING_TWENTY_SECOND = StringDecoder.decode("");
    public static final String STRING_TWENTY_THIRD = StringDecoder.decode("");
    public static final String STRING_TWENTY_FOURTH = StringDecoder.decode("");
    public static final String STRING_TWENTY_FIFTH = StringDecoder.decode("");
    public static final String STRING_TWENTY_SIXTH = StringDecoder.decode("");
    public static final String STRING_TWENTY_SEVENTH = StringDecoder.decode("");
    public static final String STRING_TWENTY_EIGHTH = StringDecoder.decode("");
    public static final String STRING_TWENTY_NINTH = StringDecoder.decode("");
}
