/*
 * Applies PinyinComparator's letter order to phone contact beans, so both contact lists sort the
 * same way.
 */
package com.qualezo.note.util;

import com.qualezo.note.bean.ContactListBean;

import java.util.Comparator;

/** Phone contacts by the first letter of their pinyin, "#" (not a letter) last. */
public class PinyinContactListComparator implements Comparator<ContactListBean> {

    @Override
    public int compare(ContactListBean o1, ContactListBean o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}
