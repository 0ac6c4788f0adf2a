/*
 * Holds a flat set of profile attributes, all stored as strings, and converts them to and from a
 * JSONObject. fromJson and toJson use the same key names, so a record written by toJson reads back
 * with the same non-null fields. mergeFrom layers one record onto another, keeping the target's
 * value wherever the source field is empty.
 */
package app.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDemographics {
    public String age;
    public String ageGroup;
    public String birthDate;
    public String gender;
    public String education;
    public String maritalStatus;
    public String maritalProbability;
    public String householdIncome;
    public String parentalStatus;
    public String parentalProbability;
    public String employmentStatus;
    public String employmentProbability;
    public String city;
    public String state;
    public String country;
    public String postalCode;
    public String areaCode;
    public String region;
    public String interests;
    public String os;

    /**
     * Each key is read in its own try block, so a missing key only leaves that one field null and
     * the rest still load. Any number or boolean value arrives as its string form.
     */
    public static UserDemographics fromJson(JSONObject object) {
        UserDemographics demographics = new UserDemographics();

        try {
            demographics.age = object.getString("age");
        } catch (JSONException ignore) {
        }

        try {
            demographics.ageGroup = object.getString("ageGroup");
        } catch (JSONException ignore) {
        }

        try {
            demographics.birthDate = object.getString("birthDate");
        } catch (JSONException ignore) {
        }

        try {
            demographics.gender = object.getString("gender");
        } catch (JSONException ignore) {
        }

        try {
            demographics.education = object.getString("education");
        } catch (JSONException ignore) {
        }

        try {
            demographics.maritalStatus = object.getString("maritalStatus");
        } catch (JSONException ignore) {
        }

        try {
            demographics.maritalProbability = object.getString("maritalProbability");
        } catch (JSONException ignore) {
        }

        try {
            demographics.householdIncome = object.getString("householdIncome");
        } catch (JSONException ignore) {
        }

        try {
            demographics.parentalStatus = object.getString("parentalStatus");
        } catch (JSONException ignore) {
        }

        try {
            demographics.parentalProbability = object.getString("parentalProbability");
        } catch (JSONException ignore) {
        }

        // The employment fields use the keys "employementStatus" and "employementProbability", and
        // toJson writes the same spelling.
        try {
            demographics.employmentStatus = object.getString("employementStatus");
        } catch (JSONException ignore) {
        }

        try {
            demographics.employmentProbability = object.getString("employementProbability");
        } catch (JSONException ignore) {
        }

        try {
            demographics.city = object.getString("city");
        } catch (JSONException ignore) {
        }

        try {
            demographics.state = object.getString("state");
        } catch (JSONException ignore) {
        }

        try {
            demographics.country = object.getString("country");
        } catch (JSONException ignore) {
        }

        try {
            demographics.postalCode = object.getString("postalCode");
        } catch (JSONException ignore) {
        }

        try {
            demographics.areaCode = object.getString("areaCode");
        } catch (JSONException ignore) {
        }

        try {
            demographics.region = object.getString("region");
        } catch (JSONException ignore) {
        }

        try {
            demographics.os = object.getString("os");
        } catch (JSONException ignore) {
        }

        try {
            demographics.interests = object.getString("interests");
        } catch (JSONException ignore) {
        }

        return demographics;
    }

    /**
     * Returns null for a null record. A field that is null has its key removed by JSONObject.put,
     * so the output has only the fields that are set.
     */
    public static JSONObject toJson(UserDemographics demographics) {
        if (demographics == null)
            return null;

        JSONObject object = new JSONObject();

        try {
            object.put("age", demographics.age);
        } catch (JSONException ignore) {
        }

        try {
            object.put("ageGroup", demographics.ageGroup);
        } catch (JSONException ignore) {
        }

        try {
            object.put("birthDate", demographics.birthDate);
        } catch (JSONException ignore) {
        }

        try {
            object.put("gender", demographics.gender);
        } catch (JSONException ignore) {
        }

        try {
            object.put("education", demographics.education);
        } catch (JSONException ignore) {
        }

        try {
            object.put("maritalStatus", demographics.maritalStatus);
        } catch (JSONException ignore) {
        }

        try {
            object.put("maritalProbability", demographics.maritalProbability);
        } catch (JSONException ignore) {
        }

        try {
            object.put("householdIncome", demographics.householdIncome);
        } catch (JSONException ignore) {
        }

        try {
            object.put("parentalStatus", demographics.parentalStatus);
        } catch (JSONException ignore) {
        }

        try {
            object.put("parentalProbability", demographics.parentalProbability);
        } catch (JSONException ignore) {
        }

        // Written with the same key spelling that fromJson reads, so employment values survive a
        // round trip.
        try {
            object.put("employementStatus", demographics.employmentStatus);
        } catch (JSONException ignore) {
        }

        try {
            object.put("employementProbability", demographics.employmentProbability);
        } catch (JSONException ignore) {
        }

        try {
            object.put("city", demographics.city);
        } catch (JSONException ignore) {
        }

        try {
            object.put("state", demographics.state);
        } catch (JSONException ignore) {
        }

        try {
            object.put("country", demographics.country);
        } catch (JSONException ignore) {
        }

        try {
            object.put("postalCode", demographics.postalCode);
        } catch (JSONException ignore) {
        }

        try {
            object.put("areaCode", demographics.areaCode);
        } catch (JSONException ignore) {
        }

        try {
            object.put("region", demographics.region);
        } catch (JSONException ignore) {
        }

        try {
            object.put("os", demographics.os);
        } catch (JSONException ignore) {
        }

        try {
            object.put("interests", demographics.interests);
        } catch (JSONException ignore) {
        }

        return object;
    }

    /**
     * Overwrites a target field only when the source field is non-empty; null or "" in the source
     * keeps the target's value. The target object is changed in place and returned, or a new one
     * is created when it is null. The source must not be null.
     */
    public static UserDemographics mergeFrom(UserDemographics from, UserDemographics to) {
        if (to == null) {
            to = new UserDemographics();
        }

        // For example, if from.age is "" and to.age is "30", the result keeps "30". If from.city
        // is "Oslo", it replaces any city in the target.
        if (!TextUtils.isEmpty(from.age))
            to.age = from.age;
        if (!TextUtils.isEmpty(from.ageGroup))
            to.ageGroup = from.ageGroup;
        if (!TextUtils.isEmpty(from.birthDate))
            to.birthDate = from.birthDate;
        if (!TextUtils.isEmpty(from.gender))
            to.gender = from.gender;
        if (!TextUtils.isEmpty(from.education))
            to.education = from.education;
        if (!TextUtils.isEmpty(from.maritalStatus))
            to.maritalStatus = from.maritalStatus;
        if (!TextUtils.isEmpty(from.maritalProbability))
            to.maritalProbability = from.maritalProbability;
        if (!TextUtils.isEmpty(from.parentalStatus))
            to.parentalStatus = from.parentalStatus;
        if (!TextUtils.isEmpty(from.parentalProbability))
            to.parentalProbability = from.parentalProbability;
        if (!TextUtils.isEmpty(from.householdIncome))
            to.householdIncome = from.householdIncome;
        if (!TextUtils.isEmpty(from.employmentStatus))
            to.employmentStatus = from.employmentStatus;
        if (!TextUtils.isEmpty(from.employmentProbability))
            to.employmentProbability = from.employmentProbability;
        if (!TextUtils.isEmpty(from.city))
            to.city = from.city;
        if (!TextUtils.isEmpty(from.state))
            to.state = from.state;
        if (!TextUtils.isEmpty(from.country))
            to.country = from.country;
        if (!TextUtils.isEmpty(from.postalCode))
            to.postalCode = from.postalCode;
        if (!TextUtils.isEmpty(from.areaCode))
            to.areaCode = from.areaCode;
        if (!TextUtils.isEmpty(from.region))
            to.region = from.region;
        if (!TextUtils.isEmpty(from.interests))
            to.interests = from.interests;
        if (!TextUtils.isEmpty(from.os))
            to.os = from.os;

        return to;
    }
}
