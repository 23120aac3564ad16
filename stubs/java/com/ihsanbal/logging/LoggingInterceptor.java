// Stand-in for com.ihsanbal.logging.LoggingInterceptor, which no registry serves here. Own code,
// only the members the app calls: an OkHttp interceptor that adds the builder's headers to every
// request and, when loggable, writes a line for each request and response with android.util.Log
// (priority from log(int), tags from tag/request/response).
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder b;

    private LoggingInterceptor(Builder builder) {
        b = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> h : b.headers.entrySet()) request.addHeader(h.getKey(), h.getValue());
        Request sent = request.build();
        if (b.loggable) Log.println(b.priority, b.tag + b.requestTag, "--> " + sent.method() + " " + sent.url());
        long start = System.nanoTime();
        Response response = chain.proceed(sent);
        if (b.loggable)
            Log.println(b.priority, b.tag + b.responseTag, "<-- " + response.code() + " " + response.message() + " "
                    + sent.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();
        private boolean loggable;
        private int priority = Log.INFO;
        private String tag = "", requestTag = "", responseTag = "";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /** android.util.Log priority, e.g. Log.INFO (4). */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        /** BASIC, the only level: a line for each request and response. */
        public Builder setLevel(Level level) {
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
