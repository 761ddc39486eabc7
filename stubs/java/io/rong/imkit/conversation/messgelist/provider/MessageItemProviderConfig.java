/* Stand-in for RongCloud imkit's MessageItemProviderConfig: which parts of a message row a provider shows. */
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState = false;
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
    public boolean showContentBubble = true;
    public boolean showProgress = true;
    public boolean showWarning = true;
    public boolean showSummaryWithName = true;
}
