/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, with one GET or POST on a
 * fixed path per method; Retrofit builds the implementation at runtime. Each call returns an
 * RxJava Observable, so with Retrofit's Rx adapter the request goes out when a caller subscribes,
 * not when the method is called. Methods with a token parameter send it as a header named "token".
 * POST methods take an okhttp RequestBody the caller has already serialized, and placeholders in
 * braces are filled from @Path arguments. Every path starts with "/", so Retrofit resolves it from
 * the host root of the base URL and drops any path segment the base URL carries.
 */
package com.brivofen.tuleyou.data.source.http.service;

import com.brivofen.tuleyou.data.bean.APageBase;
import com.brivofen.tuleyou.data.bean.AliPayResultBean;
import com.brivofen.tuleyou.data.bean.AppConfigInfo;
import com.brivofen.tuleyou.data.bean.AppVersionBean;
import com.brivofen.tuleyou.data.bean.BindPhoneBean;
import com.brivofen.tuleyou.data.bean.DPageBase;
import com.brivofen.tuleyou.data.bean.DetailsBean;
import com.brivofen.tuleyou.data.bean.HmOpenGameBean;
import com.brivofen.tuleyou.data.bean.HomeCategoryInfo;
import com.brivofen.tuleyou.data.bean.LoginV2DataBean;
import com.brivofen.tuleyou.data.bean.MoonlightBean;
import com.brivofen.tuleyou.data.bean.ProductBean;
import com.brivofen.tuleyou.data.bean.ProductListBean;
import com.brivofen.tuleyou.data.bean.QCodeResultBean;
import com.brivofen.tuleyou.data.bean.QueueNumBean;
import com.brivofen.tuleyou.data.bean.RPageBase;
import com.brivofen.tuleyou.data.bean.RegisterResultBean;
import com.brivofen.tuleyou.data.bean.RunMachineBean;
import com.brivofen.tuleyou.data.bean.SPageBase;
import com.brivofen.tuleyou.data.bean.StartConnectBean;
import com.brivofen.tuleyou.data.bean.TVHomePageBean;
import com.brivofen.tuleyou.data.bean.UserInfoBean;
import com.brivofen.tuleyou.data.bean.UserOrderInfo;
import com.brivofen.tuleyou.data.bean.UserloginBean;
import com.brivofen.tuleyou.data.bean.WXAuthorizationbean;
import com.brivofen.tuleyou.data.bean.WXLoginBean;
import com.brivofen.tuleyou.data.bean.WXPayResultBean;
import com.brivofen.tuleyou.data.bean.ZFBPayResultBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method carries a Content-Type:application/json header, including GET calls that send no
 * body.
 */
public interface AppApiService {

    /* -----登录注册相关----- */
    @Headers({"Content-Type:application/json"})
    @POST("/app/register")
    Observable<RegisterResultBean> register(
            @Body RequestBody body);

    /**
     * Unlike most calls here, login deserializes into a UserloginBean envelope typed with
     * LoginV2DataBean, while register deserializes straight into RegisterResultBean.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/app/loginV2")
    Observable<UserloginBean<LoginV2DataBean>> login(
            @Body RequestBody body);

    /**
     * Retrofit substitutes the mobile number into the path and URL-encodes it, so "138 0000"
     * becomes "138%200000". A null value makes Retrofit throw IllegalArgumentException when the
     * request is built, and the same holds for sendRegisterCode and checkPhone.
     */
    @GET("/app/sendForgetPasswordCode/{mobile}")
    @Headers({"Content-Type:application/json"})
    Observable<AppConfigInfo> sendForgetPasswordCode(
            @Path("mobile") String mobile
    );
    @Headers({"Content-Type:application/json"})
    @POST("/app/forgetPassword")
    Observable<AppConfigInfo> forgetPassword(
            @Body RequestBody body
    );
    @GET("/app/sms/sendRegisterCode/{mobile}")
    @Headers({"Content-Type:application/json"})
    Observable<AppConfigInfo> sendRegisterCode(
            @Path("mobile") String mobile
    );
    @GET("/app/checkPhone/{mobile}")
    @Headers({"Content-Type:application/json"})
    Observable<AppConfigInfo> checkPhone(
            @Path("mobile") String mobile
    );

    /* -----账号已登录相关----- */
    @GET("/app/userInfo")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<DPageBase>> userInfo(
            @Header("token") String token
    );
    /**
     * Declares the same response type as userInfo although it calls /app/gameClientInfo.
     */
    @GET("/app/gameClientInfo")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<DPageBase>> userOrderInfo(
            @Header("token") String token
    );


