/*
 * Logs OkHttp traffic through AppPrefs.log by passing each request down the chain, timing it, and
 * then writing the request headers, the URL, a shortened path, the method, the request body (where
 * the method and path allow), the elapsed milliseconds and the response body. URLs containing any
 * of four decoded markers skip all logging. getString supports intercept by turning a RequestBody
 * into UTF-8 text. Both return paths hand back the Response the chain produced, and only a peeked
 * copy of its body is read, so callers further up still receive the full body.
 */
package com.activity.tracker;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;

import com.ixverex.base.utils.AppPrefs;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Has no fields, so each call works only on its own local values.
 */
public final class LoggingInterceptor implements Interceptor {

    /**
     * Writes the body into a fresh okio Buffer and reads it back as UTF-8. A null body gives the
     * empty string, and an IOException during writeTo gives a decoded fallback string instead of
     * propagating.
     */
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
        // Kotlin runtime check that throws before any work is done if chain is null.
        Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Request request = chain.request();
        HttpUrl url = request.url();
        // The two timestamps bracket only chain.proceed, so the measured time covers the network
        // call and later interceptors but none of the logging below.
        long nanoTime = System.nanoTime();
        Response proceed = chain.proceed(request);
        long nanoTime2 = System.nanoTime();

        // peekBody copies at most 1048576 bytes (1 MiB) of the response body without consuming it,
        // so the caller can still read the original body. A larger body is logged cut off at that
        // size.
        ResponseBody responseBody = proceed.peekBody(1048576L);

