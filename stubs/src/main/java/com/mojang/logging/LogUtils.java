package com.mojang.logging;

import org.slf4j.*;

/** Stand-in for Mojang's logging helper. */
public class LogUtils {
    /** An SLF4J logger named after the calling class. */
    public static Logger getLogger() {
        return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }
}
