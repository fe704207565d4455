/*
 * Opens a course detail page by appending the course id to the H5 course details base address and
 * passing the result as the url extra to WebViewActivity.
 */
package com.dalveza.blswlm.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.belratro.common.Api;

public class CourseUtil {
    public static void gotoCourseDetails(Context context, String courseId) {
        ActivityUtils.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("url", Api.H5_COURSE_DETAILS + courseId));
    }
}
