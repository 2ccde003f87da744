package util;

import kotlin.ResultKt;

/**
 * Result helpers for code that catches exceptions the way Kotlin's runCatching does.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** The failed kotlin.Result value holding this exception (a kotlin.Result.Failure). */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
