/*
 * Builds, once during class initialisation, a fixed list of 45 language options, each pairing a
 * display name with a language code, with System Default first. The array is filled slot by slot
 * and then turned into the list that callers read.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LanguageOptions {
    /**
     * Holds the 45 options in array order, so a list index equals the slot the entry was stored
     * in.
     */
    public static final List LANGUAGES;

    static {
        // The array length must equal the number of entries; any slot left unfilled would end up
        // in the list as null.
        LanguageOption[] items = new LanguageOption[45];
        // Slot 0 keeps System Default at the head of the list.
        items[0] = new LanguageOption("System Default", "");

        // From English onward the entries are in alphabetical order of their code, from ar through
        // zu, and a new language keeps that order only if inserted by code.
        items[1] = new LanguageOption("English", "en");

        // Non-ASCII names are written as Unicode escapes, so the source file itself stays ASCII.
        items[2] = new LanguageOption("\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar");

        items[3] = new LanguageOption("\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438", "bg");

        items[4] = new LanguageOption("\u09ac\u09be\u0982\u09b2\u09be", "bn");

        items[5] = new LanguageOption("Deutsch", "de");

        items[6] = new LanguageOption("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el");

        items[7] = new LanguageOption("Espa\u00f1ol", "es");

        items[8] = new LanguageOption("Filipino", "fil");

        items[9] = new LanguageOption("Fran\u00e7ais", "fr");

        items[10] = new LanguageOption("\u0939\u093f\u0928\u094d\u0926\u0940", "hi");

        items[11] = new LanguageOption("Hmoob", "hmn");

        items[12] = new LanguageOption("Hrvatski", "hr");

        items[13] = new LanguageOption("Magyar", "hu");

        items[14] = new LanguageOption("\u0540\u0561\u0575\u0578\u0581 \u056c\u0565\u0566\u0578\u0582", "hy");

        // Codes are plain strings passed as written, including in and iw, so whatever reads them
        // sees exactly these values.
        items[15] = new LanguageOption("Indonesia", "in");

        items[16] = new LanguageOption("Italiano", "it");

        items[17] = new LanguageOption("\u05e2\u05d1\u05e8\u05d9\u05ea", "iw");

        items[18] = new LanguageOption("\u65e5\u672c\u8a9e", "ja");

        items[19] = new LanguageOption("\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8 \u10d4\u10dc\u10d0", "ka");

        items[20] = new LanguageOption("\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a", "km");

        items[21] = new LanguageOption("\ud55c\uad6d\uc5b4", "ko");

        items[22] = new LanguageOption("\u0ea5\u0eb2\u0ea7", "lo");

        items[23] = new LanguageOption("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02", "ml");

        items[24] = new LanguageOption("\u041c\u043e\u043d\u0433\u043e\u043b", "mn");

        items[25] = new LanguageOption("\u1019\u103c\u1014\u103a\u1019\u102c\u1018\u102c\u101e\u102c", "my");

        items[26] = new LanguageOption("\u0928\u0947\u092a\u093e\u0932\u0940", "ne");

        items[27] = new LanguageOption("Nederlands", "nl");

        items[28] = new LanguageOption("\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40", "pa");

        items[29] = new LanguageOption("Polski", "pl");

        items[30] = new LanguageOption("Portugu\u00eas", "pt");

        items[31] = new LanguageOption("Rom\u00e2n\u0103", "ro");

        items[32] = new LanguageOption("\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "ru");

        items[33] = new LanguageOption("Sloven\u010dina", "sk");

        items[34] = new LanguageOption("Srpski", "sr");

        items[35] = new LanguageOption("Svenska", "sv");

        items[36] = new LanguageOption("Kiswahili", "sw");

        items[37] = new LanguageOption("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", "ta");

        items[38] = new LanguageOption("\u0e44\u0e17\u0e22", "th");

        items[39] = new LanguageOption("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", "uk");

        items[40] = new LanguageOption("\u0627\u0631\u062f\u0648", "ur");

        items[41] = new LanguageOption("Ti\u1ebfng Vi\u1ec7t", "vi");

        // These two codes are the only ones here with a hyphenated script part after the language.
        items[42] = new LanguageOption("\u7b80\u4f53\u4e2d\u6587", "zh-Hans");

        items[43] = new LanguageOption("\u7e41\u9ad4\u4e2d\u6587", "zh-Hant");

        items[44] = new LanguageOption("IsiZulu", "zu");

        // The list is assigned only after all 45 slots are filled.
        LANGUAGES = CollectionsKt.listOf(items);
    }
}
