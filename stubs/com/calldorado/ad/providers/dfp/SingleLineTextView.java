// Stand-in for the caller-ID SDK (not served): a text view that keeps its text on one line, cut at the end.
package com.calldorado.ad.providers.dfp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class SingleLineTextView extends TextView {
  public SingleLineTextView(Context context) {
    super(context);
    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.END);
  }
}
