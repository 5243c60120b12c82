package com.hh.frame.term.emulator.mouse;

/**
 * Mouse button codes. NONE is -1, so it can never clash with a real code from 0 to 5.
 */
public class MouseButtonCodes
{
	/** No Button has been pressed. */
	public static final int NONE = -1;
	
	/** The left button. */
	public static final int LEFT = 0;
	
	/** The middle button. */
	public static final int MIDDLE = 1;
	
	/** The right button. */
	public static final int RIGHT = 2;
	
	/** The mouse has been released. */
	public static final int RELEASE = 3;
	
	/** The scroll down. */
	public static final int SCROLLDOWN = 4;
	
	/** The scroll up. */
	public static final int SCROLLUP = 5;
}
