/*
 * Renders formula messages in the chat list with a rich-text view that handles LaTeX. At bind time
 * the content is checked against a static set of symbols. Content containing any of them is shown
 * as it is. All other content is first placed into the formula_format string resource. Summary
 * text is null and item clicks are not consumed.
 */
package com.qualezo.note.message;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.note.util.HLog;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import top.renrero.note.R;

/**自定义消息*/
public class FormulaMessageProvider extends BaseMessageItemProvider<FormulaMessage> {
    /**
     * Substrings that make the content skip the formula_format wrapper. The match is a plain
     * contains check, so an occurrence anywhere in the text counts.
     */
    private static final Set<String> blackSymbolSet=new HashSet<String>();
    static{
        blackSymbolSet.add("\\Omega");//含这些符号的内容不套用公式格式
    }
    /**
     * Shows read state, portrait, progress and warning, and turns off the kit's content bubble
     * around the item layout.
     */
    public FormulaMessageProvider(){
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
        mConfig.showProgress = true;
        mConfig.showWarning = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_formula,viewGroup,false);
        return new ViewHolder(viewGroup.getContext(),view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, FormulaMessage message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        FlexibleRichTextView latex=viewHolder.getView(R.id.latex);
        // Empty or null content leaves the view untouched, so a recycled holder keeps whatever
        // text it showed before.
        if(!TextUtils.isEmpty(message.getContent())){
            HLog.e(message.getContent());
            boolean replaceBlackSymbol=false;
            // Stops at the first symbol found. For example, "R=5\Omega" matches and is set raw,
            // while "x^2" is wrapped through formula_format.
            for(String symbol:blackSymbolSet){
                if(message.getContent().contains(symbol)) {
                    replaceBlackSymbol = true;
                    break;
                }
            }
            if(replaceBlackSymbol){
                latex.setText(message.getContent());
            }else {
                // The content is the single format argument rather than the format itself, so
                // percent signs inside it are copied literally.
                latex.setText(String.format(viewHolder.getContext().getResources().getString(R.string.formula_format), message.getContent()));
            }
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Messages flagged as destruct are not claimed by this provider.
        return messageContent instanceof FormulaMessage&&!messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, FormulaMessage formulaMessage) {
        return null;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, FormulaMessage formulaMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
}