        Intrinsics.checkNotNullExpressionValue(url.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each of the four nested checks looks for a different decoded substring in the URL,
        // case-sensitive. If any one is present, control drops to the final return and nothing is
        // logged.
        if (!StringsKt.contains(url.toString(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            Intrinsics.checkNotNullExpressionValue(url.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringsKt.contains(url.toString(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                Intrinsics.checkNotNullExpressionValue(url.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringsKt.contains(url.toString(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                    Intrinsics.checkNotNullExpressionValue(url.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!StringsKt.contains(url.toString(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                        String urlString = url.toString();
                        Intrinsics.checkNotNullExpressionValue(urlString, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Removes every occurrence of the AppConfig.provider value from the URL,
                        // case-sensitive. The shorter result is the path field in the summary
                        // lines.
                        String replace = StringsKt.replace(urlString,
                                AppConfig.provider.getValue(), "", false);
                        // When the shortened URL holds a decoded marker, it is cut just before the
                        // marker's first occurrence. Without the marker it stays whole.
                        if (StringsKt.contains(replace,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                            int indexOf$default = StringsKt.indexOf(replace,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0, false);
                            if (replace == null) {
                                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            replace = replace.substring(0, indexOf$default);
                            Intrinsics.checkNotNullExpressionValue(replace, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Reads the peeked copy into a String. This is the only read of response
                        // body data here, and it never touches the body of proceed.
                        String s = responseBody.string();
                        String headerTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Headers are logged first, in a message of their own, before the branch
                        // on the request method.
                        String headerMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Arrays.copyOf(new Object[]{" ", request.headers().toString()}, 2));
                        Intrinsics.checkNotNullExpressionValue(headerMessage, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppPrefs.log(headerTag, headerMessage);
                        // Chooses one of three summary shapes. A method matching neither of two
                        // decoded names logs URL, path, method and time with no body. Otherwise, a
                        // path holding a decoded marker logs request.body() through its toString.
                        // Any other path reads the body's text with getString.
                        if (!Intrinsics.areEqual(request.method(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                && !Intrinsics.areEqual(request.method(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                            Object[] args = new Object[4];
                            args[0] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                            args[1] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), replace);
                            args[2] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), request.method());
                            String timePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Elapsed time in milliseconds: a difference of 2,500,000 ns divided
                            // by 1E06 gives 2.5, which the decoded format then turns into text.
                            String elapsed = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Arrays.copyOf(new Object[]{Double.valueOf((nanoTime2 - nanoTime) / 1E06)}, 1));
                            Intrinsics.checkNotNullExpressionValue(elapsed, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            args[3] = timePrefix + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                            String message = String.format(template, Arrays.copyOf(args, 4));
                            Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppPrefs.log(tag, message);
                        } else if (StringsKt.contains(replace, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                false)) {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                            Object[] args = new Object[5];
                            args[0] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                            args[1] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), replace);
                            args[2] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), request.method());
                            // stringPlus appends the RequestBody object itself, so this prints its
                            // toString rather than the bytes it would send. A null body prints as
                            // null.
                            args[3] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), request.body());
                            String timePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String elapsed = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Arrays.copyOf(new Object[]{Double.valueOf((nanoTime2 - nanoTime) / 1E06)}, 1));
                            Intrinsics.checkNotNullExpressionValue(elapsed, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            args[4] = timePrefix + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                            String message = String.format(template, Arrays.copyOf(args, 5));
                            Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppPrefs.log(tag, message);
                        } else {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                            Object[] args = new Object[5];
                            args[0] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                            args[1] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), replace);
                            args[2] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), request.method());
                            // The body text is read here from request.body() after chain.proceed
                            // has already returned.
                            String body = getString(request.body());
                            try {
                                // URL-decoding turns form-encoded text back into readable form,
                                // such as a plus sign into a space. A malformed percent sequence
                                // throws IllegalArgumentException, which is caught below.
                                body = URLDecoder.decode(body, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } catch (IllegalArgumentException notUrlEncoded) {
                                // a body that is not URL-encoded is logged as it is
                            }
                            args[3] = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
                            String timePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String elapsed = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Arrays.copyOf(new Object[]{Double.valueOf((nanoTime2 - nanoTime) / 1E06)}, 1));
                            Intrinsics.checkNotNullExpressionValue(elapsed, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            args[4] = timePrefix + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                            // args is passed straight in as the varargs array because it already
                            // holds exactly the five entries the template takes.
                            AppPrefs.log(tag, String.format(template, args));
                        }

                        // Long bodies are written out in parts of 4000 characters
                        if (s.length() > 4000) {
                            // Number of full 4000-character parts; the loop runs one extra pass
                            // for the tail. For a 9500-character body, length is 2, giving parts 0
                            // to 4000, 4000 to 8000, and the remaining 1500 characters from 8000.
                            int length = s.length() / 4000;
                            for (int i = 0; i <= length; i++) {
                                int i2 = i * 4000;
                                int i3 = (i + 1) * 4000;
                                // Once the end index reaches or passes the body length, the part
                                // runs from i2 to the end of the string, so substring never goes
                                // past the last character.
                                if (i3 >= s.length()) {
                                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    Object[] args = new Object[3];
                                    String partPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    Intrinsics.checkNotNullExpressionValue(s, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    String part = s.substring(i2);
                                    Intrinsics.checkNotNullExpressionValue(part, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    args[0] = Intrinsics.stringPlus(partPrefix, part);
                                    // The second and third format arguments are single spaces for
                                    // every part. In the one-message form below, the third
                                    // argument is empty instead.
                                    args[1] = " ";
                                    args[2] = " ";
                                    String message = String.format(template, Arrays.copyOf(args, 3));
                                    Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    AppPrefs.log(tag, message);
                                } else {
                                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    Object[] args = new Object[3];
                                    String partPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    Intrinsics.checkNotNullExpressionValue(s, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    String part = s.substring(i2, i3);
                                    Intrinsics.checkNotNullExpressionValue(part, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    args[0] = Intrinsics.stringPlus(partPrefix, part);
                                    args[1] = " ";
                                    args[2] = " ";
                                    String message = String.format(template, Arrays.copyOf(args, 3));
                                    Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    AppPrefs.log(tag, message);
                                }
                            }
                        } else {
                            // A response body of at most 4000 characters, including an empty one,
                            // is logged as a single message.
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Arrays.copyOf(new Object[]{Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), s), " ", ""}, 3));
                            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppPrefs.log(tag, format);
                        }
                        // Returns the same Response object the chain produced, with its body still
                        // unread.
                        Intrinsics.checkNotNullExpressionValue(proceed, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return proceed;
                    }
                }
            }
        }
        // Path for URLs matching any of the four markers: the response is returned without any
        // logging.
        Intrinsics.checkNotNullExpressionValue(proceed, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return proceed;
    }
}
