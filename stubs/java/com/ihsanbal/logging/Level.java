// Stand-in for com.ihsanbal.logging (LoggingInterceptor), which no registry serves here. Own code,
// only the members the app calls. BASIC: one line for each request and one for each response.
package com.ihsanbal.logging;

public enum Level {
    BASIC
}
