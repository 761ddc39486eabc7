/*
 * Orders contacts by their sort letter; PinyinContactListComparator uses the same compareLetters
 * rule.
 */
package com.qualezo.note.util;

import com.qualezo.note.bean.ContactBean;

import java.util.Comparator;

/** Contacts by the first letter of their pinyin, "#" (not a letter) last. */
public class PinyinComparator implements Comparator<ContactBean.DataBean> {

    @Override
    public int compare(ContactBean.DataBean o1, ContactBean.DataBean o2) {
        return compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }

    static int compareLetters(String a, String b) {
        // A missing letter counts as "#", so such contacts sort with the non-letters at the end;
        // other letters compare as strings, "A" before "B".
        if (a == null) a = "#";
        if (b == null) b = "#";
        if (a.equals(b)) return 0;
        if ("#".equals(a)) return 1;
        if ("#".equals(b)) return -1;
        return a.compareTo(b);
    }
}
