// Stand-in for the caller-ID SDK's completion callback (com.calldorado.util).
package com.calldorado.util;

public interface GenericCompletedListener {
    void onComplete(Object result);
}
