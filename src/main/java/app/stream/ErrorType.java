/*
 * Maps a failure to one of four ints for the app's error screens.
 */
package app.stream;

import com.drake.net.exception.ConvertException;
import com.drake.net.exception.NetException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The app's error type of a failed load.
 */
public final class ErrorType {
    /**
     * 0: offline (no connection to the host), 1: connect (an HTTP error or a time-out), 3: update
     * (the reply no longer converts), 2: unknown.
     */
    public static int of(Throwable throwable) {
        // This is tested first, so a ConvertException gives 3 even if it also matches a later
        // check.
        if (throwable instanceof ConvertException) return 3;
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) return 0;
        // SocketTimeoutException shares 1 with NetException; anything else, null included, gives
        // 2.
        if (throwable instanceof NetException || throwable instanceof SocketTimeoutException) return 1;
        return 2;
    }
}
