/*
 * Serves as the single gateway between view models and the Retrofit client: each public method
 * picks an AppApiService call, adds the stored token and any JSON body, and passes the caller's
 * callbacks to request. The instance is built lazily from the base_url resource and can be
 * replaced by useServer. Only some methods accept an onSubscribe consumer, which is how
 * AppViewMode's noprogressConsumer keeps a subscription for clearing; the rest use NO_SUBSCRIBER.
 */
package com.brivofen.tuleyou.data;

import android.content.Context;
import android.text.TextUtils;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.data.bean.AppConfigInfo;
import com.brivofen.tuleyou.data.bean.LoginV2DataBean;
import com.brivofen.tuleyou.data.bean.RPageBase;
import com.brivofen.tuleyou.data.bean.UserOrderInfo;
import com.brivofen.tuleyou.data.bean.UserloginBean;
import com.brivofen.tuleyou.data.source.http.service.AppApiService;
import com.brivofen.tuleyou.utils.SpUtil;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The view models' `api`: each call goes to AppApiService with the signed-in token, runs on the io
 * scheduler and answers on the main thread.
 */
public class AppRepository {
    /**
     * Media type of every body built by body().
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * No-op onSubscribe for methods that take none; the Disposable of those requests is dropped.
     */
    private static final Consumer<Disposable> NO_SUBSCRIBER = disposable -> {
    };
    /**
     * No-op completion for login, exchangeCode and usageRecord, whose callers pass none.
     */
    private static final Action NO_ACTION = () -> {
    };
    /**
     * volatile so the unlocked read in getInstance never sees a partly built repository.
     */
    private static volatile AppRepository instance;
    private final AppApiService service;

    private AppRepository(String baseUrl) {
        // Gson turns replies into the bean classes, and the RxJava2 adapter lets service methods
        // return the Observables that request subscribes to.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AppApiService.class);
    }

