// Stand-in for the caller-ID SDK's search listener (com.calldorado.search.manual_search).
package com.calldorado.search.manual_search;

public interface CDOSearchProcessListener {
    void onSearchSent();

    void onSearchSuccess(boolean isCallerId);

    void onSearchFailed(String errorType);
}
