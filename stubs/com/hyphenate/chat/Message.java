// Stand-in for the Easemob help-desk SDK (not served): a customer-service message.
package com.hyphenate.chat;

public class Message {
}
