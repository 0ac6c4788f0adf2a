/*
 * Process-wide singleton that passes manual number-search progress on to one
 * CDOSearchProcessListener and, after some outcomes, starts CallerIdActivity for the searched
 * number. Outcomes are forwarded, and the activity started, only when a listener is set, and
 * startCallerIdActivity reads searchNumber, so setListener and setSearchNumber have to come before
 * the results. Both result handlers set configs.F1g().qHQ to false whether or not a listener is
 * set.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.search.manual_search.CDOSearchProcessListener;
import com.calldorado.ui.aftercall.CallerIdActivity;

public class SearchResultHandler {

    private static final String logTag = "ldv";

    private static volatile SearchResultHandler instance = null;

    private Configs configs;
    private Context context;

    private String searchNumber;

    private CDOSearchProcessListener listener;

    /**
     * When false, results still reach the listener but CallerIdActivity is not started.
     */
    private boolean autoStartActivity = true;

    private SearchResultHandler(Context context) {
        this.context = context;
        this.configs = CalldoradoApplication.DAG(context).RI9();
    }

    public static SearchResultHandler getInstance(Context context) {
        // Double-checked locking on the volatile instance; the context from the first call is kept
        // for the life of the process.
        if (instance == null) {
            synchronized (SearchResultHandler.class) {
                if (instance == null) {
                    instance = new SearchResultHandler(context);
                }
            }
        }
        return instance;
    }

    public void setAutoStartActivity(boolean autoStartActivity) {
        this.autoStartActivity = autoStartActivity;
    }

    /**
     * The extras mark the launch as a manual search for searchNumber. NEW_TASK is required because
     * the stored context need not be an Activity; CLEAR_TOP reuses a running instance, and
     * EXCLUDE_FROM_RECENTS keeps the screen out of the recents list.
     */
    private void startCallerIdActivity() {
        Logger.i(logTag, "Starting activity after manual search");
        Intent caIntent = new Intent(context, CallerIdActivity.class);
        caIntent.putExtra("from", "SearchManager");
        caIntent.putExtra("manualSearch", true);
        caIntent.putExtra("searchNumber", searchNumber);
        caIntent.putExtra("triggerAcFromHost", true);
        caIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                        Intent.FLAG_FROM_BACKGROUND);

        // The activity starts only when HnB().A_G() returns 0; any other value only logs. An
        // IllegalArgumentException from startActivity is caught.
        if (CalldoradoApplication.DAG(context.getApplicationContext()).HnB().A_G() == 0) {
            try {
                Logger.d(logTag, "Starting calleridactivity");
                context.startActivity(caIntent);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            Logger.d(logTag, "Skipping start of activity");
        }
    }

    public void setListener(CDOSearchProcessListener listener) {
        this.listener = listener;
    }

    /**
     * "SEARCH_INTENT" is sent only when a listener is set and RI9().hSr().Mlz() is not 3.
     */
    public void notifySearchSent() {
        if (listener != null) {
            listener.onSearchSent();
            if (!(CalldoradoApplication.DAG(context).RI9().hSr().Mlz() == 3)){
                CalldoradoApplication.hSr(context,"SEARCH_INTENT");
            }
        }
    }

    /**
     * With a listener set and autoStartActivity true, every success starts CallerIdActivity,
     * whatever isCallerid is.
     */
    public void handleSearchSuccess(boolean isCallerid) {
        if (listener != null) {
            listener.onSearchSuccess(isCallerid);
            if (autoStartActivity) {
                startCallerIdActivity();
            }
        }



        configs.F1g().qHQ(false);
        Logger.d(logTag, "onSearchSuccess - bypassing set to false");
    }

    /**
     * Only "ERROR_SERVER_NO_RESULT" starts the activity; other error types are just forwarded.
     * When a listener is set, errorType must not be null, because equals is called on it.
     */
    public void handleSearchFailure(String errorType) {
        if (listener != null) {
            listener.onSearchFailed(errorType);
            if (errorType.equals("ERROR_SERVER_NO_RESULT") && autoStartActivity) {
                startCallerIdActivity();
            }
        }

        configs.F1g().qHQ(false);
        Logger.e(logTag, "onSearchFailed - bypassing set to false " + errorType);
    }

    public void setSearchNumber(String searchNumber) {
        this.searchNumber = searchNumber;
    }
}
