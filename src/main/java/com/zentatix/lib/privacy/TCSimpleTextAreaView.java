/*
 * Displays one block of text. It shows either the text of a simple label element, or a given
 * string in which the first case-insensitive match of a link phrase is made clickable through a
 * supplied span. Both constructors inflate the same layout and then apply optional background,
 * font and link colours.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.lib.privacy.models.TCSettingsViewElement;
import com.zentatix.lib.privacy.models.TCSimpleLabelElement;
import com.zentatix.lib.privacy.models.json.privacy.Content;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;

public class TCSimpleTextAreaView
  extends LinearLayout
{
  private TextView tv;
  private ClickableSpan clickableSpan;
  private String partnersLinkText;
  
  public TCSimpleTextAreaView(Context context, TCSettingsViewElement labelElement, Customisation customisation)
  {
    super(context);
    // The element must be a TCSimpleLabelElement, otherwise this cast throws ClassCastException.
    TCSimpleLabelElement simpleLabelElement = (TCSimpleLabelElement)labelElement;
    inflate(context, R.layout.tc_pc_simple_label_view, this);
    this.tv = ((TextView)findViewById(R.id.simple_label_text));
    this.tv.setText(simpleLabelElement.getText());
    bindCustomisation(customisation);
  }
  
  public TCSimpleTextAreaView(Context context, String text, String partnersLinkText, ClickableSpan clickableSpan, Customisation customisation)
  {
    super(context);
    inflate(context, R.layout.tc_pc_simple_label_view, this);
    this.partnersLinkText = partnersLinkText;
    this.clickableSpan = clickableSpan;
    this.tv = ((TextView)findViewById(R.id.simple_label_text));
    this.tv.setText(makeClickableSpan(text));
    // LinkMovementMethod makes the ClickableSpan respond to taps.
    this.tv.setMovementMethod(LinkMovementMethod.getInstance());
    bindCustomisation(customisation);
  }
  
  private void bindCustomisation(Customisation customisation)
  {
    if (customisation != null)
    {
      Content content = customisation.getContent();
      if (content != null)
      {
        if (content.getBackgroundcolor() != null)
        {
          int bg = Color.parseColor(content.getBackgroundcolor());
          this.tv.setBackgroundColor(bg);
        }
        if (content.getFontcolor() != null)
        {
          int fc = Color.parseColor(content.getFontcolor());
          this.tv.setTextColor(fc);
        }
      }
      // The link colour affects only link spans, such as the clickable span.
      if ((customisation.getButton() != null) && (customisation.getButton().getLinkcolor() != null))
      {
        int lc = Color.parseColor(customisation.getButton().getLinkcolor());
        this.tv.setLinkTextColor(lc);
      }
    }
  }
  
  private SpannableString makeClickableSpan(String text)
  {
    SpannableString ss = new SpannableString(text);
    // Both strings are lowercased, so the match ignores case, and only the first occurrence is
    // linked. Example: text "See our Partners" with link text "partners" gives a start of 8, so
    // the span covers indices 8 to 16. If the phrase is absent, the text is returned without a
    // span.
    int startIndexOfLink = text.toLowerCase().indexOf(this.partnersLinkText.toLowerCase());
    if (startIndexOfLink >= 0) {
      ss.setSpan(this.clickableSpan, startIndexOfLink, startIndexOfLink + this.partnersLinkText.length(), 33);
    }
    return ss;
  }
}
