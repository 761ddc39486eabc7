/*
 * Holds a list of SharedNoteBook entries, and each SharedNoteBook can hold its own bookList of the
 * same type, so the data forms a tree of any depth. To walk it, recurse into getBookList and check
 * for null, because a node whose list was never set returns null rather than an empty list.
 */
package com.qualezo.note.bean;

import java.util.List;

public class GroupSharedBooksBean {
    private List<SharedNoteBook> data;

    public List<SharedNoteBook> getData() {
        return data;
    }

    public void setData(List<SharedNoteBook> data) {
        this.data = data;
    }

    public static class SharedNoteBook {
        /**
         * bookId is an int that reads 0 when never set, while groupId and friendId are Strings.
         */
        private int bookId;
        private List<SharedNoteBook> bookList;
        private String bookName;
        private String cover;
        private String friendId;
        private String friendName;
        private String groupId;
        /**
         * isSealed is a String, not a boolean, so callers must compare its text; using it directly
         * as a condition does not compile.
         */
        private String isSealed;

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public List<SharedNoteBook> getBookList() {
            return bookList;
        }

        public void setBookList(List<SharedNoteBook> bookList) {
            this.bookList = bookList;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public String getFriendName() {
            return friendName;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getIsSealed() {
            return isSealed;
        }

        public void setIsSealed(String isSealed) {
            this.isSealed = isSealed;
        }
    }
}
