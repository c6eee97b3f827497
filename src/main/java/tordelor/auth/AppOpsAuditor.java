/*
 * Logs every app-op the platform notes for this app, tagged "DataAccessAuditing", with the
 * operation name and a stack trace or message. The constructor keeps the application context and a
 * lazy that builds a NotedCallback on first access, failing below Android R. The callback's three
 * handlers all go through logNoted, which builds one message and passes it to logAccess.
 */
package tordelor.auth;

import android.app.AppOpsManager.OnOpNotedCallback;
import android.app.AsyncNotedAppOp;
import android.app.SyncNotedAppOp;
import android.content.Context;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.jvm.functions.Function0;

public final class AppOpsAuditor {
    public final Context context;
    public final kotlin.Lazy callback;

    public AppOpsAuditor(final Context context) {
        // Keeping the application context means a passed-in activity is not retained by the
        // auditor.
        Context appContext = context.getApplicationContext();
        this.context = appContext;

        // Kotlin's default lazy is synchronized: the first value access runs invoke once and
        // caches the result. If invoke throws, nothing is cached and the next access runs it
        // again.
        callback = kotlin.LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                // OnOpNotedCallback exists only from API 30 (R), so older devices get an exception
                // instead of a callback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // rethrow never returns; the outer throw only lets invoke() end without a return
                    // value.
                    throw rethrow(new Exception(
                            "Attempting to create OnOpNotedCallback on version of Android that does not support this API."));
                }
                return new NotedCallback();
            }

            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // T is erased, so the cast checks nothing and the original exception propagates
                // unchanged.
                throw (T) thrown;
            }
        });
    }

    // Tags the message for every logger before logging it.
    public static void logAccess(String message) {
        // Timber.tag applies only to the next log call on the current thread, so it must run right
        // before the log call.
        timber.log.Timber.tag("DataAccessAuditing");
        timber.log.Timber.Forest.w(message);
    }

    public final class NotedCallback extends OnOpNotedCallback {
        public final void logNoted(final String callbackName, final String op, final String stackTrace) {
            String message = (new StringBuilder()
                    .append("Private data accessed - noted in ")
                    .append(callbackName)
                    .append(" callback function."))
                    .append("\nOperation: ")
                    .append(op)
                    .append("\nStack trace:\n")
                    .append(stackTrace)
                    .toString();
            AppOpsAuditor.logAccess(message);
        }

        public static String currentStackTrace() {
            // A new Throwable captures the stack of the thread running the callback at this point.
            Throwable throwable = new Throwable();
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            // Flushing first ensures all printed text has reached the StringWriter before it is
            // read.
            printWriter.flush();
            String trace = writer.toString();
            return trace;
        }

        @Override
        public final void onNoted(SyncNotedAppOp op) {
            String opName = op.getOp();
            logNoted("onNoted", opName, currentStackTrace());
        }

        @Override
        public final void onSelfNoted(SyncNotedAppOp op) {
            String opName = op.getOp();
            logNoted("onSelfNoted", opName, currentStackTrace());
        }

        @Override
        public final void onAsyncNoted(AsyncNotedAppOp asyncOp) {
            String opName = asyncOp.getOp();
            String message = asyncOp.getMessage();
            // Async ops come with a message rather than a stack, so that text takes the stack
            // trace's place in the log.
            logNoted("onAsyncNoted", opName, message);
        }
    }
}
