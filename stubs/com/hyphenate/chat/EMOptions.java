// Stand-in for the Easemob IM SDK: start-up options (the app sets none).
package com.hyphenate.chat;

public class EMOptions {
}
