/*
 * Stores ad reports locally through CustomReportingUtils and uploads them to a reporting endpoint
 * with Retrofit. addReport stores one report and then calls sendStoredReports, which posts the
 * list returned by getReports through sendReports. sendReports sets that list's dispatch state to
 * IN_DISPATCH before the request, then to DISPATCHED on a successful HTTP reply or back to
 * AVAILABLE on an error reply or a network failure, and only after that calls the callback. The
 * Retrofit service is built once, on first use, and shared through static fields.
 */
package app.ads;

import android.content.Context;

import com.calldorado.network.db.CustomReportingList;
import com.calldorado.network.db.CustomReportingUtils;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdReporter {
    private AdReporter() {}
    private static final String TAG = "DAG";

    /**
     * Set together with apiService on the first getApi call; after that only apiService is read.
     */
    private static Retrofit retrofit = null;
    private static ReportingApi apiService;

    /**
     * Only the first call's context reaches ApiInterceptor; later calls return the cached service
     * and ignore their context argument.
     */
    public static ReportingApi getApi(Context context) {
        if (apiService == null) {
            synchronized (AdReporter.class) {
                // Checked again inside the lock so that two threads arriving together build only
                // one client and one service.
                if (apiService == null) {
                    OkHttpClient httpClient = new OkHttpClient.Builder()
                            .addInterceptor(new ApiInterceptor(context))
                            .build();

                    retrofit = new Retrofit.Builder()
                            .baseUrl("https://adreporting-api.example")
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(httpClient)
                            .build();

                    apiService = retrofit.create(ReportingApi.class);
                }
            }
        }

        return apiService;
    }

    /**
     * Any exception from storing or sending is printed and swallowed, so the caller never sees a
     * failure; if storing throws, sending is skipped for this call.
     */
    public static void addReport(Context context, CustomAdReporting ad) {
        try {
            CustomReportingUtils.addReport(context, ad);
            // Sends every stored report, not just the one added, so reports left AVAILABLE by an
            // earlier failed upload are retried here.
            sendStoredReports(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendStoredReports(Context context) {
        sendReports(context, CustomReportingUtils.getReports(context), new ReportCallback() {
            @Override
            public void onSuccess(CustomReportingList sentReport) {
                try {
                    // Runs only after sendReports has already marked the list DISPATCHED.
                    CustomReportingUtils.handleSentReports(context, sentReport);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                // Only logs; the list has already been set back to AVAILABLE, so it is sent again
                // on the next sendStoredReports call.
                Logger.error(TAG, "onFail: response code = "
                        + code + ", message = " + errMsg);
            }
        });
    }

    /**
     * The callback may be null; each branch checks before calling it.
     */
    private static void  sendReports(Context context, final CustomReportingList list, final ReportCallback callback) {
        // The list stays IN_DISPATCH while the request is in flight; each of the two outcomes
        // below moves it out of that state before the callback runs.
        list.setDispatchState(context, DispatchState.IN_DISPATCH);
        Call<JSONObject> call = getApi(context).postReports(list);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // isSuccessful covers HTTP 200 to 299; any other status, for example 500, takes
                // the else branch.
                if(response.isSuccessful()) {
                    list.setDispatchState(context, DispatchState.DISPATCHED);
                    if(callback != null) {
                        callback.onSuccess(list);
                    }
                } else {
                    // A non-2xx reply puts the list back to AVAILABLE and passes the real HTTP
                    // status and message to onError.
                    list.setDispatchState(context, DispatchState.AVAILABLE);
                    if (callback != null) {
                        callback.onError(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Runs when no HTTP response arrived, for example on a timeout.
                list.setDispatchState(context, DispatchState.AVAILABLE);
                if(callback != null) {
                    // Code 0 marks "no HTTP response", which keeps it apart from the real status
                    // codes passed in onResponse.
                    callback.onError(0, "Failed to reach servers");
                }
                Logger.error(TAG, "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Reports the upload result to sendStoredReports: the sent list on success, or a status code
     * and message on failure.
     */
    private interface ReportCallback {
        void onSuccess(CustomReportingList sentReport);
        void onError(int code, String errMsg);
    }
}