    /**
     * Neither version lookup sends a token. The argument becomes the last path segment, so
     * fplatform "tv" yields /appVersion/getKukaVersion/tv.
     */
    @GET("/appVersion/getKukaVersion/{fplatform}")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<AppVersionBean>> getAppVersion(
            @Path("fplatform") String fplatform
    );
    @GET("/appVersion/hotelBusiness/{channelCode}")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<AppVersionBean>> getAppVersionHotel(
            @Path("channelCode") String channelCode
    );


    /**
     * Retrofit leaves out a query parameter whose value is null, so getAuthGotQrcode(null)
     * requests /app/scanCode/auth with no query string.
     */
    @GET("/app/scanCode/auth")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<WXAuthorizationbean>> getAuthGotQrcode(
            @Query("type") String fType
    );
    /**
     * Sends both type and code as query parameters, and like getAuthGotQrcode carries no token.
     */
    @GET("/app/scanCode/login")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<WXLoginBean>> wxLoginByQcode(
            @Query("type") String fType,
            @Query("code") String code
    );
    @Headers({"Content-Type:application/json"})
    @POST("/app/scanCode/savePhone")
    Observable<UserOrderInfo<BindPhoneBean>> wxBindPhone(
            @Body RequestBody body
    );

    /**
     * usageRecord, information and activationFront each POST a caller-built body with a token
     * header to a path ending in /page. Each returns its own page bean type inside UserOrderInfo.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/app/usageRecord/page")
    Observable<UserOrderInfo<RPageBase>> usageRecord(
            @Header("token") String token,
            @Body RequestBody body
    );


    /**
     * The two order-placing calls differ only in path and payload: /app/aliPay/placeOrder yields
     * AliPayResultBean and /app/wxPay/placeOrder yields QCodeResultBean.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/app/aliPay/placeOrder")
    Observable<UserOrderInfo<AliPayResultBean>> placeOrderZFB(
            @Header("token") String token,
            @Body RequestBody body
    );
    @Headers({"Content-Type:application/json"})
    @POST("/app/wxPay/placeOrder")
    Observable<UserOrderInfo<QCodeResultBean>> placeOrderWX(
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * orderSn travels as a query parameter for queryOrdersWX, closeOrdersWX and closeOrdersZFB,
     * but as a path segment for queryOrdersZFB. For orderSn "A1" that gives
     * /wx/wxpay/queryOrders?orderSn=A1 versus /aliPay/queryOrders/A1. None of these four paths has
     * the /app prefix.
     */
    @GET("/wx/wxpay/queryOrders")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<WXPayResultBean>> queryOrdersWX(
            @Header("token") String token,
            @Query("orderSn") String orderSn
    );
    @GET("/aliPay/queryOrders/{orderSn}")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<ZFBPayResultBean>> queryOrdersZFB(
            @Header("token") String token,
            @Path("orderSn") String orderSn
    );
    @GET("/wx/wxpay/closeOrders")
    @Headers( { "Content-Type:application/json" } )
    Observable<UserOrderInfo<WXPayResultBean>> closeOrdersWX(
            @Header( "token" ) String token,
            @Query("orderSn") String orderSn
            );
    @GET("/aliPay/closeOrders")
    @Headers( { "Content-Type:application/json" } )
    Observable<UserOrderInfo<ZFBPayResultBean>> closeOrdersZFB(
            @Header( "token" ) String token,
            @Query("orderSn") String orderSn
    );

    @GET("/app/deviceInfo")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<List<UserInfoBean>>> deviceInfo(
            @Header("token") String token
    );

    /* -----开机相关----- */

    @Headers({"Content-Type:application/json"})
    @POST("/app/turnOn")
    Observable<UserOrderInfo<StartConnectBean>> turnOn(
            @Header("token") String token,
            @Body RequestBody body
    );
    /**
     * The parameter named keyword fills {id}, because Retrofit matches on the annotation value,
     * not on the Java parameter name.
     */
    @GET("/app/information/detail/{id}")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<DetailsBean>> detail(
            @Header("token") String token,
            @Path("id") String keyword
    );
    @Headers({"Content-Type:application/json"})
    @POST("/app/information/page")
    Observable<UserOrderInfo<SPageBase>> information(
            @Header("token") String token,
            @Body RequestBody body
    );
    @GET("/api/game/tvHomePage/{type}")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<List<TVHomePageBean>>> tvHomePage(
            @Header("token") String token,
            @Path("type") String type
    );
    @GET("/api/game/tvHomePageCategory/{type}")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<List<HomeCategoryInfo>>> tvHomePageCategory(
            @Header("token") String token,
            @Path("type") String type
    );

