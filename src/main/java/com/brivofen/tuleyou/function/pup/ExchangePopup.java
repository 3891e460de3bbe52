package com.brivofen.tuleyou.function.pup;

import android.widget.PopupWindow;

/** The exchange popup; no job here opens it. */
public class ExchangePopup extends PopupWindow {
}
