package com.zenrilin.neet;

import android.content.Context;

/**
 * Made by every screen with its context; the screens call nothing on it, so it only keeps that
 * context.
 */
public class ConnectionDetector {
    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }
}
