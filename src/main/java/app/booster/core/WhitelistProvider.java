package app.booster.core;

import java.util.HashSet;
import java.util.Set;

public class WhitelistProvider {

    private static final String whitelistPkg1 = StringDecoder.decode("");
    private static final String whitelistPkg2 = StringDecoder.decode("");
    private static final String whitelistPkg3 = StringDecoder.decode("");
    private static final String whitelistPkg4 = StringDecoder.decode("");
    private static final String whitelistPkg5 = StringDecoder.decode("");
    private static final String whitelistPkg6 = StringDecoder.decode("");

    private static final String whitelistPkg7 = StringDecoder.decode("");
    private static final String whitelistPkg8 = StringDecoder.decode("");
    private static final String whitelistPkg9 = StringDecoder.decode("");
    private static final String whitelistPkg10 = StringDecoder.decode("");
    private static final String whitelistPkg11 = StringDecoder.decode("");
    private static final String whitelistPkg12 = StringDecoder.decode("");

    private static final String whitelistPkg13 = StringDecoder.decode("");
    private static final String whitelistPkg14 = StringDecoder.decode("");
    private static final String whitelistPkg15 = StringDecoder.decode("");
    private static final String whitelistPkg16 = StringDecoder.decode("");
    private static final String whitelistPkg17 = StringDecoder.decode("");
    private static final String whitelistPkg18 = StringDecoder.decode("");

    private static final String whitelistPkg19 = StringDecoder.decode("");
    private static final String whitelistPkg20 = StringDecoder.decode("");
    private static final String whitelistPkg21 = StringDecoder.decode("");
    private static Set<String> whitelist = new HashSet<>();

    public static Set<String> getWhitelist() {
        if (whitelist.isEmpty()) {
            whitelist.add(whitelistPkg1);
            whitelist.add(whitelistPkg2);
            whitelist.add(whitelistPkg3);
            whitelist.add(whitelistPkg4);
            whitelist.add(whitelistPkg5);
            whitelist.add(whitelistPkg6);

            whitelist.add(whitelistPkg7);
            whitelist.add(whitelistPkg8);
            whitelist.add(whitelistPkg9);
            whitelist.add(whitelistPkg10);
            whitelist.add(whitelistPkg11);
            whitelist.add(whitelistPkg12);

            whitelist.add(whitelistPkg14);
            whitelist.add(whitelistPkg19);
            whitelist.add(whitelistPkg20);
            whitelist.add(whitelistPkg21);

            whitelist.add(whitelistPkg13);
            whitelist.add(whitelistPkg15);
            whitelist.add(whitelistPkg16);
            whitelist.add(whitelistPkg17);
            whitelist.add(whitelistPkg18);
        }

        return whitelist;
    }
}
