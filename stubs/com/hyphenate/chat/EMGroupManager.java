// Stand-in for the Easemob IM SDK: the local chat groups (none without an IM server, see EMClient).
package com.hyphenate.chat;

public class EMGroupManager {
    /** Loads the groups stored on the device into memory; there are none. */
    public void loadAllGroups() {
    }
}
