/*
 * Declares the backend endpoints the app calls: login and token login, profile edits, uploads,
 * attendance clock-in, news and notices, approval lists and actions, and submitting or viewing
 * project, contract and payment requests. Each method returns a Flowable whose payload is wrapped
 * in BaseBean, so callers unwrap every response the same way, and paged lists nest a PageBean
 * inside it. Most calls carry the session token as the accessToken query parameter rather than in
 * a header. Retrofit turns these annotated methods into requests, so each annotation set here is
 * the whole request definition.
 */
package com.example.dingdongoa.di.api;

import com.example.dingdongoa.mvp.model.MobileCountModel;
import com.example.dingdongoa.mvp.model.MobileUserModel;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.base.PageBean;
import com.example.dingdongoa.mvp.model.inform.MobileNoticeModel;
import com.example.dingdongoa.mvp.model.other.VersionModel;
import com.example.dingdongoa.mvp.model.sign.MobileClockPageModel;
import com.example.dingdongoa.mvp.model.work.IndexModel;
import com.example.dingdongoa.mvp.model.work.MobileNewsModel;
import com.example.dingdongoa.mvp.model.work.MobileProcessInstanceModel;
import com.example.dingdongoa.mvp.model.work.details.ApproveProcessModel;
import com.example.dingdongoa.mvp.model.work.details.MobileContractInfoModel;
import com.example.dingdongoa.mvp.model.work.details.MobilePaymentInfoModel;
import com.example.dingdongoa.mvp.model.work.details.MobileProjectInfoModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileDictModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileProjectDictModel;
import com.example.dingdongoa.view.dialog.bean.MenuDialogItemBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppApi {
        /**
         * Interface fields are implicitly public static final, so this constant is read as
         * AppApi.HOST without any instance and cannot be reassigned at runtime.
         */
        String HOST = " http://api.example/";

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("mobile/login")
    Flowable<BaseBean<MobileCountModel>> login(@Field("username") String username, @Field("password") String password);

    /**
     * 自动登录
     */
    @POST("mobile/login/token")
    Flowable<BaseBean<MobileCountModel>> accessToken(@Query("accessToken") String accessToken);
    /**
     * 获取个人信息
     */
    @GET("mobile/user")
    Flowable<BaseBean<MobileUserModel>> user(@Query("accessToken") String accessToken);

    /**
     * 获取版本更新信息
     */
    @GET("mobile/version/{version}")
    Flowable<BaseBean<VersionModel>> version(@Path("version") String version,@Query("type") String type);

    /**
     * 上传
     */
    @Multipart
    @POST("common/upload/image")
    Flowable<BaseBean<String>> image(@Part MultipartBody.Part file, @Query("prefixFlag")String type);
    @Multipart
    @POST("common/upload/file")
    Flowable<BaseBean<String>> file(@Part MultipartBody.Part file, @Query("prefixFlag")String type);

    /**
     * 修改头像
     */
    @Multipart
    @POST("mobile/updateImage")
    Flowable<BaseBean> updateImage(@Query("accessToken") String accessToken, @Part MultipartBody.Part file);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("mobile/updatePassword")
    Flowable<BaseBean> updatePassword(@Query("accessToken") String accessToken, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * 修改姓名
     */
    @PUT("mobile/update/name")
    Flowable<BaseBean> updateName(@Query("accessToken") String accessToken, @Query("name") String name);

    /**
     * 登出
     */
    @POST("mobile/login/logout")
    Flowable<BaseBean> logout(@Query("accessToken") String accessToken);

    /**
     * 反馈建议
     */
    @POST("mobile/feedback/addFeedback")
    Flowable<BaseBean> addFeedback(@Query("accessToken") String accessToken, @Body RequestBody requestBody);

    /**
     * 考勤
     **/
    //单个考勤打卡
    @POST("v2/mobile/clock")
    Flowable<BaseBean> clock(@Query("accessToken") String accessToken, @Body RequestBody requestBody);

    //获取考勤数据
    @GET("v2/mobile/clock")
    Flowable<BaseBean<MobileClockPageModel>> clock(@Query("accessToken") String accessToken, @Query("date") String date);

    /**
     * Posts a RequestBody built by the caller to the clock update path, with the token in the
     * query. Like the clock POST, it returns a raw BaseBean with no declared data type, so callers
     * read only its envelope.
     */
    @POST("v2/mobile/clock/update")
    Flowable<BaseBean> update(@Query("accessToken") String accessToken, @Body RequestBody requestBody);


    //获取首页的数据
    @GET("mobile/index")
    Flowable<BaseBean<IndexModel>> index(@Query("accessToken") String accessToken);

    //工作：消息提示(新闻公告列表)
    @GET("mobile/news/getNewsList")
    Flowable<BaseBean<PageBean<MobileNewsModel>>> getNewsList(@Query("accessToken") String accessToken, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //工作：消息提示(新闻公告详情)
    @GET("mobile/news/getNewsInfo")
    Flowable<BaseBean<MobileNewsModel>> getNewsInfo(@Query("accessToken") String accessToken, @Query("id") String id);

    //工作：消息提示：通知列表
    @GET("mobile/notice/getNoticeList")
    Flowable<BaseBean<PageBean<MobileNoticeModel>>> getNoticeList(@Query("accessToken") String accessToken, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    //工作：消息提示：公告删除
    @GET("mobile/news/deleteNews")
    Flowable<BaseBean> new_deleteNews(@Query("accessToken") String accessToken, @Query("ids") String ids);
    
    
    //将公告标记为已读
    @GET("mobile/news/marksRead")
    Flowable<BaseBean> new_marksRead(@Query("accessToken") String accessToken, @Query("ids") String ids);
    //将通知标记为已读
    @GET("mobile/notice/marksRead")
    Flowable<BaseBean> notice_marksRead(@Query("accessToken") String accessToken, @Query("ids") String ids);

    //工作：审批、抄送我的、查询条件接口
    @GET("mobile/common/getFilterConditions")
    Flowable<BaseBean<Map<Integer, List<MenuDialogItemBean>>>> getFilterConditions(@Query("accessToken") String accessToken, @Query("type") int type);

    //工作：审批、抄送我的列表接口（分页）
    @GET("mobile/processapproval/getApproveList")
    Flowable<BaseBean<PageBean<MobileProcessInstanceModel>>> getApproveList(@Query("accessToken") String accessToken, @Query("type") Integer type, @Query("status") Integer status, @Query("codeName") String codeName, @Query("dataType") int dataType, @Query("isNotRead") Integer isNotRead, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //查询审批进度
    @POST("mobile/processapproval/getApproveProcess")
    Flowable<BaseBean<List<ApproveProcessModel>>> getApproveProcess(@Query("accessToken") String accessToken, @Body RequestBody requestBody);

    //查询待办事项
    @GET("mobile/processapproval/toDoList")
    Flowable<BaseBean<List<MobileProcessInstanceModel>>> toDoList(@Query("accessToken") String accessToken);


    //将我的全部审批通知标记为已读
    @GET("mobile/processapproval/markedRead")
    Flowable<BaseBean> markedRead(@Query("accessToken") String accessToken);

    //接口描述:审批，同意、拒绝更新状态
    @GET("mobile/processapproval/passOrRefuse")
    Flowable<BaseBean> passOrRefuse(@Query("accessToken") String accessToken, @Query("taskId") String taskId, @Query("processId") String processId, @Query("opinion") String opinion, @Query("type") String type);

    //判断是否允许退回
    @GET("mobile/processapproval/validateRefuse")
    Flowable<BaseBean> validateRefuse(@Query("accessToken") String accessToken, @Query("processId") String processId);


    //工作：提交申请：获取分类数据
    @POST("mobile/common/getTypeDict")
    Flowable<BaseBean<List<MobileDictModel>>> getTypeDict(@Query("accessToken") String accessToken, @Query("type") String type);

    //工作：提交申请：获取项目数据
    @POST("mobile/common/getProjectDict")
    Flowable<BaseBean<List<MobileProjectDictModel>>> getProjectDict(@Query("accessToken") String accessToken, @Query("codeName") String codeName);



    //提交新的项目流程申请
    @POST("mobile/projectinfo/submitProjectInfo")
    Flowable<BaseBean> submitProjectInfo(@Query("accessToken") String accessToken, @Body RequestBody requestBody);

    //提交合同申请信息
    @POST("mobile/contractinfo/submitContractInfo")
    Flowable<BaseBean> submitContractInfo(@Query("accessToken") String accessToken, @Body RequestBody requestBody);

    //提交新的付款申请
    @POST("mobile/paymentinfo/submitPaymentInfo")
    Flowable<BaseBean> submitPaymentInfo(@Query("accessToken") String accessToken, @Body RequestBody requestBody);

    //工作：审批、抄送我的：详情：项目信息   根据项目编号获取项目详情
    @GET("mobile/projectinfo/getMobileProjectInfo")
    Flowable<BaseBean<MobileProjectInfoModel>> getMobileProjectInfo(@Query("accessToken") String accessToken, @Query("projectCode") String projectCode, @Query("processId") String processId, @Query("newsId") String newsId);
    //工作：审批、抄送我的：详情：付款信息   根据付款编号获取付款详情
    @GET("mobile/paymentinfo/getMobilePaymentInfo")
    Flowable<BaseBean<MobilePaymentInfoModel>> getMobilePaymentInfo(@Query("accessToken") String accessToken, @Query("paymentCode") String paymentCode, @Query("processId") String processId, @Query("newsId") String newsId);
    //工作：审批、抄送我的：详情：合同信息   根据合同编号获取合同详情
    @GET("mobile/contractinfo/getMobileContractInfo")
    Flowable<BaseBean<MobileContractInfoModel>> getMobileContractInfo(@Query("accessToken") String accessToken, @Query("contractCode") String contractCode, @Query("processId") String processId, @Query("newsId") String newsId);

}
