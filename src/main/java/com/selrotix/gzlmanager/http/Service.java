/*
 * Declares the server endpoints for Retrofit; HttpManager turns them into a working client with
 * rftClient.create. Each method is a POST to a path relative to BASE_URL and returns a cold
 * Observable of the HttpResult envelope around a bean type that Gson fills from the response.
 * HttpManager then unwraps that envelope and schedules the call. All endpoints except
 * updateUserImg take a single RequestBody, sent unchanged as the request body; updateUserImg is a
 * multipart form. Nothing here adds headers, so the only cache behaviour comes from the client
 * HttpManager builds.
 */
package com.selrotix.gzlmanager.http;

import com.selrotix.core.http.api.HttpResult;
import com.selrotix.gzlmanager.bean.ArticleClassBean;
import com.selrotix.gzlmanager.bean.ArticleDetailBean;
import com.selrotix.gzlmanager.bean.BindCidBean;
import com.selrotix.gzlmanager.bean.CheckMessageStateBean;
import com.selrotix.gzlmanager.bean.HomeBannerBean;
import com.selrotix.gzlmanager.bean.HomeInfoListBean;
import com.selrotix.gzlmanager.bean.InsertUpdateLeaveMessageBean;
import com.selrotix.gzlmanager.bean.LeaveMessageListsBean;
import com.selrotix.gzlmanager.bean.ListAnnouncementsBean;
import com.selrotix.gzlmanager.bean.LoginBean;
import com.selrotix.gzlmanager.bean.PartyListBean;
import com.selrotix.gzlmanager.bean.SaveConsultationBean;
import com.selrotix.gzlmanager.bean.SaveUserCommentBean;
import com.selrotix.gzlmanager.bean.UpdateMessageStateBean;
import com.selrotix.gzlmanager.bean.UpdateUserImgBean;
import com.selrotix.gzlmanager.bean.UserCollectBean;
import com.selrotix.gzlmanager.bean.UserListConsultationBean;
import com.selrotix.gzlmanager.bean.UserPartInfoBean;
import com.selrotix.gzlmanager.bean.UserPayInfoBean;
import com.selrotix.gzlmanager.bean.UserPayInfosBean;
import com.selrotix.gzlmanager.bean.UserVideoBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface Service {

    /**
     * 登录接口
     *
     * @param body
     * @return
     */
    @POST("userLogin")
    Observable<HttpResult<LoginBean>> userLogin(@Body RequestBody body);

    /**
     * 单位信息
     *
     * @param body
     * @return
     */
    @POST("userPartInfo")
    Observable<HttpResult<UserPartInfoBean>> userPartInfo(@Body RequestBody body);

    /**
     * The paths carry no leading slash, so each is appended to BASE_URL's path rather than
     * replacing it; a path such as /listAnnouncements would resolve against the host root instead.
     * Any change to a path or return type here must be matched in the HttpManager method that
     * calls it and in the bean that Gson parses into.
     */
    @POST("listAnnouncements")
    Observable<HttpResult<ListAnnouncementsBean>> listAnnouncements(@Body RequestBody body);

    /**
     * 党费信息
     */
    @POST("userPayInfos")
    Observable<HttpResult<UserPayInfoBean>> userPayInfo(@Body RequestBody body);

    /**
     * 留言信息列表
     *
     * @param body
     * @return
     */
    @POST("leaveMessageLists")
    Observable<HttpResult<LeaveMessageListsBean>> leaveMessageLists(@Body RequestBody body);

    /**
     * 生成留言
     *
     * @param bodys
     * @return
     */
    @POST("insertUpdateLeaveMessage")
    Observable<HttpResult<InsertUpdateLeaveMessageBean>> insertUpdateLeaveMessage(@Body RequestBody bodys);

    /**
     * 信息错误
     */
    @POST("errorInfo")
    Observable<HttpResult<InsertUpdateLeaveMessageBean>> errorInfo(@Body RequestBody bodys);

    /**
     * 修改头像
     */
    @POST("updateUserImg")
    @Multipart
    Observable<HttpResult<UpdateUserImgBean>> updateUserImg(@Part("userId") RequestBody userId, @Part MultipartBody.Part img);

    /**
     * 留言列表
     *
     * @param body
     * @return
     */
    @POST("userListConsultation")
    Observable<HttpResult<UserListConsultationBean>> userListConsultation(@Body RequestBody body);

    /**
     * 生成留言
     *
     * @param bodys
     * @return
     */
    @POST("saveConsultation")
    Observable<HttpResult<SaveConsultationBean>> saveConsultation(@Body RequestBody bodys);

    /**
     * 保存个推cid
     */
    @POST("bindCid")
    Observable<HttpResult<BindCidBean>> bindCid(@Body RequestBody bodys);

    /**
     * 党费详情
     */
    @POST("userPayInfo")
    Observable<HttpResult<UserPayInfosBean>> userPayInfos(@Body RequestBody bodys);

    /**
     * 公告状态
     */
    @POST("checkMessageState")
    Observable<HttpResult<CheckMessageStateBean>> checkMessageState(@Body RequestBody bodys);

    /**
     * 修改个推状态
     */
    @POST("updateMessageState")
    Observable<HttpResult<UpdateMessageStateBean>> updateMessageState(@Body RequestBody bodys);

    /**
     * 首页轮播图
     */
    @POST("homeBanner")
    Observable<HttpResult<HomeBannerBean>> homeBanner(@Body RequestBody bodys);

    /**
     * 首页信息列表
     */
    @POST("homeInfoList")
    Observable<HttpResult<HomeInfoListBean>> homeInfoList(@Body RequestBody bodys);

    /**
     * 专栏信息列表
     */
    @POST("articleClass")
    Observable<HttpResult<ArticleClassBean>> articleClass(@Body RequestBody bodys);

    /**
     * 党建信息列表
     */
    @POST("partyList")
    Observable<HttpResult<PartyListBean>> partyList(@Body RequestBody bodys);

    /**
     * 信息详情
     */
    @POST("articleDetail")
    Observable<HttpResult<ArticleDetailBean>> articleDetail(@Body RequestBody bodys);

    /**
     * 评论
     */
    @POST("saveUserComment")
    Observable<HttpResult<SaveUserCommentBean>> saveUserComment(@Body RequestBody bodys);

    /**
     * 收藏
     */
    @POST("userCollect")
    Observable<HttpResult<UserCollectBean>> userCollect(@Body RequestBody bodys);

    /**
     * 搜索信息列表
     */
    @POST("searchInfoList")
    Observable<HttpResult<PartyListBean>> searchInfoList(@Body RequestBody bodys);

    /**
     * 我的收藏
     */
    @POST("myCollect")
    Observable<HttpResult<PartyListBean>> myCollect(@Body RequestBody bodys);

    /**
     * 我的学习
     */
    @POST("myStep")
    Observable<HttpResult<HomeInfoListBean>> myStep(@Body RequestBody bodys);

    /**
     * 视频学习时长
     */
    @POST("userVideo")
    Observable<HttpResult<UserVideoBean>> userVideo(@Body RequestBody bodys);


}
