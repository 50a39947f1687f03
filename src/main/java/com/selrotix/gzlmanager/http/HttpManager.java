/*
 * Builds one shared Retrofit client over OkHttp and exposes one method per server endpoint, each
 * returning an Observable for the caller to subscribe to. Most methods put their arguments into a
 * JSONObject and send its text as an application/json body through the matching Service call. They
 * then unwrap the HttpResult envelope with HttpResultFunc and pass the chain through
 * initObservable, so the request runs on an IO thread and results arrive on the Android main
 * thread. updateUserImg sends a multipart form instead. The returned Observables are cold: nothing
 * is sent until one is subscribed.
 */
package com.selrotix.gzlmanager.http;

import android.support.annotation.NonNull;

import com.selrotix.core.base.BaseApplication;
import com.selrotix.core.http.api.HttpResult;
import com.selrotix.core.http.cookie.CacheInterceptor;
import com.selrotix.core.http.exception.ApiException;
import com.selrotix.core.utils.NetUtil;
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

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * function:
 * <p>
 * Api接口管理类
 */
public class HttpManager {

    /**
     * Volatile, so that the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile HttpManager INSTANCE;

    // 系统属性 gzl.base.url 可指向其它服务器（如本机的替身服务器）
    public static final String BASE_URL = System.getProperty("gzl.base.url", "http://party-app.example/app/");

    /**
     * Read only when the singleton is constructed, so changing it later has no effect on the
     * existing client. It sets only the connect timeout, in seconds.
     */
    public static int CONNECTION_TIME = 25;// 连接超时时间
    /**
     * This constant is true, so the logging interceptor is always installed.
     */
    private static final Boolean SHOW_LOG = true;
    /**
     * Retrofit-generated implementation of Service, created once in the constructor; every
     * endpoint method below calls through it.
     */
    private Service httpService;

    /**
     * getCacheControl returns this value when online; max-age=0 makes any cached response stale at
     * once, so a fresh response is needed.
     */
    private static final String CACHE_CONTROL_AGE = "max-age=0";// 在线时缓存立即过期
    /**
     * Two days in seconds: 60 * 60 * 24 * 2 = 172800.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;// 缓存时间2天
    /**
     * This is the offline value: only-if-cached forbids network use, and max-stale=172800 accepts
     * a cached response up to two days past its expiry.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;// 离线时缓存保存2天

    /**
     * Wires the OkHttp client into Retrofit with a Gson converter and an RxJava call adapter, then
     * generates the Service proxy. The client gets logging, the connect timeout, the cache
     * interceptor and a disk cache. The constructor is private, so getInstance is the only way to
     * build the client.
     */
    private HttpManager(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (SHOW_LOG) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            // 只记录请求行，避免把密码等请求体写进日志
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // As an application interceptor, it logs each call once, including calls answered from
            // the cache.
            builder.addInterceptor(logInterceptor);
        }
        //设置超时
        builder.connectTimeout(CONNECTION_TIME, TimeUnit.SECONDS);
        // As a network interceptor, it runs only for requests that actually go to the network, not
        // for responses served from the disk cache.
        builder.addNetworkInterceptor(new CacheInterceptor());
        //设置缓存目录
        Cache cache = new Cache(BaseApplication.app.getCacheDir(), 10 * 1024 * 1024);
        // The cache directory comes from BaseApplication.app, so that object must be set before
        // the first getInstance call. The size limit is 10 * 1024 * 1024 = 10485760 bytes.
        builder.cache(cache);

