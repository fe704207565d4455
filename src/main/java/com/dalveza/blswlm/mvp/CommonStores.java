package com.dalveza.blswlm.mvp;

import com.dalveza.blswlm.entity.CircleEntity;
import com.dalveza.blswlm.entity.CityEntity;
import com.dalveza.blswlm.entity.CourseTypeEntity;
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.entity.LiveUserEntity;
import com.dalveza.blswlm.entity.ReserveUserEntity;
import com.belratro.common.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 主包公用
 */
public interface CommonStores {
    /**
     * 获取城市数据列表
     */
    @FormUrlEncoded
    @POST("/common-api/shouwei/area/getAreaOpenStatusCityList")
    Observable<BaseModel<List<CityEntity>>> getCity(@FieldMap Map<String, Object> map);

    /**
     * 获取城市树状数据列表
     */
    @FormUrlEncoded
    @POST("/common-api/shouwei/area/getAreaOpenStatusDataList")
    Observable<BaseModel<List<CityEntity>>> getCityTree(@FieldMap Map<String, Object> map);

    /**
     * 获取学员头像、学号、班别
     */
    @FormUrlEncoded
    @POST("/common-api/classroom/classRoomMember/getCloudClassRoomMemberList")
    Observable<BaseModel<List<LiveUserEntity>>> getJoinUserList(@FieldMap Map<String, Object> map);

    /**
     * 获取分类别名称
     */
    @FormUrlEncoded
    @POST("/common-api/shouwei/course/typeList")
    Observable<BaseModel<List<CourseTypeEntity>>> getCourseType(@FieldMap Map<String, Object> map);

    /**
     * 获取部门名称
     */
    @FormUrlEncoded
    @POST("/common-api/shouwei/department/getClassroomDepartmentList")
    Observable<BaseModel<List<DeptEntity>>> getDeptList(@FieldMap Map<String, Object> map);

    /**
     * 获取预约课程学员信息
     */
    @FormUrlEncoded
    @POST("/common-api/classroom/reserveRecord/getReserveRecordList")
    Observable<BaseModel<List<ReserveUserEntity>>> getReserveUserList(@FieldMap Map<String, Object> map);

    /**
     * 内容动态上下拖刷新
     */
    @FormUrlEncoded
    @POST("/common-api/wst/circle/getCircleListByUserId")
    Observable<BaseModel<List<CircleEntity>>> getCircleList(@FieldMap Map<String, Object> map);

    /**
     * 删除内容动态数据
     */
    @FormUrlEncoded
    @POST("/common-api/wst/circle/msg/remove")
    Observable<BaseModel> deleteDynamic(@FieldMap Map<String, Object> map);

    /**
     * 点赞、取消点赞接口
     */
    @FormUrlEncoded
    @POST("/common-api/wst/message/like/msg")
    Observable<BaseModel> appraiseLike(@FieldMap Map<String, Object> map);

    /**
     * 发言提交检查关键字
     */
    @FormUrlEncoded
    @POST("/common-api/classroom/keyword/checkKeyword")
    Observable<BaseModel> checkKeyword(@FieldMap Map<String, Object> map);

}
