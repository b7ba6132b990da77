package com.teldera.FengRuiNong.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span that keeps the text's own color and draws no underline. Callers give the click
 * action in onClick and add any color or underline with separate spans.
 */
public abstract class NoLineCllikcSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