    /** The repository for the server that the base_url setting names. */
    public static AppRepository getInstance(Context context) {
        // The first check skips the lock once the instance is built; the second, under the lock,
        // stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    // The context is used only to read the resource and is not kept.
                    instance = new AppRepository(context.getString(R.string.base_url));
                }
            }
        }
        return instance;
    }

    /** Points the app at another server than the base_url setting names. */
    public static void useServer(String baseUrl) {
        // Replaces the instance at once; a view model that already holds the old repository in api
        // keeps calling the old server.
        instance = new AppRepository(baseUrl);
    }

    /** The signed-in token, or null so that Retrofit leaves the header out. */
    private static String token() {
        // Read again on every call, so a token LoginActivity writes applies to the very next
        // request.
        String token = SpUtil.readString("token", "");
        return TextUtils.isEmpty(token) ? null : token;
    }

    /** A JSON body from alternating names and values. */
    private static RequestBody body(Object... namesAndValues) {
        Map<String, Object> json = new LinkedHashMap<>();
        // Steps by two, name then value: body("pageNum", 1, "pageSize", 20) gives
        // {"pageNum":1,"pageSize":20}, keeping argument order. An odd count throws
        // ArrayIndexOutOfBoundsException and a non-String name throws ClassCastException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            json.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        // With no arguments the body is {}, which logout sends.
        return RequestBody.create(JSON, new Gson().toJson(json));
    }

    private static <T> void request(Observable<T> call, Consumer<? super Disposable> onSubscribe,
            Consumer<? super T> consumer, Consumer<? super Throwable> error, Action complete) {
        // subscribeOn puts the call on io, observeOn delivers success, error and completion on the
        // main thread, and doOnSubscribe hands the Disposable to onSubscribe as the subscription
        // starts.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .subscribe(consumer, error, complete);
    }

    public void login(String mobile, String password, Consumer<UserloginBean<LoginV2DataBean>> consumer,
            Consumer<Throwable> error) {
        // Sent without a token; the reply carries the token that LoginActivity stores.
        request(service.login(body("mobile", mobile, "password", password)), NO_SUBSCRIBER, consumer, error, NO_ACTION);
    }

    public void userInfo(Consumer<UserOrderInfo> consumer, Consumer<Throwable> error, Action complete) {
        request(service.userInfo(token()), NO_SUBSCRIBER, consumer, error, complete);
    }

    public void userOrderInfo(Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo> consumer,
            Consumer<Throwable> error, Action complete) {
        request(service.userOrderInfo(token()), onSubscribe, consumer, error, complete);
    }

    public void getProductList(String type, Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo> consumer,
            Consumer<Throwable> error, Action complete) {
        request(service.getProductList(token(), type), onSubscribe, consumer, error, complete);
    }

    public void tvProductList(Consumer<Disposable> onSubscribe, Consumer<UserOrderInfo> consumer,
            Consumer<Throwable> error, Action complete) {
        request(service.tvProductList(token()), onSubscribe, consumer, error, complete);
    }

    /** Places a WeChat order for num of the product, paying payAmount. */
    public void placeOrderWX(String productId, int num, String payAmount, Consumer<UserOrderInfo> consumer,
            Consumer<Throwable> error, Action complete) {
        // num goes out as a JSON number and payAmount as a string, both as given.
        request(service.placeOrderWX(token(), body("productId", productId, "num", num, "payAmount", payAmount)),
                NO_SUBSCRIBER, consumer, error, complete);
    }

    public void placeOrderZFB(String productId, int num, String payAmount, Consumer<UserOrderInfo> consumer,
            Consumer<Throwable> error, Action complete) {
        // Same body as placeOrderWX, sent to the ZFB endpoint.
        request(service.placeOrderZFB(token(), body("productId", productId, "num", num, "payAmount", payAmount)),
                NO_SUBSCRIBER, consumer, error, complete);
    }

    public void queryOrdersWX(String orderSn, Consumer<UserOrderInfo> consumer, Consumer<Throwable> error,
            Action complete) {
        request(service.queryOrdersWX(token(), orderSn), NO_SUBSCRIBER, consumer, error, complete);
    }

    public void queryOrdersZFB(String orderSn, Consumer<UserOrderInfo> consumer, Consumer<Throwable> error,
            Action complete) {
        request(service.queryOrdersZFB(token(), orderSn), NO_SUBSCRIBER, consumer, error, complete);
    }

    public void closeOrdersWX(String orderSn, Consumer<UserOrderInfo> consumer, Consumer<Throwable> error,
            Action complete) {
        request(service.closeOrdersWX(token(), orderSn), NO_SUBSCRIBER, consumer, error, complete);
    }

    public void closeOrdersZFB(String orderSn, Consumer<UserOrderInfo> consumer, Consumer<Throwable> error,
            Action complete) {
        request(service.closeOrdersZFB(token(), orderSn), NO_SUBSCRIBER, consumer, error, complete);
    }

    public void logout(Consumer<AppConfigInfo> consumer, Consumer<Throwable> error, Action complete) {
        // Unlike logOff, logout sends an empty JSON body besides the token.
        request(service.logout(token(), body()), NO_SUBSCRIBER, consumer, error, complete);
    }

    /** Cancels the signed-in account. */
    public void logOff(Consumer<AppConfigInfo> consumer, Consumer<Throwable> error, Action complete) {
        request(service.logOff(token()), NO_SUBSCRIBER, consumer, error, complete);
    }

    public void exchangeCode(String code, Consumer<AppConfigInfo> consumer, Consumer<Throwable> error) {
        // No completion callback reaches the caller; only success or error.
        request(service.exchangeCode(token(), code), NO_SUBSCRIBER, consumer, error, NO_ACTION);
    }

    public void usageRecord(int pageNum, int pageSize, Consumer<UserOrderInfo<RPageBase>> consumer,
            Consumer<Throwable> error) {
        // Paging values travel in the JSON body rather than the URL.
        request(service.usageRecord(token(), body("pageNum", pageNum, "pageSize", pageSize)), NO_SUBSCRIBER,
                consumer, error, NO_ACTION);
    }
}
