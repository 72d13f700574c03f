package com.activity.tracker;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;

import com.ixverex.base.utils.AppPrefs;
import com.ixverex.wifi_fast.StringDecoder;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public final class LoggingInterceptor implements Interceptor {

    public final String getString(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            if (requestBody == null) {
                return "";
            }
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException unused) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        NullCheckUtils.logChain(chain, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Request request = chain.request();
        HttpUrl url = request.url();
        long nanoTime = System.nanoTime();
        Response proceed = chain.proceed(request);
        long nanoTime2 = System.nanoTime();

        ResponseBody responseBody = proceed.peekBody(1048576L);

        NullCheckUtils.log(url.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!CryptoUtils.contains(url.toString(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false, 2, null)) {
            NullCheckUtils.log(url.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!CryptoUtils.contains(url.toString(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), false, 2, null)) {
                NullCheckUtils.log(url.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!CryptoUtils.contains(url.toString(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), false, 2, null)) {
                    NullCheckUtils.log(url.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!CryptoUtils.contains(url.toString(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), false, 2, null)) {
                        String urlString = url.toString();
                        NullCheckUtils.log(urlString, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String replace = CryptoUtils.replace(urlString,
                                AppConfig.provider.getValue(), "", false, 4, null);
                        if (CryptoUtils.contains(replace,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), false, 2, null)) {
                            int indexOf$default = CryptoUtils.indexOf(replace,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0, false, 6, null);
                            if (replace == null) {
                                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            replace = replace.substring(0, indexOf$default);
                            NullCheckUtils.log(replace, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        String s = responseBody.string();
                        String headerTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringCompanion stringCompanion = StringCompanion.INSTANCE;
                        String headerMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Arrays.copyOf(new Object[]{" ", request.headers().toString()}, 2));
                        NullCheckUtils.log(headerMessage, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppPrefs.log(headerTag, headerMessage);
                        if (!NullCheckUtils.isSame(request.method(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                && !NullCheckUtils.isSame(request.method(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                            Object[] args = new Object[4];
                            args[0] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                            args[1] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), replace);
                            args[2] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), request.method());
                            String timePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String elapsed = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Arrays.copyOf(new Object[]{Double.valueOf((nanoTime2 - nanoTime) / 1E06)}, 1));
                            NullCheckUtils.log(elapsed, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            args[3] = timePrefix + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                            String message = String.format(template, Arrays.copyOf(args, 4));
                            NullCheckUtils.log(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppPrefs.log(tag, message);
                        } else if (CryptoUtils.contains(replace, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                false, 2, null)) {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                            Object[] args = new Object[5];
                            args[0] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                            args[1] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), replace);
                            args[2] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), request.method());
                            args[3] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), request.body());
                            String timePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String elapsed = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Arrays.copyOf(new Object[]{Double.valueOf((nanoTime2 - nanoTime) / 1E06)}, 1));
                            NullCheckUtils.log(elapsed, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            args[4] = timePrefix + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                            String message = String.format(template, Arrays.copyOf(args, 5));
                            NullCheckUtils.log(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppPrefs.log(tag, message);
                        } else {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                            Object[] args = new Object[5];
                            args[0] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                            args[1] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), replace);
                            args[2] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), request.method());
                            String body = getString(request.body());
                            try {
                                body = URLDecoder.decode(body, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } catch (IllegalArgumentException notUrlEncoded) {
                                // a body that is not URL-encoded is logged as it is
                            }
                            args[3] = NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
                            String timePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String elapsed = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Arrays.copyOf(new Object[]{Double.valueOf((nanoTime2 - nanoTime) / 1E06)}, 1));
                            NullCheckUtils.log(elapsed, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            args[4] = timePrefix + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                            AppPrefs.log(tag, String.format(template, args));
                        }

                        // Long bodies are written out in parts of 4000 characters
                        if (s.length() > 4000) {
                            int length = s.length() / 4000;
                            for (int i = 0; i <= length; i++) {
                                int i2 = i * 4000;
                                int i3 = (i + 1) * 4000;
                                if (i3 >= s.length()) {
                                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringCompanion partCompanion = StringCompanion.INSTANCE;
                                    String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    Object[] args = new Object[3];
                                    String partPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    NullCheckUtils.log(s, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    String part = s.substring(i2);
                                    NullCheckUtils.log(part, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    args[0] = NullCheckUtils.formatPair(partPrefix, part);
                                    args[1] = " ";
                                    args[2] = " ";
                                    String message = String.format(template, Arrays.copyOf(args, 3));
                                    NullCheckUtils.log(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    AppPrefs.log(tag, message);
                                } else {
                                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringCompanion partCompanion = StringCompanion.INSTANCE;
                                    String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    Object[] args = new Object[3];
                                    String partPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    NullCheckUtils.log(s, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    String part = s.substring(i2, i3);
                                    NullCheckUtils.log(part, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    args[0] = NullCheckUtils.formatPair(partPrefix, part);
                                    args[1] = " ";
                                    args[2] = " ";
                                    String message = String.format(template, Arrays.copyOf(args, 3));
                                    NullCheckUtils.log(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    AppPrefs.log(tag, message);
                                }
                            }
                        } else {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Arrays.copyOf(new Object[]{NullCheckUtils.formatPair(StringDecoder.decode(new byte[]{}, new byte[]{}), s), " ", ""}, 3));
                            NullCheckUtils.log(format, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppPrefs.log(tag, format);
                        }
                        NullCheckUtils.log(proceed, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return proceed;
                    }
                }
            }
        }
        NullCheckUtils.log(proceed, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return proceed;
    }
}
