/*
 * Pairs a result string and an errorMsg with a DataBean holding schoolId, studentId and teacherId
 * strings. Nothing ties data to result, so data may be null whatever result holds, and callers
 * must check both.
 */
package com.qualezo.note.bean;

public class HttpResponseStudentAuth {
    private DataBean data;
    private String errorMsg;
    private String result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * All three ids are Strings kept as given and null until set, and nothing here requires that
     * only one of studentId or teacherId is filled.
     */
    public static class DataBean {
        private String schoolId;
        private String studentId;
        private String teacherId;

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }
    }
}
