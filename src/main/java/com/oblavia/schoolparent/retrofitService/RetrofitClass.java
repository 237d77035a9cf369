package com.oblavia.schoolparent.retrofitService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oblavia.schoolparent.helper.MyApplication;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schooltrackingparent.R;

import java.io.IOException;

import app.session.AppUtils;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the server services. The server's address is the string resource server_base_url.
 * Plain-text bodies and answers go through the scalars converter, everything else through Gson.
 */
public class RetrofitClass {

    /**
     * A service without a token, for login, registration and the version check.
     */
    public static <T> T GetRetrofitUrl(Class<T> service) {
        // The application context is enough here, because build reads only the base-URL string
        // from it.
        Context context = MyApplication.getInstance();
        return build(context, new OkHttpClient.Builder().build()).create(service);
    }

    /**
     * A service that sends the stored user's access token as a bearer token. The token is read
     * once, when the service is built; without a stored user no token is sent.
     */
    public static <T> T GetRetrofitAuthorizeUrl(Class<T> service, Context context) {
        UserInfo userInfo = AppUtils.getUserInfo(context);
        // With no stored user the token is null, and the interceptor then passes requests through
        // unchanged.
        String token = userInfo != null ? userInfo.getAccess_token() : null;
        // The token is fixed for the life of this service. A service built before a new login
        // keeps sending the old token until it is built again.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor(token)).build();
        return build(context, client).create(service);
    }

    public static Retrofit build(Context context, OkHttpClient client) {
        // Scalars must come before Gson. Gson accepts every type, String included, so if it came
        // first it would quote String bodies and try to parse text answers as JSON.
        // RxJava2CallAdapterFactory.create() runs a Single on the thread that subscribes. The
        // callback executor only governs Call.enqueue answers. The base URL must end in "/", or
        // Retrofit throws, and the endpoint paths are relative to it.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_base_url))
                .client(client)
                // answers reach the callers on the main thread, as on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Adds "Authorization: Bearer token" to every request when there is a token.
     */
    public static class TokenInterceptor implements Interceptor {

        public final String token;

        public TokenInterceptor(String token) {
            this.token = token;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (token == null) {
                return chain.proceed(request);
            }
            // header() replaces any Authorization value the request already had instead of adding
            // a second one.
            return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
        }
    }
}
