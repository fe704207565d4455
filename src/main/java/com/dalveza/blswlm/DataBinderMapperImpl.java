/*
 * Turns the root view of an inflated Android layout into its matching data-binding object, for the
 * 125 layouts this module owns. A layout resource id is first mapped through a static table to a
 * dense internal number from 1 to 125. That number picks one of three switch methods in blocks of
 * fifty, and the chosen case checks the root view's tag string before it constructs the binding
 * class. A second table, built on first use, maps those same tag strings back to layout resource
 * ids, and a one-entry table turns binding-variable ids into names.
 */
package com.dalveza.blswlm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.databinding.ActivityAboutUsBindingImpl;
import com.dalveza.blswlm.databinding.ActivityAddressBookHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityAddressEditBindingImpl;
import com.dalveza.blswlm.databinding.ActivityAddressListBindingImpl;
import com.dalveza.blswlm.databinding.ActivityAnswerCallBindingImpl;
import com.dalveza.blswlm.databinding.ActivityAnswerCallStartBindingImpl;
import com.dalveza.blswlm.databinding.ActivityAuthenticationEditBindingImpl;
import com.dalveza.blswlm.databinding.ActivityAuthenticationSuccessBindingImpl;
import com.dalveza.blswlm.databinding.ActivityAuthenticationSureBindingImpl;
import com.dalveza.blswlm.databinding.ActivityAuthenticationWaitBindingImpl;
import com.dalveza.blswlm.databinding.ActivityCheckCalendarV20BindingImpl;
import com.dalveza.blswlm.databinding.ActivityCircleDetailsBindingImpl;
import com.dalveza.blswlm.databinding.ActivityCircleHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityCircleMembersBindingImpl;
import com.dalveza.blswlm.databinding.ActivityContentImageViewerBindingImpl;
import com.dalveza.blswlm.databinding.ActivityContentMulImgChooserBindingImpl;
import com.dalveza.blswlm.databinding.ActivityCourseCategoryBindingImpl;
import com.dalveza.blswlm.databinding.ActivityCourseHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityCourseLiveBackBindingImpl;
import com.dalveza.blswlm.databinding.ActivityCourseLiveManageBindingImpl;
import com.dalveza.blswlm.databinding.ActivityCourseLivePreviewBindingImpl;
import com.dalveza.blswlm.databinding.ActivityCourseVideoDetailsBindingImpl;
import com.dalveza.blswlm.databinding.ActivityDeviceInviteBindingImpl;
import com.dalveza.blswlm.databinding.ActivityDynamicDetailsBindingImpl;
import com.dalveza.blswlm.databinding.ActivityDynamicSendBindingImpl;
import com.dalveza.blswlm.databinding.ActivityFaceLivingBindingImpl;
import com.dalveza.blswlm.databinding.ActivityFeedBackBindingImpl;
import com.dalveza.blswlm.databinding.ActivityFindPasswordFirstBindingImpl;
import com.dalveza.blswlm.databinding.ActivityFindPasswordSecondBindingImpl;
import com.dalveza.blswlm.databinding.ActivityForgetPasswordBindingImpl;
import com.dalveza.blswlm.databinding.ActivityIntegralHomeV20BindingImpl;
import com.dalveza.blswlm.databinding.ActivityLawChallengeAnswerV20BindingImpl;
import com.dalveza.blswlm.databinding.ActivityLawChallengeQuestionV20BindingImpl;
import com.dalveza.blswlm.databinding.ActivityLawMatchAnswerQuestionBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLawMatchDetailsBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLawMatchEditUserInfoBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLawMatchHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLawMatchResultBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLawMatchSearchBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLiveHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLiveObserverBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLiveStartBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLoginBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLoginByCodeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLoginCaptchaBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLoginStartBindingImpl;
import com.dalveza.blswlm.databinding.ActivityLogoutBindingImpl;
import com.dalveza.blswlm.databinding.ActivityMainBindingImpl;
import com.dalveza.blswlm.databinding.ActivityMyCourseHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityMyDeviceHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityNoticeListBindingImpl;
import com.dalveza.blswlm.databinding.ActivityParentsMeetingHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityParentsMeetingManageBindingImpl;
import com.dalveza.blswlm.databinding.ActivityParentsMeetingPreviewBindingImpl;
import com.dalveza.blswlm.databinding.ActivityPersonalHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityPolicyBindingImpl;
import com.dalveza.blswlm.databinding.ActivityProfileBindingImpl;
import com.dalveza.blswlm.databinding.ActivityPublishCourseSuccessBindingImpl;
import com.dalveza.blswlm.databinding.ActivityPublishLiveCourseBindingImpl;
import com.dalveza.blswlm.databinding.ActivityPublishMeetingSuccessBindingImpl;
import com.dalveza.blswlm.databinding.ActivityPublishParentsMeetingBindingImpl;
import com.dalveza.blswlm.databinding.ActivityQrcodeScanerBindingImpl;
import com.dalveza.blswlm.databinding.ActivityRegisterBindingImpl;
import com.dalveza.blswlm.databinding.ActivitySchoolCircleDetailsBindingImpl;
import com.dalveza.blswlm.databinding.ActivitySchoolCircleHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivitySchoolParentsMeetingBindingImpl;
import com.dalveza.blswlm.databinding.ActivitySchoolSearchBindingImpl;
import com.dalveza.blswlm.databinding.ActivitySearchBindingImpl;
import com.dalveza.blswlm.databinding.ActivitySendCallBindingImpl;
import com.dalveza.blswlm.databinding.ActivitySetIntroduceBindingImpl;
import com.dalveza.blswlm.databinding.ActivitySetNicknameBindingImpl;
import com.dalveza.blswlm.databinding.ActivitySettingBindingImpl;
import com.dalveza.blswlm.databinding.ActivitySplashBindingImpl;
import com.dalveza.blswlm.databinding.ActivityUseGuideChildBindingImpl;
import com.dalveza.blswlm.databinding.ActivityUseGuideHomeBindingImpl;
import com.dalveza.blswlm.databinding.ActivityVideoBindingImpl;
import com.dalveza.blswlm.databinding.ActivityVideoCallBindingImpl;
import com.dalveza.blswlm.databinding.ActivityVideoPlayerBindingImpl;
import com.dalveza.blswlm.databinding.ActivityVoiceCallBindingImpl;
import com.dalveza.blswlm.databinding.ActivityWatchChatBindingImpl;
import com.dalveza.blswlm.databinding.ActivityWebViewBindingImpl;
import com.dalveza.blswlm.databinding.CustomerWebLoadingBindingImpl;
import com.dalveza.blswlm.databinding.FragmentAnchorMemberApplyListBindingImpl;
import com.dalveza.blswlm.databinding.FragmentCourseHomeListBindingImpl;
import com.dalveza.blswlm.databinding.FragmentCourseLiveIntroduceBindingImpl;
import com.dalveza.blswlm.databinding.FragmentCourseLiveMemberBindingImpl;
import com.dalveza.blswlm.databinding.FragmentDynamicBottomListBindingImpl;
import com.dalveza.blswlm.databinding.FragmentHomeBottomCourseListBindingImpl;
import com.dalveza.blswlm.databinding.FragmentLawChallengeQuestionBindingImpl;
import com.dalveza.blswlm.databinding.FragmentLawMatchAnswerQuestionBindingImpl;
import com.dalveza.blswlm.databinding.FragmentMyCourseListBindingImpl;
import com.dalveza.blswlm.databinding.FragmentMyParentsMeetingListBindingImpl;
import com.dalveza.blswlm.databinding.FragmentOneToOneVideoBindingImpl;
import com.dalveza.blswlm.databinding.FragmentOrganizationBookBindingImpl;
import com.dalveza.blswlm.databinding.FragmentParentsMeetingListBindingImpl;
import com.dalveza.blswlm.databinding.FragmentSearchHomeBindingImpl;
import com.dalveza.blswlm.databinding.FragmentSearchResult2BindingImpl;
import com.dalveza.blswlm.databinding.FragmentSearchResultBindingImpl;
import com.dalveza.blswlm.databinding.FragmentSearchTypeAllBindingImpl;
import com.dalveza.blswlm.databinding.FragmentSearchTypeListBindingImpl;
import com.dalveza.blswlm.databinding.FragmentSupervisorBookBindingImpl;
import com.dalveza.blswlm.databinding.FragmentTabCircleBindingImpl;
import com.dalveza.blswlm.databinding.FragmentTabCodeBindingImpl;
import com.dalveza.blswlm.databinding.FragmentTabCourseBindingImpl;
import com.dalveza.blswlm.databinding.FragmentTabHomeBindingImpl;
import com.dalveza.blswlm.databinding.FragmentTabMineBindingImpl;
import com.dalveza.blswlm.databinding.FragmentTabNoticeBindingImpl;
import com.dalveza.blswlm.databinding.FragmentTempBindingImpl;
import com.dalveza.blswlm.databinding.FragmentUseGuideListBindingImpl;
import com.dalveza.blswlm.databinding.LayoutFinishInfoPopupBindingImpl;
import com.dalveza.blswlm.databinding.PopupChooseAreaBindingImpl;
import com.dalveza.blswlm.databinding.PopupChooseAreaDeptBindingImpl;
import com.dalveza.blswlm.databinding.PopupCircleHomeMenuBindingImpl;
import com.dalveza.blswlm.databinding.PopupCommentBindingImpl;
import com.dalveza.blswlm.databinding.PopupCompetitionTypeBindingImpl;
import com.dalveza.blswlm.databinding.PopupCourseCategoryChoose2BindingImpl;
import com.dalveza.blswlm.databinding.PopupCourseCategoryChoose3BindingImpl;
import com.dalveza.blswlm.databinding.PopupCourseCategoryChooseBindingImpl;
import com.dalveza.blswlm.databinding.PopupCourseSortTypeChooseBindingImpl;
import com.dalveza.blswlm.databinding.PopupCustomChooseCircleBindingImpl;
import com.dalveza.blswlm.databinding.PopupLookLiveJoinUserBindingImpl;
import com.dalveza.blswlm.databinding.PopupLookLiveReserveUserBindingImpl;
import com.dalveza.blswlm.databinding.PopupReplyCommentBindingImpl;
import com.dalveza.blswlm.databinding.PopupSelectAreaBindingImpl;
import com.dalveza.blswlm.databinding.PopupTipJoinCircleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * after setup the lookups are only read, and any number of instances behave the same. The internal
 * constants, the tag strings in the switch cases and the keys in InnerLayoutIdLookup must stay in
 * step. A layout added to only one of them either cannot be found by id or fails its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats that 0 as "layout not in this table". A constant of 0 could not
   * be told apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The numbers follow the alphabetical order of the layout names with no gaps. Inserting a layout
   * in the middle shifts every later constant by one and can push the last layout of a fifty-block
   * into the next block, whose case must then move to the next switch method.
   */
  private static final int LAYOUT_ACTIVITYADDRESSBOOKHOME = 2;

  private static final int LAYOUT_ACTIVITYADDRESSEDIT = 3;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 4;

  private static final int LAYOUT_ACTIVITYANSWERCALL = 5;

  private static final int LAYOUT_ACTIVITYANSWERCALLSTART = 6;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONEDIT = 7;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONSUCCESS = 8;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONSURE = 9;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONWAIT = 10;

  private static final int LAYOUT_ACTIVITYCHECKCALENDARV20 = 11;

  private static final int LAYOUT_ACTIVITYCIRCLEDETAILS = 12;

  private static final int LAYOUT_ACTIVITYCIRCLEHOME = 13;

  private static final int LAYOUT_ACTIVITYCIRCLEMEMBERS = 14;

  private static final int LAYOUT_ACTIVITYCONTENTIMAGEVIEWER = 15;

  private static final int LAYOUT_ACTIVITYCONTENTMULIMGCHOOSER = 16;

  private static final int LAYOUT_ACTIVITYCOURSECATEGORY = 17;

  private static final int LAYOUT_ACTIVITYCOURSEHOME = 18;

  private static final int LAYOUT_ACTIVITYCOURSELIVEBACK = 19;

  private static final int LAYOUT_ACTIVITYCOURSELIVEMANAGE = 20;

  private static final int LAYOUT_ACTIVITYCOURSELIVEPREVIEW = 21;

  private static final int LAYOUT_ACTIVITYCOURSEVIDEODETAILS = 22;

  private static final int LAYOUT_ACTIVITYDEVICEINVITE = 23;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAILS = 24;

  private static final int LAYOUT_ACTIVITYDYNAMICSEND = 25;

  private static final int LAYOUT_ACTIVITYFACELIVING = 26;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 27;

  private static final int LAYOUT_ACTIVITYFINDPASSWORDFIRST = 28;

  private static final int LAYOUT_ACTIVITYFINDPASSWORDSECOND = 29;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 30;

  private static final int LAYOUT_ACTIVITYINTEGRALHOMEV20 = 31;

  private static final int LAYOUT_ACTIVITYLAWCHALLENGEANSWERV20 = 32;

  private static final int LAYOUT_ACTIVITYLAWCHALLENGEQUESTIONV20 = 33;

  private static final int LAYOUT_ACTIVITYLAWMATCHANSWERQUESTION = 34;

  private static final int LAYOUT_ACTIVITYLAWMATCHDETAILS = 35;

  private static final int LAYOUT_ACTIVITYLAWMATCHEDITUSERINFO = 36;

  private static final int LAYOUT_ACTIVITYLAWMATCHHOME = 37;

  private static final int LAYOUT_ACTIVITYLAWMATCHRESULT = 38;

  private static final int LAYOUT_ACTIVITYLAWMATCHSEARCH = 39;

  private static final int LAYOUT_ACTIVITYLIVEHOME = 40;

  private static final int LAYOUT_ACTIVITYLIVEOBSERVER = 41;

  private static final int LAYOUT_ACTIVITYLIVESTART = 42;

  private static final int LAYOUT_ACTIVITYLOGIN = 43;

  private static final int LAYOUT_ACTIVITYLOGINBYCODE = 44;

  private static final int LAYOUT_ACTIVITYLOGINCAPTCHA = 45;

  private static final int LAYOUT_ACTIVITYLOGINSTART = 46;

  private static final int LAYOUT_ACTIVITYLOGOUT = 47;

  private static final int LAYOUT_ACTIVITYMAIN = 48;

  private static final int LAYOUT_ACTIVITYMYCOURSEHOME = 49;

  /**
   * Last id served by internalGetViewDataBinding0: getDataBinder computes (50 - 1) / 50 = 0 with
   * integer division, so this case must stay in the first switch method.
   */
  private static final int LAYOUT_ACTIVITYMYDEVICEHOME = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1, even though its name continues the run of activity layouts from
   * the first block.
   */
  private static final int LAYOUT_ACTIVITYNOTICELIST = 51;

  private static final int LAYOUT_ACTIVITYPARENTSMEETINGHOME = 52;

  private static final int LAYOUT_ACTIVITYPARENTSMEETINGMANAGE = 53;

  private static final int LAYOUT_ACTIVITYPARENTSMEETINGPREVIEW = 54;

  private static final int LAYOUT_ACTIVITYPERSONALHOME = 55;

  private static final int LAYOUT_ACTIVITYPOLICY = 56;

  private static final int LAYOUT_ACTIVITYPROFILE = 57;

  private static final int LAYOUT_ACTIVITYPUBLISHCOURSESUCCESS = 58;

  private static final int LAYOUT_ACTIVITYPUBLISHLIVECOURSE = 59;

  private static final int LAYOUT_ACTIVITYPUBLISHMEETINGSUCCESS = 60;

  private static final int LAYOUT_ACTIVITYPUBLISHPARENTSMEETING = 61;

  private static final int LAYOUT_ACTIVITYQRCODESCANER = 62;

  private static final int LAYOUT_ACTIVITYREGISTER = 63;

  private static final int LAYOUT_ACTIVITYSCHOOLCIRCLEDETAILS = 64;

  private static final int LAYOUT_ACTIVITYSCHOOLCIRCLEHOME = 65;

  private static final int LAYOUT_ACTIVITYSCHOOLPARENTSMEETING = 66;

  private static final int LAYOUT_ACTIVITYSCHOOLSEARCH = 67;

  private static final int LAYOUT_ACTIVITYSEARCH = 68;

  private static final int LAYOUT_ACTIVITYSENDCALL = 69;

  private static final int LAYOUT_ACTIVITYSETINTRODUCE = 70;

  private static final int LAYOUT_ACTIVITYSETNICKNAME = 71;

  private static final int LAYOUT_ACTIVITYSETTING = 72;

  private static final int LAYOUT_ACTIVITYSPLASH = 73;

  private static final int LAYOUT_ACTIVITYUSEGUIDECHILD = 74;

  private static final int LAYOUT_ACTIVITYUSEGUIDEHOME = 75;

  private static final int LAYOUT_ACTIVITYVIDEO = 76;

  private static final int LAYOUT_ACTIVITYVIDEOCALL = 77;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 78;

  private static final int LAYOUT_ACTIVITYVOICECALL = 79;

  private static final int LAYOUT_ACTIVITYWATCHCHAT = 80;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 81;

  /**
   * customer_web_loading sits between the activity and fragment runs only because of alphabetical
   * order. It is handled exactly like the others, with the same tag check and binding
   * construction.
   */
  private static final int LAYOUT_CUSTOMERWEBLOADING = 82;

  private static final int LAYOUT_FRAGMENTANCHORMEMBERAPPLYLIST = 83;

  private static final int LAYOUT_FRAGMENTCOURSEHOMELIST = 84;

  private static final int LAYOUT_FRAGMENTCOURSELIVEINTRODUCE = 85;

  private static final int LAYOUT_FRAGMENTCOURSELIVEMEMBER = 86;

  private static final int LAYOUT_FRAGMENTDYNAMICBOTTOMLIST = 87;

  private static final int LAYOUT_FRAGMENTHOMEBOTTOMCOURSELIST = 88;

  private static final int LAYOUT_FRAGMENTLAWCHALLENGEQUESTION = 89;

  private static final int LAYOUT_FRAGMENTLAWMATCHANSWERQUESTION = 90;

  private static final int LAYOUT_FRAGMENTMYCOURSELIST = 91;

  private static final int LAYOUT_FRAGMENTMYPARENTSMEETINGLIST = 92;

  private static final int LAYOUT_FRAGMENTONETOONEVIDEO = 93;

  private static final int LAYOUT_FRAGMENTORGANIZATIONBOOK = 94;

  private static final int LAYOUT_FRAGMENTPARENTSMEETINGLIST = 95;

  private static final int LAYOUT_FRAGMENTSEARCHHOME = 96;

  /**
   * fragment_search_result sorts before fragment_search_result2, so the plain name gets 97 and the
   * suffixed one 98. Each needs its own entry in both lookup tables and its own switch case.
   */
  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 97;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT2 = 98;

  private static final int LAYOUT_FRAGMENTSEARCHTYPEALL = 99;

  /**
   * Last id of the second block: (100 - 1) / 50 = 1 keeps it in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTSEARCHTYPELIST = 100;

  /**
   * First id of the third block: (101 - 1) / 50 = 2, so its case is in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTSUPERVISORBOOK = 101;

  private static final int LAYOUT_FRAGMENTTABCIRCLE = 102;

  private static final int LAYOUT_FRAGMENTTABCODE = 103;

  private static final int LAYOUT_FRAGMENTTABCOURSE = 104;

  private static final int LAYOUT_FRAGMENTTABHOME = 105;

  private static final int LAYOUT_FRAGMENTTABMINE = 106;

  private static final int LAYOUT_FRAGMENTTABNOTICE = 107;

  private static final int LAYOUT_FRAGMENTTEMP = 108;

  private static final int LAYOUT_FRAGMENTUSEGUIDELIST = 109;

  private static final int LAYOUT_LAYOUTFINISHINFOPOPUP = 110;

  private static final int LAYOUT_POPUPCHOOSEAREA = 111;

  private static final int LAYOUT_POPUPCHOOSEAREADEPT = 112;

  private static final int LAYOUT_POPUPCIRCLEHOMEMENU = 113;

  private static final int LAYOUT_POPUPCOMMENT = 114;

  private static final int LAYOUT_POPUPCOMPETITIONTYPE = 115;

  /**
   * The unsuffixed popup_course_category_choose gets 116, ahead of its 2 and 3 variants at 117 and
   * 118, again following the sorted names.
   */
  private static final int LAYOUT_POPUPCOURSECATEGORYCHOOSE = 116;

  private static final int LAYOUT_POPUPCOURSECATEGORYCHOOSE2 = 117;

  private static final int LAYOUT_POPUPCOURSECATEGORYCHOOSE3 = 118;

  private static final int LAYOUT_POPUPCOURSESORTTYPECHOOSE = 119;

  private static final int LAYOUT_POPUPCUSTOMCHOOSECIRCLE = 120;

  private static final int LAYOUT_POPUPLOOKLIVEJOINUSER = 121;

  private static final int LAYOUT_POPUPLOOKLIVERESERVEUSER = 122;

  private static final int LAYOUT_POPUPREPLYCOMMENT = 123;

  private static final int LAYOUT_POPUPSELECTAREA = 124;

  /**
   * Highest id in use. The third block can grow to 150 without new dispatch code, since (150 - 1)
   * / 50 = 2. Id 151 would give 3, which getDataBinder's switch has no case for, so such a layout
   * would come back as null.
   */
  private static final int LAYOUT_POPUPTIPJOINCIRCLE = 125;

  /**
   * Keys are R.layout resource ids and values are the internal constants above. The capacity of
   * 125 matches the number of puts in the static block, so the array does not need to grow while
   * it is filled. Absent keys read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // If two puts used the same resource id the later would replace the earlier, so each R.layout
    // id must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book_home, LAYOUT_ACTIVITYADDRESSBOOKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_edit, LAYOUT_ACTIVITYADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_call, LAYOUT_ACTIVITYANSWERCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_call_start, LAYOUT_ACTIVITYANSWERCALLSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_edit, LAYOUT_ACTIVITYAUTHENTICATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_success, LAYOUT_ACTIVITYAUTHENTICATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_sure, LAYOUT_ACTIVITYAUTHENTICATIONSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_wait, LAYOUT_ACTIVITYAUTHENTICATIONWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_calendar_v20, LAYOUT_ACTIVITYCHECKCALENDARV20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_details, LAYOUT_ACTIVITYCIRCLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_home, LAYOUT_ACTIVITYCIRCLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_members, LAYOUT_ACTIVITYCIRCLEMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_image_viewer, LAYOUT_ACTIVITYCONTENTIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_mul_img_chooser, LAYOUT_ACTIVITYCONTENTMULIMGCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_category, LAYOUT_ACTIVITYCOURSECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_home, LAYOUT_ACTIVITYCOURSEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_live_back, LAYOUT_ACTIVITYCOURSELIVEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_live_manage, LAYOUT_ACTIVITYCOURSELIVEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_live_preview, LAYOUT_ACTIVITYCOURSELIVEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_video_details, LAYOUT_ACTIVITYCOURSEVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_invite, LAYOUT_ACTIVITYDEVICEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_details, LAYOUT_ACTIVITYDYNAMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_send, LAYOUT_ACTIVITYDYNAMICSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_living, LAYOUT_ACTIVITYFACELIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_password_first, LAYOUT_ACTIVITYFINDPASSWORDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_password_second, LAYOUT_ACTIVITYFINDPASSWORDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_home_v20, LAYOUT_ACTIVITYINTEGRALHOMEV20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_challenge_answer_v20, LAYOUT_ACTIVITYLAWCHALLENGEANSWERV20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_challenge_question_v20, LAYOUT_ACTIVITYLAWCHALLENGEQUESTIONV20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_match_answer_question, LAYOUT_ACTIVITYLAWMATCHANSWERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_match_details, LAYOUT_ACTIVITYLAWMATCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_match_edit_user_info, LAYOUT_ACTIVITYLAWMATCHEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_match_home, LAYOUT_ACTIVITYLAWMATCHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_match_result, LAYOUT_ACTIVITYLAWMATCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_match_search, LAYOUT_ACTIVITYLAWMATCHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_home, LAYOUT_ACTIVITYLIVEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_observer, LAYOUT_ACTIVITYLIVEOBSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_start, LAYOUT_ACTIVITYLIVESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_code, LAYOUT_ACTIVITYLOGINBYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_captcha, LAYOUT_ACTIVITYLOGINCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_start, LAYOUT_ACTIVITYLOGINSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    // activity_main maps to 48, so getDataBinder sends it to the first switch method: (48 - 1) /
    // 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course_home, LAYOUT_ACTIVITYMYCOURSEHOME);
    // The last put whose value, 50, falls in the first dispatch block; the next put starts block
    // two at 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device_home, LAYOUT_ACTIVITYMYDEVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parents_meeting_home, LAYOUT_ACTIVITYPARENTSMEETINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parents_meeting_manage, LAYOUT_ACTIVITYPARENTSMEETINGMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parents_meeting_preview, LAYOUT_ACTIVITYPARENTSMEETINGPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_home, LAYOUT_ACTIVITYPERSONALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_course_success, LAYOUT_ACTIVITYPUBLISHCOURSESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_live_course, LAYOUT_ACTIVITYPUBLISHLIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_meeting_success, LAYOUT_ACTIVITYPUBLISHMEETINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_parents_meeting, LAYOUT_ACTIVITYPUBLISHPARENTSMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_scaner, LAYOUT_ACTIVITYQRCODESCANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_circle_details, LAYOUT_ACTIVITYSCHOOLCIRCLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_circle_home, LAYOUT_ACTIVITYSCHOOLCIRCLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_parents_meeting, LAYOUT_ACTIVITYSCHOOLPARENTSMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_search, LAYOUT_ACTIVITYSCHOOLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_call, LAYOUT_ACTIVITYSENDCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_introduce, LAYOUT_ACTIVITYSETINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_nickname, LAYOUT_ACTIVITYSETNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_guide_child, LAYOUT_ACTIVITYUSEGUIDECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_guide_home, LAYOUT_ACTIVITYUSEGUIDEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_call, LAYOUT_ACTIVITYVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_call, LAYOUT_ACTIVITYVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_chat, LAYOUT_ACTIVITYWATCHCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // A layout whose name starts with neither activity_ nor fragment_ is registered the same way;
    // only the resource id and its internal constant matter here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_web_loading, LAYOUT_CUSTOMERWEBLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_member_apply_list, LAYOUT_FRAGMENTANCHORMEMBERAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_home_list, LAYOUT_FRAGMENTCOURSEHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_live_introduce, LAYOUT_FRAGMENTCOURSELIVEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_live_member, LAYOUT_FRAGMENTCOURSELIVEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_bottom_list, LAYOUT_FRAGMENTDYNAMICBOTTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_bottom_course_list, LAYOUT_FRAGMENTHOMEBOTTOMCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_challenge_question, LAYOUT_FRAGMENTLAWCHALLENGEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_match_answer_question, LAYOUT_FRAGMENTLAWMATCHANSWERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_course_list, LAYOUT_FRAGMENTMYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_parents_meeting_list, LAYOUT_FRAGMENTMYPARENTSMEETINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_to_one_video, LAYOUT_FRAGMENTONETOONEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_book, LAYOUT_FRAGMENTORGANIZATIONBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parents_meeting_list, LAYOUT_FRAGMENTPARENTSMEETINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_home, LAYOUT_FRAGMENTSEARCHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    // Registered apart from fragment_search_result on the line above. Their resource ids differ,
    // so neither put overwrites the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result2, LAYOUT_FRAGMENTSEARCHRESULT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_type_all, LAYOUT_FRAGMENTSEARCHTYPEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_type_list, LAYOUT_FRAGMENTSEARCHTYPELIST);
    // fragment_supervisor_book is the first layout in the third block, at 101, and is routed to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supervisor_book, LAYOUT_FRAGMENTSUPERVISORBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_circle, LAYOUT_FRAGMENTTABCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_code, LAYOUT_FRAGMENTTABCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_course, LAYOUT_FRAGMENTTABCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_mine, LAYOUT_FRAGMENTTABMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_notice, LAYOUT_FRAGMENTTABNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp, LAYOUT_FRAGMENTTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_use_guide_list, LAYOUT_FRAGMENTUSEGUIDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_finish_info_popup, LAYOUT_LAYOUTFINISHINFOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_choose_area, LAYOUT_POPUPCHOOSEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_choose_area_dept, LAYOUT_POPUPCHOOSEAREADEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_circle_home_menu, LAYOUT_POPUPCIRCLEHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_comment, LAYOUT_POPUPCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_competition_type, LAYOUT_POPUPCOMPETITIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_course_category_choose, LAYOUT_POPUPCOURSECATEGORYCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_course_category_choose2, LAYOUT_POPUPCOURSECATEGORYCHOOSE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_course_category_choose3, LAYOUT_POPUPCOURSECATEGORYCHOOSE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_course_sort_type_choose, LAYOUT_POPUPCOURSESORTTYPECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_custom_choose_circle, LAYOUT_POPUPCUSTOMCHOOSECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_look_live_join_user, LAYOUT_POPUPLOOKLIVEJOINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_look_live_reserve_user, LAYOUT_POPUPLOOKLIVERESERVEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_reply_comment, LAYOUT_POPUPREPLYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_select_area, LAYOUT_POPUPSELECTAREA);
    // The 125th and last put, equal both to the capacity given to the array and to the highest
    // internal constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_tip_join_circle, LAYOUT_POPUPTIPJOINCIRCLE);
  }

  /**
   * Builds the binding for internal ids 1 to 50. For each id it compares the root view's tag with
   * the one exact string that layout must carry, returning a new binding on a match and throwing
   * otherwise. Ids outside this block fall through the switch to null. getDataBinder has already
   * rejected a null tag, so tag is non-null here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch works on the dense internal id, not the resource id, so the case labels are the
    // compile-time constants declared at the top of the class.
    switch(internalId) {
      // Example: a view tagged "layout/activity_about_us_0" arriving with internal id 1 matches
      // here and yields an ActivityAboutUsBindingImpl. Because equals is called on the string
      // literal, a tag that is not a String simply compares unequal instead of failing a cast.
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Reached when the layout id is known but the tag differs, for instance the tag
        // "layout/activity_main_0" on a view passed with the activity_about_us id. The message
        // echoes the received tag so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      // Internal id 2. Like every case, it returns only when the tag is the exact layout name
      // wrapped as "layout/<name>_0". The error message names the layout without that wrapping.
      case  LAYOUT_ACTIVITYADDRESSBOOKHOME: {
        if ("layout/activity_address_book_home_0".equals(tag)) {
          return new ActivityAddressBookHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_book_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSEDIT: {
        if ("layout/activity_address_edit_0".equals(tag)) {
          return new ActivityAddressEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLIST: {
        if ("layout/activity_address_list_0".equals(tag)) {
          return new ActivityAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWERCALL: {
        if ("layout/activity_answer_call_0".equals(tag)) {
          return new ActivityAnswerCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWERCALLSTART: {
        if ("layout/activity_answer_call_start_0".equals(tag)) {
          return new ActivityAnswerCallStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_call_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONEDIT: {
        if ("layout/activity_authentication_edit_0".equals(tag)) {
          return new ActivityAuthenticationEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONSUCCESS: {
        if ("layout/activity_authentication_success_0".equals(tag)) {
          return new ActivityAuthenticationSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONSURE: {
        if ("layout/activity_authentication_sure_0".equals(tag)) {
          return new ActivityAuthenticationSureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_sure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONWAIT: {
        if ("layout/activity_authentication_wait_0".equals(tag)) {
          return new ActivityAuthenticationWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_wait is invalid. Received: " + tag);
      }
      // The v20 in the layout name carries into both the expected tag and the binding class name.
      // The tag must match character for character, that suffix included.
      case  LAYOUT_ACTIVITYCHECKCALENDARV20: {
        if ("layout/activity_check_calendar_v20_0".equals(tag)) {
          return new ActivityCheckCalendarV20BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_calendar_v20 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCLEDETAILS: {
        if ("layout/activity_circle_details_0".equals(tag)) {
          return new ActivityCircleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCLEHOME: {
        if ("layout/activity_circle_home_0".equals(tag)) {
          return new ActivityCircleHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCLEMEMBERS: {
        if ("layout/activity_circle_members_0".equals(tag)) {
          return new ActivityCircleMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_members is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENTIMAGEVIEWER: {
        if ("layout/activity_content_image_viewer_0".equals(tag)) {
          return new ActivityContentImageViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_image_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENTMULIMGCHOOSER: {
        if ("layout/activity_content_mul_img_chooser_0".equals(tag)) {
          return new ActivityContentMulImgChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_mul_img_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSECATEGORY: {
        if ("layout/activity_course_category_0".equals(tag)) {
          return new ActivityCourseCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEHOME: {
        if ("layout/activity_course_home_0".equals(tag)) {
          return new ActivityCourseHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSELIVEBACK: {
        if ("layout/activity_course_live_back_0".equals(tag)) {
          return new ActivityCourseLiveBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_live_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSELIVEMANAGE: {
        if ("layout/activity_course_live_manage_0".equals(tag)) {
          return new ActivityCourseLiveManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_live_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSELIVEPREVIEW: {
        if ("layout/activity_course_live_preview_0".equals(tag)) {
          return new ActivityCourseLivePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_live_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEVIDEODETAILS: {
        if ("layout/activity_course_video_details_0".equals(tag)) {
          return new ActivityCourseVideoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_video_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINVITE: {
        if ("layout/activity_device_invite_0".equals(tag)) {
          return new ActivityDeviceInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICDETAILS: {
        if ("layout/activity_dynamic_details_0".equals(tag)) {
          return new ActivityDynamicDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICSEND: {
        if ("layout/activity_dynamic_send_0".equals(tag)) {
          return new ActivityDynamicSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACELIVING: {
        if ("layout/activity_face_living_0".equals(tag)) {
          return new ActivityFaceLivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_living is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      // The two find-password layouts are separate ids, 28 and 29, each with its own tag and
      // binding class. A view from one passed with the other's id throws.
      case  LAYOUT_ACTIVITYFINDPASSWORDFIRST: {
        if ("layout/activity_find_password_first_0".equals(tag)) {
          return new ActivityFindPasswordFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_password_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDPASSWORDSECOND: {
        if ("layout/activity_find_password_second_0".equals(tag)) {
          return new ActivityFindPasswordSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_password_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRALHOMEV20: {
        if ("layout/activity_integral_home_v20_0".equals(tag)) {
          return new ActivityIntegralHomeV20BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_home_v20 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAWCHALLENGEANSWERV20: {
        if ("layout/activity_law_challenge_answer_v20_0".equals(tag)) {
          return new ActivityLawChallengeAnswerV20BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_law_challenge_answer_v20 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAWCHALLENGEQUESTIONV20: {
        if ("layout/activity_law_challenge_question_v20_0".equals(tag)) {
          return new ActivityLawChallengeQuestionV20BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_law_challenge_question_v20 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAWMATCHANSWERQUESTION: {
        if ("layout/activity_law_match_answer_question_0".equals(tag)) {
          return new ActivityLawMatchAnswerQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_law_match_answer_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAWMATCHDETAILS: {
        if ("layout/activity_law_match_details_0".equals(tag)) {
          return new ActivityLawMatchDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_law_match_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAWMATCHEDITUSERINFO: {
        if ("layout/activity_law_match_edit_user_info_0".equals(tag)) {
          return new ActivityLawMatchEditUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_law_match_edit_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAWMATCHHOME: {
        if ("layout/activity_law_match_home_0".equals(tag)) {
          return new ActivityLawMatchHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_law_match_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAWMATCHRESULT: {
        if ("layout/activity_law_match_result_0".equals(tag)) {
          return new ActivityLawMatchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_law_match_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAWMATCHSEARCH: {
        if ("layout/activity_law_match_search_0".equals(tag)) {
          return new ActivityLawMatchSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_law_match_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEHOME: {
        if ("layout/activity_live_home_0".equals(tag)) {
          return new ActivityLiveHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEOBSERVER: {
        if ("layout/activity_live_observer_0".equals(tag)) {
          return new ActivityLiveObserverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_observer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESTART: {
        if ("layout/activity_live_start_0".equals(tag)) {
          return new ActivityLiveStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_start is invalid. Received: " + tag);
      }
      // activity_login, id 43, is followed by three layouts whose names extend it. The exact
      // string comparison keeps "layout/activity_login_0" from matching any of them, and their
      // tags from matching this case.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINBYCODE: {
        if ("layout/activity_login_by_code_0".equals(tag)) {
          return new ActivityLoginByCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_by_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINCAPTCHA: {
        if ("layout/activity_login_captcha_0".equals(tag)) {
          return new ActivityLoginCaptchaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_captcha is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINSTART: {
        if ("layout/activity_login_start_0".equals(tag)) {
          return new ActivityLoginStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUT: {
        if ("layout/activity_logout_0".equals(tag)) {
          return new ActivityLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOURSEHOME: {
        if ("layout/activity_my_course_home_0".equals(tag)) {
          return new ActivityMyCourseHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course_home is invalid. Received: " + tag);
      }
      // Id 50 is the last case this method can receive. Moved into another method, it would make
      // getDataBinder return null, since dispatch for 50 always lands here.
      case  LAYOUT_ACTIVITYMYDEVICEHOME: {
        if ("layout/activity_my_device_home_0".equals(tag)) {
          return new ActivityMyDeviceHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_device_home is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case above. getDataBinder sends only ids 1 to 50
    // here, so in practice this is the fallback for a constant whose case was left out.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal ids 51 to 100. An exact tag match
   * builds the binding, a wrong tag throws IllegalArgumentException, and an id without a case
   * returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first this method receives. Example: the tag "layout/activity_notice_list_0"
      // yields an ActivityNoticeListBindingImpl.
      case  LAYOUT_ACTIVITYNOTICELIST: {
        if ("layout/activity_notice_list_0".equals(tag)) {
          return new ActivityNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARENTSMEETINGHOME: {
        if ("layout/activity_parents_meeting_home_0".equals(tag)) {
          return new ActivityParentsMeetingHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parents_meeting_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARENTSMEETINGMANAGE: {
        if ("layout/activity_parents_meeting_manage_0".equals(tag)) {
          return new ActivityParentsMeetingManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parents_meeting_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARENTSMEETINGPREVIEW: {
        if ("layout/activity_parents_meeting_preview_0".equals(tag)) {
          return new ActivityParentsMeetingPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parents_meeting_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALHOME: {
        if ("layout/activity_personal_home_0".equals(tag)) {
          return new ActivityPersonalHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOLICY: {
        if ("layout/activity_policy_0".equals(tag)) {
          return new ActivityPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHCOURSESUCCESS: {
        if ("layout/activity_publish_course_success_0".equals(tag)) {
          return new ActivityPublishCourseSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_course_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHLIVECOURSE: {
        if ("layout/activity_publish_live_course_0".equals(tag)) {
          return new ActivityPublishLiveCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_live_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHMEETINGSUCCESS: {
        if ("layout/activity_publish_meeting_success_0".equals(tag)) {
          return new ActivityPublishMeetingSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_meeting_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHPARENTSMEETING: {
        if ("layout/activity_publish_parents_meeting_0".equals(tag)) {
          return new ActivityPublishParentsMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_parents_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODESCANER: {
        if ("layout/activity_qrcode_scaner_0".equals(tag)) {
          return new ActivityQrcodeScanerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_scaner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLCIRCLEDETAILS: {
        if ("layout/activity_school_circle_details_0".equals(tag)) {
          return new ActivitySchoolCircleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_circle_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLCIRCLEHOME: {
        if ("layout/activity_school_circle_home_0".equals(tag)) {
          return new ActivitySchoolCircleHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_circle_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLPARENTSMEETING: {
        if ("layout/activity_school_parents_meeting_0".equals(tag)) {
          return new ActivitySchoolParentsMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_parents_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLSEARCH: {
        if ("layout/activity_school_search_0".equals(tag)) {
          return new ActivitySchoolSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDCALL: {
        if ("layout/activity_send_call_0".equals(tag)) {
          return new ActivitySendCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETINTRODUCE: {
        if ("layout/activity_set_introduce_0".equals(tag)) {
          return new ActivitySetIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNICKNAME: {
        if ("layout/activity_set_nickname_0".equals(tag)) {
          return new ActivitySetNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSEGUIDECHILD: {
        if ("layout/activity_use_guide_child_0".equals(tag)) {
          return new ActivityUseGuideChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_use_guide_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSEGUIDEHOME: {
        if ("layout/activity_use_guide_home_0".equals(tag)) {
          return new ActivityUseGuideHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_use_guide_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCALL: {
        if ("layout/activity_video_call_0".equals(tag)) {
          return new ActivityVideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICECALL: {
        if ("layout/activity_voice_call_0".equals(tag)) {
          return new ActivityVoiceCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATCHCHAT: {
        if ("layout/activity_watch_chat_0".equals(tag)) {
          return new ActivityWatchChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_chat is invalid. Received: " + tag);
      }
      // Id 81, the last activity layout. The customer and fragment layouts that follow keep
      // counting up from 82 within this same method.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Internal id 82. The tag string and error message use the bare layout name
      // customer_web_loading, the same way the activity and fragment cases do.
      case  LAYOUT_CUSTOMERWEBLOADING: {
        if ("layout/customer_web_loading_0".equals(tag)) {
          return new CustomerWebLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_web_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANCHORMEMBERAPPLYLIST: {
        if ("layout/fragment_anchor_member_apply_list_0".equals(tag)) {
          return new FragmentAnchorMemberApplyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_member_apply_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEHOMELIST: {
        if ("layout/fragment_course_home_list_0".equals(tag)) {
          return new FragmentCourseHomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_home_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSELIVEINTRODUCE: {
        if ("layout/fragment_course_live_introduce_0".equals(tag)) {
          return new FragmentCourseLiveIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_live_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSELIVEMEMBER: {
        if ("layout/fragment_course_live_member_0".equals(tag)) {
          return new FragmentCourseLiveMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_live_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICBOTTOMLIST: {
        if ("layout/fragment_dynamic_bottom_list_0".equals(tag)) {
          return new FragmentDynamicBottomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_bottom_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEBOTTOMCOURSELIST: {
        if ("layout/fragment_home_bottom_course_list_0".equals(tag)) {
          return new FragmentHomeBottomCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_bottom_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAWCHALLENGEQUESTION: {
        if ("layout/fragment_law_challenge_question_0".equals(tag)) {
          return new FragmentLawChallengeQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_law_challenge_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAWMATCHANSWERQUESTION: {
        if ("layout/fragment_law_match_answer_question_0".equals(tag)) {
          return new FragmentLawMatchAnswerQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_law_match_answer_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCOURSELIST: {
        if ("layout/fragment_my_course_list_0".equals(tag)) {
          return new FragmentMyCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPARENTSMEETINGLIST: {
        if ("layout/fragment_my_parents_meeting_list_0".equals(tag)) {
          return new FragmentMyParentsMeetingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_parents_meeting_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONETOONEVIDEO: {
        if ("layout/fragment_one_to_one_video_0".equals(tag)) {
          return new FragmentOneToOneVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_to_one_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONBOOK: {
        if ("layout/fragment_organization_book_0".equals(tag)) {
          return new FragmentOrganizationBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTSMEETINGLIST: {
        if ("layout/fragment_parents_meeting_list_0".equals(tag)) {
          return new FragmentParentsMeetingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parents_meeting_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHOME: {
        if ("layout/fragment_search_home_0".equals(tag)) {
          return new FragmentSearchHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      // The expected tag puts the 2 from the layout name before the _0 suffix, giving
      // "layout/fragment_search_result2_0". A tag of "layout/fragment_search_result_0" belongs to
      // the case above instead, so the two never collide.
      case  LAYOUT_FRAGMENTSEARCHRESULT2: {
        if ("layout/fragment_search_result2_0".equals(tag)) {
          return new FragmentSearchResult2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTYPEALL: {
        if ("layout/fragment_search_type_all_0".equals(tag)) {
          return new FragmentSearchTypeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_type_all is invalid. Received: " + tag);
      }
      // Id 100, last in this block; (100 - 1) / 50 = 1 keeps it here.
      case  LAYOUT_FRAGMENTSEARCHTYPELIST: {
        if ("layout/fragment_search_type_list_0".equals(tag)) {
          return new FragmentSearchTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_type_list is invalid. Received: " + tag);
      }
    }
    // Fallback for any id without a case in this method. It returns null to getDataBinder, which
    // passes it straight to its own caller.
    return null;
  }

  /**
   * Third dispatch block, internal ids 101 to 125, with the same tag check and the same null
   * fallback. It has 25 cases against 50 in each earlier method, leaving room up to id 150.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101, first in this block: (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTSUPERVISORBOOK: {
        if ("layout/fragment_supervisor_book_0".equals(tag)) {
          return new FragmentSupervisorBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_supervisor_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABCIRCLE: {
        if ("layout/fragment_tab_circle_0".equals(tag)) {
          return new FragmentTabCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABCODE: {
        if ("layout/fragment_tab_code_0".equals(tag)) {
          return new FragmentTabCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABCOURSE: {
        if ("layout/fragment_tab_course_0".equals(tag)) {
          return new FragmentTabCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_course is invalid. Received: " + tag);
      }
      // Id 105. The tab fragments, 102 to 107, all sit in this third block.
      case  LAYOUT_FRAGMENTTABHOME: {
        if ("layout/fragment_tab_home_0".equals(tag)) {
          return new FragmentTabHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABMINE: {
        if ("layout/fragment_tab_mine_0".equals(tag)) {
          return new FragmentTabMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABNOTICE: {
        if ("layout/fragment_tab_notice_0".equals(tag)) {
          return new FragmentTabNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMP: {
        if ("layout/fragment_temp_0".equals(tag)) {
          return new FragmentTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSEGUIDELIST: {
        if ("layout/fragment_use_guide_list_0".equals(tag)) {
          return new FragmentUseGuideListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_use_guide_list is invalid. Received: " + tag);
      }
      // The layout name itself starts with layout_, so its expected tag reads
      // "layout/layout_finish_info_popup_0". The leading "layout/" is common to every tag, and the
      // name follows it unchanged.
      case  LAYOUT_LAYOUTFINISHINFOPOPUP: {
        if ("layout/layout_finish_info_popup_0".equals(tag)) {
          return new LayoutFinishInfoPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finish_info_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCHOOSEAREA: {
        if ("layout/popup_choose_area_0".equals(tag)) {
          return new PopupChooseAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_choose_area is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCHOOSEAREADEPT: {
        if ("layout/popup_choose_area_dept_0".equals(tag)) {
          return new PopupChooseAreaDeptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_choose_area_dept is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCIRCLEHOMEMENU: {
        if ("layout/popup_circle_home_menu_0".equals(tag)) {
          return new PopupCircleHomeMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_circle_home_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCOMMENT: {
        if ("layout/popup_comment_0".equals(tag)) {
          return new PopupCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCOMPETITIONTYPE: {
        if ("layout/popup_competition_type_0".equals(tag)) {
          return new PopupCompetitionTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_competition_type is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCOURSECATEGORYCHOOSE: {
        if ("layout/popup_course_category_choose_0".equals(tag)) {
          return new PopupCourseCategoryChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_course_category_choose is invalid. Received: " + tag);
      }
      // A tag ending in choose2_0 matches only here. popup_course_category_choose and the choose3
      // variant have their own neighbouring cases, each with its own binding class.
      case  LAYOUT_POPUPCOURSECATEGORYCHOOSE2: {
        if ("layout/popup_course_category_choose2_0".equals(tag)) {
          return new PopupCourseCategoryChoose2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_course_category_choose2 is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCOURSECATEGORYCHOOSE3: {
        if ("layout/popup_course_category_choose3_0".equals(tag)) {
          return new PopupCourseCategoryChoose3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_course_category_choose3 is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCOURSESORTTYPECHOOSE: {
        if ("layout/popup_course_sort_type_choose_0".equals(tag)) {
          return new PopupCourseSortTypeChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_course_sort_type_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCUSTOMCHOOSECIRCLE: {
        if ("layout/popup_custom_choose_circle_0".equals(tag)) {
          return new PopupCustomChooseCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_custom_choose_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLOOKLIVEJOINUSER: {
        if ("layout/popup_look_live_join_user_0".equals(tag)) {
          return new PopupLookLiveJoinUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_look_live_join_user is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLOOKLIVERESERVEUSER: {
        if ("layout/popup_look_live_reserve_user_0".equals(tag)) {
          return new PopupLookLiveReserveUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_look_live_reserve_user is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPREPLYCOMMENT: {
        if ("layout/popup_reply_comment_0".equals(tag)) {
          return new PopupReplyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_reply_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSELECTAREA: {
        if ("layout/popup_select_area_0".equals(tag)) {
          return new PopupSelectAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_select_area is invalid. Received: " + tag);
      }
      // Id 125, the highest in use; its tag string is the same one stored as the last key of
      // InnerLayoutIdLookup.
      case  LAYOUT_POPUPTIPJOINCIRCLE: {
        if ("layout/popup_tip_join_circle_0".equals(tag)) {
          return new PopupTipJoinCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_tip_join_circle is invalid. Received: " + tag);
      }
    }
    // Returned for any id from 101 to 150 without a case, for example 126 if a constant were
    // declared but its case never added.
    return null;
  }

  /**
   * Main entry: given the root view of an inflated layout and its resource id, returns the
   * matching binding, or null if the id is not in this mapper's table. A known id on a view
   * without a tag throws RuntimeException; a known id with an unexpected tag throws
   * IllegalArgumentException from the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id reads back as 0 from the SparseIntArray, which the next check treats
    // as "not ours".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real internal ids. A 0 skips both the tag check and the dispatch
    // and falls to the null at the end.
    if(internalId > 0) {
      // The root view's tag names the layout it came from; the switch methods compare it against
      // the expected string for the id.
      Object tag = view.getTag();
      // A missing tag is rejected before dispatch, so each switch method can assume a non-null
      // tag.
      if(tag == null) {
        // The message is generic; unlike the tag-mismatch errors, it does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Splits ids 1 to 125 into blocks of fifty with integer division: 1 and 50 give 0, 51 and
      // 100 give 1, 101 and 125 give 2. Subtracting 1 first keeps each multiple of fifty in the
      // block it ends. Without it, id 50 would compute 1 and go to a method with no case for it.
      int idDiv = (internalId - 1) / 50;
      // Only quotients 0, 1 and 2 are handled; any other value leaves the switch and ends in null.
      switch(idDiv) {
        // These labels are block numbers from the division above, not internal ids.
        case 0: {
          // Ids 1 to 50.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Ids 51 to 100.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          // Ids 101 to 125.
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unknown layout id or a quotient outside 0 to 2.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. It returns null for a null
   * or empty array and for an unknown layout id. For a known id it checks that the first view
   * carries a tag, throwing RuntimeException if not. No path here builds a binding, so every call
   * that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null array and a zero-length one both return before views[0] is read, so the index below
    // cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the layout is not in this table.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; the rest of the array is not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned whether or not the id was known, once any tag check has passed.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/activity_main_0" to the R.layout id of
   * activity_main. Returns 0 for null or for any string not in the table. Android does not assign
   * 0 as a resource id, so 0 cannot be confused with a real layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here keeps a null tag from touching InnerLayoutIdLookup at all, so that nested
    // class is not initialized for a call that could only yield 0.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // The 125-entry string map is therefore built only when a tag is first looked up, not when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed value is checked for null before unboxing; unboxing the result for a missing entry
    // directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id back into its name. Only id 0 is registered, as "_all"; every
   * other id returns null, because SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, this read is what first initializes the nested InnerBrLookup class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper instances on each call, so callers never share the returned
   * list with this class or with one another.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added. The first comes from the data binding library's
    // baseAdapters package and the second from the com.belratro.common package. They are listed so
    // that layouts held by them can be resolved alongside this class's table.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Added first, so it precedes the other mapper in the returned list, which keeps insertion
    // order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belratro.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table for binding variables in its own class, so the array is created
   * only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all"; no other variable ids are registered in this mapper.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId; its static block runs on first access to
   * sKeys. Each key is exactly the string the matching switch case compares the view tag against,
   * so a layout found here by tag also passes its check in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 125 equals the number of puts below. The keys are distinct strings, so no
     * put replaces another.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      // Example: getLayoutId("layout/activity_about_us_0") returns R.layout.activity_about_us.
      // Passing that id to getDataBinder leads to internal id 1 and to a case that expects the
      // same tag string.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_address_book_home_0", R.layout.activity_address_book_home);
      sKeys.put("layout/activity_address_edit_0", R.layout.activity_address_edit);
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_answer_call_0", R.layout.activity_answer_call);
      sKeys.put("layout/activity_answer_call_start_0", R.layout.activity_answer_call_start);
      sKeys.put("layout/activity_authentication_edit_0", R.layout.activity_authentication_edit);
      sKeys.put("layout/activity_authentication_success_0", R.layout.activity_authentication_success);
      sKeys.put("layout/activity_authentication_sure_0", R.layout.activity_authentication_sure);
      sKeys.put("layout/activity_authentication_wait_0", R.layout.activity_authentication_wait);
      sKeys.put("layout/activity_check_calendar_v20_0", R.layout.activity_check_calendar_v20);
      sKeys.put("layout/activity_circle_details_0", R.layout.activity_circle_details);
      sKeys.put("layout/activity_circle_home_0", R.layout.activity_circle_home);
      sKeys.put("layout/activity_circle_members_0", R.layout.activity_circle_members);
      sKeys.put("layout/activity_content_image_viewer_0", R.layout.activity_content_image_viewer);
      sKeys.put("layout/activity_content_mul_img_chooser_0", R.layout.activity_content_mul_img_chooser);
      sKeys.put("layout/activity_course_category_0", R.layout.activity_course_category);
      sKeys.put("layout/activity_course_home_0", R.layout.activity_course_home);
      sKeys.put("layout/activity_course_live_back_0", R.layout.activity_course_live_back);
      sKeys.put("layout/activity_course_live_manage_0", R.layout.activity_course_live_manage);
      sKeys.put("layout/activity_course_live_preview_0", R.layout.activity_course_live_preview);
      sKeys.put("layout/activity_course_video_details_0", R.layout.activity_course_video_details);
      sKeys.put("layout/activity_device_invite_0", R.layout.activity_device_invite);
      sKeys.put("layout/activity_dynamic_details_0", R.layout.activity_dynamic_details);
      sKeys.put("layout/activity_dynamic_send_0", R.layout.activity_dynamic_send);
      sKeys.put("layout/activity_face_living_0", R.layout.activity_face_living);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_find_password_first_0", R.layout.activity_find_password_first);
      sKeys.put("layout/activity_find_password_second_0", R.layout.activity_find_password_second);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_integral_home_v20_0", R.layout.activity_integral_home_v20);
      sKeys.put("layout/activity_law_challenge_answer_v20_0", R.layout.activity_law_challenge_answer_v20);
      sKeys.put("layout/activity_law_challenge_question_v20_0", R.layout.activity_law_challenge_question_v20);
      sKeys.put("layout/activity_law_match_answer_question_0", R.layout.activity_law_match_answer_question);
      sKeys.put("layout/activity_law_match_details_0", R.layout.activity_law_match_details);
      sKeys.put("layout/activity_law_match_edit_user_info_0", R.layout.activity_law_match_edit_user_info);
      sKeys.put("layout/activity_law_match_home_0", R.layout.activity_law_match_home);
      sKeys.put("layout/activity_law_match_result_0", R.layout.activity_law_match_result);
      sKeys.put("layout/activity_law_match_search_0", R.layout.activity_law_match_search);
      sKeys.put("layout/activity_live_home_0", R.layout.activity_live_home);
      sKeys.put("layout/activity_live_observer_0", R.layout.activity_live_observer);
      sKeys.put("layout/activity_live_start_0", R.layout.activity_live_start);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_by_code_0", R.layout.activity_login_by_code);
      sKeys.put("layout/activity_login_captcha_0", R.layout.activity_login_captcha);
      sKeys.put("layout/activity_login_start_0", R.layout.activity_login_start);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_course_home_0", R.layout.activity_my_course_home);
      sKeys.put("layout/activity_my_device_home_0", R.layout.activity_my_device_home);
      // Order here has no effect on lookups, since a HashMap does not keep it; it only mirrors the
      // order of the constants, with this entry opening the second block.
      sKeys.put("layout/activity_notice_list_0", R.layout.activity_notice_list);
      sKeys.put("layout/activity_parents_meeting_home_0", R.layout.activity_parents_meeting_home);
      sKeys.put("layout/activity_parents_meeting_manage_0", R.layout.activity_parents_meeting_manage);
      sKeys.put("layout/activity_parents_meeting_preview_0", R.layout.activity_parents_meeting_preview);
      sKeys.put("layout/activity_personal_home_0", R.layout.activity_personal_home);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_publish_course_success_0", R.layout.activity_publish_course_success);
      sKeys.put("layout/activity_publish_live_course_0", R.layout.activity_publish_live_course);
      sKeys.put("layout/activity_publish_meeting_success_0", R.layout.activity_publish_meeting_success);
      sKeys.put("layout/activity_publish_parents_meeting_0", R.layout.activity_publish_parents_meeting);
      sKeys.put("layout/activity_qrcode_scaner_0", R.layout.activity_qrcode_scaner);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_school_circle_details_0", R.layout.activity_school_circle_details);
      sKeys.put("layout/activity_school_circle_home_0", R.layout.activity_school_circle_home);
      sKeys.put("layout/activity_school_parents_meeting_0", R.layout.activity_school_parents_meeting);
      sKeys.put("layout/activity_school_search_0", R.layout.activity_school_search);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_send_call_0", R.layout.activity_send_call);
      sKeys.put("layout/activity_set_introduce_0", R.layout.activity_set_introduce);
      sKeys.put("layout/activity_set_nickname_0", R.layout.activity_set_nickname);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_use_guide_child_0", R.layout.activity_use_guide_child);
      sKeys.put("layout/activity_use_guide_home_0", R.layout.activity_use_guide_home);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_call_0", R.layout.activity_video_call);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_voice_call_0", R.layout.activity_voice_call);
      sKeys.put("layout/activity_watch_chat_0", R.layout.activity_watch_chat);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/customer_web_loading_0", R.layout.customer_web_loading);
      sKeys.put("layout/fragment_anchor_member_apply_list_0", R.layout.fragment_anchor_member_apply_list);
      sKeys.put("layout/fragment_course_home_list_0", R.layout.fragment_course_home_list);
      sKeys.put("layout/fragment_course_live_introduce_0", R.layout.fragment_course_live_introduce);
      sKeys.put("layout/fragment_course_live_member_0", R.layout.fragment_course_live_member);
      sKeys.put("layout/fragment_dynamic_bottom_list_0", R.layout.fragment_dynamic_bottom_list);
      sKeys.put("layout/fragment_home_bottom_course_list_0", R.layout.fragment_home_bottom_course_list);
      sKeys.put("layout/fragment_law_challenge_question_0", R.layout.fragment_law_challenge_question);
      sKeys.put("layout/fragment_law_match_answer_question_0", R.layout.fragment_law_match_answer_question);
      sKeys.put("layout/fragment_my_course_list_0", R.layout.fragment_my_course_list);
      sKeys.put("layout/fragment_my_parents_meeting_list_0", R.layout.fragment_my_parents_meeting_list);
      sKeys.put("layout/fragment_one_to_one_video_0", R.layout.fragment_one_to_one_video);
      sKeys.put("layout/fragment_organization_book_0", R.layout.fragment_organization_book);
      sKeys.put("layout/fragment_parents_meeting_list_0", R.layout.fragment_parents_meeting_list);
      sKeys.put("layout/fragment_search_home_0", R.layout.fragment_search_home);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      // The key "layout/fragment_search_result2_0" differs from the fragment_search_result key
      // above, so both entries survive.
      sKeys.put("layout/fragment_search_result2_0", R.layout.fragment_search_result2);
      sKeys.put("layout/fragment_search_type_all_0", R.layout.fragment_search_type_all);
      sKeys.put("layout/fragment_search_type_list_0", R.layout.fragment_search_type_list);
      sKeys.put("layout/fragment_supervisor_book_0", R.layout.fragment_supervisor_book);
      sKeys.put("layout/fragment_tab_circle_0", R.layout.fragment_tab_circle);
      sKeys.put("layout/fragment_tab_code_0", R.layout.fragment_tab_code);
      sKeys.put("layout/fragment_tab_course_0", R.layout.fragment_tab_course);
      sKeys.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_tab_mine_0", R.layout.fragment_tab_mine);
      sKeys.put("layout/fragment_tab_notice_0", R.layout.fragment_tab_notice);
      sKeys.put("layout/fragment_temp_0", R.layout.fragment_temp);
      sKeys.put("layout/fragment_use_guide_list_0", R.layout.fragment_use_guide_list);
      // The key begins "layout/layout_" because the layout name itself starts with layout_. The
      // lookup is a plain string match, so no part of the key is parsed.
      sKeys.put("layout/layout_finish_info_popup_0", R.layout.layout_finish_info_popup);
      sKeys.put("layout/popup_choose_area_0", R.layout.popup_choose_area);
      sKeys.put("layout/popup_choose_area_dept_0", R.layout.popup_choose_area_dept);
      sKeys.put("layout/popup_circle_home_menu_0", R.layout.popup_circle_home_menu);
      sKeys.put("layout/popup_comment_0", R.layout.popup_comment);
      sKeys.put("layout/popup_competition_type_0", R.layout.popup_competition_type);
      sKeys.put("layout/popup_course_category_choose_0", R.layout.popup_course_category_choose);
      sKeys.put("layout/popup_course_category_choose2_0", R.layout.popup_course_category_choose2);
      sKeys.put("layout/popup_course_category_choose3_0", R.layout.popup_course_category_choose3);
      sKeys.put("layout/popup_course_sort_type_choose_0", R.layout.popup_course_sort_type_choose);
      sKeys.put("layout/popup_custom_choose_circle_0", R.layout.popup_custom_choose_circle);
      sKeys.put("layout/popup_look_live_join_user_0", R.layout.popup_look_live_join_user);
      sKeys.put("layout/popup_look_live_reserve_user_0", R.layout.popup_look_live_reserve_user);
      sKeys.put("layout/popup_reply_comment_0", R.layout.popup_reply_comment);
      sKeys.put("layout/popup_select_area_0", R.layout.popup_select_area);
      // Last of the 125 keys, matching the tag expected by the popup_tip_join_circle case at
      // internal id 125.
      sKeys.put("layout/popup_tip_join_circle_0", R.layout.popup_tip_join_circle);
    }
  }
}
