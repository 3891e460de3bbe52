package com.brivofen.tuleyou.function.pup;

import android.widget.PopupWindow;

/** The exchange popup; nothing here opens it yet. */
public class ExchangePopup extends PopupWindow {
}
