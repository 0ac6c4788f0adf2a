package app.ads;

import com.calldorado.network.db.CustomReportingList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The reporting server: stored custom ad reports are posted as one JSON array.
 */
public interface ReportingApi {
    /**
     * Relative path, resolved against the client's base URL, whose host ApiInterceptor may
     * replace.
     */
    @POST("reports")
    Call<JSONObject> postReports(@Body CustomReportingList reports);
}
