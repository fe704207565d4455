/*
 * Holds the app's string constants: keys for stored user values, request paths built on one shared
 * prefix, fixed page links, and H5 page addresses built from hosts supplied by BaseConstants. Most
 * path fields are compile-time constants, so other classes copy their values into their own
 * compiled code and need recompiling after a change. Fields that call BaseConstants or
 * SystemScopeUtil are not constants. They are computed once, in declaration order, when the
 * interface is first initialized, and keep those values for the rest of the run.
 */
package com.belratro.common;

import com.belratro.common.base.BaseConstants;
import com.belratro.common.utils.SystemScopeUtil;

/**
 * Interface fields are implicitly public static final, so every entry here is a fixed value and
 * none can be reassigned at runtime.
 */
public interface Api {
    /**
     * These four keys name stored values rather than server paths; the last uses snake_case while
     * the other three use camelCase.
     */
    String KEY_USER_INFO = "userInfo";
    String KEY_USER_TOKEN = "token";
    String KEY_USER_TYPE = "userType";
    String KEY_CHOOSE_RESULT="choose_result";

    /**
     * Every path built as PRE plus a suffix depends on this prefix, so changing it moves all of
     * them at once.
     */
    String PRE = "/common-api";//公共前缀

    // 基础功能
    String GET_USER_INFO = PRE + "/shouwei/user/getUserDetail";//获取用户信息
    String FEEDBACK = PRE + "/feedback/add";//意见反馈
    /**
     * Same path as URL_USER_ACTIVE below, so the two names reach one endpoint.
     */
    String ADD_ACTIVE_COUNT = PRE + "/wst/user/active/record/add";//日活跃
    /**
     * A full absolute address rather than a path on PRE, so it ignores the environment and host
     * settings.
     */
    String ABOUT = "https://articles.example/shouwei/agreement/about.html";//关于
    String GET_CODE = PRE + "/user/getCode";//获取验证码
    String SET_PASSWORD = PRE + "/user/loginByPwd/setPwd";//设置密码
    String FIND_PASSWORD = PRE + "/shouwei/user/updateUserPassword";//忘记密码
    String URL_LOGIN = PRE + "/shouwei/userAdd/registerUserOrLogin";//登录接口
    String URL_LOGIN_PWD = PRE + "/user/loginByPwd/login";//登录密码登录
    String URL_LOGOUT = PRE + "/shouwei//userAdd/loginDelete";//注销账号
    String URL_SUPERVISOR_BOOK_LIST = PRE + "/shouwei/people/supervisor/list";//监护人通讯录
    String URL_ORGANIZATION_BOOK_LIST = PRE + "/organizational/myOrgAllDic";//校园通讯录
    String URL_UPDATE_USER_INFO = PRE + "/shouwei/user/updateUserInfo";//信息设置
    String UPDATE_APP = PRE + "/appupdate/newinfo";//版本检测升级
    //消息接口 ---------------------------
    String URL_MSG_NO_READ_COUNT = PRE + "/shouwei/pushv2/getUnReadCount";//未读数
    String URL_MSG_CATEGORY_LIST = PRE + "/shouwei/pushv2/getMessageClassifyList";//消息分类
    String URL_MSG_LIST = PRE + "/shouwei/pushv2/getPushMessageV2List";//消息列表

