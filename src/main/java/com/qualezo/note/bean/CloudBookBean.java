package com.qualezo.note.bean;

import java.util.List;

public class CloudBookBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class BookCollectionBean {
        private int bookId;
        private String bookName;
        private String cover;
        private String exerciseId;
        private String friendId;
        private String friendName;
        private String groupId;
        private int height;
        private String ip;
        private String isSealed = "0";
        private String printingId;
        private int type;
        private int width;

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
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

        public String getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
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

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getIsSealed() {
            return isSealed;
        }

        public void setIsSealed(String isSealed) {
            this.isSealed = isSealed;
        }

        public String getPrintingId() {
            return printingId;
        }

        public void setPrintingId(String printingId) {
            this.printingId = printingId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static class TextbookCollectionBean {
        private String bookId;
        private NoteTeaMaterialBean.DataBean data;
        private String bookName;
        private String cover;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public NoteTeaMaterialBean.DataBean getData() {
            return data;
        }

        public void setData(NoteTeaMaterialBean.DataBean data) {
            this.data = data;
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
    }

    public static class DataBean {
        private List<BookCollectionBean> bookCollection;
        private List<TextbookCollectionBean> textbookCollection;

        public List<BookCollectionBean> getBookCollection() {
            return bookCollection;
        }

        public void setBookCollection(List<BookCollectionBean> bookCollection) {
            this.bookCollection = bookCollection;
        }

        public List<TextbookCollectionBean> getTextbookCollection() {
            return textbookCollection;
        }

        public void setTextbookCollection(List<TextbookCollectionBean> textbookCollection) {
            this.textbookCollection = textbookCollection;
        }
    }
}
