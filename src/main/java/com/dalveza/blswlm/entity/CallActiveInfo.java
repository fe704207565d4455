package com.dalveza.blswlm.entity;

/**
 * Watch call info: the calling student.
 */
public class CallActiveInfo {

    private String headerUrl;
    private String studentName;

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getStudentName() {
        return studentName;
    }
}
