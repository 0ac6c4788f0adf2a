// Stand-in for the caller-ID SDK (not served): the ordered ad profiles of one zone, tried in turn.
package com.calldorado.ad.data_models;

import java.util.ArrayList;

public class AdProfileList extends ArrayList<AdProfileModel> {
}