        // baseUrl must end in a slash so that relative paths such as userLogin in Service resolve
        // beneath it; Retrofit rejects a base URL without one.
        Retrofit rftClient = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        httpService = rftClient.create(Service.class);
    }

    /**
     * Creates the singleton on the first call, using BASE_URL. The first check skips locking once
     * the instance exists. The second check, inside the lock, stops two threads that both saw null
     * from each building a client.
     */
    public static HttpManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager(BASE_URL);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 缓存控制的设置
     *
     * @return
     */
    @NonNull
    private String getCacheControl() {
        // The header value depends on connectivity: if NetUtil.isNetworkAvailable() is true it is
        // max-age=0, and if false it is the only-if-cached value.
        return NetUtil.isNetworkAvailable() ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    /**
     * 初始化Observable
     *
     * @param observable
     * @return
     */
    public Observable initObservable(Observable observable) {
        // subscribeOn runs the HTTP call on the IO scheduler. observeOn delivers results and
        // errors on the Android main thread, so subscribers can update views. unsubscribeOn keeps
        // the cancelling of a call off the main thread.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 初始化body
     *
     * @param body
     * @return
     */
    public RequestBody initRequestBody(String body) {
        // Every JSON endpoint sends its body through here, so the content type is always UTF-8
        // JSON.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, body);
    }

    public MultipartBody.Part getRequestBody(File file) {
        // A null file gives a null part rather than an exception.
        if (file == null) {
            return null;
        }
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用picture
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
        return body;
    }

    /**
     * 创建一个HttpResult的结果解析
     *
     * @param <T> HttpResult 中data的数据类型
     */
    private class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

        /**
         * Unwraps the server envelope. Only a state of exactly success returns the data; any other
         * state, including null, throws ApiException with the server's message. Because the
         * exception is thrown inside map, it ends the stream through the subscriber's onError.
         */
        @Override
        public T call(HttpResult<T> httpResult) {
            if ("success".equals(httpResult.getState())) {
                return httpResult.getData();
            } else {
                throw new ApiException(httpResult.getMsg());
            }
        }
    }

    //**************************************接口申明与方法定义位置 START*****************************************//

    /**
     * 登录接口
     *
     * @param username 用户名
     * @param password 密码
     * @return
     */
    public Observable userLogin(String username, String password) {
        // Each endpoint below follows the same steps: build a JSONObject, send its text through
        // initRequestBody, map the HttpResult with HttpResultFunc typed to the endpoint's bean,
        // and schedule the result with initObservable. With org.json, putting a null value removes
        // the key, so a null argument is left out of the body.
        JSONObject json = new JSONObject();
        try {
            json.put("username", username);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The Observable is returned raw, so subscribers must cast what it emits to LoginBean.
        Observable observable = httpService.userLogin(initRequestBody(json.toString()))
                .map(new HttpResultFunc<LoginBean>());
        return initObservable(observable);
    }

    /**
     * 单位信息
     *
     * @param userId 用户id
     * @return
     */
    public Observable userPartInfo(String userId) {
        JSONObject json = new JSONObject();
        try {
            // The body is {"userId": userId}; a null userId produces {}.
            json.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.userPartInfo(initRequestBody(json.toString()))
                .map(new HttpResultFunc<UserPartInfoBean>());
        return initObservable(observable);
    }

    /**
     * The paging values total and count are passed through as strings, with no parsing or
     * checking.
     */
    public Observable listAnnouncements(String userId, String total, String count) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("total", total);
            json.put("count", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.listAnnouncements(initRequestBody(json.toString()))
                .map(new HttpResultFunc<ListAnnouncementsBean>());
        return initObservable(observable);
    }

    /**
     * 党费信息
     */
    public Observable userPayInfo(String userId, String total, String count, String year) {
        // year is sent alongside the paging fields and, like them, is passed as an unchecked
        // string.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("total", total);
            json.put("count", count);
            json.put("year", year);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.userPayInfo(initRequestBody(json.toString()))
                .map(new HttpResultFunc<UserPayInfoBean>());
        return initObservable(observable);
    }

    /**
     * 留言信息列表
     *
     * @param userId
     * @return
     */
    public Observable leaveMessageLists(String userId, String total, String count) {
        // Uses the same userId, total and count trio as listAnnouncements and
        // userListConsultation.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("total", total);
            json.put("count", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.leaveMessageLists(initRequestBody(json.toString()))
                .map(new HttpResultFunc<LeaveMessageListsBean>());
        return initObservable(observable);
    }

    /**
     * 生成留言
     *
     * @param
     * @return
     */
    public Observable insertUpdateLeaveMessage(String userId, String message, String phone) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("message", message);
            json.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.insertUpdateLeaveMessage(initRequestBody(json.toString()))
                .map(new HttpResultFunc<InsertUpdateLeaveMessageBean>());
        return initObservable(observable);
    }

    /**
     * 信息错误
     */
    public Observable errorInfo(String userId, String name, String message) {
        // Reuses InsertUpdateLeaveMessageBean as the result type, as Service.errorInfo declares.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("name", name);
            json.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.errorInfo(initRequestBody(json.toString()))
                .map(new HttpResultFunc<InsertUpdateLeaveMessageBean>());
        return initObservable(observable);
    }

    /**
     * 修改头像
     *
     * @param userId 用户id
     * @param file   图片
     * @return
     */
    public Observable updateUserImg(String userId, File file) {
        // userId is sent as the raw text of its own form part, not as a JSON object.
        RequestBody userIds = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userId);
        // This stays null when file is null, but the call is still made.
        MultipartBody.Part img = null;
        if (file != null) {
            // 创建 RequestBody，用于封装构建RequestBody
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The image part is named img here, while getRequestBody names its part picture.
            img = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        }
        Observable observable = httpService.updateUserImg(userIds, img)
                .map(new HttpResultFunc<UpdateUserImgBean>());
        return initObservable(observable);
    }

    /**
     * 留言列表
     *
     * @param userId
     * @return
     */
    public Observable userListConsultation(String userId, String total, String count) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("total", total);
            json.put("count", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.userListConsultation(initRequestBody(json.toString()))
                .map(new HttpResultFunc<UserListConsultationBean>());
        return initObservable(observable);
    }

    /**
     * 生成留言
     *
     * @param userId
     * @return
     */
    public Observable saveConsultation(String userId, String userContent) {
        // The content field here is named userContent, whereas insertUpdateLeaveMessage uses
        // message.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userContent", userContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.saveConsultation(initRequestBody(json.toString()))
                .map(new HttpResultFunc<SaveConsultationBean>());
        return initObservable(observable);
    }

    /**
     * 保存个推cid
     */
    public Observable bindCid(String userId, String cid) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("cid", cid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.bindCid(initRequestBody(json.toString()))
                .map(new HttpResultFunc<BindCidBean>());
        return initObservable(observable);
    }

    /**
     * 党费详情
     */
    public Observable userPayInfos(String infoPayId) {
        // The request is keyed by infoPayId alone, with no userId.
        JSONObject json = new JSONObject();
        try {
            json.put("infoPayId", infoPayId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.userPayInfos(initRequestBody(json.toString()))
                .map(new HttpResultFunc<UserPayInfosBean>());
        return initObservable(observable);
    }

    /**
     * 公告状态
     */
    public Observable checkMessageState(String userId, String deptId) {
        // Asks for the state by user and department together; if either value is null, it is left
        // out.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("deptId", deptId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.checkMessageState(initRequestBody(json.toString()))
                .map(new HttpResultFunc<CheckMessageStateBean>());
        return initObservable(observable);
    }

    /**
     * 修改个推状态
     */
    public Observable updateMessageState(String userId, String type) {
        // type is passed through as given, and its allowed values are not checked here.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.updateMessageState(initRequestBody(json.toString()))
                .map(new HttpResultFunc<UpdateMessageStateBean>());
        return initObservable(observable);
    }

    /**
     * 首页轮播图
     */
    public Observable homeBanner() {
        // This takes no arguments, so the body is always the empty JSON object {}.
        JSONObject json = new JSONObject();
        Observable observable = httpService.homeBanner(initRequestBody(json.toString()))
                .map(new HttpResultFunc<HomeBannerBean>());
        return initObservable(observable);
    }

    /**
     * 首页信息列表
     */
    public Observable homeInfoList() {
        // Sends the same empty {} body as homeBanner.
        JSONObject json = new JSONObject();
        Observable observable = httpService.homeInfoList(initRequestBody(json.toString()))
                .map(new HttpResultFunc<HomeInfoListBean>());
        return initObservable(observable);
    }

    /**
     * 专栏信息列表
     */
    public Observable articleClass(String userId, String belongClass, String total, String count) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("belongClass", belongClass);
            json.put("total", total);
            json.put("count", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.articleClass(initRequestBody(json.toString()))
                .map(new HttpResultFunc<ArticleClassBean>());
        return initObservable(observable);
    }

    /**
     * 党建信息列表
     */
    public Observable partyList(String userId, String isGood, String articleClassId, String belongClass, String status
            , String page) {
        // All six filters are strings passed straight through, and a null one is left out of the
        // JSON.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("isGood", isGood);
            json.put("articleClassId", articleClassId);
            json.put("belongClass", belongClass);
            json.put("status", status);
            json.put("page", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.partyList(initRequestBody(json.toString()))
                .map(new HttpResultFunc<PartyListBean>());
        return initObservable(observable);
    }

    /**
     * 信息详情
     *
     * @param infoId      信息id
     * @param belongClass 板块
     * @return
     */
    public Observable articleDetail(String userId, String infoId, String belongClass) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("infoId", infoId);
            json.put("belongClass", belongClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.articleDetail(initRequestBody(json.toString()))
                .map(new HttpResultFunc<ArticleDetailBean>());
        return initObservable(observable);
    }

    /**
     * 评论
     */
    public Observable saveUserComment(String userId, String infoId, String belongClass,String comment) {
        // Sends the same userId, infoId and belongClass trio as articleDetail and userCollect,
        // plus the comment text.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("infoId", infoId);
            json.put("belongClass", belongClass);
            json.put("comment", comment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.saveUserComment(initRequestBody(json.toString()))
                .map(new HttpResultFunc<SaveUserCommentBean>());
        return initObservable(observable);
    }

    /**
     * 收藏
     *
     * @param infoId      信息id
     * @param belongClass 板块
     * @return
     */
    public Observable userCollect(String userId, String infoId, String belongClass) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("infoId", infoId);
            json.put("belongClass", belongClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.userCollect(initRequestBody(json.toString()))
                .map(new HttpResultFunc<UserCollectBean>());
        return initObservable(observable);
    }

    /**
     * 搜索信息列表
     *
     * @param userId      用户id
     * @param belongClass 板块
     * @param title       标题
     * @param page        页数
     * @return
     */
    public Observable searchInfoList(String userId, String belongClass, String title, String page) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("belongClass", belongClass);
            json.put("title", title);
            json.put("page", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parses into PartyListBean, the same type that partyList and myCollect use.
        Observable observable = httpService.searchInfoList(initRequestBody(json.toString()))
                .map(new HttpResultFunc<PartyListBean>());
        return initObservable(observable);
    }

    /**
     * 我的收藏
     */
    public Observable myCollect(String userId, String belongClass, String page) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("belongClass", belongClass);
            json.put("page", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.myCollect(initRequestBody(json.toString()))
                .map(new HttpResultFunc<PartyListBean>());
        return initObservable(observable);
    }

    /**
     * 我的学习
     */
    public Observable myStep(String userId, String page) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("page", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parses into HomeInfoListBean, the same type that homeInfoList returns.
        Observable observable = httpService.myStep(initRequestBody(json.toString()))
                .map(new HttpResultFunc<HomeInfoListBean>());
        return initObservable(observable);
    }

    /**
     * 视频学习时长
     */
    public Observable userVideo(String userId, String videoTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            // videoTime is sent as a string, and no unit is fixed here, so callers and the server
            // must agree on it.
            json.put("videoTime", videoTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable observable = httpService.userVideo(initRequestBody(json.toString()))
                .map(new HttpResultFunc<UserVideoBean>());
        return initObservable(observable);
    }

}