    //首页 -----------------------------
    String GET_CLOUD_COURSE_LIST = PRE + "/wst/meeting/v1/getMeetingBBSList";//云课程列表
    String ZAN_CLOUD_COURSE = PRE + "/wst/meeting/v1/like/saveOrCancelReserveMeetingLike";//点赞课程
    String GET_BANNER_INFO = PRE + "/ad/banner/app/get_list";//banner
    /**
     * Same path as GET_APPLY_LIVE_USER_LIST further down; the two names point at one endpoint.
     */
    String GET_LIVE_JOIN_LIST = PRE + "/classroom/classRoomMember/getCloudClassRoomMemberList";//参会人员+申请通过同
    String GET_LIVE_COURSE_INFO = PRE + "/classroom/getCloudClassRoomInfoById";//云课堂详情
    String GET_LIVE_RESERVE_LIST = PRE + "/classroom/reserveRecord/getReserveRecordList";//预约列表
    String LIVE_RESERVE_CANCEL = PRE + "/classroom/reserveRecord/cancelReserveRecord";//取消预约
    String LIVE_RESERVE_ADD = PRE + "/classroom/reserveRecord/saveReserveRecord";//预约
    String GET_PARENTS_MEETING_LIST = PRE + "/classroom/getParentTeacherInfoMeetingList";//家长会列表
    String ADD_PARENTS_MEETING = PRE + "/classroom/saveParentTeacherInfoMeeting";//家长会新增
    String CANCEL_LIVE_COURSE = PRE + "/classroom/cancelCloudClassRoomInfo";//取消课程
    String GET_SPECIAL_LIST = PRE + "/classroom/getSpecialSubjectList";//列表专题合集
    String GET_MY_COURSE = PRE + "/classroom/getMyCloudClassRoomInfoList";//我的课程
    String GET_COURSE_LIST = PRE + "/classroom/getCloudClassRoomInfoList";//课程大厅
    String URL_SAVE_LOOK_MEMBER = PRE + "/classroom/classRoomMember/saveCloudClassRoomMember";//申请直播间
    String URL_SAVE_LOOK_EXIT = PRE + "/classroom/classRoomMember/saveCloudClassRoomMemberExit";//直播间退出
    String SAVE_ADD_COURSE = PRE + "/classroom/saveCloudClassRoomInfo";//新增课程
    String SAVE_UPDATE_COURSE = PRE + "/classroom/updateCloudClassRoomInfo";//编辑课程
    String GET_APPLY_LIVE_USER_LIST = PRE + "/classroom/classRoomMember/getCloudClassRoomMemberList";//申请参加列表
    /**
     * Identical to CIRCLE_MEMBERS below, so both names resolve to one path.
     */
    String GET_CIRCLE_MEMBERS = PRE + "/wst/circle/member/list";//查询圈子成员
    String GET_RECOMMEND_BANNER = PRE + "/wst/index/announcement";//推荐横幅
    String URL_CHECK_FINISH_INFO = PRE + "/shouwei/user/isCompleteInfo";//检查完善信息
    String GET_DYNAMIC_LIST = PRE + "/wst/message/getMessageListByCircleIds";//动态列表
    String RELEASE_DYNAMIC = PRE + "/wst/message/add";//发布动态
    String GIVE_AGREE_DYNAMIC = PRE + "/wst/message/like/msg";//点赞动态
    String CHECK_USER_IS_CIRCLE_ADMIN = PRE + "/shouwei/circle/checkAdmin";//校验用户是不是圈子管理员
    String CIRCLE_DYNAMIC_DELETE = PRE + "/wst/circle/msg/remove";//圈子内删除
    String TRANSFER_CIRCLE_MEMBERS = PRE + "/wst/circle/member/transfer";//转让圈子成员
    String GET_CIRCLE_DETAIL = PRE + "/wst/circle/info";//圈子详情
    String ADD_CIRCLE_MEMBERS = PRE + "/wst/circle/member/batchAdd";//圈子添加成员
    String DELETE_CIRCLE_MEMBERS = PRE + "/wst/circle/member/remove/batch";//圈子移除成员
    String SET_CIRCLE_MEMBERS_ROLE = PRE + "/wst/circle/member/setRole/batch";//设置管理员
    String GET_MODULE = PRE + "/shouwei/module/list";//APP首页样式排序
    String GET_THUMB_LIST_OF_COURSE = PRE + "/classroom/getCloudClassRoomCoverList";//其他的课程展示缩略图
    String CIRCLE_MEMBERS = PRE + "/wst/circle/member/list";//圈子成员
    String CHECK_IS_WORK = PRE + "/shouwei/mz/staff/manager/info";//校验是否是职员
    /**
     * GET_MY_INTEGRAL and MY_INTEGRAL_INFO hold the same path.
     */
    String GET_MY_INTEGRAL = PRE + "/wst/integral/my/info";//获取我的积分信息
    String MY_INTEGRAL_INFO = PRE + "/wst/integral/my/info";//获取我的积分信息
    String MY_REDEEM = PRE + "/wst/integral/my/redeem";//获取我的礼品兑换
    String ADDRESS_SETTING = PRE + "/wst/integral/my/address";//地址设置
    String GET_SCHOOL_LIST = PRE + "/wst/testPaper/schoolList";//获取学校列表
    String GET_JOIN_CIRCLE_LIST = PRE + "/wst/circle/getCircleListByUserId";//加入镇圈信息
    String DYNAMIC_DETAILS = PRE + "/wst/message/messageInfo";//动态详情
    String GIVE_AGREE_TO_COMMENT = PRE + "/wst/message/like/comm";//点赞评论
    String ADD_COMMENT = PRE + "/wst/message/comment/msg";//添加评论
    String INTEGRAL_DETAIL = PRE + "/wst/integral/detail";//积分记录
    String INTEGRAL_TASK_LIST = PRE + "/wst/integral/task/list";//任务列表
    String GET_FIRST_APPRAISE = PRE + "/wst/message/comment/firstComm";//获取一级评论
    String GET_SECOND_APPRAISE = PRE + "/wst/message/comment/secondComm";//获取二级评论
    String ADD_SECOND_COMMENT = PRE + "/wst/message/comment/comm";//添加二级评论
    String URL_ADD_UPDATE_ADDRESS = PRE + "/wst/myReceivingAddress/addOrUpdate";//新增修改地址
    String URL_DELETE_ADDRESS = PRE + "/wst/myReceivingAddress/remove";//删除地址
    String URL_GET_ADDRESS_LIST = PRE + "/wst/myReceivingAddress/mylist";//获取我的地址
    String INTEGRAL_GIFT_LIST = PRE + "/wst/integral/gift/list";//礼品兑换列表
    String INTEGRAL_REDEEM = PRE + "/wst/integral/redeem";//获取兑换
    /**
     * Holds the same value as ADD_ACTIVE_COUNT above.
     */
    String URL_USER_ACTIVE = PRE + "/wst/user/active/record/add";//用户活跃记录
    String GET_LAW_MATCH_LIST = PRE + "/wst/testPaper/topicList";//法律赛事列表
    String GET_LAW_MATCH_DETAILS = PRE + "/wst/testPaper/topicInfo";//法律赛事详情
    String GET_LAW_MATCH_QUESTION = PRE + "/wst/testPaper/getTestPaper";//法律赛事答题列表
    String GET_LAW_MATCH_RESULT_PREV_100 = PRE + "/wst/testPaper/rankList";//法律赛事结果
    String SAVE_MATCH_ANSWER = PRE + "/wst/testPaper/finishTestPaper";//保存答案
    String GET_LAW_TESTPAPER_RANDOM = PRE + "/wst/testPaper/random";//每日一考
    String GET_USER_LAW_MATCH_RESULT = PRE + "/wst/testPaper/selectScore";//用户法案得分
    String GET_NEWS_RECOMMEND_BANNER = PRE + "/shouwei/news/content/recommendList";//新闻推荐列表
    String SAVE_MATCH_USER_INFO = PRE + "/wst/testPaper/participating";//保存用户报名信息
    String MAKE_ORDER = PRE + "/api-pay/UnifiedPayment";//下单
    String GET_CALL_USER_INFO = PRE + "/shouwei/watch/getBundUserInfoByIMEI";//获取手表绑定的用户信息
    /**
     * CALL_SEND and CALL_HANG_UP share one path, so the path alone cannot tell the two actions
     * apart.
     */
    String CALL_SEND = PRE + "/shouwei/watch/commonInterface";//呼叫接口
    String CALL_HANG_UP = PRE + "/shouwei/watch/commonInterface";//挂断接口
    String GET_RY_TOKEN = PRE + "/classroom/getToken";//获取融云token
    String GET_CITY_TREE = PRE + "/shouwei/area/getAreaOpenStatusCityList";//获取开启的城市树
    String GET_CITY_DISTRICT_TREE = PRE + "/shouwei/area/getAreaOpenStatusDataList";//获取开放的的区域
    String REAL_NAME_AUTH_ID = PRE + "/wst/user/identity/authentication/idCardAuto";//身份证识别
    String REAL_NAME_AUTH_FACE_SUBMIT = PRE + "/wst/user/identity/authentication/faceAuth";//人脸识别提交
    String REAL_NAME_AUTH_ID_SUBMIT = PRE + "/wst/user/identity/authentication/update";//更新实名信息
    String URL_GAME_LIST = PRE + "/shouwei/game/list";//游戏列表广场
    String GET_COURSE_TYPE = PRE + "/shouwei/course/typeList";//获取课程类型
    String GET_DEPT_LIST_OF_COURSE = PRE + "/shouwei/department/getClassroomDepartmentList";//院系展示
    String URL_CHECK_CIRCLE_ROLE = PRE + "/shouwei/circle/admin/status";//检验用户是不是圈子管理员
    /**
     * Not prefixed with PRE. It keeps a literal {meetingUserId} segment that the caller must
     * replace, e.g. with 42 to give /sys/user/findByMeetingUserId/42.
     */
    String URL_GET_USER_BY_MEETING_ID = "/sys/user/findByMeetingUserId/{meetingUserId}";//根据会议用户id查询用户


