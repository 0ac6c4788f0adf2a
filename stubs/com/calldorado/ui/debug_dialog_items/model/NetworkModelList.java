// Stand-in for the caller-ID SDK's list of network debug records
// (com.calldorado.ui.debug_dialog_items.model).
package com.calldorado.ui.debug_dialog_items.model;

import java.util.ArrayList;

public class NetworkModelList extends ArrayList<NetworkModel> {
}
