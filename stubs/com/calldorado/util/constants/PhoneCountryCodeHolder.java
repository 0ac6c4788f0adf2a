// Stand-in for the caller-ID SDK's table of country calling codes
// (com.calldorado.util.constants.PhoneCountryCodeHolder), filled from libphonenumber.
package com.calldorado.util.constants;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Map;
import java.util.TreeMap;

public class PhoneCountryCodeHolder {

    private final Map<String, Integer> countryCodeTable = new TreeMap<>();

    public PhoneCountryCodeHolder() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : util.getSupportedRegions()) {
            countryCodeTable.put(region, util.getCountryCodeForRegion(region));
        }
    }

    /** Country ISO code (e.g. "GB") to its calling code (44). */
    public Map<String, Integer> getCountryCodeTable() {
        return countryCodeTable;
    }
}
