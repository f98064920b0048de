// Stand-in for the Easemob help-desk SDK (not served): makes the help-desk message contents.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    /** A fresh visitor info; other is one to copy fields from, or null. */
    public static VisitorInfo createVisitorInfo(VisitorInfo other) {
        VisitorInfo info = new VisitorInfo();
        if (other != null) info.nickName(other.getNickName());
        return info;
    }
}
