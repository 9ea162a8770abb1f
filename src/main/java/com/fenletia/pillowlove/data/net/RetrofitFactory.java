/*
 * Builds the app's single IApi once, when the class loads: an OkHttp client with three
 * interceptors, wrapped by Retrofit with one converter factory. Every response body, whatever its
 * type, goes through MeetYouGsonResponseBodyConverter. Request bodies use the stock Gson
 * converter, and both share one Gson.
 */
package com.fenletia.pillowlove.data.net;

import com.fenletia.pillowlove.data.http.NetPath;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on NetPath.baseUrl, with the signing and error interceptors of this package and the
 * gson converter that retries a body whose data part does not parse. Callers read both the field
 * and the getter forms, so this is Java.
 */
public class RetrofitFactory {
    public static final RetrofitFactory instance = new RetrofitFactory();

    public static RetrofitFactory getInstance() {
        return instance;
    }

    public final IApi api;

    private RetrofitFactory() {
        Gson gson = new Gson();
        // Application interceptors see the request in the order they were added,
        // SignHttpInterceptor first, and the response in reverse order, so reordering them changes
        // what each one receives.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new SignHttpInterceptor())
                .addInterceptor(new AccountErrorHttpInterceptor())
                .addInterceptor(new NeedAfterUploadHeaderHttpInterceptor())
                .build();
        final GsonConverterFactory requestConverters = GsonConverterFactory.create(gson);
        api = new Retrofit.Builder()
                .baseUrl(NetPath.baseUrl)
                .client(client)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return new MeetYouGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
                    }

                    @Override
                    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
                        // Delegating keeps request serialization identical to GsonConverterFactory
                        // with the same Gson.
                        return requestConverters.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
                    }
                })
                .build()
                .create(IApi.class);
    }

    public IApi getApi() {
        return api;
    }
}