    /**
     * Fills two path segments in order, so code "X" and source "Y" give
     * /app/channelActivation/X/Y. The UserOrderInfo result has no type argument, so its payload is
     * not typed at compile time; the same holds for verificationCdKey.
     */
    @GET("/app/channelActivation/{code}/{source}")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo> bindCdKey(
            @Header("token") String token,
            @Path("code") String code,
            @Path("source") String source
    );

    @GET("/app/verificationCode/{code}/{source}")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo> verificationCdKey(
            @Header("token") String token,
            @Path("code") String code,
            @Path("source") String source
    );

    /**
     * Here too the argument named keyword fills the {code} placeholder.
     */
    @GET("/app/exchangeCode/{code}")
    @Headers({"Content-Type:application/json"})
    Observable<AppConfigInfo> exchangeCode(
            @Header("token") String token,
            @Path("code") String keyword
    );

    /**
     * reset, logOff and turnOff each send only the token header on a bodyless GET.
     */
    @GET("/app/reset")
    @Headers({"Content-Type:application/json"})
    Observable<AppConfigInfo> reset(
            @Header("token") String token
    );
    @GET("/app/logOff")
    @Headers({"Content-Type:application/json"})
    Observable<AppConfigInfo> logOff(
            @Header("token") String token
    );
    @GET("/app/turnOff")
    @Headers({"Content-Type:application/json"})
    Observable<AppConfigInfo> turnOff(
            @Header("token") String token
    );
    @Headers({"Content-Type:application/json"})
    @POST("/app/updateInfo")
    Observable<AppConfigInfo> updateInfo(
            @Header("token") String token,
            @Body RequestBody body
    );
    /**
     * logout is a POST with a body, unlike the bodyless logOff GET above.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/app/logout")
    Observable<AppConfigInfo> logout(
            @Header("token") String token,
            @Body RequestBody body
    );
    /**
     * The int is written as text into the path, so type 2 requests /app/queue/getQueueNum/2;
     * cutQueueNum builds /app/queue/cutQueueNum/2 from the same value.
     */
    @GET("/app/queue/getQueueNum/{type}")
    @Headers({"Content-Type:application/json"})
    Observable<QueueNumBean> getQueueNum(
            @Header("token") String token,
            @Path("type") int type
    );

    @GET("/app/queue/cutQueueNum/{type}")
    @Headers({"Content-Type:application/json"})
    Observable<AppConfigInfo> cutQueueNum(
            @Header("token") String token,
            @Path("type") int type
    );
    /**
     * getProductList takes a type segment and returns ProductListBean entries, while tvProductList
     * takes only the token and returns ProductBean entries.
     */
    @GET("/goodsFront/appProductList/{type}")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<List<ProductListBean>>> getProductList(
            @Header("token") String token,
            @Path("type") String type
    );
    @GET("/goodsFront/tvProductList")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<List<ProductBean>>> tvProductList(
            @Header("token") String token
    );
    /**
     * Posts to /vmware/turnOnByTV but declares the same StartConnectBean payload as turnOn.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/vmware/turnOnByTV")
    Observable<UserOrderInfo<StartConnectBean>> turnOnByTV(
            @Header("token") String token,
            @Body RequestBody body
    );
    @Headers({"Content-Type:application/json"})
    @POST("/app/haima/usedV3")
    Observable<UserOrderInfo<HmOpenGameBean>> getUserOpenInfo(
            @Header("token") String token,
            @Body RequestBody body
    );
    @Headers({"Content-Type:application/json"})
    @POST("/app/activationFront/page")
    Observable<UserOrderInfo<APageBase>> activationFront(
            @Header("token") String token,
            @Body RequestBody body
    );

    @GET("/user/runMachine")
    @Headers({"Content-Type:application/json"})
    Observable<UserOrderInfo<RunMachineBean>> getRunMachine(
            @Header("token") String token
    );
    /**
     * Deserializes into MoonlightBean directly, without the UserOrderInfo envelope.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/app/moonlight")
    Observable<MoonlightBean> moonlight(
            @Header("token") String token,
            @Body RequestBody body
    );
}
