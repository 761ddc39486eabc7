/* Stand-in for RongCloud imkit's CharacterParser: the pinyin of a name, for sorting and indexing; made with ICU's Han-Latin transliterator, lower-cased, letters only. */
package io.rong.imkit.utils;

import android.icu.text.Transliterator;

public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();
    private Transliterator transliterator;

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** "张三" gives "zhangsan", "Tom" gives "tom"; a name without letters comes back lower-cased as it is. */
    public String getSelling(String chs) {
        if (chs == null || chs.isEmpty()) {
            return "";
        }
        String latin = chs;
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            latin = transliterator.transliterate(chs);
        } catch (RuntimeException | LinkageError ignored) {
            // Without ICU the name is only lower-cased.
        }
        StringBuilder sb = new StringBuilder();
        for (char c : latin.toLowerCase().toCharArray()) {
            if (c != ' ') {
                sb.append(c);
            }
        }
        return sb.length() == 0 ? chs.toLowerCase() : sb.toString();
    }
}
