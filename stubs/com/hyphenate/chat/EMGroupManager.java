// Stand-in for the Easemob IM SDK: the chat groups (the app has none; the IM service stand-in keeps
// one-to-one chats only).
package com.hyphenate.chat;

public class EMGroupManager {
    /** Loads the groups stored on the device into memory; there are none. */
    public void loadAllGroups() {
    }
}
