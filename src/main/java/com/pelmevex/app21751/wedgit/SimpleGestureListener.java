package com.pelmevex.app21751.wedgit;

import android.view.GestureDetector;

/**
 * A gesture listener that reacts to nothing until its methods are overridden.
 */
public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
}