    //手表
    String URL_MY_DEVICE_LIST = PRE + "/shouwei/watch/bind/list";//我的设备列表

    //=============================H5===========================================
    String USE_GUID = PRE + "/useManual/list";//使用指南
    /**
     * Ends in "?id=", so the caller appends the entry id, e.g. "...manual.html?id=7".
     */
    String USE_GUID_DETAIL = "https://articles.example/shouwei/agreement/manual.html?id=";//使用指南详情
    String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";//小程序APPid
    String WX_SOFTSWARE_ID = "WX_SOFTWARE_ID_PLACEHOLDER";//小程序id
    String REGISTER_SCHEME = "https://h5.example/user-agreement.html";//用户许可协议
    String PRIVACY_SCHEME = "https://h5.example/privacy-agreement.html";//隐私协议
    String LOGOUT_SCHEME = "https://h5.example/logout-agreement.html";//注销协议
    /**
     * Path on PRE like the other endpoints, listed among the H5 entries.
     */
    String LOGIN_CONFIRM = PRE + "/user/ologin/admin/login/appConfirm";//扫码登录阅卷

    //H5混合首页
    //==================min-app=========================
    String CLOUD_BASE_FIRST = BaseConstants.getAppH5Host() + "/pages/cloud_base/cloud_base";//安管宝  首页
    String REPORT_FIRST = BaseConstants.getAppH5Host() + "/pages/mandatory_reporting/report_notes";//报告批注  首页
    /**
     * Same page as INTEGRAL_HOME below.
     */
    String INTEGRAL_FIRST = BaseConstants.getAppH5Host() + "/pages/gift_points_mall/gift_points_mall";//积分商城  首页
    String SHOUWEI_SERVICE_FIRST = BaseConstants.getAppH5Host() + "/pages/sw_service/sw_service";//首页
    /**
     * Same address as MY_APPLY_WATCH below.
     */
    String WATCH_APPLY_FIRST = BaseConstants.getAppH5Host() + "/pages/security_guards/apply";//申请手表首页
    /**
     * Same page as H5_NEWS_HOME below.
     */
    String DISCOVER_FIRST = BaseConstants.getAppH5Host() + "/pages/discover/discover";//发现首页
    String INTEGRAL_HOME = BaseConstants.getAppH5Host() + "/pages/gift_points_mall/gift_points_mall";//积分商城
    String INTEGRAL_EXCHANGE_RECORD = BaseConstants.getAppH5Host() + "/pages/gift_points_mall/convert_record";//兑换记录
    String ABOUT_US = BaseConstants.getAppH5Host() + "/pages/introduce/introduce";//关于我们
    String MY_SERVER_LIST = BaseConstants.getAppH5Host() + "/pages/sw_service/my_serve_list";//我的服务
    String MY_REPORT_LIST = BaseConstants.getAppH5Host() + "/pages/mandatory_reporting/my_report";//我的报告批注
    String MY_VISIT_RECORD = BaseConstants.getAppH5Host() + "/pages/cloud_base/visit_record";//我的探视
    String MY_APPLY_WATCH = BaseConstants.getAppH5Host() + "/pages/security_guards/apply";//申请守护员首页
    String APPLY_WATCH_FORM = BaseConstants.getAppH5Host() + "/pages/security_guards/apply_form";//申请守护员
    String MY_APPLY_WATCH_RECORD = BaseConstants.getAppH5Host() + "/pages/security_guards/apply_record";//申请记录
    String MY_INVITE_WATCH_RECORD = BaseConstants.getAppH5Host() + "/pages/security_guards/invite_record";//邀请记录
    /**
     * Ends in "?imei=", so the device IMEI is appended by the caller.
     */
    String MY_WATCH_INFO = BaseConstants.getAppH5Host() + "/pages/security_guards/device_info?imei=";//设备信息
    /**
     * A format template with two %s slots filled in order, uid then token, e.g.
     * String.format(DEVICE_HOME, "12", "abc") gives host + "?uid=12&token=abc". It is built on the
     * device host rather than the H5 host.
     */
    String DEVICE_HOME = BaseConstants.getDeviceHost() + "?uid=%s&token=%s";//手表设备首页
    //other
    String H5_COURSE_DETAILS = BaseConstants.getAppH5Host() + "/pages/cloud_course/cloud_course_video?id=";//课程详情
    /**
     * The two literals join into "...create_cloud_course_result?Id=", with a capital I, unlike the
     * lowercase "id=" used by the other detail pages.
     */
    String H5_COURSE_PUBLISH_SUCCESS = BaseConstants.getAppH5Host() + "/pages/cloud_course/create_cloud_course_result?" +
            "Id=";//课程创建成功页，H5封装
    /**
     * The game id is appended to the trailing "?id=".
     */
    String H5_GAME_DETAILS = BaseConstants.getAppH5Host() + "/pages/public_page/game_detail?id=";//游戏详情，H5封装
    String H5_GAME_LIST = BaseConstants.getAppH5Host() + "/pages/public_page/game_list";//游戏列表，H5封装
    String H5_NEWS_HOME = BaseConstants.getAppH5Host() + "/pages/discover/discover";//发现首页
    //===========================新闻资讯===============================================
    String WEB_URL = BaseConstants.getArticleHost() + (SystemScopeUtil.getEnvironment().equals("test") ?
            "/shouweiTest" : "/shouwei");//新闻资讯 webView 域名
    /**
     * Built from WEB_URL, so it inherits the test or production segment. WEB_URL must stay
     * declared above this line, because a field that reads another field declared later would not
     * compile.
     */
    String WEB_FIND_DETAIL = WEB_URL + "/news/news.html?newsId=";//发现 详情
    /**
     * Absolute address not based on WEB_URL, so it points to the same place in every environment;
     * the caller appends the topic id.
     */
    String LAW_MATCH_WINNING_INFO = "https://articles.example/shouwei/agreement/winning-info.html?topicId=";
    /**
     * A different path from GET_BANNER_INFO, which uses "/ad/banner/app/get_list" instead of this
     * "list/v2" one.
     */
    String GET_BANNER = PRE + "/ad/banner/app/list/v2";//获取banner

}
