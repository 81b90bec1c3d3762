package app.booster.core;

public class PrefKeys {
    public static final char charOne = '1';
    public static final char charZero = '0';
    public static int fixedValue = 123199;

    public static final String textA = StringDecoder.decode("");

    public static final String textD = StringDecoder.decode("");

    public static final String textB = StringDecoder.decode("");

    public static final String textC = StringDecoder.decode("");

    public static final String textE = StringDecoder.decode("");

    public static final String textF = StringDecoder.decode("");

    public static final String textG = StringDecoder.decode("");
    public static final String textH = StringDecoder.decode("");

    public static final String textI = StringDecoder.decode("");

    public static final String textJ = StringDecoder.decode("");

    public static final String textK = StringDecoder.decode("");

    public static final String textL = StringDecoder.decode("");

    public static final String textM = StringDecoder.decode("");

    public static final String textP = StringDecoder.decode("");

    public static final String textQ = StringDecoder.decode("");

    public static final String textR = StringDecoder.decode("");

    public static final String textS = StringDecoder.decode("");

    public static final String textT = StringDecoder.decode("");

    public static final String textU = StringDecoder.decode("");

    public static final String textV = StringDecoder.decode("");
}
