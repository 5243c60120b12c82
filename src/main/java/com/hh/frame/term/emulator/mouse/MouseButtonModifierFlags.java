package com.hh.frame.term.emulator.mouse;

/**
 * Flags for Sercer-Protocol<br>
 * <p><pre>
 *   L/M/R = Left/Middle/Right, W=mouseWheel, X-Y=3Button-Reporting
 * </pre></p>
 * 
 */
public class MouseButtonModifierFlags
{
	/** Shift is pressed. */
	public static final int MOUSE_BUTTON_SHIFT_FLAG = 1 << 2;
	
	/** Meta is pressed. */
	public static final int MOUSE_BUTTON_META_FLAG = 1 << 3;
	
	/** The Ctrl is pressed. */
	public static final int MOUSE_BUTTON_CTRL_FLAG = 1 << 4;
	
	/** Mouse is Moved. */
	public static final int MOUSE_BUTTON_MOTION_FLAG = 1 << 5;
	
	/** Mouse Scroll. */
	public static final int MOUSE_BUTTON_SCROLL_FLAG = 1<<6;

	/**
	 * The modifier flags use bits 2 to 7. This leaves bits 0 and 1 for button codes 0 to 3, for
	 * example LEFT|SHIFT = 0|4 = 4.
	 */
	public static final int MOUSE_BUTTON_SGR_RELEASE_FLAG = 1<<7;
}
