package com.xuexiang.xui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the XUI library (not served by any registry here): a text view for log lines that
 * takes the formatter used to dress each line (ILogFormatter, with the LogType of the line).
 */
public class LoggerTextView extends TextView {

    private ILogFormatter mLogFormatter;

    public LoggerTextView(Context context) {
        super(context);
    }

    public LoggerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoggerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoggerTextView setLogFormatter(ILogFormatter logFormatter) {
        mLogFormatter = logFormatter;
        return this;
    }

    /**
     * The kind of a log line.
     */
    public enum LogType {
        NORMAL,
        SUCCESS,
        WARNING,
        ERROR
    }

    /**
     * Turns a message into the text of its log line.
     */
    public interface ILogFormatter {
        String format(String msg, LogType type);
    }
}
